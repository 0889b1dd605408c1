/*
 * About screen with three buttons along the bottom. Back returns to the menu, and the other two
 * open store pages through an ACTION_VIEW intent: one for this app's package and one for a fixed
 * search. The back button and the back key share onBackKeyPressed, which unloads the screen's
 * resources, shows the kept menu and then resets the camera and HUD.
 */
package ice.tea.pressuremath.scene;

import ice.tea.pressuremath.base.BaseScene;
import ice.tea.pressuremath.manager.ResourcesManager;
import ice.tea.pressuremath.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import android.content.Intent;
import android.net.Uri;

/**
 * About screen: back to the menu, rate this game, or the publisher's other games in the store.
 */
public class AboutScene extends BaseScene {
	private static final String PUBLISHER_PAGE = "market://search?q=pub:Ice+Tea";

	Sprite sprBackground, sprBtnBack, sprBtnRate, sprBtnMoreGame;

	@Override
	public void createScene() {
		sprBackground = new Sprite(0, 0, resourcesManager.about_background_region, vbom);
		attachChild(sprBackground);

		sprBtnBack = new Sprite(20, 410, resourcesManager.btn_back_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the release acts, so one tap runs the action once rather than on both down
				// and up; returning true marks every touch in the area as handled.
				if (pSceneTouchEvent.isActionUp()) {
					onBackKeyPressed();
				}
				return true;
			}
		};
		registerTouchArea(sprBtnBack);
		attachChild(sprBtnBack);

		sprBtnRate = new Sprite(330, 410, resourcesManager.btn_rate_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// The details page is found through the running app's own package name.
					openStorePage("market://details?id=" + activity.getPackageName());
				}
				return true;
			}
		};
		registerTouchArea(sprBtnRate);
		attachChild(sprBtnRate);

		sprBtnMoreGame = new Sprite(640, 410, resourcesManager.btn_more_game_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					openStorePage(PUBLISHER_PAGE);
				}
				return true;
			}
		};
		registerTouchArea(sprBtnMoreGame);
		attachChild(sprBtnMoreGame);
	}

	@Override
	public void onBackKeyPressed() {
		// The menu becomes the engine's scene before this scene is disposed.
		ResourcesManager.getInstance().unloadAboutScreen();
		SceneManager.getInstance().backToMenuScene();
		disposeScene();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_ABOUT;
	}

	@Override
	public void disposeScene() {
		camera.setHUD(null);
		camera.setCenter(400, 240);
	}

	private void openStorePage(String uri) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
}
