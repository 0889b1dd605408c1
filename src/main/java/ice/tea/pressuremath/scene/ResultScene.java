/*
 * This end-of-game results screen is driven by the GameLogic singleton. createScene submits the
 * finished game's score to a Swarm leaderboard, then draws the background, three buttons and three
 * text rows filled from the same GameLogic values. The game mode stored in GameLogic picks both
 * the leaderboard and the game scene that the restart button reloads. Leaving through the back
 * key, the main-menu button or restart in mode 0 or 1 unloads the result resources, switches scene
 * through SceneManager and then disposes this scene.
 */
package ice.tea.pressuremath.scene;

import com.swarmconnect.SwarmLeaderboard;

import ice.tea.pressuremath.base.BaseScene;
import ice.tea.pressuremath.gamelogic.GameLogic;
import ice.tea.pressuremath.manager.ResourcesManager;
import ice.tea.pressuremath.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;

public class ResultScene extends BaseScene {
	Sprite sprBackground, sprBtnRestart, sprBtnMainMenu, sprBtnHighScores;
	GameLogic gameLogic;
	Text txtScores, txtRank, txtQuestions, txtMaxCombo;
	HUD mHUD;
	@Override
	public void createScene() {
		// gameLogic must be set first, because submitScore, the restart handler and createHUD all
		// read it.
		gameLogic = GameLogic.getInstance();
		submitScore();
		createSprites();
		createHUD();
	}

	@Override
	public void onBackKeyPressed() {
		// kill all the game related resources
		ResourcesManager.getInstance().unloadResultResources();
		// back to main menu
		SceneManager.getInstance().backToMenuScene();
		// dispose this scene
		disposeScene();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_RESULT;
	}

	@Override
	public void disposeScene() {
		camera.setHUD(null);
		// The HUD is removed and the camera is put back at the same fixed center (400, 240) that
		// GameModeScene uses on disposal.
		camera.setCenter(400, 240);
	}

	private void createSprites(){
		sprBackground = new Sprite(0, 0, ResourcesManager.getInstance().result_background_region, vbom);
		sprBackground.setPosition(0,0);
		sprBackground.setVisible(true);
		attachChild(sprBackground);

		sprBtnRestart = new Sprite(0, 480, ResourcesManager.getInstance().btn_restart_result_region, vbom){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// game mode 0 restarts the normal game, 1 the rush game
				if (gameLogic.getGameMode() == 0) {
					// In both branches the resources are unloaded before the next scene loads, and
					// this scene is disposed last. Any mode other than 0 or 1 changes nothing, but
					// the touch is still consumed.
					resourcesManager.unloadResultResources();
					SceneManager.getInstance().loadGameScene(engine);
					ResultScene.this.disposeScene();
				} else if (gameLogic.getGameMode() == 1) {
					resourcesManager.unloadResultResources();
					SceneManager.getInstance().loadRushScene(engine);
					ResultScene.this.disposeScene();
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
				return true;
			}
		};
		// All three buttons share y = 300 (430 - 130), at x = 150, 350 and 550 from left to right.
		// The constructor coordinates are overwritten.
		sprBtnRestart.setPosition(150,430-130);
		registerTouchArea(sprBtnRestart);
		attachChild(sprBtnRestart);

		sprBtnHighScores = new Sprite(100, 480, ResourcesManager.getInstance().btn_highscores_result_region, vbom){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return true;
			}
		};
		sprBtnHighScores.setPosition(350,430-130);
		registerTouchArea(sprBtnHighScores);
		attachChild(sprBtnHighScores);

		sprBtnMainMenu = new Sprite(200, 480, ResourcesManager.getInstance().btn_mainmenu_result_region, vbom){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the release leaves: the menu would take the rest of the touch as a tap on
				// the item under it.
				if (!pSceneTouchEvent.isActionUp()) {
					return true;
				}
				// The order is unload, switch to the menu, then dispose, the same as in
				// onBackKeyPressed.
				resourcesManager.unloadResultResources();
				SceneManager.getInstance().backToMenuScene();
				ResultScene.this.disposeScene();
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
				return true;
			}
		};
		sprBtnMainMenu.setPosition(430+120,430-130);
		registerTouchArea(sprBtnMainMenu);
		attachChild(sprBtnMainMenu);
	}

	private void createHUD(){
		// The initial string sizes the Text's character buffer, so later setText calls must fit
		// within it. That means "Total Scores: " plus up to ten digits, 24 characters in all.
		txtScores = new Text(255, 230, resourcesManager.fontSegoeUI, "Total Scores: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		txtScores.setSkewCenter(0, 0);
		txtScores.setText("Total Scores: " + gameLogic.getScores());
		attachChild(txtScores);

		// Rows from top to bottom: questions at y 130, max combo at 180, scores at 230.
		txtQuestions = new Text(255, 130, resourcesManager.fontSegoeUI, "Questions: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		txtQuestions.setSkewCenter(0, 0);
		txtQuestions.setText("Questions: " + gameLogic.getNoQuestion());
		attachChild(txtQuestions);

		txtMaxCombo = new Text(255, 180, resourcesManager.fontSegoeUI, "Max Combo: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		txtMaxCombo.setSkewCenter(0, 0);
		txtMaxCombo.setText("Max Combo: " + gameLogic.getHighestCombo());
		attachChild(txtMaxCombo);

	}

	private void submitScore() {
		// Mode 0 submits to leaderboard 15490 and mode 1 to 15492. Any other mode submits nothing.
		if (gameLogic.getGameMode() == 0) {
			SwarmLeaderboard.submitScore(15490, gameLogic.getScores());
		} else if(gameLogic.getGameMode() == 1) {
			SwarmLeaderboard.submitScore(15492,gameLogic.getScores());
		}
	}
}
