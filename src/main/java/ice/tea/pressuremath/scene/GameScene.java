/*
 * Runs one round of a timed multiple-choice arithmetic game: a ready dialog, questions with four
 * answer buttons, a countdown bar, and pause, game-over and quit dialogs. createScene builds the
 * sprites and texts, locks the answers behind the ready dialog and starts two repeating timers,
 * one draining the GameLogic countdown and one copying lives, question number, score and time to
 * the screen. A tap on an answer, or the countdown running out, goes to handleTrueAnswer or
 * handleFalseAnswer, which score it through GameLogic, lock the buttons and start a 1.5 second
 * fade whose end loads the next question or the game-over dialog. The GameLogic pause flag is
 * shared by both timers and all dialogs.
 */
package ice.tea.pressuremath.scene;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ice.tea.pressuremath.Constants;
import ice.tea.pressuremath.base.BaseScene;
import ice.tea.pressuremath.gamelogic.GameLogic;
import ice.tea.pressuremath.manager.ResourcesManager;
import ice.tea.pressuremath.manager.SceneManager;
import ice.tea.pressuremath.object.MathEquation;
import ice.tea.pressuremath.object.TimerBar;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class GameScene extends BaseScene {

    /**
     * Instance from GameLogic.getInstance(), reset in createScene; the score, lives, combo,
     * countdown and the start, pause and game-over flags read by the timers and touch handlers all
     * come from it.
     */
    GameLogic gameLogic;
    /**
     * The question on screen, null until the ready dialog's OK is tapped; the answer buttons stay
     * unregistered until then, so no handler reads it while null.
     */
    MathEquation mathEquation;

    /**
     * Used to centre each choice text on its button and to place the tick mark 5 units past the
     * right edge of the tapped button.
     */
    final int MULTIPLE_CHOICES_BUTTON_WIDTH = 200;
    final int MULTIPLE_CHOICES_BUTTON_HEIGHT = 30;

    private HUD gameHUD;

    private Text txtLives;
    private Text txtNoQuestion;
    private Text txtScores;
    private Text txtTime;
    private Text txtEquation;
    private Text txtPlusNumber;
    private Text txtFirstChoice;
    private Text txtSecondChoice;
    private Text txtThirdChoice;
    private Text txtFourthChoice;

    private Sprite sprTickTrue;
    private Sprite sprTickFalse;

    private Sprite sprGameBackground;
    private Sprite sprFirstChoice;
    private Sprite sprSecondChoice;
    private Sprite sprThirdChoice;
    private Sprite sprFourthChoice;

    private Sprite sprBtnResult;

    private Sprite sprBtnPause;
    private TiledSprite sprBtnSound;

    private Sprite sprDialogReady;
    private Sprite sprBtnOK_Ready;

    private Sprite sprDialogGameOver;

    private Sprite sprDialogPause;
    private Sprite sprBtnRestart;
    private Sprite sprBtnResume;
    private Sprite sprBtnMainMenu;

    private TimerBar timerBar;

    /**
     * Gates the answer sounds and whether closing the pause dialog resumes the music; only the
     * sound button flips it.
     */
    boolean isSoundOn = true;

    /**
     * Wrong answers and timeouts in a row; a correct answer or a restart sets it back to 0.
     */
    int comboFalse;

    /**
     * Achievement keys earned this round, in the order earned, and cleared on restart. The same
     * key can appear twice, for example when a combo of 5 is reached, broken and reached again.
     */
    List<String> listAchievements;

    @Override
    public void createScene() {
        listAchievements = new ArrayList<String>();

        gameLogic = GameLogic.getInstance();
        // Reset before the HUD is built, because createHUD reads lives, question number, score and
        // countdown to fill in its texts.
        gameLogic.resetGameLogic();

        // createSprites registers the answer buttons and showReadyDialog unregisters them again,
        // so this order keeps them dead until OK is tapped.
        prepareGraphicalStuff();

        prepareLogicalStuff();

        showReadyDialog();

        // Registers the OK button, which only exists once showReadyDialog has run.
        registerAllTouchArea();

        // Fires every 0.01 second and takes 0.01 off the countdown each time, so a countdown of 10
        // lasts about 1000 ticks. The four flags hold it before OK, after game over, while an
        // answer's fade runs and while paused.
        TimerHandler myTimer = new TimerHandler(1 / 100.0f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                // Count down time
                if (!gameLogic.isGameOver()
                        && gameLogic.isStartGame()
                        && !gameLogic.isPauseTimer() // when the user choices a multiple
                        // choice
                        && !gameLogic.isPauseGame()) // when the user pauses the
                // game
                {
                    // The countdown can dip just below zero: 0.005 passes this test and becomes
                    // -0.005, and the next tick takes the timeout branch.
                    if (gameLogic.getTimeCountDown() > 0) {
                        gameLogic.setTimeCountDown(gameLogic.getTimeCountDown()
                                - (1 / 100.0f));
                    } else {
                        // Setting pauseTimer first makes the guard above skip the following ticks
                        // while it stays set, so one timeout is scored once; the null tells
                        // handleFalseAnswer that no button was tapped.
                        gameLogic.setPauseTimer(true);
                        handleFalseAnswer(null);
                    }
                }
            }
        });
        registerUpdateHandler(myTimer);

        // Update HUD
        TimerHandler updateTimer = new TimerHandler(0.33f, true,
                new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        if (gameLogic.isStartGame() && !gameLogic.isPauseGame()) {
                            updateHUD();

                            gameLogic.isGameOver();
                        }
                    }
                });
        registerUpdateHandler(updateTimer);
    }

    @Override
    public void onBackKeyPressed() {
        // While the pause dialog is up Back works like Resume; otherwise it asks before leaving
        // the round.
        if (gameLogic.isPauseGame())
            hidePauseDialog();
        else
            showConfirmQuitGameDialog();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    @Override
    public void disposeScene() {
        // Removes the HUD set in createHUD and puts the camera centre back at (400, 240); the
        // result, main-menu and quit paths all call this, so the music stops on each of them.
        camera.setHUD(null);
        camera.setCenter(400, 240);
        resourcesManager.background_music.stop();
    }

    private void prepareGraphicalStuff() {
        createSprites();
        createHUD();
    }

    private void prepareLogicalStuff() {
        gameLogic.resetGameLogic();
    }

    private void createHUD() {
        gameHUD = new HUD();

        // In AndEngine the initial string fixes how many characters this Text can show later, so
        // these counters hold up to ten characters.
        txtLives = new Text(80, 70, resourcesManager.fontSegoeUIPlus, "0123456789", new TextOptions(
                HorizontalAlign.LEFT), vbom);
        txtLives.setSkewCenter(0, 0);
        txtLives.setText(String.valueOf(gameLogic.getLives()));
        attachChild(txtLives);

        txtNoQuestion = new Text(80, 140,
                resourcesManager.fontSegoeUIPlus, "0123456789", new TextOptions(
                HorizontalAlign.LEFT), vbom);
        txtNoQuestion.setSkewCenter(0, 0);
        txtNoQuestion.setText(String.valueOf(gameLogic.getNoQuestion()));
        attachChild(txtNoQuestion);

        txtScores = new Text(80, 210, resourcesManager.fontSegoeUIPlus, "0123456789", new TextOptions(
                HorizontalAlign.LEFT), vbom);
        txtScores.setSkewCenter(0, 0);
        txtScores.setText(String.valueOf(gameLogic.getScores()));
        attachChild(txtScores);

        // Not attached here: each answer attaches it for its fade and the fade's end detaches it,
        // which is how hidePauseDialog tells that a fade is still running.
        txtPlusNumber = new Text(100, 205,
                resourcesManager.fontSegoeUIPlus, "+-0123456789", new TextOptions(
                HorizontalAlign.LEFT), vbom);
        txtPlusNumber.setSkewCenter(0, 0);

        txtTime = new Text(200, 100, resourcesManager.fontSegoeUIPlus, "+-0123456789",
                new TextOptions(HorizontalAlign.LEFT), vbom);
        txtTime.setSkewCenter(0, 0);
        txtTime.setText(String.valueOf(gameLogic.getTimeCountDown()));

        // The initial string has 21 characters, the longest equation this text can show; any
        // symbol an equation uses must be in the font.
        txtEquation = new Text(150, 120, resourcesManager.fontCircula, "+-x/.()<>?=0123456789",
                new TextOptions(
                        HorizontalAlign.LEFT), vbom);
        txtEquation.setSkewCenter(0, 0);
        txtEquation.setText("");
        attachChild(txtEquation);

        timerBar = new TimerBar(camera, vbom, 150, 20, 500, 30);
        // Progress runs from 0 to 100, matching the percent updateHUD passes in, so the bar starts
        // full.
        timerBar.setProgress(100);
        attachChild(timerBar);

        // All four choice texts start empty at (150, 120); bindDataMultipleChoices moves each onto
        // its button once a question exists.
        txtFirstChoice = new Text(150, 120, resourcesManager.fontSegoeUI, "-0123456789", new TextOptions(
                HorizontalAlign.LEFT), vbom);
        txtFirstChoice.setSkewCenter(0.7f, 0.7f);
        txtFirstChoice.setText("");
        attachChild(txtFirstChoice);

        txtSecondChoice = new Text(150, 120, resourcesManager.fontSegoeUI, "-0123456789", new TextOptions(
                HorizontalAlign.LEFT), vbom);
        txtSecondChoice.setSkewCenter(0.7f, 0.7f);
        txtSecondChoice.setText("");
        attachChild(txtSecondChoice);

        txtThirdChoice = new Text(150, 120, resourcesManager.fontSegoeUI, "-0123456789", new TextOptions(
                HorizontalAlign.LEFT), vbom);
        txtThirdChoice.setSkewCenter(0.7f, 0.7f);
        txtThirdChoice.setText("");
        attachChild(txtThirdChoice);

        txtFourthChoice = new Text(150, 120, resourcesManager.fontSegoeUI, "-0123456789", new TextOptions(
                HorizontalAlign.LEFT), vbom);
        txtFourthChoice.setSkewCenter(0.7f, 0.7f);
        txtFourthChoice.setText("");
        attachChild(txtFourthChoice);

        // The HUD itself stays empty, since the texts above are attached to the scene;
        // disposeScene removes it from the camera.
        camera.setHUD(gameHUD);
    }

    private void createSprites() {
        // Like most sprites here, it turns on GL dithering for its own draw.
        sprGameBackground = new Sprite(0, 0,
                resourcesManager.game_background_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        sprGameBackground.setPosition(0, 0);
        attachChild(sprGameBackground);

        sprFirstChoice = new Sprite(140, 0,
                resourcesManager.btn_multiple_choices_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Acts only when the finger lifts; returning true consumes every touch on the
                // button. The score is read before scoring so handleEffectForTrue can show the
                // gain.
                if (pSceneTouchEvent.isActionUp()) {
                    if (mathEquation.getTrueAnswerIndex() == 0) {
                        int prevScore = gameLogic.getScores();
                        handleTrueAnswer(prevScore, sprFirstChoice);
                    } else {
                        handleFalseAnswer(sprFirstChoice);
                    }
                }
                return true;
            }
        };
        // The four buttons form a 2 by 2 grid with columns at x 130 and 460 and rows at y 250 and
        // 350; choice indexes 0 to 3 run left to right, then top to bottom.
        sprFirstChoice.setPosition(130, 250);
        attachChild(sprFirstChoice);

        sprSecondChoice = new Sprite(140, 0,
                resourcesManager.btn_multiple_choices_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    if (mathEquation.getTrueAnswerIndex() == 1) {
                        int prevScore = gameLogic.getScores();
                        handleTrueAnswer(prevScore, sprSecondChoice);
                    } else {
                        handleFalseAnswer(sprSecondChoice);
                    }

                }
                return true;
            }
        };
        sprSecondChoice.setPosition(460, 250);
        attachChild(sprSecondChoice);

        sprThirdChoice = new Sprite(140, 0,
                resourcesManager.btn_multiple_choices_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    if (mathEquation.getTrueAnswerIndex() == 2) {
                        int prevScore = gameLogic.getScores();
                        handleTrueAnswer(prevScore, sprThirdChoice);
                    } else {
                        handleFalseAnswer(sprThirdChoice);
                    }
                }
                return true;
            }
        };
        sprThirdChoice.setPosition(130, 350);
        attachChild(sprThirdChoice);

        sprFourthChoice = new Sprite(140, 0,
                resourcesManager.btn_multiple_choices_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    if (mathEquation.getTrueAnswerIndex() == 3) {
                        int prevScore = gameLogic.getScores();
                        handleTrueAnswer(prevScore, sprFourthChoice);
                    } else {
                        handleFalseAnswer(sprFourthChoice);
                    }
                }
                return true;
            }
        };
        sprFourthChoice.setPosition(460, 350);
        attachChild(sprFourthChoice);

        registerTouchAreaMultipleChoices();

        sprBtnPause = new Sprite(580, 0,
                resourcesManager.btn_pause_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // While the pause dialog is up, another tap would build a second one over it.
                if (pSceneTouchEvent.isActionUp() && !gameLogic.isPauseGame()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                    // The pause flag halts both timers; showPauseDialog then locks the answers,
                    // and the music pauses even if the sound is already off.
                    gameLogic.setPauseGame(true);
                    showPauseDialog();
                    resourcesManager.background_music.pause();
                }
                return true;
            }
        };
        sprBtnPause.setPosition(740, 10);
        registerTouchArea(sprBtnPause);
        attachChild(sprBtnPause);

        sprBtnSound = new TiledSprite(680, 10,
                resourcesManager.btn_sound_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    // Tile 0 is the sound-on frame and tile 1 the muted one; the music follows the
                    // new state right away.
                    isSoundOn = !isSoundOn;
                    if (isSoundOn) {
                        sprBtnSound.setCurrentTileIndex(0);
                        resourcesManager.background_music.play();
                    } else {
                        sprBtnSound.setCurrentTileIndex(1);
                        resourcesManager.background_music.pause();
                    }
                }
                return true;
            }
        };
        sprBtnSound.setCurrentTileIndex(0);
        registerTouchArea(sprBtnSound);
        attachChild(sprBtnSound);

        // Created once and left detached; an answer attaches one beside the tapped button and
        // generateQuestion detaches both.
        sprTickTrue = new Sprite(340, 0, resourcesManager.tick_true_region, vbom);
        sprTickFalse = new Sprite(390, 0, resourcesManager.tick_false_region, vbom);
    }

    private void showReadyDialog() {
        unregisterTouchAreaMultipleChoices();
        sprDialogReady = new Sprite(0, 480,
                resourcesManager.ready_dialog_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        sprDialogReady.setPosition(0, 0);
        // A large Z index puts the dialog above the game sprites whenever the children are sorted
        // by Z index.
        sprDialogReady.setZIndex(9999);
        attachChild(sprDialogReady);

        sprBtnOK_Ready = new Sprite(0, 0,
                resourcesManager.btn_ok_regioin, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // hideReadyDialog re-registers the answers, and setStartGame lets the countdown
                // run; generateQuestion fills mathEquation in this same handler, before any answer
                // tap can be handled.
                if (pSceneTouchEvent.isActionUp()) {
                    hideReadyDialog();

                    gameLogic.setStartGame(true);
                    generateQuestion();
                    bindDataMultipleChoices(mathEquation.getChoicesArray());

                    resourcesManager.background_music.play();
                }
                return true;
            }
        };
        sprBtnOK_Ready.setPosition(340, 265);
        attachChild(sprBtnOK_Ready);
    }

    /**
     * Unregistering OK keeps taps at its old spot from restarting the round, and the answers open
     * for the first question.
     */
    private void hideReadyDialog() {
        detachChild(sprDialogReady);
        detachChild(sprBtnOK_Ready);
        unregisterTouchArea(sprBtnOK_Ready);
        registerTouchAreaMultipleChoices();
    }

    private void updateHUD() {
        // Once the game is over, lives always shows 0 and the other fields keep their last values.
        if (gameLogic.isGameOver()) {
            txtLives.setText(String.valueOf(0));
        } else {
            txtLives.setText(String.valueOf(gameLogic.getLives()));
            txtNoQuestion.setText(String.valueOf(gameLogic.getNoQuestion()));
            txtScores.setText(String.valueOf(gameLogic.getScores()));
            timerBar.setProgress(gameLogic.getTimeCountDownPercent());
        }
    }

    private void generateQuestion() {
        // Counted before the question is built, so the number includes the question now on screen;
        // handleFalseAnswer checks for 1 to spot a miss on the first question.
        gameLogic.setNoQuestion(gameLogic.getNoQuestion() + 1);

        mathEquation = gameLogic.generateNextQuestion();

        txtEquation.setText(mathEquation.getStrEquation());
        // Centres the equation across the camera: with a camera width of 800 and a 300-wide text,
        // x is (800 - 300) / 2 = 250.
        txtEquation.setX((Constants.CAMERA_WIDTH - txtEquation.getWidth()) / 2);

        // Clears whichever tick the last answer showed.
        detachChild(sprTickFalse);
        detachChild(sprTickTrue);

        // The 1.3 second colour fade on the buttons has ended by the time a 1.5 second marker fade
        // calls this, so a red or green button holds for about 0.2 second before turning white.
        resetColorOfButtonChoices();
    }

    /**
     * A null array leaves the old texts in place; a non-null one needs at least four entries, in
     * the order of the grid.
     */
    private void bindDataMultipleChoices(String[] choicesArr) {
        if (choicesArr != null) {
            txtFirstChoice.setText(choicesArr[0]);
            // A 40-wide text on the first button lands at x 130 + (200 - 40) / 2 = 210.
            txtFirstChoice.setX(sprFirstChoice.getX()
                    + (MULTIPLE_CHOICES_BUTTON_WIDTH - txtFirstChoice.getWidth()) / 2);
            // Dividing by 6 rather than 2 keeps the text near the top of the button: a 24-high
            // text on the button at y 250 sits at 250 + (30 - 24) / 6 = 251, and a 48-high one at
            // 247, above the top edge.
            txtFirstChoice.setY(sprFirstChoice.getY()
                    + (MULTIPLE_CHOICES_BUTTON_HEIGHT - txtFirstChoice.getHeight()) / 6);

            txtSecondChoice.setText(choicesArr[1]);
            txtSecondChoice.setX(sprSecondChoice.getX()
                    + (MULTIPLE_CHOICES_BUTTON_WIDTH - txtSecondChoice.getWidth()) / 2);
            txtSecondChoice.setY(sprSecondChoice.getY()
                    + (MULTIPLE_CHOICES_BUTTON_HEIGHT - txtSecondChoice.getHeight()) / 6);

            txtThirdChoice.setText(choicesArr[2]);
            txtThirdChoice.setX(sprThirdChoice.getX()
                    + (MULTIPLE_CHOICES_BUTTON_WIDTH - txtThirdChoice.getWidth()) / 2);
            txtThirdChoice.setY(sprThirdChoice.getY()
                    + (MULTIPLE_CHOICES_BUTTON_HEIGHT - txtThirdChoice.getHeight()) / 6);

            txtFourthChoice.setText(choicesArr[3]);
            txtFourthChoice.setX(sprFourthChoice.getX()
                    + (MULTIPLE_CHOICES_BUTTON_WIDTH - txtFourthChoice.getWidth()) / 2);
            txtFourthChoice.setY(sprFourthChoice.getY()
                    + (MULTIPLE_CHOICES_BUTTON_HEIGHT - txtFourthChoice.getHeight()) / 6);
        }
    }

    private void handleTrueAnswer(int prevScore, Sprite btnChoiced) {
        // Taps that arrive after game over change nothing.
        if (!gameLogic.isGameOver()) {
            comboFalse = 0;

            gameLogic.handleGameLogicForTrue(mathEquation);

            // The gain is the score after minus the score before: 40 before and 55 after shows
            // "+15".
            handleEffectForTrue(gameLogic.getScores() - prevScore, btnChoiced);

            // Only exact combo values record a milestone; a value the combo skips over records
            // nothing.
            switch (gameLogic.getCombo()) {
                case 5:
                    listAchievements.add(Constants.ACHIEVEMENT_COMBO_5);
                    break;

                case 10:
                    listAchievements.add(Constants.ACHIEVEMENT_COMBO_10);
                    break;

                case 25:
                    listAchievements.add(Constants.ACHIEVEMENT_COMBO_25);
                    break;

                case 50:
                    listAchievements.add(Constants.ACHIEVEMENT_COMBO_50);
                    break;

                case 100:
                    listAchievements.add(Constants.ACHIEVEMENT_COMBO_100);
                    break;

                case 500:
                    listAchievements.add(Constants.ACHIEVEMENT_COMBO_500);
                    break;
            }
        }
    }

    /**
     * btnChoiced is null when the countdown ran out instead of a button being tapped.
     */
    private void handleFalseAnswer(Sprite btnChoiced) {
        if (!gameLogic.isGameOver()) {
            comboFalse++;
            // Tested with == so the third miss in a row records the achievement and a fourth or
            // fifth in the same streak adds nothing.
            if (comboFalse == 3) {
                listAchievements.add(Constants.ACHIEVEMENT_COMBO_3_WRONG);
            }

            gameLogic.handleGameLogicForFalse();

            handleEffectForFalse(btnChoiced);

            if (gameLogic.getNoQuestion() == 1) {
                listAchievements.add(Constants.ACHIEVEMENT_WRONG_FIRST);
            }
        }
    }

    private void handleEffectForTrue(int plusScore, Sprite btnChoiced) {
        // The answers stay locked for the whole fade so a second tap cannot score the same
        // question again; the fade's end unlocks them.
        unregisterTouchAreaMultipleChoices();

        if (isSoundOn) {
            resourcesManager.true_answer_music.play();
            resourcesManager.true_answer_music
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                        }
                    });
        }

        // For the first button at x 130 the tick goes to 130 + 200 + 5 = 335, 5 below the button's
        // top.
        sprTickTrue.setPosition(btnChoiced.getX() + MULTIPLE_CHOICES_BUTTON_WIDTH + 5,
                btnChoiced.getY() + 5);
        attachChild(sprTickTrue);

        // The marker sits beside the score text at (80, 210), since this answer changes the score.
        txtPlusNumber.setPosition(110, 210);
        txtPlusNumber.setText("+" + String.valueOf(plusScore));
        attachChild(txtPlusNumber);

        // Starting the alpha at 1 makes the reused text visible again after its last fade left it
        // at 0; the 1.5 second length is the gap before the next question.
        txtPlusNumber.registerEntityModifier(new AlphaModifier(1.5f, 1.0f, 0.0f,
                new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        // Detaching the marker first ends the fade for hidePauseDialog's check;
                        // the next question is then bound before the buttons take taps again.
                        detachChild(txtPlusNumber);

                        generateQuestion();
                        bindDataMultipleChoices(mathEquation.getChoicesArray());

                        registerTouchAreaMultipleChoices();
                    }
                }));

        // Fades white to green over 1.3 seconds; generateQuestion sets the colour back to white at
        // the end of the 1.5 second fade.
        btnChoiced.registerEntityModifier(new ColorModifier(1.3f, Color.WHITE, Color.GREEN));
    }

    private void handleEffectForFalse(Sprite btnChoiced) {
        unregisterTouchAreaMultipleChoices();

        if (isSoundOn) {
            resourcesManager.false_answer_music.play();
            resourcesManager.false_answer_music
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                        }
                    });
        }

        // On a timeout there is no tapped button, so no tick and no red fade are shown.
        if (btnChoiced != null) {
            sprTickFalse.setPosition(btnChoiced.getX() + MULTIPLE_CHOICES_BUTTON_WIDTH + 5,
                    btnChoiced.getY() + 5);
            attachChild(sprTickFalse);

            btnChoiced.registerEntityModifier(new ColorModifier(1.3f, Color.WHITE, Color.RED));
        }

        txtPlusNumber.setText("-" + String.valueOf(1));
        // The -1 marker sits beside the lives text at (80, 70), not beside the score.
        txtPlusNumber.setPosition(100, 70);
        attachChild(txtPlusNumber);

        txtPlusNumber.registerEntityModifier(new AlphaModifier(1.5f, 1.0f, 0.0f,
                new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        detachChild(txtPlusNumber);

                        // Game over is checked only when the fade ends, so the last wrong answer
                        // is shown in full first; on that branch nothing registers the answers
                        // again.
                        if (gameLogic.isGameOver()) {
                            showGameOverDialog();
                        } else {
                            generateQuestion();
                            bindDataMultipleChoices(mathEquation.getChoicesArray());
                            registerTouchAreaMultipleChoices();
                        }
                    }
                }));

        // Whatever was tapped, and on a timeout too, the right answer fades to green so the player
        // sees it; an index outside 0 to 3 highlights nothing.
        switch (mathEquation.getTrueAnswerIndex()) {
            case 0:
                sprFirstChoice.registerEntityModifier(new ColorModifier(1.3f, Color.WHITE,
                        Color.GREEN));
                break;

            case 1:
                sprSecondChoice.registerEntityModifier(new ColorModifier(1.3f, Color.WHITE,
                        Color.GREEN));
                break;

            case 2:
                sprThirdChoice.registerEntityModifier(new ColorModifier(1.3f, Color.WHITE,
                        Color.GREEN));
                break;

            case 3:
                sprFourthChoice.registerEntityModifier(new ColorModifier(1.3f, Color.WHITE,
                        Color.GREEN));
                break;
        }
    }

    private void resetColorOfButtonChoices() {
        sprFirstChoice.setColor(Color.WHITE);
        sprSecondChoice.setColor(Color.WHITE);
        sprThirdChoice.setColor(Color.WHITE);
        sprFourthChoice.setColor(Color.WHITE);
    }

    /**
     * The pause and sound buttons register themselves in createSprites, and the answers follow the
     * ready dialog, so only OK is left here.
     */
    private void registerAllTouchArea() {
        registerTouchArea(sprBtnOK_Ready);
    }

    private void showGameOverDialog() {
        unregisterTouchAreaMultipleChoices();

        // Recorded when the round ends with a score of exactly 0.
        if (gameLogic.getScores() == 0) {
            listAchievements.add(Constants.ACHIEVEMENT_ZERO_SCORE);
        }

        sprDialogGameOver = new Sprite(0, 960,
                resourcesManager.gameover_dialog_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        sprDialogGameOver.setPosition(0, 0);
        sprDialogGameOver.setZIndex(getLastChild().getZIndex());
        attachChild(sprDialogGameOver);

        sprBtnResult = new Sprite(0, 0,
                resourcesManager.btn_result_regioin, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    // Leaving for the result scene runs on the engine's update thread, which also
                    // updates these entities. The game textures are unloaded and this scene is
                    // disposed before the result scene loads.
                    engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            gameLogic.setGameMode(0);

                            hideGameOverDialog();

                            txtEquation.setText("");
                            timerBar.setVisible(false);
                            ResourcesManager.getInstance().unloadGameTextures();
                            disposeScene();
                            SceneManager.getInstance().loadResultScene(engine);
                        }
                    });
                }
                return true;
            }
        };
        sprBtnResult.setPosition(345, 265);
        registerTouchArea(sprBtnResult);
        attachChild(sprBtnResult);
    }

    private void hideGameOverDialog() {
        detachChild(sprDialogGameOver);
        detachChild(sprBtnResult);
        unregisterTouchArea(sprBtnResult);
    }

    /**
     * Each call builds a new dialog and three buttons; the pause button's guard keeps a second set
     * from being stacked on top.
     */
    private void showPauseDialog() {
        unregisterTouchAreaMultipleChoices();

        sprDialogPause = new Sprite(0, 1440,
                resourcesManager.pause_dialog_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        sprDialogPause.setPosition(0, 0);
        attachChild(sprDialogPause);

        sprBtnRestart = new Sprite(0, 0,
                resourcesManager.btn_restart_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    // Clears GameLogic, the miss streak and the achievements before the new first
                    // question, so generateQuestion counts on from the reset value.
                    gameLogic.resetGameLogic();
                    comboFalse = 0;
                    listAchievements.clear();

                    generateQuestion();
                    bindDataMultipleChoices(mathEquation.getChoicesArray());

                    // hidePauseDialog after this clears the pause flag and re-opens the answers
                    // unless a fade from before the restart is still running.
                    gameLogic.setStartGame(true);

                    hidePauseDialog();
                }
                return true;
            }
        };
        sprBtnRestart.setPosition(270, 250);
        registerTouchArea(sprBtnRestart);
        // The buttons are children of the dialog sprite, so detaching the dialog removes all three
        // at once, but their touch areas sit on the scene and hidePauseDialog must unregister each
        // one.
        sprDialogPause.attachChild(sprBtnRestart);

        sprBtnResume = new Sprite(0, 0,
                resourcesManager.btn_resume_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    hidePauseDialog();
                }
                return true;
            }
        };
        sprBtnResume.setPosition(380, 250);
        registerTouchArea(sprBtnResume);
        sprDialogPause.attachChild(sprBtnResume);

        sprBtnMainMenu = new Sprite(0, 0,
                resourcesManager.btn_mainmenu_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                    // Textures are unloaded and the menu scene is requested before disposeScene
                    // stops the music and clears the HUD.
                    ResourcesManager.getInstance().unloadGameTextures();
                    SceneManager.getInstance().backToMenuScene();
                    disposeScene();
                }
                return true;
            }
        };
        sprBtnMainMenu.setPosition(490, 250);
        registerTouchArea(sprBtnMainMenu);
        sprDialogPause.attachChild(sprBtnMainMenu);
    }

    /**
     * Undoes showPauseDialog and the pause button. The countdown, HUD refresh and, with the sound
     * on, the music resume, and the answer buttons accept taps again if a question waits for an
     * answer: not before OK, after game over, or while an answer's change fades, even after a
     * restart, as the end of that fade unlocks them. The fade may also have ended during the pause
     * and unlocked them already, so they are unregistered first and never held twice.
     */
    private void hidePauseDialog() {
        detachChild(sprDialogPause);
        unregisterTouchArea(sprBtnMainMenu);
        unregisterTouchArea(sprBtnRestart);
        unregisterTouchArea(sprBtnResume);

        gameLogic.setPauseGame(false);
        unregisterTouchAreaMultipleChoices();
        if (gameLogic.isStartGame() && !gameLogic.isPauseTimer() && !txtPlusNumber.hasParent())
            registerTouchAreaMultipleChoices();
        if (isSoundOn)
            resourcesManager.background_music.resume();
    }

    private void showConfirmQuitGameDialog() {
        // The game stays paused while the Android dialog is open. "No", or cancelling it with Back
        // or a touch outside, resumes it, and "Yes" leaves for the menu.
        gameLogic.setPauseGame(true);

        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Confirm");
        // Runs when the dialog is cancelled by Back or a touch outside it, and resumes the game.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                gameLogic.setPauseGame(false);
            }
        });

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tvMessage = new TextView(activity);
        tvMessage.setText("Are you sure you want to quit the current game?");
        // The message box is 175 pixels wide and each button 125, laid out as a message above a
        // centred row of two buttons.
        tvMessage.setWidth(175);
        tvMessage.setPadding(4, 10, 4, 10);
        tvMessage.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        layout.addView(tvMessage);

        LinearLayout layoutButton = new LinearLayout(activity);
        layoutButton.setOrientation(LinearLayout.HORIZONTAL);
        layoutButton.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);

        Button btnYes = new Button(activity);
        btnYes.setText("Yes");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the scene is torn down, so it does not stay over the
                // menu.
                dialog.dismiss();
                ResourcesManager.getInstance().unloadGameTextures();
                SceneManager.getInstance().backToMenuScene();
                disposeScene();
            }
        });
        btnYes.setWidth(125);
        layoutButton.addView(btnYes);

        Button btnNo = new Button(activity);
        btnNo.setText("No");
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // dismiss does not call the cancel listener, so "No" clears the pause flag itself.
                gameLogic.setPauseGame(false);
            }
        });
        btnNo.setWidth(125);
        layoutButton.addView(btnNo);

        layout.addView(layoutButton);
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Used whenever the answers must not take taps: the ready, pause and game-over dialogs and
     * each answer's fade.
     */
    private void unregisterTouchAreaMultipleChoices() {
        unregisterTouchArea(sprFirstChoice);
        unregisterTouchArea(sprSecondChoice);
        unregisterTouchArea(sprThirdChoice);
        unregisterTouchArea(sprFourthChoice);
    }

    /**
     * Callers unregister before registering again, or register only after the matching unregister,
     * so a button is never registered twice.
     */
    private void registerTouchAreaMultipleChoices() {
        registerTouchArea(sprFirstChoice);
        registerTouchArea(sprSecondChoice);
        registerTouchArea(sprThirdChoice);
        registerTouchArea(sprFourthChoice);
    }
}
