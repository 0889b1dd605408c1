/*
 * Drives the main menu through GameDriver by tapping fixed screen points and pressing back, then
 * checks which scene type is current after each step. The tests cover the round trip to the
 * game-mode screen, the leaderboard item, the about screen's store links (read as started VIEW
 * intents) and the exit confirmation dialog.
 */
package ice.tea.pressuremath.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ice.tea.pressuremath.GameDriver;
import ice.tea.pressuremath.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import android.content.Intent;

/** The main menu's items, laid out in a row: Play, High scores, Achievements, About. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuSceneTest {
	/**
	 * These are the tap points handed to GameDriver.tap. Each must fall inside its item's touch
	 * area, so any change to the menu layout must also move these numbers.
	 */
	static final float ITEM_Y = 330, PLAY_X = 150, HIGH_SCORES_X = 300, ABOUT_X = 600;

	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own driver from
	 * GameDriver.atMainMenu.
	 */
	private final GameDriver game = GameDriver.atMainMenu();

	@Test
	public void playOpensTheGameModeScreenAndItsBackKeyReturns() {
		game.tap(PLAY_X, ITEM_Y);
		assertEquals(SceneType.SCENE_GAME_MODE, game.sceneType());

		game.back();
		assertEquals(SceneType.SCENE_MENU, game.sceneType());
		// Tapping Play again after returning shows the menu still takes taps once it is shown
		// again.
		game.tap(PLAY_X, ITEM_Y);
		assertEquals(SceneType.SCENE_GAME_MODE, game.sceneType());
	}

	@Test
	public void highScoresShowTheLeaderboards() {
		// The log is cleared so that only what this tap writes is seen. The Swarm class logs at
		// least one line under the tag "Swarm" whether or not scores exist, so any entry shows the
		// leaderboards were asked for.
		ShadowLog.clear();
		game.tap(HIGH_SCORES_X, ITEM_Y);
		assertFalse(ShadowLog.getLogsForTag("Swarm").isEmpty());
		// Showing the leaderboards leaves the menu as the current scene.
		assertEquals(SceneType.SCENE_MENU, game.sceneType());
	}

	@Test
	public void aboutOpensTheStorePagesAndGoesBack() {
		game.tap(ABOUT_X, ITEM_Y);
		assertEquals(SceneType.SCENE_ABOUT, game.sceneType());

		// The about screen's buttons sit on the row y = 435: x 400 is rate, x 710 is more games
		// and x 90 goes back.
		game.tap(400, 435);
		// Each getNextStartedActivity call takes the oldest started intent off the shadow's queue,
		// so the next call returns the intent started after it.
		Intent rate = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=ice.tea.pressuremath", rate.getDataString());
		game.tap(710, 435);
		Intent moreGames = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, moreGames.getAction());
		// Only the search prefix is checked, not the publisher name that follows it.
		assertTrue(moreGames.getDataString().startsWith("market://search?q=pub:"));

		game.tap(90, 435);
		assertEquals(SceneType.SCENE_MENU, game.sceneType());
		game.tap(ABOUT_X, ITEM_Y);
		// The back key on the about screen also returns to the menu.
		game.back();
		assertEquals(SceneType.SCENE_MENU, game.sceneType());
	}

	@Test
	public void backKeyAsksBeforeExitingAndNoKeepsTheMenu() {
		game.back();
		assertTrue(GameDriver.dialog().isShowing());
		assertTrue(GameDriver.dialogText().contains("Are you sure you want to exit"));

		// Choosing No closes the dialog and keeps the menu as the current scene.
		GameDriver.clickDialogButton("No");
		assertFalse(GameDriver.dialog().isShowing());
		assertEquals(SceneType.SCENE_MENU, game.sceneType());
	}
}
