/*
 * Derives the per-question time limits for normal mode and the time bonuses for rush mode.
 * getTimeForQuestion takes a base of 5 to 9 by equation type, subtracts one unit per 20 questions,
 * and truncates the result to a whole number. getBonusTimeRushMode adds a per-type bonus to a term
 * that grows with the combo. Unknown equation types start from a base of 0 in every method.
 */
package ice.tea.pressuremath.gamelogic;

public class TimeHelper {
    public final int DEFAULT_TIME = 20;
    public final int MIN_TIME = 6;

    public float getTimeForQuestion(int currentQuestion, int equationType) {
        float result = 0;

        // Get base time for question
        switch (equationType) {
            case 1:
                result = 5;
                break;
            case 2:
                result = 5;
                break;
            case 3:
                result = 6;
                break;
            case 4:
                result = 7;
                break;
            case 5:
                result = 7;
                break;
            case 6:
                result = 7;
                break;
            case 7:
                result = 7;
                break;
            case 8:
                result = 7;
                break;
            case 9:
                result = 9;
                break;
            case 10:
                result = 9;
                break;
            default:
                break;
        }

        // Minus base time
        float minusTime = currentQuestion / 20.0f;
        return (int) (result - minusTime);
    }

    public float getBonusTimeRushMode(int combo, int equationType) {
        float result = 0;
        switch (equationType) {
            case 1:
                result = 0.3f;
                break;
            case 2:
                result = 0.3f;
                break;
            case 3:
                result = 0.5f;
                break;
            case 4:
                result = 0.8f;
                break;
            case 5:
                result = 1.5f;
                break;
            case 6:
                result = 1.5f;
                break;
            case 7:
                result = 1.5f;
                break;
            case 8:
                result = 1.5f;
                break;
            case 9:
                result = 2f;
                break;
            case 10:
                result = 3f;
                break;
            default:
                break;
        }
        // Each combo step adds about 0.14. For example, type 1 at combo 14 gives 0.3 + 2 = 2.3.
        return (result + (combo / 7.0f));
    }

    /**
     * Types 1 to 3 fall through to break and keep 0, types 4 and 5 give 1, and types 6 to 10 give
     * 2.
     */
    private int getBonusTime(int equationType) {
        int result = 0;

        switch (equationType) {
            case 1:
            case 2:
            case 3:
                break;
            case 4:
            case 5:
                result = 1;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                result = 2;
                break;
            default:
                break;
        }

        return result;
    }
}
