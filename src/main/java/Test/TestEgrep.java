package Test;

import KMP.Kmp;

import MAIN.Lancement;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/*
 * Classe permettant de comparer la vitesse d'execution de la commande égrep 
 * avec la vitesse d'execution de notre programme
 */
public class TestEgrep {

	private static final String FILE_TEST = "./Fichier/test2.txt";

	public static final String ANSI_RESET = "\u001B[0m";
    public static final String ANSI_BLUE = "\u001B[34m";

	private static final String[] REGEX = {
		"S(a|g|r)*on",
		"EB(o*)k",
		"(E|e)g(y|i)(p|t)*ian",
		"ta(m*)uz",
		"cit(a|e)d(a|e)l",
		"(B|b)uildings"
	};

	private static final String[] MOTIFS = {
		"Sargon",
		"EBook",
		"Egyptian",
		"tammuz",
		"citadel",
		"buildings"
	};

 /**
  * @brief Simulation de la commande egrep | Simplement la mettre dans un terminal ou à travers Java
  * @param exp : l'expression régulière à appliquer sur un fichier donné par l'utilisateur
  * @param monFichier : le fichier sur lequel on applique une expression régulière donnée 
  */
 public static void egrepTerminal(String exp,String monFichier){
  // Passing an array runs egrep directly with each element as one argument, so no shell interprets
  // the expression.
  String[] maCommande = {"egrep",exp,monFichier};
  try{
   Process process = Runtime.getRuntime().exec(maCommande);
   StringBuilder maChaine = new StringBuilder();
   BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
   String maLigne = null;
   // Standard output is read to the end before waitFor, so the child cannot block on a full pipe.
   while ((maLigne = reader.readLine()) != null) {
    maChaine.append(maLigne + "\n");
   }
   reader.close();
   int value = process.waitFor();
   // egrep exits with status 1 when no line matches, so output is printed only when something
   // matched.
   if(value == 0)
    System.out.println(maChaine);

  }
  catch(Exception e){
   System.out.println(e.getMessage());
  }
 }

	// 1.
	// TEST pour le temps de mise en place de l'automate finie
	public static void verifTempsGenerationAutomate(){
  		try{
            // The Resultats directory must exist. Otherwise opening the file throws, the message
            // is printed, and nothing is written.
            Writer writer = new BufferedWriter(new OutputStreamWriter( new	FileOutputStream("Resultats/tempsGenerationAutomate.txt"),"UTF-8"));

        	for (String str : REGEX) {

			String sv = "";	
        	long avantLancement = System.nanoTime();
		    // The file may be null here because init() does not read it.
		    Lancement lt = new Lancement(str, null);
			lt.init();
			lt.getAutomate();
			long apresLancement = System.nanoTime();

			long temps = apresLancement - avantLancement;
            // Nanoseconds divided by 1000 give microseconds, for example 2500000 becomes 2500.
            sv += "  " + str + "  " + temps/1000 + "\n";   // transformation en microsecondes
            System.out.println(ANSI_BLUE +sv + ANSI_RESET);
            writer.write(sv);

        	}
            writer.close();
            
      } catch(Exception e){
            System.out.println(e.getMessage());
  		}
  	}

  	// 2.
  	// TEST pour savoir le temps de recherche en utilisant l'algo kmp
  	public static void kmpGenerateMotif(){
      try{
            Writer writer = new BufferedWriter(new OutputStreamWriter( new	FileOutputStream("Resultats/KmpTestMotifGeneration.txt"),"UTF-8"));

        	for (String str : MOTIFS) {
				String sv = "";	
        		long avantLancement = System.nanoTime();
				Kmp.LancementKMP(str, FILE_TEST);
				long apresLancement = System.nanoTime();

				// Unlike the other result files, this one stores raw nanoseconds. The time
				// includes reading the file and printing matching lines.
				long temps = apresLancement - avantLancement; // en nanosecondes
            sv += "  " + str + "  " + temps  + "\n";
            System.out.println(ANSI_BLUE +sv + ANSI_RESET);
            writer.write(sv);

      		}
            writer.close();
        	
      } catch(Exception e){
            System.out.println(e.getMessage());
  		}
  	}

