package Automate;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MAIN.Lancement;

import org.junit.jupiter.api.Test;

class Automate_2Test {
	// L'automate déterminisé, tel que init() le construit
	private static Automate_2 automate(String regex) {
		Lancement lancement = new Lancement(regex, null);
		lancement.init();
		assertNotNull(lancement.getAutomate(), regex);
		return lancement.getAutomate();
	}

	@Test
	void etoileApresUnPrefixePeutNeRienLire() {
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
	void lePointPrendToutCaractere() {
		Automate_2 automate = automate("S.rgon");
		assertTrue(automate.motAccepte("Sargon"));
		assertFalse(automate.motAccepte("Salmon"));
	}
}
