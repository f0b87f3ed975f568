package Regex;

import java.util.ArrayList;

/*
 * Classe représentant l'arbre syntaxique obtenu à partir d'une expression régulière
 */
public class RegExTree {
	protected int root;
	protected ArrayList<RegExTree> subTrees;

	public RegExTree(int root, ArrayList<RegExTree> subTrees){
		this.root = root;
		this.subTrees = subTrees;
	}

	@Override
	public String toString(){  // redéfinition du toString pour permettre l'affichage

		// A leaf prints its root alone. Otherwise the result is root(sub1,sub2,...) with subtrees
		// in list order.
		if(subTrees.isEmpty()){
			return rootToString();
		}
		String result = rootToString()+"(";
		result+=subTrees.get(0).toString();
		for(int i = 1;i<subTrees.size();i++){
			result += ","+subTrees.get(i).toString();
		}
		result+=")";
		return result;
	}

	private String rootToString() {  // représentation textuelle de la racine
		if(root == RegEx.CONCAT) return ".";
		if(root == RegEx.ETOILE) return "*";
		if(root == RegEx.ALTERN) return "|";
		if(root == RegEx.DOT) return ".";
		// Any code not listed above is printed as the character with that value. Two different
		// codes both print as ".".
		return Character.toString((char)root);
	}

	public int getRoot(){  // retourne la racine
		return root;
	}

	public ArrayList<RegExTree> getSubTrees(){ // retourne les sous arbres associés à un arbre
		return subTrees;
	}

}
