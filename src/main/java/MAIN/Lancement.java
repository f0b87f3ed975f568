package MAIN;

import Automate.Automate_2;

import Regex.RegEx;
import Regex.RegExTree;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

/*
 * @brief Classe principale du projet 
 */
public class Lancement {
	protected String regEx;
	protected String fichier;
	protected Automate_2 auto = null;
	Scanner scanner = new Scanner(System.in);

	/**
	 * @brief Constructeur
	 * @param regEx expression régulière
	 * @param fichier fichier sur lequel on appliquera l'expression régulière
	 */
	public Lancement(String regEx, String fichier){
		this.regEx = regEx;
		this.fichier = fichier;
	}

	/**
	 * @brief Fonction qui va retourner une Map<String,HashSet<String>>
	 * @return une Map<<String,<HashSet<String>> où la String représente:
	 *         *une ligne du fichier quelconque 
	 *         *le HashSet<String> représente le set de toutes les occurences 
	 *         	de la regex par rapport à cette ligne
	 */
	public Map<String, HashSet<String>> verification() {
		// Instanciation de la Map à retourner : le comparateur renvoie toujours 1,
		// les lignes sont donc gardées dans l'ordre de lecture du fichier
		Map<String, HashSet<String>> maMap = new TreeMap<String, HashSet<String>>((maChaine1, maChaine2) ->  {

			// Because compare never returns 0, get and containsKey never find a key, and repeated
			// lines are stored as separate entries.
			return 1;
		});
		// 1.On ouvre le Fichier donné par l'utilisateur
		try (Scanner scanner = new Scanner(new File(fichier))) {   // ouverture du fichier, fermé à la sortie du try
			while(scanner.hasNextLine()) {
				String ligne = scanner.nextLine();
				// Adjacent separators give empty strings, which are skipped below.
				String[] words =ligne.split("[ \\-\\.]"); // Découpage de la ligne selon les espaces et autres séparateurs
				HashSet<String> l = new HashSet<String>();
				// auto must already have been built by init(). A null auto fails on the first
				// word.
				for (String word: words) {
					if(word.length()>0) {

						// On recupére le mot et on l'accepte ou non
						if(auto.motAccepte(word)) 
							l.add(word);
					}
				}
				// Lines with no accepted word are left out of the map.
				if(l.size()>0) {
					maMap.put(ligne,l);
				}


			}
			return maMap;
		}
		catch(FileNotFoundException e) {
			System.out.println(e.getMessage());
		}
		// If the file is missing, the message is printed and the map comes back empty.
		return maMap;
	}

  /**
   * @brief Fonction d'initialisation qui permet la generation de l'automate finie 
   * 			et déterministe par rapport au regex passé en paramètre
   */
	public void init() {
  	// 1. On déclare les solutions nulles à présent
		Automate_2 clone = null;
		RegExTree r = null;

		// auto is assigned only in the last step, so any exception leaves it unchanged, which is
		// null on a new object. The error is then printed.
		try{

      // 2. On récupére l'arbre associé à la RegEx
			RegEx.regEx = regEx;
			r = RegEx.parse();

      // 3. On créer l'automate à partir de cette arbre 
			clone = new Automate_2(r);

      // 4. On regénère l'automate par rapport à RegExTree
			Automate_2 def = clone.creationAutomate(r);
			
			//5. On déterminise cet automate
			auto = def.DeterminisationAutomate(def);
		}
		catch(Exception e) {
			System.out.println("Expression régulière illisible : " + regEx + " (" + e.getMessage() + ")");
		}
	}

  /**
   * @returns auto l'automate associé au regex. 
	 * 						c'est un attribut et il a été construit dans init()
   */
	public Automate_2 getAutomate() {
		return auto;
	}

	/**
	 * @brief Lance la recherche : affiche les lignes du fichier qui contiennent un mot accepté par la regex
	 * @param args REGEX FICHIER
	 */
	public static void main(String[] args) {
		if (args.length < 2) {
			System.out.println("Usage : java -cp target/classes MAIN.Lancement REGEX FICHIER");
			return;
		}
		Lancement lancement = new Lancement(args[0], args[1]);
		lancement.init();
		if (lancement.getAutomate() == null) {
			return;
		}
		for (String ligne : lancement.verification().keySet()) {
			System.out.println(ligne);
		}
	}


}
