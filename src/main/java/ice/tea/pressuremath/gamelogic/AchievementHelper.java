/*
 * Stores two play-day counters in the app's private SharedPreferences file and maps a combo count
 * to an achievement id from Constants. Each getter and setter opens the same named file and reads
 * or writes one int key, so the normal and rush counts are kept apart. The combo lookup touches no
 * storage and can be called on its own.
 */
package ice.tea.pressuremath.gamelogic;

import android.content.Context;
import android.content.SharedPreferences;

import ice.tea.pressuremath.Constants;

public class AchievementHelper {
    public static final String SHARED_PREFERENCES_NAME = "PressureMathPrefs";
    public static final String PLAY_DAY_NORMAL_KEY = "PlayDaysNormal";
    public static final String PLAY_DAY_RUSH_KEY = "PlayDaysRush";

    //*** Play days normal mode ***//
    public static int getPlayDaysNormal(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A key that was never written reads as 0, so a fresh install reports zero play days.
        return prefs.getInt(PLAY_DAY_NORMAL_KEY, 0);
    }

    public static void setPlayDaysNormal(Context context, int playDays) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PLAY_DAY_NORMAL_KEY, playDays);
        // commit() writes synchronously, so the value is on disk before this method returns, at
        // the cost of blocking the calling thread.
        editor.commit();
    }

    //*** Play days rush mode ***//
    public static int getPlayDaysRush(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(PLAY_DAY_RUSH_KEY, 0);
    }

    public static void setPlayDaysRush(Context context, int playDays) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PLAY_DAY_RUSH_KEY, playDays);
        editor.commit();
    }

    /**
     * Returns an id only when combo equals one of the listed counts exactly, otherwise null. For
     * example, 25 yields the 25-combo id and 26 yields null, so callers must handle null, and a
     * caller that skips over a count never gets that count's id.
     */
    public static String unlockComboAchievements(Context context, int combo) {
        String achievementId = null;

        switch (combo) {
            case 5:
                achievementId = Constants.ACHIEVEMENT_COMBO_5;
                break;
            case 10:
                achievementId = Constants.ACHIEVEMENT_COMBO_10;
                break;
            case 25:
                achievementId = Constants.ACHIEVEMENT_COMBO_25;
                break;
            case 50:
                achievementId = Constants.ACHIEVEMENT_COMBO_50;
                break;
            case 100:
                achievementId = Constants.ACHIEVEMENT_COMBO_100;
                break;
            case 500:
                achievementId = Constants.ACHIEVEMENT_COMBO_500;
                break;
            default:
                break;
        }

        return achievementId;
    }

    public static void main(String[] args) {

    }
}
