/*
 * Plays rush mode from the main menu, using the coordinates and the start, answer, colorOfChoice
 * and assertHighScoresEndWith helpers statically imported from GameSceneTest. The tests cover the
 * 45-second clock, points and time for right answers, the penalty shown for wrong ones, the result
 * screen and its restart, and pause, sound and the back key. They read state straight from the
 * scene's rushLogic.
 */
package ice.tea.pressuremath.scene;

import static ice.tea.pressuremath.scene.GameSceneTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ice.tea.pressuremath.GameDriver;
import ice.tea.pressuremath.gamelogic.AchievementHelper;
import ice.tea.pressuremath.gamelogic.GameLogic;
import ice.tea.pressuremath.manager.ResourcesManager;
import ice.tea.pressuremath.manager.SceneManager.SceneType;
import ice.tea.pressuremath.object.MathEquation;

import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RushSceneTest {
	private final GameDriver game = GameDriver.atMainMenu();

	/**
	 * Starts rush from the game-mode screen at (605, 140) and checks that the rush play-days count
	 * rose by one. It then taps OK so the first question can be answered. The scene is read before
	 * that tap.
	 */
	private RushScene startRushGame() {
		int playDays = AchievementHelper.getPlayDaysRush(game.activity);
		start(game, 605, 140, SceneType.SCENE_RUSH);
		assertEquals(playDays + 1, AchievementHelper.getPlayDaysRush(game.activity));
		RushScene scene = (RushScene) game.scene();
		game.tap(OK_X, OK_Y);
		return scene;
	}

	@Test
	public void rightAnswersAddPointsAndTimeUpTo45sAndWrongOnesTakePointsOff() {
		RushScene scene = startRushGame();
		game.idle(1);
		// One idle second after OK takes the 45-second clock to 44.
		assertEquals(44, scene.rushLogic.getTimeCountDown(), 0.1);

		scene.rushLogic.setTimeCountDown(44.99f);
		answer(game, scene.mathEquation, true);
		int scores = scene.rushLogic.getScores();
		assertTrue(scores > 0);
		// With the clock at 44.99 before a right answer, the expected value lies between 44.93 and
		// 44.97, below 45, so the added time did not raise it past 45.
		assertEquals(45 - 0.05, scene.rushLogic.getTimeCountDown(), 0.02);
		game.idle(0.8);
		// About 0.8 s after the answer, question 2 is showing.
		assertEquals(2, scene.rushLogic.getNoQuestion());

		MathEquation second = scene.mathEquation;
		answer(game, second, false);
		int minus = scores - scene.rushLogic.getScores();
		assertTrue(minus > 0);
		// The points lost are shown as "-N" in a Text, which is the last child attached to the
		// scene.
		assertEquals("-" + minus, ((Text) scene.getLastChild()).getText().toString());
		game.idle(0.6);
		// 0.6 s after the wrong answer the right choice is tinted green, and 0.4 s after that (1 s
		// in all) question 3 replaces it.
		assertEquals(Color.GREEN, colorOfChoice(scene, second.getTrueAnswerIndex()));
		game.idle(0.4);
		assertEquals(3, scene.rushLogic.getNoQuestion());
	}

	@Test
	public void theClockRunningOutLeadsToTheResultAndRestartPlaysRushAgain() {
		RushScene scene = startRushGame();
		answer(game, scene.mathEquation, true);
		int scores = scene.rushLogic.getScores();
		// 46 s outlasts whatever time is left after one right answer.
		game.idle(46);
		assertTrue(scene.rushLogic.isGameOver());

		game.tap(RESULT_X, RESULT_Y);
		assertEquals(SceneType.SCENE_RESULT, game.sceneType());
		assertEquals(1, GameLogic.getInstance().getGameMode());
		ResultScene result = (ResultScene) game.scene();
		assertEquals("Total Scores: " + scores, result.txtScores.getText().toString());
		// Two questions are counted, although only one was answered.
		assertEquals("Questions: 2", result.txtQuestions.getText().toString());
		assertEquals("Max Combo: 1", result.txtMaxCombo.getText().toString());

		game.tap(195, 330);
		game.idle(0.2);
		assertEquals(SceneType.SCENE_RUSH, game.sceneType());
		// This reads the scene captured before the game ended, so the restart reuses that
		// RushScene and resets its logic.
		assertEquals(0, scene.rushLogic.getScores());

		game.back();
		GameDriver.clickDialogButton("Yes");
		// Quitting through the dialog with Yes, then checking that the stored high scores end with
		// this game's score.
		assertHighScoresEndWith(game, 15492, scores);
	}

	@Test
	public void pauseKeepsTheChoicesLockedBeforeOkAndWhileAnAnswerIsShown() {
		// Unlike startRushGame, OK is not tapped yet, so the choice tapped after resuming must do
		// nothing before OK.
		start(game, 605, 140, SceneType.SCENE_RUSH);
		RushScene scene = (RushScene) game.scene();
		game.tap(PAUSE_X, TOP_BUTTON_Y);
		game.tap(RESUME_X, PAUSE_BUTTON_Y);
		game.tap(CHOICE_X[0], CHOICE_Y[0]);
		game.tap(OK_X, OK_Y);

		MathEquation first = scene.mathEquation;
		answer(game, first, true);
		int scores = scene.rushLogic.getScores();
		game.tap(PAUSE_X, TOP_BUTTON_Y);
		game.tap(RESUME_X, PAUSE_BUTTON_Y);
		// Answering the same question again while the answer is shown, even after a pause and
		// resume, must not change the score.
		answer(game, first, true);
		assertEquals(scores, scene.rushLogic.getScores());

		game.idle(0.8);
		answer(game, scene.mathEquation, true);
		game.tap(PAUSE_X, TOP_BUTTON_Y);
		game.idle(1);
		game.tap(RESUME_X, PAUSE_BUTTON_Y);
		answer(game, scene.mathEquation, true);
		// The score is read after the answer that follows the paused second; another tap on the
		// question then showing must leave it unchanged.
		scores = scene.rushLogic.getScores();
		answer(game, scene.mathEquation, true);
		assertEquals(scores, scene.rushLogic.getScores());
	}

	@Test
	public void pauseSoundAndBackKeyWorkAsInTheNormalGame() {
		RushScene scene = startRushGame();
		int children = scene.getChildCount();
		answer(game, scene.mathEquation, true);

		game.tap(PAUSE_X, TOP_BUTTON_Y);
		// A second tap on the pause spot while paused keeps the game paused, and the clock does
		// not move during the idle second.
		game.tap(PAUSE_X, TOP_BUTTON_Y);
		float timeLeft = scene.rushLogic.getTimeCountDown();
		game.idle(1);
		assertEquals(timeLeft, scene.rushLogic.getTimeCountDown(), 0);
		game.tap(RESUME_X, PAUSE_BUTTON_Y);
		assertFalse(scene.rushLogic.isPauseGame());
		// The child count matches the count taken before the answer, so pausing and resuming leave
		// nothing attached.
		assertEquals(children, scene.getChildCount());
		assertTrue(ResourcesManager.getInstance().background_music.isPlaying());

		game.tap(PAUSE_X, TOP_BUTTON_Y);
		game.tap(RESTART_X, PAUSE_BUTTON_Y);
		assertEquals(0, scene.rushLogic.getScores());
		assertEquals(1, scene.rushLogic.getNoQuestion());
		// Restarting from the pause menu resets the score, the question number (back to 1) and the
		// full 45-second clock.
		assertEquals(45, scene.rushLogic.getTimeCountDown(), 0.1);

		game.tap(SOUND_X, TOP_BUTTON_Y);
		assertFalse(scene.isSoundOn);
		assertFalse(ResourcesManager.getInstance().background_music.isPlaying());

		game.back();
		assertTrue(GameDriver.dialogText().contains("Are you sure you want to quit the current game?"));
		GameDriver.clickDialogButton("No");
		assertFalse(scene.rushLogic.isPauseGame());
		game.back();
		GameDriver.backOnDialog();
		assertFalse(scene.rushLogic.isPauseGame());
		game.tap(PAUSE_X, TOP_BUTTON_Y);
		game.back();
		// Each way out of the back key (No, backing out of the dialog, back while paused) leaves
		// the game unpaused.
		assertFalse(scene.rushLogic.isPauseGame());

		game.tap(PAUSE_X, TOP_BUTTON_Y);
		game.tap(MAIN_MENU_X, PAUSE_BUTTON_Y);
		assertEquals(SceneType.SCENE_MENU, game.sceneType());
	}
}
