/*
 * One sprite shown while the menu waits on its 2 s timer, with the back key ignored. SceneManager
 * calls disposeScene to detach the sprite once the menu is on screen and the splash resources are
 * unloaded.
 */
package ice.tea.pressuremath.scene;

import ice.tea.pressuremath.base.BaseScene;
import ice.tea.pressuremath.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shown for the first 2 s, while nothing else is loaded.
 */
public class SplashScene extends BaseScene {
	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(0, 0, resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		detachChild(splash);
	}
}
