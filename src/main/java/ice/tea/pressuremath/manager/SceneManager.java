/*
 * Switches the engine between the game's scenes and keeps the one on show in currentScene. Each
 * load method has ResourcesManager load that scene's resources before building the scene, because
 * a BaseScene builds itself in its constructor. The menu and loading scenes are built once, when
 * the splash ends, and then reused. The other scenes are built anew on each visit, and game and
 * rush scenes are built on a timer behind the loading scene.
 */
package ice.tea.pressuremath.manager;

import ice.tea.pressuremath.base.BaseScene;
import ice.tea.pressuremath.scene.AboutScene;
import ice.tea.pressuremath.scene.GameModeScene;
import ice.tea.pressuremath.scene.GameScene;
import ice.tea.pressuremath.scene.LoadingScene;
import ice.tea.pressuremath.scene.MainMenuScene;
import ice.tea.pressuremath.scene.ResultScene;
import ice.tea.pressuremath.scene.RushScene;
import ice.tea.pressuremath.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Creates each scene with its resources and shows it. The menu and loading scenes are made once,
 * after the splash screen, and kept.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene loadingScene;

	/**
	 * Read by the back-key handler; setScene and createSplashScene keep it in step with the
	 * engine's scene.
	 */
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_LOADING,
		SCENE_GAME_MODE,
		SCENE_GAME,
		SCENE_RUSH,
		SCENE_RESULT,
		SCENE_ABOUT,
	}

	private void setScene(BaseScene scene) {
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
	}

	/**
	 * The engine is not told here: onCreateSceneFinished gives it the splash scene, so only
	 * currentScene is set directly.
	 */
	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene() {
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}

	/**
	 * Resources load before the scenes that use them are built. The menu is shown before the
	 * splash is disposed, so the splash is no longer the engine's scene when its resources are
	 * unloaded and its sprite detached.
	 */
	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		ResourcesManager.getInstance().loadLoadingScreen();
		menuScene = new MainMenuScene();
		loadingScene = new LoadingScene();
		setScene(menuScene);
		disposeSplashScene();
	}

	/**
	 * No new menu is built and nothing is loaded; the one from createMenuScene is shown again.
	 */
	public void backToMenuScene() {
		setScene(menuScene);
	}

	public void loadGameModeScene(Engine mEngine) {
		ResourcesManager.getInstance().loadGameModeResources();
		setScene(new GameModeScene());
	}

	public void loadAboutScene(Engine mEngine) {
		ResourcesManager.getInstance().loadAboutScreen();
		setScene(new AboutScene());
	}

	public void loadResultScene(Engine mEngine) {
		ResourcesManager.getInstance().loadResultResources();
		setScene(new ResultScene());
	}

	public void loadGameScene(Engine mEngine) {
		loadBehindLoadingScene(mEngine, false);
	}

	public void loadRushScene(Engine mEngine) {
		loadBehindLoadingScene(mEngine, true);
	}

	/**
	 * The loading scene shows while the game or rush resources load on a later update.
	 */
	private void loadBehindLoadingScene(final Engine mEngine, final boolean rush) {
		setScene(loadingScene);
		// The load waits 0.1 s of engine time, so it runs on a later update than the one that set
		// the loading scene.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				if (rush) {
					ResourcesManager.getInstance().loadRushResources();
					setScene(new RushScene());
				} else {
					ResourcesManager.getInstance().loadGameResources();
					setScene(new GameScene());
				}
			}
		}));
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public SceneType getCurrentSceneType() {
		return currentScene.getSceneType();
	}
}
