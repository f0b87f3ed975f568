package KMP;

import java.io.File;
import java.util.ArrayList;
import java.util.Scanner;

/*
 * Classe calculant l'algorithme KMP
 * semblable à GREP pour motif la où GREP prend un ensemble
 * de regex
 */
public class Kmp {
	
	/*
	 * Retourne la position de l'occurence par rapport à la ligne en cours
	 */
	public static int TrouverMot(char[] monFacteur ,int[] CarryOver, char[] ligne) {
		int positionMot = 0, positionLigne = 0;
		while(positionLigne < ligne.length) {
			// Completion is checked before the next character is read, so a match ending on the
			// last character is reported only if one more character follows. Callers append a
			// space for this reason.
			if(positionMot == monFacteur.length) {
				return positionLigne - positionMot;
			}
			if(ligne[positionLigne] == monFacteur[positionMot]) {
				positionMot++;
				positionLigne++;
			}
			else if(CarryOver[positionMot] == -1) {
				// An entry of -1 marks a pattern character equal to the first one with an empty
				// border before it. The line character already differs from it, so no match can
				// start here and the search moves on.
				positionLigne++;
				positionMot = 0;
			}
			else {
				// Every other entry is smaller than its index, so repeated jumps reach index 0.
				// Its entry is always -1, which guarantees the line position eventually advances.
				positionMot = CarryOver[positionMot];
			}
		}
		// -2 means no occurrence in the line.
		return -2;
	}


	public static ArrayList<Integer> generationListeIndexes(String mot, String ligne) {
		ArrayList<Integer> maListeIndex = new ArrayList<>();  // Instanciation de la liste resultat

		ligne = ligne + " "; // Ajout d'un espace à la fin de """ligne"""
		char[] monFacteur = mot.toCharArray();  // Mot transformé en tableau de caractères

		int[] CarryOver = getCarryOver(monFacteur); // Tableau des positions du carryOver de l'automate
		int positionLigne;
		int longeur = ligne.length();

		while(ligne.length() > 0) {
			char[] Ligne = ligne.toCharArray();
			positionLigne= TrouverMot(monFacteur, CarryOver, Ligne); //Postion de l'occurence dans la ligne en cours
			if(positionLigne == -2) { // Vérifie si l'occurence a été trouvé
				break;
			}

			// Example: mot "ab", ligne "abab" becomes "abab " (length 5). The first hit is at 0.
			// The rest "ab " (length 3) also gives 0, stored as 0 + (5 - 3) = 2, so the result is
			// [0, 2].
			maListeIndex.add(positionLigne + (longeur - ligne.length()) ); // Ajout de la position du mot en prenant en compte les caractères déjà retirés de la ligne
			// Skipping the whole match makes the reported occurrences non-overlapping.
			ligne = ligne.substring(positionLigne + mot.length());  // subString permettant de supprimer tous les caractères jusqu'au mot trouvé et l'enlève de la chaine

		}


		return maListeIndex;


	}
	private static int[] getCarryOver(char[] monFacteur) {  // Fonction permettant de retourner le Carry over d'un motif

		// mot must not be empty, since index 0 is read here.
		char premier = monFacteur[0];  // Récupération du premier caractère

		int[] CarryOver = new int[monFacteur.length + 1];  // Tableau de CarryOver
		ArrayList<String> monEnsemble = new ArrayList<>();

		for(int i = 0; i < monFacteur.length; i++) { // Parcours de la chaine

			String prefix = "";

			// CarryOver[i] reçoit la longueur de la plus longue bordure de monFacteur[0..i-1]
			// (le plus long préfixe propre qui en est aussi un suffixe).
			// Entries are tried shortest first, so a later entry that passes a test overwrites
			// the value set by an earlier one.
			for(String str : monEnsemble) {
				String suffix = "";
				for(int j = i - str.length(); j < i; j++) {
					suffix = suffix + monFacteur[j];
				}

				if(monEnsemble.contains(suffix)) {
					CarryOver[i] = str.length();
				}
			}
			// -1 seulement si le caractère est égal au premier et que la bordure est vide
			if(premier == monFacteur[i] && CarryOver[i] == 0) {
				CarryOver[i] = -1;
			}

			// The prefix of length i is added only after the tests, so step i sees prefixes of
			// lengths 0 to i-1.
			for(int q = 0; q < i; q++) {
				prefix = prefix + monFacteur[q];
			}
			monEnsemble.add(prefix);

		}
		return CarryOver;
	}
	
	// On lit le fichier fourni ligne par ligne et dés que l'algo
	// KMP trouve le motif dans une ligne on imprime sur la SORTIE STANDARD
	// toute la ligne traitée.
	public static void LancementKMP(String motif, String fichier) {
		try {
			File f = new File(fichier);
			Scanner sc = new Scanner(f);
			while(sc.hasNextLine()) {
				String maLigne = sc.nextLine();
				if(LcKmp(motif, maLigne) != -2) {
					System.out.println(maLigne);
				}
			}
			sc.close();

		}
		catch(Exception e) {
			System.out.println(e.getMessage());
		}
	}
		// On construit la Table Kmp du mot
		// On recupére la position où l'occurence à été trouvé
		public static int LcKmp(String motif, String maLigne) {
			char[]ft = motif.toCharArray();
			int[]co = getCarryOver(ft);
			maLigne = maLigne+" ";
			char[]t = maLigne.toCharArray();
			return TrouverMot(ft,co,t);
		}

	// Lance la recherche du motif : MOTIF FICHIER
	public static void main(String[] args) {
		if(args.length < 2) {
			System.out.println("Usage : java -cp target/classes KMP.Kmp MOTIF FICHIER");
			return;
		}
		LancementKMP(args[0], args[1]);
	}
}
