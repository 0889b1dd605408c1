/*
 * The main menu draws a dithered background at once and builds a row of four sprite buttons as a
 * menu child scene a tenth of a second later. Taps on the menu come back to onMenuItemClicked,
 * which switches on the item's ID to open the game-mode scene, the about scene or the Swarm
 * leaderboards. The back key opens a native Android confirmation dialog, and its Yes button ends
 * the process.
 */
package ice.tea.pressuremath.scene;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.swarmconnect.Swarm;

import ice.tea.pressuremath.base.BaseScene;
import ice.tea.pressuremath.manager.ResourcesManager;
import ice.tea.pressuremath.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

/**
 * 菜单选择页面
 */
public class MainMenuScene extends BaseScene implements
		MenuScene.IOnMenuItemClickListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private final int MENU_PLAY = 0;
	/**
	 * The IDs only need to be distinct for the switch in onMenuItemClicked. They do not follow the
	 * on-screen order, where high scores (3) sits left of achievements (1).
	 */
	private final int MENU_ACHIEVEMENTS = 1;
	private final int MENU_HIGHSCORES = 3;
	private final int MENU_ABOUT_US = 2;
	// ===========================================================
	// Fields
	// ===========================================================
	private MenuScene menuChildScene;
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public void createScene() {
		createBackground();

		// The timer unregisters itself on its first tick, so createMenuChildScene runs exactly
		// once, 0.1 s after the background is attached.
		registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				MainMenuScene.this.unregisterUpdateHandler(pTimerHandler);
				createMenuChildScene();
			}
		}));

	}

	@Override
	public void onBackKeyPressed() {
		showConfirmQuitGameDialog();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {

	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		// Any ID outside the four constants returns false, which leaves the click unhandled.
		switch (pMenuItem.getID()) {
		case MENU_PLAY:
			SceneManager.getInstance().loadGameModeScene(engine);
			return true;
		case MENU_ACHIEVEMENTS:
			return true;
		case MENU_ABOUT_US:
			SceneManager.getInstance().loadAboutScene(engine);
			return true;
		case MENU_HIGHSCORES:
			Swarm.showLeaderboards();
			return true;
		default:
			return false;
		}
	}
	// ===========================================================
	// Methods
	// ===========================================================
	private void createBackground() {
		attachChild(new Sprite(0, 0, resourcesManager.menu_background_region,
				vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		});
	}

	private void createMenuChildScene() {
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);

		// Each sprite item is wrapped so that it grows to 1.2 times its size while selected and
		// goes back to 1 otherwise.
		final IMenuItem playMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region,
						vbom), 1.2f, 1);
		final IMenuItem achievementsMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_ACHIEVEMENTS,
						resourcesManager.achievements_region, vbom), 1.2f, 1);
		final IMenuItem highscoresMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_HIGHSCORES,
						resourcesManager.highscores_region, vbom), 1.2f, 1);
		final IMenuItem aboutMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_ABOUT_US,
						resourcesManager.about_region, vbom), 1.2f, 1);

		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(achievementsMenuItem);
		menuChildScene.addMenuItem(highscoresMenuItem);
		menuChildScene.addMenuItem(aboutMenuItem);

		// buildAnimations lays the items out first, and the positions set below come after it, so
		// they replace that layout.
		menuChildScene.buildAnimations();
		// With the menu's own background turned off, the background sprite from createBackground
		// shows through.
		menuChildScene.setBackgroundEnabled(false);

		// The single row is derived from the built layout: x starts 250 left of play's x, and y is
		// taken from about's y. If play's x is X, the compound assignments place play at X-250,
		// achievements at X+50, high scores at X-100 and about at X+200. From left to right the
		// row reads play, high scores, achievements, about, spaced 150 apart.
		float tempX = playMenuItem.getX() - 250;
		float tempY = aboutMenuItem.getY();
		playMenuItem.setPosition(tempX, tempY);
		achievementsMenuItem.setPosition(tempX += 300, tempY);
		highscoresMenuItem.setPosition(tempX -= 150, tempY);
		aboutMenuItem.setPosition(tempX += 300, tempY);

		menuChildScene.setOnMenuItemClickListener(this);

		// As the child scene, the menu is drawn over this scene and receives the touches on its
		// items.
		setChildScene(menuChildScene);
	}

	private void showConfirmQuitGameDialog() {
		// The dialog is built in code on the activity: a vertical layout holds the message above a
		// centered row of two buttons, each 125 wide.
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Confirm");

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);

		TextView tvMessage = new TextView(activity);
		tvMessage.setText("Are you sure you want to exit Pressure Math?");
		tvMessage.setWidth(175);
		tvMessage.setPadding(4, 10, 4, 10);
		tvMessage.setGravity(Gravity.CENTER);
		layout.addView(tvMessage);
		LinearLayout layoutButton = new LinearLayout(activity);
		layoutButton.setOrientation(LinearLayout.HORIZONTAL);
		layoutButton.setGravity(Gravity.CENTER);
		Button btnYes = new Button(activity);
		btnYes.setText("Yes");
		btnYes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog is dismissed first, then the loading-screen resources are unloaded,
				// and then System.exit(0) ends the whole process rather than only the activity.
				dialog.dismiss();
				ResourcesManager.getInstance().unloadLoadingScreen();
				System.exit(0);
			}
		});
		btnYes.setWidth(125);
		layoutButton.addView(btnYes);

		Button btnNo = new Button(activity);
		btnNo.setText("No");
		btnNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btnNo.setWidth(125);
		layoutButton.addView(btnNo);
		layout.addView(layoutButton);

		dialog.setContentView(layout);
		dialog.show();
	}
}
