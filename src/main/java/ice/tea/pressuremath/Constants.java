/*
 * Holds shared settings as static fields: the camera size, folder prefixes for graphic, font and
 * sound assets, and string identifiers for achievements.
 */
package ice.tea.pressuremath;

public class Constants {

	/**
	 * 800 by 480 gives a landscape area with a 5:3 ratio (800 / 480 ≈ 1.67).
	 */
	public static int CAMERA_WIDTH = 800;
	public static int CAMERA_HEIGHT = 480;

	/**
	 * Each prefix ends with a slash, so a file name can be appended directly, as in "gfx/game/"
	 * plus a name.
	 */
	public static String ASSET_BASE_PATH_GAME_GRAPHIC = "gfx/game/";
	public static String ASSET_BASE_PATH_MENU_GRAPHIC = "gfx/menu/";
	public static String ASSET_BASE_PATH_RESULT_GRAPHIC = "gfx/result/";
	public static String ASSET_BASE_PATH_GAMEMODE_GRAPHIC = "gfx/gamemode/";
	public static String ASSET_BASE_PATH_SETTINGS_GRAPHIC = "gfx/settings/";
	public static String ASSET_BASE_PATH_ABOUT_GRAPHIC = "gfx/about/";
	public static String ASSET_BASE_PATH_FONT = "font/";
	public static String ASSET_BASE_GRAPHIC = "gfx/";
	public static String ASSET_BASE_PATH_SOUND = "sound/";

	/**
	 * Normal-mode play-count identifiers at 1, 10, 50 and 100 plays; the rush-mode group below
	 * uses the same counts.
	 */
	public static String ACHIEVEMENT_FIRST_PLAY_NORMAL = "1ZV";
	public static String ACHIEVEMENT_10_PLAY_NORMAL = "1Zo";
	public static String ACHIEVEMENT_50_PLAY_NORMAL = "1i3";
	public static String ACHIEVEMENT_100_PLAY_NORMAL = "1iR";

	public static String ACHIEVEMENT_FIRST_PLAY_RUSH = "1Zm";
	public static String ACHIEVEMENT_10_PLAY_RUSH = "1Z4";
	public static String ACHIEVEMENT_50_PLAY_RUSH = "1it";
	public static String ACHIEVEMENT_100_PLAY_RUSH = "1if";
	
	/**
	 * Combo identifiers, named for combo lengths from 5 to 500.
	 */
	public static String ACHIEVEMENT_COMBO_5 = "1iN";
	public static String ACHIEVEMENT_COMBO_10 = "1ii";
	public static String ACHIEVEMENT_COMBO_25 = "1ig";
	public static String ACHIEVEMENT_COMBO_50 = "1i8";
	public static String ACHIEVEMENT_COMBO_100 = "1id";
	public static String ACHIEVEMENT_COMBO_500 = "1iS";
	
	public static String ACHIEVEMENT_WRONG_FIRST = "1iz";
	public static String ACHIEVEMENT_COMBO_3_WRONG = "1iU";
	public static String ACHIEVEMENT_ZERO_SCORE = "1i9";

}
