/*
 * Builds each automaton through Lancement.init() and checks with motAccepte that whole words are
 * accepted or refused: stars that read nothing, chained and nested stars, an alternative with an
 * empty branch, six branches, the dot, and the automaton returned by MinimisationAutomateVersion2.
 */
package Automate;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MAIN.Lancement;

import org.junit.jupiter.api.Test;

class Automate_2Test {
	// L'automate déterminisé, tel que init() le construit
	private static Automate_2 automate(String regex) {
		// The file argument is null, as only the automaton is used here.
		Lancement lancement = new Lancement(regex, null);
		lancement.init();
		assertNotNull(lancement.getAutomate(), regex);
		return lancement.getAutomate();
	}

	@Test
	void etoileApresUnPrefixePeutNeRienLire() {
		// Each word skips the starred part entirely, as "ac" reads a, then no b, then c.
		assertTrue(automate("ab*c").motAccepte("ac"));
		assertTrue(automate("S(a|g|r)*on").motAccepte("Son"));
		assertTrue(automate("ta(m*)uz").motAccepte("tauz"));
	}

	@Test
	void deuxEtoilesDeSuite() {
		Automate_2 automate = automate("a*b*c");
		assertTrue(automate.motAccepte("aabbc"));
		assertTrue(automate.motAccepte("c"));
		assertFalse(automate.motAccepte("d"));
	}

	@Test
	void leMotEntierDoitEtreLu() {
		// "Sargon" is a prefix of the word, but "ide" stays unread, so the whole word is refused.
		assertFalse(automate("S(a|g|r)*on").motAccepte("Sargonide"));
	}

	@Test
	void alternativeDontUneBrancheAccepteLeMotVide() {
		assertTrue(automate("(a|b*)c").motAccepte("c"));
	}

	@Test
	void etoileDansUneEtoileSuivieDUneLettre() {
		Automate_2 automate = automate("((a|b)*c)*d");
		assertTrue(automate.motAccepte("abcd"));
		// Each turn of the outer star must end with c, so "ad" is refused.
		assertFalse(automate.motAccepte("ad"));
	}

	@Test
	void ensembleDeSixEtats() {
		assertTrue(automate("ab|ac|ad|ae|af|ag").motAccepte("ag"));
	}

	@Test
	void minimisationPartDeLEtatInitial() {
		Automate_2 automate = automate("ab*");
		automate = automate.MinimisationAutomateVersion2(automate);
		assertTrue(automate.motAccepte("abb"));
		assertFalse(automate.motAccepte("b"));
	}

	@Test
	void lePointPrendToutCaractere() {
		Automate_2 automate = automate("S.rgon");
		assertTrue(automate.motAccepte("Sargon"));
		assertFalse(automate.motAccepte("Salmon"));
	}
}
