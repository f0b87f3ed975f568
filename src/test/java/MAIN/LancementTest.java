/*
 * Runs Lancement end to end with its output captured by Sortie.capture: main prints the lines
 * holding a match, and a missing file, an unreadable regex or a missing argument each print a
 * message instead of failing.
 */
package MAIN;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Test.Sortie;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LancementTest {
	@TempDir
	Path dossier;

	@Test
	void rechercheAfficheLesLignesAccepteesDansLOrdre() throws IOException {
		Path fichier = dossier.resolve("akkad.txt");
		Files.write(fichier, List.of("King Sargon of Akkad", "The old city", "Sargon built walls", "King Sargon of Akkad"));
		String sortie = Sortie.capture(() -> Lancement.main(new String[] {"S(a|g|r)*on", fichier.toString()}));
		// The repeated line is printed twice, so lines are neither merged nor sorted.
		assertEquals(List.of("King Sargon of Akkad", "Sargon built walls", "King Sargon of Akkad"), sortie.lines().toList());
	}

	@Test
	void erreurs() {
		// Fichier absent : le message est affiché et la Map revient vide
		Lancement lancement = new Lancement("a", dossier.resolve("absent.txt").toString());
		lancement.init();
		// The lambda cannot assign a local variable, so the result of verification() is kept
		// through this list.
		List<Map<String, HashSet<String>>> resultat = new ArrayList<>();
		String sortie = Sortie.capture(() -> resultat.add(lancement.verification()));
		assertTrue(sortie.contains("absent.txt"));
		// A missing file gives an empty map, not an exception.
		assertTrue(resultat.get(0).isEmpty());

		// Regex illisible : init() le dit, pas d'automate, et main n'affiche que cette ligne
		Lancement illisible = new Lancement("(ab", null);
		assertTrue(Sortie.capture(illisible::init).contains("(ab"));
		assertNull(illisible.getAutomate());
		sortie = Sortie.capture(() -> Lancement.main(new String[] {"(ab", dossier.resolve("absent.txt").toString()}));
		// After the regex error main prints nothing else, not even a line about the missing file.
		assertEquals(1, sortie.lines().count());
		assertTrue(sortie.contains("(ab"));

		// Arguments manquants : une ligne d'usage
		assertEquals(1, Sortie.capture(() -> Lancement.main(new String[] {"a"})).lines().count());
	}
}
