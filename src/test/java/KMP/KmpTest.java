/*
 * Checks Kmp: main prints the lines of a file that hold the pattern, LcKmp gives the start index
 * of the pattern in a text, or -2 when it is absent, and generationListeIndexes lists each start.
 */
package KMP;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Test.Sortie;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KmpTest {
	@TempDir
	Path dossier;

	@Test
	void rechercheAfficheLesLignesQuiContiennentLeMotif() throws IOException {
		Path fichier = dossier.resolve("akkad.txt");
		Files.write(fichier, List.of("King Sargon of Akkad", "The old city", "Sargon built walls"));
		String sortie = Sortie.capture(() -> Kmp.main(new String[] {"Sargon", fichier.toString()}));
		// Only the lines holding "Sargon" come back, in file order.
		assertEquals(List.of("King Sargon of Akkad", "Sargon built walls"), sortie.lines().toList());
	}

	@Test
	void correspondancePartielleReprendSurLaBordure() {
		// In "bababaab" the try at index 1 reads "aba", then fails on b; restarting past that
		// failure would miss index 3.
		assertEquals(3, Kmp.LcKmp("abaa", "bababaab"));
		assertEquals(2, Kmp.LcKmp("tattoo", "tatattoo"));
		assertEquals(2, Kmp.LcKmp("abaab", "ababaab"));
		assertEquals(List.of(0, 2), Kmp.generationListeIndexes("ab", "abab"));
	}

	@Test
	void motifEnFinDeLigneOuAbsent() {
		assertEquals(1, Kmp.LcKmp("abaa", "xabaa"));
		assertEquals(-2, Kmp.LcKmp("abaa", "abab"));
	}
}
