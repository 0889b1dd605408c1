/*
 * Runs one timed multiple-choice arithmetic round, with the RushLogic singleton holding the shared
 * state: question count, score, combo, countdown and the start, pause and game-over flags. Each of
 * the four answer buttons compares its own index with the current equation's true-answer index and
 * passes the score from before the answer to the true or false handler. Those handlers lock the
 * buttons, show a tick, colour and fading score change, and the end of that fade brings the next
 * question and unlocks them. Two repeating timers drive the countdown and the HUD refresh, and a
 * timeout counts as a wrong answer. Overlay dialogs register and unregister touch areas so that
 * only their own buttons answer taps.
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
import ice.tea.pressuremath.gamelogic.RushLogic;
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

/**
 * Scene for the rush game mode; its shared game state lives in RushLogic, and this class only
 * draws it and routes input.
 */
public class RushScene extends BaseScene {

	// HUD
	private HUD gameHUD;
	/**
	 * Text entities for question number, score, equation and the four choices; each is built with
	 * a sample string whose length fixes how many characters it can show later.
	 */
	private Text txtScores;
	private Text txtEquation;
	private Text txtFirstChoice;
	private Text txtSecondChoice;
	private Text txtThirdChoice;
	private Text txtFourthChoice;
	private Text txtNoQuestion;
	/**
	 * Shows the score change after an answer, and it is attached to the scene only while that
	 * change is fading, which hidePauseDialog uses to detect a pending question.
	 */
	private Text txtPlusNumber;
	private TimerBar timerBar;

	// Sprites
	private Sprite sprGameBackground;
	/**
	 * The four answer buttons, matched to choice indexes 0 to 3 in the order first to fourth.
	 */
	private Sprite sprFirstChoice;
	private Sprite sprSecondChoice;
	private Sprite sprThirdChoice;
	private Sprite sprFourthChoice;
	private Sprite sprBtnPause;
	private TiledSprite sprBtnSound;

	/**
	 * Tick marks placed beside the chosen button after an answer and detached again when the next
	 * question is generated.
	 */
	private Sprite sprTickTrue;
	private Sprite sprTickFalse;
	// Sprites
	private Sprite sprDialogReady;
	/**
	 * OK button of the ready dialog; it exists only after showReadyDialog has run.
	 */
	private Sprite sprBtnOK_Ready;

	private Sprite sprDialogPause;
	private Sprite sprBtnRestart;
	private Sprite sprBtnResume;
	private Sprite sprBtnMainMenu;
	private Sprite sprDialogGameOver;
	private Sprite sprBtnResult;
	/**
	 * Achievement keys earned during this round, added by the answer handlers and the game-over
	 * dialog and cleared by Restart.
	 */
	List<String> listAchievements;
	// MathEquation
	MathEquation mathEquation;
	// RushLogic
	RushLogic rushLogic;

	/**
	 * Button size used only for layout math: centring choice text and placing the tick just right
	 * of a button.
	 */
	final int MULTIPLE_CHOICES_BUTTON_WIDTH = 200;
	final int MULTIPLE_CHOICES_BUTTON_HEIGHT = 30;
	/**
	 * Sound toggle state; it gates the answer sounds and decides whether the music resumes after a
	 * pause.
	 */
	boolean isSoundOn = true;
	/**
	 * Count of consecutive wrong answers, timeouts included; a correct answer or Restart sets it
	 * back to zero.
	 */
	int comboFalse;

