package Regex;

import java.util.ArrayList;
import java.util.Arrays;

/*
 * Classe construisant l'arbre syntaxique (RegExTree) d'une expression régulière.
 * Priorités : l'étoile, puis la concaténation, puis l'alternative ; les parenthèses groupent.
 */
public class RegEx {
	// Codes des racines, lus par RegExTree.rootToString() et Automate_2.creationAutomate()
	public static final int CONCAT = 12602535;
	public static final int ALTERN = 10583636;
	public static final int ETOILE = 15139102;
	public static final int DOT = 3335;

	// L'expression régulière à analyser, donnée avant l'appel à parse()
	public static String regEx;
	private static int position;

	/**
	 * @brief Analyse regEx et retourne son arbre syntaxique
	 * @throws Exception si l'expression ne peut pas être lue
	 */
	public static RegExTree parse() throws Exception {
		position = 0;
		RegExTree arbre = altern();
		if (position < regEx.length()) {
			throw new Exception("Parenthèse fermante en trop à la position " + position);
		}
		return arbre;
	}

	// altern := concat ('|' concat)*
	private static RegExTree altern() throws Exception {
		RegExTree arbre = concat();
		while (position < regEx.length() && regEx.charAt(position) == '|') {
			position++;
			arbre = noeud(ALTERN, arbre, concat());
		}
		return arbre;
	}

	// concat := etoile etoile*
	private static RegExTree concat() throws Exception {
		RegExTree arbre = etoile();
		while (position < regEx.length() && regEx.charAt(position) != '|' && regEx.charAt(position) != ')') {
			arbre = noeud(CONCAT, arbre, etoile());
		}
		return arbre;
	}

	// etoile := atome '*'*
	private static RegExTree etoile() throws Exception {
		RegExTree arbre = atome();
		while (position < regEx.length() && regEx.charAt(position) == '*') {
			position++;
			arbre = noeud(ETOILE, arbre);
		}
		return arbre;
	}

	// atome := '(' altern ')' | '.' | caractère
	private static RegExTree atome() throws Exception {
		if (position >= regEx.length()) {
			throw new Exception("Expression incomplète");
		}
		char c = regEx.charAt(position++);
		if (c == '(') {
			RegExTree arbre = altern();
			if (position >= regEx.length()) {
				throw new Exception("Parenthèse non fermée");
			}
			position++;
			return arbre;
		}
		if (c == '*' || c == '|' || c == ')') {
			throw new Exception("Caractère '" + c + "' inattendu à la position " + (position - 1));
		}
		return noeud(c == '.' ? DOT : c);
	}

	private static RegExTree noeud(int racine, RegExTree... fils) {
		return new RegExTree(racine, new ArrayList<RegExTree>(Arrays.asList(fils)));
	}
}
