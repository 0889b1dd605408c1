package ice.tea.pressuremath;

import ice.tea.pressuremath.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game (README: mvn -q test -Dtest=GameStart) and prints each scene it shows as the
 * looper clock runs. Not one of the tests: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void start() {
		GameDriver game = new GameDriver();
		SceneType shown = null;
		for (int tenths = 0; tenths <= 30; tenths++) {
			if (game.sceneType() != shown) {
				shown = game.sceneType();
				System.out.printf("%.1f s: %s%n", tenths / 10.0, shown);
			}
			game.idle(0.1);
		}
	}
}