  	// 3.
  	// TEST pour le temps de recherche d'occurence d'un motif dans notre projet sur un fichier donné
  	public static void verifTempsMotifAutomate(){
  		try{
            Writer writer = new BufferedWriter(new OutputStreamWriter( new FileOutputStream("Resultats/tempsMotifAutomate.txt"),"UTF-8"));

        	for (String str : MOTIFS) {

				String sv = "";	
        		// This test is in milliseconds. Only construction and init() fall inside the timed
        		// interval.
        		long avantLancement = System.currentTimeMillis();
		    	Lancement lt = new Lancement(str, FILE_TEST);
				lt.init();
				long apresLancement = System.currentTimeMillis();

				long temps = apresLancement - avantLancement;
	            sv += "  " + str + "  " + temps  + "\n";
	            System.out.println(ANSI_BLUE +sv + ANSI_RESET);
	            writer.write(sv);

        	}
            writer.close();
            
      } catch(Exception e){
            System.out.println(e.getMessage());
  		}
  	}

	//Test la vitesse jusqu'à ce que sa termine la commande égrep
	public static void verifTempsMotifEgrep(){
  		try{
            Writer writer = new BufferedWriter(new OutputStreamWriter( new	FileOutputStream("Resultats/tempsMotifEgrep.txt"),"UTF-8"));

        	for (String str : MOTIFS) {

				String sv = "";	
        		long avantLancement = System.currentTimeMillis();
		    	// The time includes starting the process, waiting for it, and printing its output.
		    	egrepTerminal(str, FILE_TEST);
				long apresLancement = System.currentTimeMillis();

				long temps = apresLancement - avantLancement;
	            sv += "  " + str + "  " + temps  + "\n";
	            System.out.println(ANSI_BLUE +sv + ANSI_RESET);
	            writer.write(sv);

        	}
            writer.close();
            
      } catch(Exception e){
            System.out.println(e.getMessage());
  		}
  	}

  	// 4.
	// TEST de la vitesse de génération de notre automate de façon abstraite
  	public static void verifTempsRegExAutomate(){
  		try{
            Writer writer = new BufferedWriter(new OutputStreamWriter( new	FileOutputStream("Resultats/tempsRegExAutomate.txt"),"UTF-8"));

        	for (String str : REGEX) {

				String sv = "";	
				long avantLancement = System.currentTimeMillis();
				Lancement lt = new Lancement(str, FILE_TEST);
				lt.init();
				long apresLancement = System.currentTimeMillis();

				long temps = apresLancement - avantLancement;
	            sv += "  " + str + "  " + temps  + "\n";
	            System.out.println(ANSI_BLUE +sv + ANSI_RESET);
	            writer.write(sv);

        	}
            writer.close();
            
        } catch(Exception e){
            System.out.println(e.getMessage());
        }
    }
    // 5.
    // TEST de la vitesse en utilisant la commande Egrep jusqu'à la fin de la commande
    public static void verifTempsRegExEgrep(){
  		try{
            Writer writer = new BufferedWriter(new OutputStreamWriter( new FileOutputStream("Resultats/tempsRegExEgrep.txt"),"UTF-8"));

        	for (String str : REGEX) {

				String sv = "";	
				long avantLancement = System.currentTimeMillis();
		    	egrepTerminal(str, FILE_TEST);
				long apresLancement = System.currentTimeMillis();

				long temps = apresLancement - avantLancement;
	            sv += "  " + str + "  " + temps  + "\n";
	            System.out.println(ANSI_BLUE +sv + ANSI_RESET);
	            writer.write(sv);

        	}
            writer.close();
            
      } catch(Exception e){
            System.out.println(e.getMessage());
  		}
    }

    /**
     * The tests run one after another, each writing its own result file. The egrep tests need
     * egrep to be found on the PATH.
     */
    public static void main (String[] args){

		verifTempsGenerationAutomate();
		kmpGenerateMotif();
		verifTempsMotifAutomate();
		verifTempsMotifEgrep();
    verifTempsRegExAutomate();
    verifTempsRegExEgrep();

		
	}

}
