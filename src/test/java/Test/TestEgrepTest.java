/*
 * Runs TestEgrep.main, with its console output captured and dropped, and checks that each of the
 * six files under Resultats then holds six lines.
 */
package Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class TestEgrepTest {
	private static final String[] RESULTATS = {"tempsGenerationAutomate.txt", "KmpTestMotifGeneration.txt",
		"tempsMotifAutomate.txt", "tempsMotifEgrep.txt", "tempsRegExAutomate.txt", "tempsRegExEgrep.txt"};

	// Lancé depuis la racine du projet, comme le README l'indique
	@Test
	void ecritUneLigneParRegexOuMotifDansChaqueFichier() throws IOException {
		for (String nom : RESULTATS) {
			// Old files are deleted first, so the counted lines come from this run alone.
			Files.deleteIfExists(Path.of("Resultats", nom));
		}
		Sortie.capture(() -> TestEgrep.main(new String[0]));
		for (String nom : RESULTATS) {
			assertEquals(6, Files.readAllLines(Path.of("Resultats", nom)).size(), nom);
		}
	}
}