	/**
	 * Builds the scene in a fixed order: sprites before HUD text so the background is attached
	 * first and drawn beneath, then the ready dialog, and only then registerAllTouchArea, because
	 * the OK button it registers is created by showReadyDialog.
	 */
	@Override
	public void createScene() {
		// Initial rush logic
		rushLogic = RushLogic.getInstance();
		rushLogic.resetGameLogic();

		// Create HUD
		prepareGraphicalStuff();
		prepareLogicalStuff();

		showReadyDialog();

		registerAllTouchArea();

		// ----------------------------------------
		listAchievements = new ArrayList<String>();

		// ----------------------------------------
		TimerHandler MyTimer = new TimerHandler(0.01f, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// The countdown runs only between OK and game over and stops while either
						// pause flag is set; each tick takes 0.01 off, so a countdown of 5 reaches
						// zero after 500 ticks.
						if (!rushLogic.isGameOver() && rushLogic.isStartGame()
								&& !rushLogic.isPauseTimer()
								&& !rushLogic.isPauseGame()) {
							if (rushLogic.getTimeCountDown() > 0) {
								rushLogic.setTimeCountDown(rushLogic
										.getTimeCountDown() - 0.01f);
							} else {
								// At zero the running question is treated as a wrong answer with
								// no button, which handleEffectForFalse allows for by skipping the
								// tick and red colour.
								handleFalseAnswer(rushLogic.getScores(), null);
							}
						}
					}
				});

		registerUpdateHandler(MyTimer);

		// ----------------------------------------
		TimerHandler UpdatetHUDTimer = new TimerHandler(0.33f, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Nothing is refreshed before OK, during a pause, or once the game-over
						// dialog has cleared the start flag.
						if (!rushLogic.isStartGame() || rushLogic.isPauseGame()) {
							return;
						}
						updateHUD();

						// Clearing the start flag right after showing the dialog makes the next
						// tick return early, so the game-over dialog is built only once.
						if (rushLogic.isGameOver()) {
							showGameOverDialog();
							rushLogic.setStartGame(false);
						}
					}
				});
		registerUpdateHandler(UpdatetHUDTimer);
	}


	/**
	 * Back during play asks for confirmation through an Android dialog instead of leaving at once.
	 */
	@Override
	public void onBackKeyPressed() {
		// Back opens a confirm dialog while playing. While the pause dialog is up, Back acts like
		// Resume.
		if (rushLogic.isPauseGame() == false) {
			showConfirmQuitGameDialog();
		} else {
			hidePauseDialog();
		}
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_RUSH;
	}

	/**
	 * Undoes this scene's camera changes so the next scene starts with no HUD and the camera
	 * centred at 400, 240, and stops the music.
	 */
	@Override
	public void disposeScene() {
		camera.setHUD(null);
		camera.setCenter(400, 240);

		resourcesManager.background_music.stop();
	}

	private void prepareGraphicalStuff() {
		createSprites();
		createHUD();

	}

	private void prepareLogicalStuff() {
		rushLogic.resetGameLogic();
	}

	/**
	 * Creates the text entities, fills question number and score from RushLogic, and attaches the
	 * timer bar at full progress; the choice and equation texts start empty until a question is
	 * bound.
	 */
	private void createHUD() {
		gameHUD = new HUD();

		// NO Question
		txtNoQuestion = new Text(80, 70, resourcesManager.fontSegoeUIPlus,
				"0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		txtNoQuestion.setSkewCenter(0, 0);
		txtNoQuestion.setText(String.valueOf(rushLogic.getNoQuestion()));
		attachChild(txtNoQuestion);

		// Scores
		txtScores = new Text(80, 140, resourcesManager.fontSegoeUIPlus,
				"0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		txtScores.setSkewCenter(0, 0);
		txtScores.setText(String.valueOf(rushLogic.getScores()));
		attachChild(txtScores);
		
		// +5 -5
		txtPlusNumber = new Text(75, 200, resourcesManager.fontSegoeUIPlus,
				"+-0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		txtPlusNumber.setSkewCenter(0, 0);

		// Equation
		txtEquation = new Text(150, 120, resourcesManager.fontCircula,
				"+-x/.()<>?=0123456789", new TextOptions(HorizontalAlign.LEFT),
				vbom);
		txtEquation.setSkewCenter(0, 0);
		txtEquation.setText("");
		attachChild(txtEquation);
		// timerBar
		timerBar = new TimerBar(camera, vbom, 150, 20, 500, 30);
		timerBar.setProgress(100);
		attachChild(timerBar);

		// txtFirstChoice
		txtFirstChoice = new Text(150, 120, resourcesManager.fontSegoeUI,
				"-0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		txtFirstChoice.setSkewCenter(0.7f, 0.7f);
		txtFirstChoice.setText("");
		attachChild(txtFirstChoice);

		// txtSecondChoice
		txtSecondChoice = new Text(150, 120, resourcesManager.fontSegoeUI,
				"-0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		txtSecondChoice.setSkewCenter(0.7f, 0.7f);
		txtSecondChoice.setText("");
		attachChild(txtSecondChoice);

		// txtThirdChoice
		txtThirdChoice = new Text(150, 120, resourcesManager.fontSegoeUI,
				"-0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		txtThirdChoice.setSkewCenter(0.7f, 0.7f);
		txtThirdChoice.setText("");
		attachChild(txtThirdChoice);

		// txtFourthChoice
		txtFourthChoice = new Text(150, 120, resourcesManager.fontSegoeUI,
				"-0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		txtFourthChoice.setSkewCenter(0.7f, 0.7f);
		txtFourthChoice.setText("");
		attachChild(txtFourthChoice);

		// Attach HUD
		camera.setHUD(gameHUD);
	}

	private void createSprites() {
		// sprGameBackground
		sprGameBackground = new Sprite(0, 0,
				resourcesManager.rush_background_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		sprGameBackground.setPosition(0, 0);
		attachChild(sprGameBackground);

		// sprFirstChoice
		sprFirstChoice = new Sprite(140, 0,
				resourcesManager.btn_multiple_choices_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			// Acts only on finger release and always consumes the touch; the score is read before
			// the handler so the change can be shown as the difference.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					int prevScore = rushLogic.getScores();
					if (mathEquation.getTrueAnswerIndex() == 0) {
						handleTrueAnswer(prevScore, sprFirstChoice);
					} else {
						handleFalseAnswer(prevScore, sprFirstChoice);
					}
				}
				return true;
			}
		};
		sprFirstChoice.setPosition(130, 250);
		attachChild(sprFirstChoice);

		// sprSecondChoice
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
					int prevScore = rushLogic.getScores();
					if (mathEquation.getTrueAnswerIndex() == 1) {
						handleTrueAnswer(prevScore, sprSecondChoice);
					} else {
						handleFalseAnswer(prevScore, sprSecondChoice);
					}
				}
				return true;
			}
		};
		sprSecondChoice.setPosition(460, 250);
		attachChild(sprSecondChoice);

		// sprThirdChoice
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
					int prevScore = rushLogic.getScores();
					if (mathEquation.getTrueAnswerIndex() == 2) {
						handleTrueAnswer(prevScore, sprThirdChoice);
					} else {
						handleFalseAnswer(prevScore, sprThirdChoice);
					}
				}
				return true;
			}
		};
		sprThirdChoice.setPosition(130, 350);
		attachChild(sprThirdChoice);

		// sprFourthChoice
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
					int prevScore = rushLogic.getScores();
					if (mathEquation.getTrueAnswerIndex() == 3) {
						handleTrueAnswer(prevScore, sprFourthChoice);
					} else {
						handleFalseAnswer(prevScore, sprFourthChoice);
					}
				}
				return true;
			}
		};
		sprFourthChoice.setPosition(460, 350);
		attachChild(sprFourthChoice);

		// The choices are registered here and then unregistered again by showReadyDialog, so they
		// stay locked until OK is pressed.
		registerTouchAreaMultipleChoices();

		// sprBtnPause
		sprBtnPause = new Sprite(580, 0, resourcesManager.btn_pause_region,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			// The pause flag halts the countdown timer and the HUD refresh together, and the music
			// is paused to match.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Setting the pause flag stops the countdown and the HUD refresh. The choices are
				// unregistered by showPauseDialog. While the pause dialog is up, another tap
				// would build a second one over it.
				if (pSceneTouchEvent.isActionUp() && !rushLogic.isPauseGame()) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
						}
					});
					rushLogic.setPauseGame(true);
					showPauseDialog();
					resourcesManager.background_music.pause();
				}
				return true;
			}
		};
		sprBtnPause.setPosition(740, 10);
		registerTouchArea(sprBtnPause);
		attachChild(sprBtnPause);

		// sprBtnSound
		sprBtnSound = new TiledSprite(680, 10, resourcesManager.btn_sound_region,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			// Each release flips the sound state; tile 0 shows sound on and plays the music, tile
			// 1 shows sound off and pauses it.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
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

		// Created here but attached only after an answer, beside the chosen button.
		sprTickTrue = new Sprite(340, 0, resourcesManager.tick_true_region, vbom);
		sprTickFalse = new Sprite(390, 0, resourcesManager.tick_false_region,
				vbom);

	}

	/**
	 * Shows the full-screen ready overlay with a high z-index and locks the choices; the game only
	 * starts from its OK button.
	 */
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
		sprDialogReady.setZIndex(9999);
		attachChild(sprDialogReady);

		sprBtnOK_Ready = new Sprite(0, 0, resourcesManager.btn_ok_regioin,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			// On OK the start flag is set before the first question is generated, so the countdown
			// and HUD timers begin with the first question on screen.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					hideReadyDialog();

					rushLogic.setStartGame(true);
					generateQuestion();
					// Bind data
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
	 * Removes the ready overlay, drops its button's touch area so later taps there do nothing, and
	 * unlocks the choices.
	 */
	private void hideReadyDialog() {

		detachChild(sprDialogReady);
		detachChild(sprBtnOK_Ready);
		unregisterTouchArea(sprBtnOK_Ready);
		registerTouchAreaMultipleChoices();
	}

	/**
	 * Copies question number, score and countdown percentage from RushLogic into the HUD; it is
	 * called only from the 0.33 second timer, so the display can lag the logic by up to that long.
	 */
	private void updateHUD() {
		txtNoQuestion.setText(String.valueOf(rushLogic.getNoQuestion()));
		txtScores.setText(String.valueOf(rushLogic.getScores()));
		timerBar.setProgress(rushLogic.getTimeCountDownPercent());
	}

	/**
	 * Counts the question before it is generated, so the first question shown is number 1, which
	 * handleFalseAnswer relies on for the first-question achievement.
	 */
	private void generateQuestion() {
		// Generator question.
		rushLogic.setNoQuestion(rushLogic.getNoQuestion() + 1);
		mathEquation = rushLogic.generateNextQuestion();
		txtEquation.setText(mathEquation.getStrEquation());
		// Centres the equation horizontally: x is (CAMERA_WIDTH minus text width) / 2, so a 300
		// wide text on an 800 wide camera starts at 250.
		txtEquation.setX((Constants.CAMERA_WIDTH - txtEquation.getWidth()) / 2);

		detachChild(sprTickFalse);
		detachChild(sprTickTrue);

		// The answer colour modifiers leave buttons green or red, so every new question starts
		// from white.
		resetColorOfButtonChoices();
	}

	/**
	 * Writes the four choice strings onto the buttons in index order; the array needs at least
	 * four entries, and a null array leaves the previous texts in place.
	 */
	private void bindDataMultipleChoices(String[] choicesArr) {
		if (choicesArr != null) {
			txtFirstChoice.setText(choicesArr[0]);
			// Centres each text on its button: with the button at x 130 and a text 60 wide, x is
			// 130 + (200 - 60) / 2 = 200.
			txtFirstChoice.setX(sprFirstChoice.getX()
					+ (MULTIPLE_CHOICES_BUTTON_WIDTH - txtFirstChoice
							.getWidth()) / 2);
			// Vertical offset is one sixth of the height difference: a text 42 high on a 30 high
			// button gives (30 - 42) / 6 = -2, so it sits 2 above the button's y.
			txtFirstChoice.setY(sprFirstChoice.getY()
					+ (MULTIPLE_CHOICES_BUTTON_HEIGHT - txtFirstChoice
							.getHeight()) / 6);

			txtSecondChoice.setText(choicesArr[1]);
			txtSecondChoice.setX(sprSecondChoice.getX()
					+ (MULTIPLE_CHOICES_BUTTON_WIDTH - txtSecondChoice
							.getWidth()) / 2);
			txtSecondChoice.setY(sprSecondChoice.getY()
					+ (MULTIPLE_CHOICES_BUTTON_HEIGHT - txtSecondChoice
							.getHeight()) / 6);

			txtThirdChoice.setText(choicesArr[2]);
			txtThirdChoice.setX(sprThirdChoice.getX()
					+ (MULTIPLE_CHOICES_BUTTON_WIDTH - txtThirdChoice
							.getWidth()) / 2);
			txtThirdChoice.setY(sprThirdChoice.getY()
					+ (MULTIPLE_CHOICES_BUTTON_HEIGHT - txtThirdChoice
							.getHeight()) / 6);

			txtFourthChoice.setText(choicesArr[3]);
			txtFourthChoice.setX(sprFourthChoice.getX()
					+ (MULTIPLE_CHOICES_BUTTON_WIDTH - txtFourthChoice
							.getWidth()) / 2);
			txtFourthChoice.setY(sprFourthChoice.getY()
					+ (MULTIPLE_CHOICES_BUTTON_HEIGHT - txtFourthChoice
							.getHeight()) / 6);
		}
	}

	/**
	 * Ignores answers after game over, ends any wrong streak, lets RushLogic score the answer, and
	 * shows the gained points as new score minus the score from before.
	 */
	private void handleTrueAnswer(int prevScore, Sprite btnChoiced) {
		if (rushLogic.isGameOver()) {
			return;
		}
		comboFalse = 0;

		// Update rush logic
		rushLogic.handleGameLogicForTrue(mathEquation);
		handleEffectForTrue(rushLogic.getScores() - prevScore, btnChoiced);

		// Milestones are matched exactly after RushLogic updates the combo, so each fires on the
		// answer that reaches that count; the list keeps duplicates if the same count is reached
		// again.
		switch (rushLogic.getCombo()) {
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

		default:
			break;
		}
	}

	/**
	 * Also reached from the countdown with a null button; game over blocks it the same way as
	 * handleTrueAnswer.
	 */
	private void handleFalseAnswer(int prevScore, Sprite btnChoiced) {
		if (rushLogic.isGameOver()) {
			return;
		}
		comboFalse++;
		// An exact match adds the three-wrong achievement once per run of wrong answers, however
		// long the run grows.
		if (comboFalse == 3) {
			listAchievements.add(Constants.ACHIEVEMENT_COMBO_3_WRONG);
		}

		// Update logic
		rushLogic.handleGameLogicForFalse(mathEquation);

		// The lost points are shown as the score from before minus the new score, so a drop from
		// 20 to 15 shows "-5".
		handleEffectForFalse(prevScore - rushLogic.getScores(), btnChoiced);

		// The question number is already 1 while the first question is answered, because
		// generateQuestion counts it before it is shown.
		if (rushLogic.getNoQuestion() == 1) {
			listAchievements.add(Constants.ACHIEVEMENT_WRONG_FIRST);
		}
	}

	/**
	 * Locks the choices so one question cannot be answered twice during the effect; the 0.8 second
	 * fade of the score change is what moves the game on.
	 */
	private void handleEffectForTrue(int plusScore, Sprite btnChoiced) {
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

		// The tick sits 5 to the right of the button's assumed 200 width and 5 below its top.
		sprTickTrue.setPosition(btnChoiced.getX()
				+ MULTIPLE_CHOICES_BUTTON_WIDTH + 5, btnChoiced.getY() + 5);
		attachChild(sprTickTrue);

		txtPlusNumber.setPosition(110, 140);
		txtPlusNumber.setText("+" + String.valueOf(plusScore));
		attachChild(txtPlusNumber);
		
		txtPlusNumber.registerEntityModifier(new AlphaModifier(0.8f, 1f, 0f,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					// Runs when the fade ends: removes the score text, which hidePauseDialog
					// treats as no change pending, then shows and binds the next question and
					// unlocks the choices.
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						detachChild(txtPlusNumber);
						generateQuestion();

						// bind data
						bindDataMultipleChoices(mathEquation.getChoicesArray());

						registerTouchAreaMultipleChoices();
					}
				}));

		btnChoiced.registerEntityModifier(new ColorModifier(0.6f, Color.WHITE,
				Color.GREEN));
	}

	/**
	 * Same flow as handleEffectForTrue with a 1 second fade, but the correct button is turned
	 * green as well, and a timeout with no chosen button gets no tick or red colour.
	 */
	private void handleEffectForFalse(int minusScore, Sprite btnChoiced) {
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
		if (btnChoiced != null) {
			sprTickFalse.setPosition(btnChoiced.getX()
					+ MULTIPLE_CHOICES_BUTTON_WIDTH + 5, btnChoiced.getY() + 5);
			attachChild(sprTickFalse);

			btnChoiced.registerEntityModifier(new ColorModifier(0.6f,
					Color.WHITE, Color.RED));
		}
		txtPlusNumber.setPosition(110, 140);
		txtPlusNumber.setText("-" + String.valueOf(minusScore));
		attachChild(txtPlusNumber);
		
		txtPlusNumber.registerEntityModifier(new AlphaModifier(1f, 1f, 0f,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						detachChild(txtPlusNumber);
						generateQuestion();

						// bind data
						bindDataMultipleChoices(mathEquation.getChoicesArray());

						registerTouchAreaMultipleChoices();
					}
				}));

		// Show the correct choice
		switch (mathEquation.getTrueAnswerIndex()) {
		case 0:
			sprFirstChoice.registerEntityModifier(new ColorModifier(0.6f,
					Color.WHITE, Color.GREEN));
			break;

		case 1:
			sprSecondChoice.registerEntityModifier(new ColorModifier(0.6f,
					Color.WHITE, Color.GREEN));
			break;

		case 2:
			sprThirdChoice.registerEntityModifier(new ColorModifier(0.6f,
					Color.WHITE, Color.GREEN));
			break;

		case 3:
			sprFourthChoice.registerEntityModifier(new ColorModifier(0.6f,
					Color.WHITE, Color.GREEN));
			break;

		default:
			break;
		}
	}

	/**
	 * Sets all four buttons back to white, since the modifiers leave their last colour in place.
	 */
	private void resetColorOfButtonChoices() {
		sprFirstChoice.setColor(Color.WHITE);
		sprSecondChoice.setColor(Color.WHITE);
		sprThirdChoice.setColor(Color.WHITE);
		sprFourthChoice.setColor(Color.WHITE);
	}

	// -------------------------------------------
	private void registerAllTouchArea() {
		registerTouchArea(sprBtnOK_Ready);
	}

	/**
	 * Locks the choices, records the zero-score achievement, and shows the game-over overlay with
	 * a result button.
	 */
	private void showGameOverDialog() {
		unregisterTouchAreaMultipleChoices();

		if (rushLogic.getScores() == 0) {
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
		// Takes the z-index of the child attached last, so the overlay shares the top value in
		// use.
		sprDialogGameOver.setZIndex(this.getLastChild().getZIndex());
		attachChild(sprDialogGameOver);

		sprBtnResult = new Sprite(0, 0, resourcesManager.btn_result_regioin,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// Runs on the engine's update thread, which also updates these entities.
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							GameLogic.getInstance().setScores(
									rushLogic.getScores());
							GameLogic.getInstance().setHighestCombo(
									rushLogic.getHighestCombo());
							GameLogic.getInstance().setNoQuestion(
									rushLogic.getNoQuestion());
							GameLogic.getInstance().setGameMode(1);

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

	/**
	 * Removes the game-over overlay and its button and drops the button's touch area.
	 */
	private void hideGameOverDialog() {

		detachChild(sprDialogGameOver);
		detachChild(sprBtnResult);
		unregisterTouchArea(sprBtnResult);
	}

	/**
	 * Builds a fresh pause overlay on each call and locks the choices; the three buttons are
	 * children of the overlay, so detaching it hides them, but their touch areas belong to the
	 * scene and must be unregistered apart.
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

		// ---------------------------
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
				// Restart clears the round's state, streak and achievements, generates and binds
				// question 1, and then reuses hidePauseDialog to clear the pause flag and unlock
				// the choices.
				if (pSceneTouchEvent.isActionUp()) {
					rushLogic.resetGameLogic();
					comboFalse = 0;
					listAchievements.clear();

					generateQuestion();
					// Bind data
					bindDataMultipleChoices(mathEquation.getChoicesArray());
					rushLogic.setStartGame(true);
					hidePauseDialog();
				}
				return true;
			}
		};
		sprBtnRestart.setPosition(270, 250);
		registerTouchArea(sprBtnRestart);
		sprDialogPause.attachChild(sprBtnRestart);

		// ---------------------------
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
					// hidePauseDialog also restarts the music that the pause button paused,
					// unless the sound is off.
					hidePauseDialog();
				}
				return true;
			}
		};
		sprBtnResume.setPosition(380, 250);
		registerTouchArea(sprBtnResume);
		sprDialogPause.attachChild(sprBtnResume);

		// ---------------------------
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
				// Leaves for the menu: the game textures are unloaded and the menu is requested
				// before this scene's camera and music are reset.
				if (pSceneTouchEvent.isActionUp()) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
						}
					});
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
	 * Detaches the overlay and drops the three button touch areas before clearing the pause flag,
	 * which lets the countdown and HUD timers run again.
	 */
	private void hidePauseDialog() {
		detachChild(sprDialogPause);
		unregisterTouchArea(sprBtnMainMenu);
		unregisterTouchArea(sprBtnRestart);
		unregisterTouchArea(sprBtnResume);
		rushLogic.setPauseGame(false);

		// The choices stay locked before OK, after game over and while an answer's score change
		// fades, as the end of that fade unlocks them. The fade may also have ended during the
		// pause and unlocked them already, so they are unregistered first and never held twice.
		unregisterTouchAreaMultipleChoices();
		if (rushLogic.isStartGame() && !txtPlusNumber.hasParent()) {
			registerTouchAreaMultipleChoices();
		}
		if (isSoundOn) {
			resourcesManager.background_music.resume();
		}
	}

	/*
	 * Unregister Touch Area of Multiple Choices button.
	 */
	private void unregisterTouchAreaMultipleChoices() {
		unregisterTouchArea(sprFirstChoice);
		unregisterTouchArea(sprSecondChoice);
		unregisterTouchArea(sprThirdChoice);
		unregisterTouchArea(sprFourthChoice);
	}

	/**
	 * Callers unregister first or know the choices are locked, so that each button is registered
	 * only once.
	 */
	private void registerTouchAreaMultipleChoices() {
		registerTouchArea(sprFirstChoice);
		registerTouchArea(sprSecondChoice);
		registerTouchArea(sprThirdChoice);
		registerTouchArea(sprFourthChoice);
	}

	/**
	 * Builds a plain Android dialog in code: a centred message above a row with Yes and No
	 * buttons, each 125 wide.
	 */
	private void showConfirmQuitGameDialog() {
		// Pausing stops the countdown while the Android dialog is open. "No", or cancelling the
		// dialog with Back or a touch outside, clears the flag again.
		rushLogic.setPauseGame(true);
		// Make custom dialog.
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Confirm");
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				rushLogic.setPauseGame(false);
			}
		});

		// ---------------
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);

		TextView tvMessage = new TextView(activity);
		tvMessage.setText("Are you sure you want to quit the current game?");
		tvMessage.setWidth(175);
		tvMessage.setPadding(4, 10, 4, 10);
		tvMessage.setGravity(Gravity.CENTER);
		layout.addView(tvMessage);

		// layout button
		LinearLayout layoutButton = new LinearLayout(activity);
		layoutButton.setOrientation(LinearLayout.HORIZONTAL);
		layoutButton.setGravity(Gravity.CENTER);

		Button btnYes = new Button(activity);
		btnYes.setText("Yes");
		btnYes.setOnClickListener(new View.OnClickListener() {
			// Yes dismisses the dialog and leaves for the menu in the same order as the pause
			// dialog's main menu button, with the pause flag still set.
			@Override
			public void onClick(View v) {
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
			// No dismisses the dialog and clears the pause flag, so the countdown carries on from
			// where it stopped.
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				rushLogic.setPauseGame(false);
			}

		});
		btnNo.setWidth(125);

		layoutButton.addView(btnNo);

		layout.addView(layoutButton);
		// ------------------
		dialog.setContentView(layout);
		dialog.show();
	}
}
