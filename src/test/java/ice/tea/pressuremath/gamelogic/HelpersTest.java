/*
 * Pins the tables by equation type 0 to 11, where types 0 and 11 give nothing, and checks how
 * combo and question number shift them.
 */
package ice.tea.pressuremath.gamelogic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The bands that ScoreHelper and TimeHelper give points and seconds by. */
public class HelpersTest {
	private final ScoreHelper scoreHelper = new ScoreHelper();
	private final TimeHelper timeHelper = new TimeHelper();

	@Test
	public void scoreBandsByTypeComboAndQuestion() {
		int[] baseByType = { 0, 1, 1, 1, 5, 5, 10, 10, 10, 10, 10, 0 };
		for (int type = 0; type <= 11; type++) {
			assertEquals("type " + type, baseByType[type], scoreHelper.getScore(type, 0, 1));
		}
		// The question bonus is 10 at question 5 and 100 at question 50, and gone by 51. A combo
		// of 15 adds nothing, but 16 adds 8, and type 4 at combo 20 and question 10 stacks 5 + 20
		// + 10.
		assertEquals(1 + 10, scoreHelper.getScore(1, 0, 5));
		assertEquals(1 + 100, scoreHelper.getScore(1, 0, 50));
		assertEquals(1, scoreHelper.getScore(1, 0, 51));
		assertEquals(1, scoreHelper.getScore(1, 15, 1));
		assertEquals(1 + 8, scoreHelper.getScore(1, 16, 1));
		assertEquals(5 + 20 + 10, scoreHelper.getScore(4, 20, 10));
	}

	@Test
	public void rushPenaltyBandsByType() {
		int[] penaltyByType = { 0, -1, -1, -1, -3, -3, -5, -5, -5, -5, -5, 0 };
		for (int type = 0; type <= 11; type++) {
			assertEquals("type " + type, penaltyByType[type], scoreHelper.getScoreRushMinus(type, 30, 5));
		}
	}

	@Test
	public void timeBandsByTypeLessASecondEvery20Questions() {
		int[] secondsByType = { 0, 5, 5, 6, 7, 7, 7, 7, 7, 9, 9, 0 };
		for (int type = 0; type <= 11; type++) {
			assertEquals("type " + type, secondsByType[type], timeHelper.getTimeForQuestion(0, type), 0);
		}
		// Question 30 cuts type 9 from 9 s to 7 s, and question 20 cuts type 1 from 5 s to 4 s.
		assertEquals(7, timeHelper.getTimeForQuestion(30, 9), 0);
		assertEquals(4, timeHelper.getTimeForQuestion(20, 1), 0);
	}

	@Test
	public void rushTimeBonusByTypeAndCombo() {
		float[] bonusByType = { 0, 0.3f, 0.3f, 0.5f, 0.8f, 1.5f, 1.5f, 1.5f, 1.5f, 2, 3, 0 };
		for (int type = 0; type <= 11; type++) {
			assertEquals("type " + type, bonusByType[type], timeHelper.getBonusTimeRushMode(0, type), 0);
		}
		// Combo 14 lifts type 10's 3 s bonus to 5 s.
		assertEquals(3 + 2, timeHelper.getBonusTimeRushMode(14, 10), 0);
	}
}
