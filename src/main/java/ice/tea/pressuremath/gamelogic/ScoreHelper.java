/*
 * Computes points for answers. getScore adds three parts: a base for the equation type, a bonus
 * when the combo lands on a multiple of 5 up to 50, and a bonus that grows with the question
 * number. getScoreRushMinus gives the rush-mode penalty for a wrong answer. Equation types outside
 * 1 to 10 add nothing to either result.
 */
package ice.tea.pressuremath.gamelogic;

public class ScoreHelper {
    /**
     * Worked example: type 6 at question 20 with combo 10 gives 10 + 20 + 10 = 40 points.
     */
    public int getScore(int equationType, int currentQuestion, int combo) {
        int result = 0;

        // Get score base on equation type
        switch (equationType) {
            case 1:
            case 2:
            case 3:
                result = 1;
                break;
            case 4:
            case 5:
                result = 5;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                result = 10;
                break;
            default:
                break;
        }

        // Get score base on combo
        int scoreCombo = getScoreForCombo(combo);

        // Get score base on question No.
        int scoreQuestion = getScoreForQuestionNum(currentQuestion);

        return result + scoreCombo + scoreQuestion;
    }

    /**
     * Rush mode minus
     */
    public int getScoreRushMinus(int equationType, int currentQuestion, int combo) {
        int result = 0;

        // Get score base on equation type
        switch (equationType) {
            case 1:
            case 2:
            case 3:
                result = -1;
                break;
            case 4:
            case 5:
                result = -3;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                result = -5;
                break;
            default:
                break;
        }

        return result;
    }

    //*** Private area ***//

    private int getScoreForCombo(int combo) {
        int result = 0;

        switch (combo) {
            case 5:
                result = 10;
                break;
            case 10:
                result = 20;
                break;
            case 15:
                result = 30;
                break;
            case 20:
                result = 40;
                break;
            case 25:
                result = 50;
                break;
            case 30:
                result = 60;
                break;
            case 35:
                result = 70;
                break;
            case 40:
                result = 80;
                break;
            case 45:
                result = 90;
                break;
            case 50:
                result = 100;
                break;
            default:
                break;
        }

        return result;
    }

    private int getScoreForQuestionNum(int questionNum) {
        int result = 0;

        // Uses integer division, so 16 and 17 both give 8. Questions 15 and below give 0, so the
        // bonus jumps from 0 to 8 at question 16.
        if (questionNum > 15) {
            result = questionNum / 2;
        }

        return result;
    }

}
