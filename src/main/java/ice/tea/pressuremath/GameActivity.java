/*
 * Boots the game: a fixed-landscape engine whose camera keeps its ratio on any screen and needs
 * music, a prepared ResourcesManager, the splash scene handed to the engine, and the main menu
 * swapped in after 2 s of engine time. The engine calls the overrides in order: options,
 * resources, scene, populate. So ResourcesManager is ready before any BaseScene constructor reads
 * its engine, activity, vbom and camera. The back key goes to whichever scene SceneManager holds
 * as current.
 */
package ice.tea.pressuremath;

import ice.tea.pressuremath.manager.ResourcesManager;
import ice.tea.pressuremath.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import android.view.KeyEvent;

/**
 * The start: an 800×480 landscape camera with music on. The splash scene shows first, and the main
 * menu 2 s later.
 */
public class GameActivity extends BaseGameActivity {
	private Camera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Kept in a field because onCreateResources hands this same camera to ResourcesManager,
		// and every scene takes it from there.
		camera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The timer counts engine update time, not wall time, and it unregisters itself when it
		// fires, leaving no spent handler on the engine.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and passed to the current scene, which decides whether to go back,
		// ask first or ignore it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
