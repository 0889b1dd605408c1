/*
 * Holds the state of one normal-mode game, shared through getInstance: countdown, lives, question
 * number, score and combo. generateNextQuestion asks MathEquationHelper for an equation at the
 * current noQuestion, takes its time limit from TimeHelper and unpauses the timer. An answer then
 * goes to handleGameLogicForTrue or handleGameLogicForFalse, which update score, combo and lives
 * and pause the timer again. The game ends once lives reach zero or below, and noQuestion changes
 * only through its setter, so the caller advances it between questions.
 */
package ice.tea.pressuremath.gamelogic;

import ice.tea.pressuremath.object.MathEquation;

public class GameLogic {
    /**
     * Created eagerly and returned by getInstance, but the public constructor still allows
     * separate instances with their own state.
     */
    private static final GameLogic INSTANCE = new GameLogic();
    public final int DEFAULT_TIME_COUNT_DOWN = 15;
    public final int DEFAULT_LIVES = 3;

    final int GAME_MODE_NORMAL = 0;
    final int GAME_MODE_RUSH = 1;

    /**
     * Starts at DEFAULT_TIME_COUNT_DOWN, but each generateNextQuestion replaces it with that
     * question's limit; the caller lowers it through setTimeCountDown.
     */
    private float timeCountDown = DEFAULT_TIME_COUNT_DOWN;
    /**
     * Denominator of getTimeCountDownPercent. It is set to the same value as timeCountDown for
     * each question, so the percentage starts at 100.
     */
    private float maxTimeCountDown = DEFAULT_TIME_COUNT_DOWN;

    private int lives = DEFAULT_LIVES;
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
    private int gameMode;

    public GameLogic() {
        mathEquationHelper = new MathEquationHelper();
        timeHelper = new TimeHelper();
        scoreHelper = new ScoreHelper();
    }

    /**
     * Leaves maxTimeCountDown and gameMode as they were; the next generateNextQuestion sets
     * maxTimeCountDown afresh.
     */
    public void resetGameLogic() {
        timeCountDown = DEFAULT_TIME_COUNT_DOWN;
        lives = DEFAULT_LIVES;
        noQuestion = 0;
        scores = 0;
        combo = 0;
        highestCombo = 0;
        isGameOver = false;
        isStartGame = false;
        isPauseTimer = false;
        isPauseGame = false;
    }

    public MathEquation generateNextQuestion() {
        // The equation has to be generated first, because its type decides the time limit on the
        // next line.
        MathEquation result = mathEquationHelper.generateMathEquation(noQuestion);
        maxTimeCountDown = timeHelper.getTimeForQuestion(noQuestion, result.getEquationType());
        timeCountDown = maxTimeCountDown;
        isPauseTimer = false;
        return result;
    }

    public void handleGameLogicForTrue(MathEquation math) {
        // Combo is raised before scoring, so both the combo bonus and the life bonus see the new
        // count. For example, the 10th correct answer in a row scores with combo 10 and adds one
        // life.
        combo++;
        scores += scoreHelper.getScore(math.getEquationType(), noQuestion, combo);
        lives += getBonusLiveForCombo();
        isPauseTimer = true;
    }

    public void handleGameLogicForFalse() {
        // The run is recorded before combo is cleared; clearing it first would lose the streak
        // that just ended.
        if (combo > highestCombo) {
            highestCombo = combo;
        }

        combo = 0;
        lives--;

        isPauseTimer = true;
    }

    /**
     * Lives are awarded only when combo lands exactly on one of these counts; for example,
     * reaching 40 gives 2. At 500 highestCombo records the run and the combo restarts at 0, so
     * the ladder starts again from 10.
     */
    private int getBonusLiveForCombo() {
        int result = 0;

        switch (combo) {
            case 10:
                result = 1;
                break;
            case 20:
                result = 1;
                break;
            case 30:
                result = 1;
                break;
            case 40:
                result = 2;
                break;
            case 50:
                result = 2;
                break;
            case 75:
                result = 2;
                break;
            case 100:
                result = 3;
                break;
            case 150:
                result = 3;
                break;
            case 250:
                result = 3;
                break;
            case 500:
                result = 5;
                highestCombo = combo;
                combo = 0;
                break;
            default:
                break;
        }

        return result;
    }

    public boolean isGameOver() {
        // Derived from lives rather than the isGameOver field, so setGameOver does not change this
        // result.
        return (lives <= 0);
    }

    public static GameLogic getInstance() {
        return INSTANCE;
    }
    //***** Getter and setter area *****//

    public float getTimeCountDown() {
        return timeCountDown;
    }

    /**
     * For example, 3.5 remaining of a 7 limit gives 50. A negative countdown returns 0 instead of
     * a negative percentage.
     */
    public float getTimeCountDownPercent() {
        float result = 0;

        if (timeCountDown >= 0) {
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

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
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

    public int getGameMode() {
        return gameMode;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }
}
