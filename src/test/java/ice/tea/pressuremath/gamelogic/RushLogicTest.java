/*
 * Tests rush mode, where the clock starts at 45 s and right answers add time by type. Wrong
 * answers cost points by type but no time, and the game ends only when the clock reaches 0.
 */
package ice.tea.pressuremath.gamelogic;

import static ice.tea.pressuremath.gamelogic.GameLogicTest.equationOfType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RushLogicTest {
	private final RushLogic rushLogic = new RushLogic();

	@Test
	public void aRightAnswerAddsTimeUpTo45Seconds() {
		rushLogic.setTimeCountDown(10);
		rushLogic.handleGameLogicForTrue(equationOfType(10));
		// Type 10 earns 10 points and adds its 3 s bonus plus 1/7 s, taking 10 s to about 13.14 s.
		assertEquals(10 + 3 + 1 / 7f, rushLogic.getTimeCountDown(), 0.0001);
		assertEquals(10, rushLogic.getScores());

		// From 44.5 s, even type 1's 0.3 s bonus is capped at 45 s.
		rushLogic.setTimeCountDown(44.5f);
		rushLogic.handleGameLogicForTrue(equationOfType(1));
		assertEquals(45, rushLogic.getTimeCountDown(), 0);
	}

	@Test
	public void aWrongAnswerTakesPointsOffByTypeAndEndsTheCombo() {
		rushLogic.handleGameLogicForTrue(equationOfType(1));
		rushLogic.handleGameLogicForTrue(equationOfType(1));
		rushLogic.handleGameLogicForFalse(equationOfType(2));
		// Scores may fall below zero: 1 − 3 − 5 leaves −7.
		assertEquals(1 + 1 - 1, rushLogic.getScores());
		rushLogic.handleGameLogicForFalse(equationOfType(5));
		rushLogic.handleGameLogicForFalse(equationOfType(7));
		assertEquals(1 - 3 - 5, rushLogic.getScores());
		assertEquals(0, rushLogic.getCombo());
		assertEquals(2, rushLogic.getHighestCombo());
		assertEquals(45, rushLogic.getTimeCountDown(), 0);
	}

	@Test
	public void aComboStillGoingWhenTheClockRunsOutIsTheLongest() {
		// No miss closes the last three-answer run, yet it still counts as the highest combo.
		rushLogic.handleGameLogicForTrue(equationOfType(1));
		rushLogic.handleGameLogicForFalse(equationOfType(1));
		for (int i = 0; i < 3; i++) {
			rushLogic.handleGameLogicForTrue(equationOfType(1));
		}
		assertEquals(3, rushLogic.getHighestCombo());
	}

	@Test
	public void theGameEndsWhenTheClockRunsOut() {
		// With 0.01 s left the game is not over; at exactly 0 it is.
		rushLogic.setTimeCountDown(0.01f);
		assertFalse(rushLogic.isGameOver());
		rushLogic.setTimeCountDown(0);
		assertTrue(rushLogic.isGameOver());

		rushLogic.resetGameLogic();
		assertFalse(rushLogic.isGameOver());
		assertEquals(100, rushLogic.getTimeCountDownPercent(), 0);
	}
}
