package ice.tea.pressuremath;

import static org.robolectric.Shadows.shadowOf;

import ice.tea.pressuremath.base.BaseScene;
import ice.tea.pressuremath.manager.SceneManager;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Plays the game as a person would: starts GameActivity, lets the looper clock run, touches the
 * activity's view and presses the back key.
 */
public class GameDriver {
	public final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

	/** Starts the game and waits for the main menu and its items. */
	public static GameDriver atMainMenu() {
		GameDriver game = new GameDriver();
		game.idle(2.2);
		return game;
	}

	public void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public void tap(float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		idle(0.05);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.05);
	}

	public BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	public SceneManager.SceneType sceneType() {
		return SceneManager.getInstance().getCurrentSceneType();
	}

	public static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Every text the latest dialog shows, its title and buttons too. */
	public static String dialogText() {
		StringBuilder text = new StringBuilder();
		find(dialog().getWindow().getDecorView(), null, text);
		return text.toString();
	}

	/** Presses the back key on the latest dialog, which cancels it. */
	public static void backOnDialog() {
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			dialog().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void clickDialogButton(String text) {
		find(dialog().getWindow().getDecorView(), text, new StringBuilder()).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The button with the given text, after adding each text on the way to allText. */
	private static Button find(View view, String buttonText, StringBuilder allText) {
		if (view instanceof TextView) {
			allText.append(((TextView) view).getText()).append('\n');
			if (view instanceof Button && ((Button) view).getText().toString().equals(buttonText)) {
				return (Button) view;
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = find(((ViewGroup) view).getChildAt(i), buttonText, allText);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
