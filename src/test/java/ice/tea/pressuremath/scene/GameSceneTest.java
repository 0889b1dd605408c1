/*
 * Plays normal mode through the real activity by tapping screen points and pressing back, then
 * checks GameScene's state, its children and the music. The helpers get from the menu into a game,
 * pick a right or wrong choice, and read the scene's texts and choice colours. They also read the
 * leaderboard entry logged when High scores is tapped.
 */
package ice.tea.pressuremath.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ice.tea.pressuremath.GameDriver;
import ice.tea.pressuremath.gamelogic.AchievementHelper;
import ice.tea.pressuremath.manager.ResourcesManager;
import ice.tea.pressuremath.manager.SceneManager.SceneType;
import ice.tea.pressuremath.object.MathEquation;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	/**
	 * Screen points of the four choices in index order, laid out two by two, and of the buttons
	 * used below.
	 */
	static final float[] CHOICE_X = { 230, 560, 230, 560 }, CHOICE_Y = { 265, 265, 365, 365 };
	static final float OK_X = 400, OK_Y = 290, RESULT_X = 405, RESULT_Y = 290;
	static final float PAUSE_X = 765, SOUND_X = 705, TOP_BUTTON_Y = 35;
	static final float RESTART_X = 307, RESUME_X = 417, MAIN_MENU_X = 527, PAUSE_BUTTON_Y = 275;

	/**
	 * Each test starts from a fresh activity that is already past the splash, at the main menu.
	 */
	private final GameDriver game = GameDriver.atMainMenu();

	/** From the main menu to the ready dialog, through the game mode screen's start button. */
	static void start(GameDriver game, float startX, float startY, SceneType sceneType) {
		game.tap(MainMenuSceneTest.PLAY_X, MainMenuSceneTest.ITEM_Y);
		game.tap(startX, startY);
		// Game and rush scenes are built on SceneManager's 0.1 s timer, so the loading scene shows
		// first and 0.2 s is enough for the target scene to appear.
		assertEquals(SceneType.SCENE_LOADING, game.sceneType());
		game.idle(0.2);
		assertEquals(sceneType, game.sceneType());
	}

	static void answer(GameDriver game, MathEquation equation, boolean right) {
		// A wrong pick is the next index, wrapping to 0: a right answer at 3 gives a tap on choice
		// 0.
		int index = (equation.getTrueAnswerIndex() + (right ? 0 : 1)) % 4;
		game.tap(CHOICE_X[index], CHOICE_Y[index]);
	}

	static List<String> texts(Entity scene) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) instanceof Text) {
				texts.add(((Text) scene.getChildByIndex(i)).getText().toString());
			}
		}
		return texts;
	}

	/** Taps High scores on the main menu: the leaderboard's last score is the one given. */
	static void assertHighScoresEndWith(GameDriver game, int leaderboard, int scores) {
		ShadowLog.clear();
		game.tap(MainMenuSceneTest.HIGH_SCORES_X, MainMenuSceneTest.ITEM_Y);
		String shown = ShadowLog.getLogsForTag("Swarm").toString();
		// The logged list must end with the score as a float, so a score of 120 is matched as
		// 120.0].
		assertTrue(shown, shown.matches("(?s).*Leaderboard " + leaderboard + ": \\[.*" + scores + ".0\\].*"));
	}

	static Color colorOfChoice(Entity scene, int index) {
		// Child 0 comes before the choices, so choice i is child i + 1.
		return scene.getChildByIndex(1 + index).getColor();
	}

	private GameScene startNormalGame() {
		int playDays = AchievementHelper.getPlayDaysNormal(game.activity);
		start(game, 190, 340, SceneType.SCENE_GAME);
		// Starting a normal game adds one to the stored count of normal play days.
		assertEquals(playDays + 1, AchievementHelper.getPlayDaysNormal(game.activity));
		return (GameScene) game.scene();
	}

	@Test
	public void normalStartCountsThePlayDayAndOkShowsTheFirstQuestion() {
		GameScene scene = startNormalGame();
		// No question exists until OK is tapped.
		assertNull(scene.mathEquation);

		game.tap(OK_X, OK_Y);
		MathEquation equation = scene.mathEquation;
		assertEquals(1, scene.gameLogic.getNoQuestion());
		List<String> texts = texts(scene);
		assertTrue(texts.contains(equation.getStrEquation()));
		for (String choice : equation.getChoicesArray()) {
			assertTrue(texts.contains(choice));
		}
		assertTrue(ResourcesManager.getInstance().background_music.isPlaying());
	}

	@Test
	public void aRightChoiceScoresAndTheNextQuestionComesAfterTheFade() {
		GameScene scene = startNormalGame();
		game.tap(OK_X, OK_Y);
		MathEquation first = scene.mathEquation;

		answer(game, first, true);
		int scores = scene.gameLogic.getScores();
		assertTrue(scores > 0);
		assertEquals(1, scene.gameLogic.getCombo());
		// The newest child is the text showing the points just gained.
		assertEquals("+" + scores, ((Text) scene.getLastChild()).getText().toString());

		// Tapping the right choice again before the next question scores nothing.
		answer(game, first, true);
		assertEquals(scores, scene.gameLogic.getScores());
		// At 1.3 s the right choice is still green; by 1.5 s question 2 is shown and the colour is
		// back to white.
		game.idle(1.3);
		assertEquals(Color.GREEN, colorOfChoice(scene, first.getTrueAnswerIndex()));
		game.idle(0.2);
		assertEquals(2, scene.gameLogic.getNoQuestion());
		assertEquals(Color.WHITE, colorOfChoice(scene, first.getTrueAnswerIndex()));
	}

	@Test
	public void missesCostLivesAndTheGameOverDialogLeadsToTheResult() {
		GameScene scene = startNormalGame();
		game.tap(OK_X, OK_Y);
		answer(game, scene.mathEquation, true);
		int scores = scene.gameLogic.getScores();
		game.idle(1.5);

		MathEquation second = scene.mathEquation;
		answer(game, second, false);
		assertEquals(2, scene.gameLogic.getLives());
		assertEquals("-1", ((Text) scene.getLastChild()).getText().toString());
		game.idle(1.3);
		assertEquals(Color.GREEN, colorOfChoice(scene, second.getTrueAnswerIndex()));
		game.idle(0.2);

		// Letting the countdown run out costs a life, just as a wrong answer does.
		game.idle(scene.gameLogic.getTimeCountDown() + 0.1);
		assertEquals(1, scene.gameLogic.getLives());
		game.idle(1.5);

		answer(game, scene.mathEquation, false);
		game.idle(1.5);
		assertTrue(scene.gameLogic.isGameOver());
		game.tap(RESULT_X, RESULT_Y);
		assertEquals(SceneType.SCENE_RESULT, game.sceneType());
		ResultScene result = (ResultScene) game.scene();
		assertEquals("Total Scores: " + scores, result.txtScores.getText().toString());
		// Four questions were shown: one right, one wrong, one timed out and one wrong, so the
		// single right answer makes the best combo 1.
		assertEquals("Questions: 4", result.txtQuestions.getText().toString());
		assertEquals("Max Combo: 1", result.txtMaxCombo.getText().toString());

		// The point (595, 330) on the result screen leads to the menu, where the score shows on
		// leaderboard 15490.
		game.tap(595, 330);
		assertEquals(SceneType.SCENE_MENU, game.sceneType());
		assertHighScoresEndWith(game, 15490, scores);
	}

	@Test
	public void resultRestartPlaysANewNormalGameAndItsBackKeyGoesToTheMenu() {
		GameScene scene = startNormalGame();
		game.tap(OK_X, OK_Y);
		while (!scene.gameLogic.isGameOver()) {
			answer(game, scene.mathEquation, false);
			game.idle(1.5);
		}
		game.tap(RESULT_X, RESULT_Y);
		// The point (195, 330) restarts through the loading scene into a new GameScene with 3
		// lives.
		game.tap(195, 330);
		assertEquals(SceneType.SCENE_LOADING, game.sceneType());
		game.idle(0.2);
		scene = (GameScene) game.scene();
		assertEquals(3, scene.gameLogic.getLives());

		game.tap(OK_X, OK_Y);
		while (!scene.gameLogic.isGameOver()) {
			answer(game, scene.mathEquation, false);
			game.idle(1.5);
		}
		game.tap(RESULT_X, RESULT_Y);
		// Back on the result screen returns to the menu.
		game.back();
		assertEquals(SceneType.SCENE_MENU, game.sceneType());
	}

	@Test
	public void pauseStopsTheCountdownUntilResumeAndRestartStartsANewGame() {
		GameScene scene = startNormalGame();
		game.tap(OK_X, OK_Y);
		answer(game, scene.mathEquation, true);
		game.idle(1.5);

		int children = scene.getChildCount();
		game.tap(PAUSE_X, TOP_BUTTON_Y);
		// A second tap on the pause button still leaves the game paused.
		game.tap(PAUSE_X, TOP_BUTTON_Y);
		assertTrue(scene.gameLogic.isPauseGame());
		assertFalse(ResourcesManager.getInstance().background_music.isPlaying());
		float timeLeft = scene.gameLogic.getTimeCountDown();
		game.idle(1);
		// The countdown holds still for a whole second while paused.
		assertEquals(timeLeft, scene.gameLogic.getTimeCountDown(), 0);

		game.tap(RESUME_X, PAUSE_BUTTON_Y);
		assertFalse(scene.gameLogic.isPauseGame());
		// Resuming removes whatever the pause added, so the child count is back to what it was.
		assertEquals(children, scene.getChildCount());
		assertTrue(ResourcesManager.getInstance().background_music.isPlaying());
		game.idle(1);
		// Once resumed, one second takes at least 0.9 s off the clock.
		assertTrue(scene.gameLogic.getTimeCountDown() < timeLeft - 0.9f);

		game.tap(PAUSE_X, TOP_BUTTON_Y);
		// Restart from the pause menu unpauses and resets lives, score and question number.
		game.tap(RESTART_X, PAUSE_BUTTON_Y);
		assertFalse(scene.gameLogic.isPauseGame());
		assertEquals(3, scene.gameLogic.getLives());
		assertEquals(0, scene.gameLogic.getScores());
		assertEquals(1, scene.gameLogic.getNoQuestion());

		game.tap(PAUSE_X, TOP_BUTTON_Y);
		game.tap(MAIN_MENU_X, PAUSE_BUTTON_Y);
		assertEquals(SceneType.SCENE_MENU, game.sceneType());
	}

	@Test
	public void pauseKeepsTheAnswersLockedBeforeOkAndWhileAnAnswerIsShown() {
		GameScene scene = startNormalGame();
		game.tap(PAUSE_X, TOP_BUTTON_Y);
		game.tap(RESUME_X, PAUSE_BUTTON_Y);
		// This tap comes before any question exists; pausing and resuming must not unlock the
		// choices.
		game.tap(CHOICE_X[0], CHOICE_Y[0]);
		game.tap(OK_X, OK_Y);

		MathEquation first = scene.mathEquation;
		answer(game, first, true);
		int scores = scene.gameLogic.getScores();
		game.tap(PAUSE_X, TOP_BUTTON_Y);
		game.tap(RESUME_X, PAUSE_BUTTON_Y);
		// A pause and resume while the answer is shown does not let the same question score twice.
		answer(game, first, true);
		assertEquals(scores, scene.gameLogic.getScores());

		game.idle(1.5);
		answer(game, scene.mathEquation, false);
		game.tap(PAUSE_X, TOP_BUTTON_Y);
		// The pause spans the 1.5 s the next question would take. Of the two wrong taps after
		// resuming, only one costs a life, leaving 1.
		game.idle(1.5);
		game.tap(RESUME_X, PAUSE_BUTTON_Y);
		answer(game, scene.mathEquation, false);
		answer(game, scene.mathEquation, false);
		assertEquals(1, scene.gameLogic.getLives());

		game.tap(PAUSE_X, TOP_BUTTON_Y);
		game.tap(RESTART_X, PAUSE_BUTTON_Y);
		game.idle(1.5);
		// 1.5 s after a restart a question is open: one right tap scores and a second does not.
		answer(game, scene.mathEquation, true);
		scores = scene.gameLogic.getScores();
		answer(game, scene.mathEquation, true);
		assertEquals(scores, scene.gameLogic.getScores());
	}

	@Test
	public void soundButtonTogglesTheMusicAndBackKeyAsksBeforeQuitting() {
		GameScene scene = startNormalGame();
		game.tap(OK_X, OK_Y);
		// The sound button is child 6, showing tile 0 when on and tile 1 when off.
		TiledSprite soundButton = (TiledSprite) scene.getChildByIndex(6);

		game.tap(SOUND_X, TOP_BUTTON_Y);
		assertFalse(scene.isSoundOn);
		assertEquals(1, soundButton.getCurrentTileIndex());
		assertFalse(ResourcesManager.getInstance().background_music.isPlaying());
		game.tap(SOUND_X, TOP_BUTTON_Y);
		assertTrue(scene.isSoundOn);
		assertEquals(0, soundButton.getCurrentTileIndex());
		assertTrue(ResourcesManager.getInstance().background_music.isPlaying());

		game.back();
		// Back asks before quitting and pauses the game; both No and cancelling the dialog resume
		// it.
		assertTrue(GameDriver.dialogText().contains("Are you sure you want to quit the current game?"));
		assertTrue(scene.gameLogic.isPauseGame());
		GameDriver.clickDialogButton("No");
		assertFalse(scene.gameLogic.isPauseGame());
		game.back();
		GameDriver.backOnDialog();
		assertFalse(scene.gameLogic.isPauseGame());

		game.tap(PAUSE_X, TOP_BUTTON_Y);
		// With the pause menu open, back resumes the game and the game scene stays.
		game.back();
		assertFalse(scene.gameLogic.isPauseGame());
		assertEquals(SceneType.SCENE_GAME, game.sceneType());

		game.back();
		// Yes leaves for the menu and stops the music.
		GameDriver.clickDialogButton("Yes");
		assertEquals(SceneType.SCENE_MENU, game.sceneType());
		assertFalse(ResourcesManager.getInstance().background_music.isPlaying());
	}
}
