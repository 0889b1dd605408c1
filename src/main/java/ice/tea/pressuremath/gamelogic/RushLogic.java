/*
 * Tracks one rush-mode game, in which a single clock that starts at 45 ends the game instead of
 * lives. A correct answer raises combo and score and adds bonus time from TimeHelper, capped at
 * maxTimeCountDown. A wrong answer clears the combo and adds the ScoreHelper penalty.
 * generateNextQuestion only fetches an equation and unpauses the timer, so the clock runs on
 * across questions, and neither answer handler pauses it. The caller counts time down through
 * setTimeCountDown and advances noQuestion.
 */
package ice.tea.pressuremath.gamelogic;

import ice.tea.pressuremath.object.MathEquation;

public class RushLogic {
    private static final RushLogic INSTANCE = new RushLogic();
    public final int DEFAULT_TIME_COUNT_DOWN = 45;

    private float timeCountDown = DEFAULT_TIME_COUNT_DOWN;
    /**
     * Caps the bonus time and serves as the percentage denominator. Nothing shown changes it, so
     * the clock can never go above its starting 45.
     */
    private int maxTimeCountDown = DEFAULT_TIME_COUNT_DOWN;

    private int noQuestion = 0;
    private int scores = 0;
    private int combo = 0;
    private int highestCombo = 0;

    private boolean isStartGame = false;
    private boolean isGameOver = false;
    private boolean isPauseTimer = false;

    private boolean isPauseGame = false;

    private MathEquationHelper mathEquationHelper;
    private TimeHelper timeHelper;
    private ScoreHelper scoreHelper;

    public RushLogic() {
        mathEquationHelper = new MathEquationHelper();
        timeHelper = new TimeHelper();
        scoreHelper = new ScoreHelper();
    }

    public void resetGameLogic() {
        timeCountDown = DEFAULT_TIME_COUNT_DOWN;
        noQuestion = 0;
        scores = 0;
        combo = 0;
        highestCombo = 0;
        isGameOver = false;
        isStartGame = false;
        isPauseTimer = false;
        isPauseGame = false;
    }

    /**
     * Leaves timeCountDown untouched, so time carries over from one question to the next.
     */
    public MathEquation generateNextQuestion() {
        MathEquation result = mathEquationHelper.generateMathEquationRush(noQuestion);
        isPauseTimer = false;
        return result;
    }

    public void handleGameLogicForTrue(MathEquation math) {
        combo++;
        // The clock, not a miss, ends a rush game, so a run still going at the end counts too.
        if (combo > highestCombo) {
            highestCombo = combo;
        }
        scores += scoreHelper.getScore(math.getEquationType(), noQuestion, combo);

        // For example, combo 7 on a type-10 equation adds 3 + 7/7 = 4. From 43 that gives 47,
        // which is clamped back to 45.
        timeCountDown += timeHelper.getBonusTimeRushMode(combo, math.getEquationType());
        if (timeCountDown > maxTimeCountDown) {
            timeCountDown = maxTimeCountDown;
        }
    }

    public void handleGameLogicForFalse(MathEquation math) {
        if (combo > highestCombo) {
            highestCombo = combo;
        }

        combo = 0;

        // The penalty depends only on equation type (for example, -5 for type 6), so a wrong first
        // answer takes scores below zero.
        scores += scoreHelper.getScoreRushMinus(math.getEquationType(), noQuestion, combo);
    }

    public boolean isGameOver() {
        // Ends the game once the clock reaches 0 or below; the isGameOver field plays no part in
        // this.
        return (timeCountDown <= 0);
    }

    public static RushLogic getInstance() {
        return INSTANCE;
    }

    //***** Getter and setter area *****//

    public float getTimeCountDown() {
        return timeCountDown;
    }

    public float getTimeCountDownPercent() {
        float result = 0;

        if (timeCountDown >= 0) {
            // For example, 22.5 seconds remaining out of 45 gives 50.
            result = (timeCountDown / maxTimeCountDown) * 100;
        }

        return result;
    }

    public void setTimeCountDown(float timeCountDown) {
        this.timeCountDown = timeCountDown;
    }

    public void setGameOver(boolean gameOver) {
        isGameOver = gameOver;
    }


    public int getNoQuestion() {
        return noQuestion;
    }

    public void setNoQuestion(int noQuestion) {
        this.noQuestion = noQuestion;
    }

    public int getScores() {
        return scores;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public int getCombo() {
        return combo;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public int getHighestCombo() {
        return highestCombo;
    }

    public void setHighestCombo(int highestCombo) {
        this.highestCombo = highestCombo;
    }

    public boolean isStartGame() {
        return isStartGame;
    }

    public void setStartGame(boolean startGame) {
        isStartGame = startGame;
    }

    public boolean isPauseTimer() {
        return isPauseTimer;
    }

    public void setPauseTimer(boolean pauseTimer) {
        isPauseTimer = pauseTimer;
    }

    public boolean isPauseGame() {
        return isPauseGame;
    }

    public void setPauseGame(boolean pauseGame) {
        isPauseGame = pauseGame;
    }
}
