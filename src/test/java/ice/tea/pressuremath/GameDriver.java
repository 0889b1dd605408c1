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

	/** The text of the dialog's first TextView that is not a button. */
	public static String dialogMessage() {
		return find(dialog().getWindow().getDecorView(), null).getText().toString();
	}

	public static void clickDialogButton(String text) {
		find(dialog().getWindow().getDecorView(), text).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static TextView find(View view, String buttonText) {
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			boolean isButton = textView instanceof Button;
			if (buttonText == null ? !isButton && textView.getText().length() > 0
					: isButton && buttonText.contentEquals(textView.getText())) {
				return textView;
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), buttonText);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
