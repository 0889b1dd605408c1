/*
 * A mode-selection screen with a full-screen background and two start buttons, one for the normal
 * game and one for the rush game. When a button is released, it raises that mode's play-day
 * counter in AchievementHelper, unloads this screen's resources, asks SceneManager for the chosen
 * game scene and then disposes this scene. The back key unloads the same resources and returns to
 * the menu. Disposal only clears the camera HUD and recenters the camera.
 */
package ice.tea.pressuremath.scene;

import ice.tea.pressuremath.base.BaseScene;
import ice.tea.pressuremath.gamelogic.AchievementHelper;
import ice.tea.pressuremath.manager.ResourcesManager;
import ice.tea.pressuremath.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class GameModeScene extends BaseScene {

	Sprite sprBackground, sprBtnStartNormal, sprBtnStartRush;

	@Override
	public void createScene() {
		createSprites();
	}

	@Override
	public void onBackKeyPressed() {
		// kill all the game related resources
		ResourcesManager.getInstance().unloadGameModeResources();
		// back to main menu
		SceneManager.getInstance().backToMenuScene();
		// dispose this scene
		disposeScene();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME_MODE;
	}

	@Override
	public void disposeScene() {
		camera.setHUD(null);
		// The camera is recentered at the fixed point (400, 240), so the next scene does not start
		// from wherever this one left it.
		camera.setCenter(400, 240);
	}

	private void createSprites(){
		sprBackground = new Sprite(0, 0, resourcesManager.gamemode_background_region, vbom);
		attachChild(sprBackground);

		sprBtnStartNormal = new Sprite(0, 480, resourcesManager.btn_start_region, vbom){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// The counter is read before the value plus one is stored, so the switch sees
					// the old count: a first press reads 0 and leaves 1 stored. With only a
					// default branch, every count takes the same path.
					int dayPlay = AchievementHelper.getPlayDaysNormal(activity);
					AchievementHelper.setPlayDaysNormal(activity, dayPlay+1);
					switch(dayPlay){
					default:
						resourcesManager.unloadGameModeResources();
						SceneManager.getInstance().loadGameScene(engine);
						GameModeScene.this.disposeScene();
						break;
					}
				}
				// Returning true consumes every touch action on the button, including the down and
				// move events that come before the release.
				return true;
			}
		};
		// This overrides the constructor's (0, 480): the normal button ends at (110, 310) and the
		// rush button at (525, 110).
		sprBtnStartNormal.setPosition(110, 430-120);
		// Without this registration, onAreaTouched is never called for the sprite.
		registerTouchArea(sprBtnStartNormal);
		attachChild(sprBtnStartNormal);

		sprBtnStartRush = new Sprite(0, 480, resourcesManager.btn_start_region, vbom){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					int dayPlay = AchievementHelper.getPlayDaysRush(activity);
					AchievementHelper.setPlayDaysRush(activity, dayPlay+1);
					switch(dayPlay){
					default:
						resourcesManager.unloadGameModeResources();
						SceneManager.getInstance().loadRushScene(engine);
						GameModeScene.this.disposeScene();
						break;
					}
				}
				return true;
			}
		};
		sprBtnStartRush.setPosition(525, 430-320);
		registerTouchArea(sprBtnStartRush);
		attachChild(sprBtnStartRush);
	}
}
