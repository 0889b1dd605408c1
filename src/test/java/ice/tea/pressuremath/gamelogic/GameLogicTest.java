/*
 * Tests the normal-mode rules on GameLogic alone: lives lost to misses, bonus lives for long
 * combos, scoring by equation type, question number and combo, and the countdown that each
 * question restarts.
 */
package ice.tea.pressuremath.gamelogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ice.tea.pressuremath.object.MathEquation;

import org.junit.Test;

public class GameLogicTest {
	private final GameLogic gameLogic = new GameLogic();

	/**
	 * The scoring calls need only the type, so the text and choices are left null; RushLogicTest
	 * borrows this helper.
	 */
	static MathEquation equationOfType(int equationType) {
		MathEquation equation = new MathEquation();
		equation.setEquationType(equationType);
		return equation;
	}

	@Test
	public void eachMissCostsALifeAndTheThirdEndsTheGame() {
		gameLogic.handleGameLogicForFalse();
		gameLogic.handleGameLogicForFalse();
		assertEquals(1, gameLogic.getLives());
		assertFalse(gameLogic.isGameOver());
		gameLogic.handleGameLogicForFalse();
		assertTrue(gameLogic.isGameOver());
		assertTrue(gameLogic.isPauseTimer());

		gameLogic.resetGameLogic();
		assertEquals(3, gameLogic.getLives());
		assertFalse(gameLogic.isGameOver());
	}

	@Test
	public void combosOf10To40EarnBonusLives() {
		int[] livesAfter = new int[41];
		for (int combo = 1; combo <= 40; combo++) {
			gameLogic.handleGameLogicForTrue(equationOfType(1));
			livesAfter[combo] = gameLogic.getLives();
		}
		assertEquals(3, livesAfter[9]);
		assertEquals(4, livesAfter[10]);
		assertEquals(4, livesAfter[19]);
		assertEquals(5, livesAfter[20]);
		assertEquals(6, livesAfter[30]);
		assertEquals(8, livesAfter[40]);
	}

	@Test
	public void rightAnswersScoreAndAMissKeepsTheLongestCombo() {
		gameLogic.setNoQuestion(20);
		for (int i = 0; i < 4; i++) {
			gameLogic.handleGameLogicForTrue(equationOfType(4));
		}
		// 4 × (5 for the type + 10 for question 20); the fifth in a row adds 10 for the combo.
		assertEquals(60, gameLogic.getScores());
		gameLogic.handleGameLogicForTrue(equationOfType(4));
		assertEquals(85, gameLogic.getScores());

		// A miss, one right answer, then a miss: the combo ends at 0 while the best run stays at
		// the five from before.
		gameLogic.handleGameLogicForFalse();
		gameLogic.handleGameLogicForTrue(equationOfType(1));
		gameLogic.handleGameLogicForFalse();
		assertEquals(0, gameLogic.getCombo());
		assertEquals(5, gameLogic.getHighestCombo());
	}

	@Test
	public void eachQuestionRestartsTheCountdownAtItsTimeLimit() {
		// After the miss, the new question's countdown equals TimeHelper's limit for question
		// number 0 at that question's type, and the timer is not paused.
		gameLogic.handleGameLogicForFalse();
		MathEquation equation = gameLogic.generateNextQuestion();
		float limit = new TimeHelper().getTimeForQuestion(0, equation.getEquationType());
		assertEquals(limit, gameLogic.getTimeCountDown(), 0);
		assertFalse(gameLogic.isPauseTimer());

		// A quarter of the limit reads as 25 %, and any time below zero reads as 0 %, never as a
		// negative share.
		gameLogic.setTimeCountDown(limit / 4);
		assertEquals(25, gameLogic.getTimeCountDownPercent(), 0.001);
		gameLogic.setTimeCountDown(-0.01f);
		assertEquals(0, gameLogic.getTimeCountDownPercent(), 0);
	}
}
