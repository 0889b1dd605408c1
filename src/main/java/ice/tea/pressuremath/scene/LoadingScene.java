/*
 * A single full-screen sprite that SceneManager shows while game or rush resources load. It is
 * built once and reused, so its dispose step does nothing, and the back key is ignored while it
 * shows.
 */
package ice.tea.pressuremath.scene;

import ice.tea.pressuremath.base.BaseScene;
import ice.tea.pressuremath.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shown while the game or rush resources load.
 */
public class LoadingScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Sprite(0, 0, resourcesManager.loading_region, vbom));
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {
	}
}
