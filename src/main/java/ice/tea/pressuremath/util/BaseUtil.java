package ice.tea.pressuremath.util;

import java.util.Random;

public class BaseUtil {
	private static final Random RANDOM = new Random();

	/**
	 * A random whole number from min to max, both included: getRandomNumber(0, 3) picks one of
	 * four.
	 */
	public static int getRandomNumber(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}
}
