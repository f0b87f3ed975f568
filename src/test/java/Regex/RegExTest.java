/*
 * Checks RegEx.parse through its static regEx field: the printed tree shows priorities and left
 * grouping, and each bad regex throws a non-empty message.
 */
package Regex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class RegExTest {
	private static RegExTree arbre(String regex) throws Exception {
		RegEx.regEx = regex;
		return RegEx.parse();
	}

	@Test
	void prioritesEtGroupes() throws Exception {
		assertEquals("|(a,.(b,*(c)))", arbre("a|bc*").toString());
		assertEquals(".(.(a,b),c)", arbre("abc").toString());
		assertEquals("|(|(a,b),c)", arbre("a|b|c").toString());
		assertEquals(".(*(|(a,b)),c)", arbre("(a|b)*c").toString());
		assertEquals(RegEx.DOT, arbre(".").getRoot());
	}

	@Test
	void refus() {
		// "" and "a|" end too soon, "(ab" stays open, "ab)" leaves text unread, and "*a", "|b" and
		// "()" meet a forbidden character.
		for (String regex : new String[] {"", "(ab", "ab)", "*a", "a|", "|b", "()"}) {
			Exception e = assertThrows(Exception.class, () -> arbre(regex), regex);
			assertFalse(e.getMessage().isEmpty(), regex);
		}
	}
}
