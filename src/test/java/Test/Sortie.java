package Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/*
 * Aide aux tests : récupère ce qu'une action écrit sur la sortie standard
 */
public class Sortie {
	public static String capture(Runnable action) {
		PrintStream ancienne = System.out;
		ByteArrayOutputStream tampon = new ByteArrayOutputStream();
		System.setOut(new PrintStream(tampon, true, StandardCharsets.UTF_8));
		try {
			action.run();
		} finally {
			System.setOut(ancienne);
		}
		return tampon.toString(StandardCharsets.UTF_8);
	}
}
