/*
 * Checks the start-up order against the looper clock: the splash is the engine's scene at start
 * and is still there after 1.9 s. By 2.2 s the menu has replaced it, and the menu keeps its items
 * on a child scene with four children.
 */
package ice.tea.pressuremath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import ice.tea.pressuremath.manager.SceneManager.SceneType;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Test
	public void showsTheSplashThenTheMainMenuWithItsFourItems() {
		GameDriver game = new GameDriver();
		assertEquals(SceneType.SCENE_SPLASH, game.sceneType());
		assertSame(game.scene(), game.activity.getEngine().getScene());

		game.idle(1.9);
		assertEquals(SceneType.SCENE_SPLASH, game.sceneType());

		game.idle(0.3);
		assertEquals(SceneType.SCENE_MENU, game.sceneType());
		assertSame(game.scene(), game.activity.getEngine().getScene());
		Scene menu = game.scene().getChildScene();
		assertEquals(4, menu.getChildCount());
	}
}
