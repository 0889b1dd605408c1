/*
 * Keeps one shared set of AndEngine textures, fonts and music that each screen of the game draws
 * from. prepareManager must run before any load method, because every loader reads activity for
 * its texture manager and assets, and the audio loaders also read engine. Each screen has a load
 * method and, for most screens, an unload method. The load method points the region factory at
 * that screen's asset folder, builds an atlas, places regions in it and uploads it. The unload
 * method releases that atlas and nulls its region fields. Scenes read the public region, font and
 * music fields directly once the matching load method has run.
 */
package ice.tea.pressuremath.manager;

import ice.tea.pressuremath.Constants;
import ice.tea.pressuremath.GameActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * Singleton reached through getInstance. Its fields stay null until prepareManager and the
 * relevant load method have filled them.
 */
public class ResourcesManager {
	//region Variable
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	/**
	 * Set by prepareManager. The audio loaders read its music manager, so it must be set before
	 * loadGameResources or loadRushResources is called.
	 */
	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	/**
	 * Stored by prepareManager for scenes to use when they build sprites. Nothing in this class
	 * reads it.
	 */
	public VertexBufferObjectManager vbom;
	//endregion

	//region Ingame Audio
	public Music background_music;
	/**
	 * Created by both loadGameAudio and loadRushAudio. Whichever of them runs last replaces the
	 * references held here.
	 */
	public Music true_answer_music;
	public Music false_answer_music;
	//endregion

	//region Ingame Text Font
	public Font fontCircula;
	/**
	 * Both fields are built by loadMenuFonts from the same font file, at sizes 45 and 20. No
	 * method here unloads them.
	 */
	public Font fontSegoeUI;
	public Font fontSegoeUIPlus;
	//endregion

	//region Loading Screen
	private BitmapTextureAtlas loadingTextureAtlas;
	/**
	 * Fills the whole 800 by 480 loading atlas. It is null again after unloadLoadingScreen.
	 */
	public ITextureRegion loading_region;
	//endregion

	//region Splash Screen
	private BitmapTextureAtlas splashTextureAtlas;
	public ITextureRegion splash_region;
	//endregion

	//region Menu Texture
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	/**
	 * These regions live on a buildable atlas. Their positions are picked by the packer at build
	 * time rather than given as coordinates.
	 */
	public ITextureRegion menu_background_region;
	public ITextureRegion play_region;
	public ITextureRegion options_region;
	public ITextureRegion about_region;
	public ITextureRegion highscores_region;
	public ITextureRegion achievements_region;
	//endregion

	//region Game Mode Texture
	private BitmapTextureAtlas gamemodeTextureAtlas;
	public ITextureRegion gamemode_background_region;
	public ITextureRegion btn_start_region;
	//endregion

	//region Ingame Texture
	private BitmapTextureAtlas gameBackgroundTextureAtlas;
	private BitmapTextureAtlas gameSpriteTextureAtlas;
	/**
	 * Filled only by loadGameGraphics. rush_background_region is filled only by loadRushGraphics,
	 * and both regions sit at the top of the same shared background atlas.
	 */
	public ITextureRegion game_background_region;
	public ITextureRegion rush_background_region;
	public ITextureRegion ready_dialog_region;
	public ITextureRegion gameover_dialog_region;
	public ITextureRegion pause_dialog_region;
	public ITextureRegion btn_multiple_choices_region;
	public ITextureRegion tick_true_region;
	public ITextureRegion tick_false_region;
	public ITextureRegion btn_result_regioin;
	public ITextureRegion btn_ok_regioin;
	public ITextureRegion btn_pause_region;
	public ITextureRegion btn_restart_region;
	public ITextureRegion btn_mainmenu_region;
	public ITextureRegion btn_resume_region;
	/**
	 * Tiled two columns by one row, so the image is split into two equal frames side by side.
	 */
	public ITiledTextureRegion btn_sound_region;
	//endregion

	//region Result
	private BitmapTextureAtlas resultTextureAtlas;
	public ITextureRegion result_background_region;
	public ITextureRegion btn_highscores_result_region;
	public ITextureRegion btn_mainmenu_result_region;
	public ITextureRegion btn_restart_result_region;
	//endregion

	//region About Screen
	private BitmapTextureAtlas aboutTextureAtlas;
	public ITextureRegion about_background_region;
	public ITextureRegion btn_back_region;
	public ITextureRegion btn_rate_region;
	public ITextureRegion btn_more_game_region;
	//endregion

	//region Getter, Setter
	public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom) {
		// Writes into the singleton instance rather than creating a new manager, so every later
		// getInstance caller sees these references.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}
	//endregion

	//region Menu Scene
	public void unloadMenuTextures() {
		// menuTextureAtlas is only assigned in loadMenuGraphics, so calling this first throws a
		// NullPointerException.
		menuTextureAtlas.unload();
		menu_background_region = null;
		play_region = null;
		options_region = null;
		about_region = null;
		highscores_region = null;
	}

	/**
	 * Empty. The menu graphics are loaded through loadMenuResources instead.
	 */
	public void loadMenuTextures() {

	}

	public void loadMenuResources() {
		// Graphics load first, then audio, then fonts. Each loader sets its own asset base path,
		// so the order does not change which folders are read.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	private void loadMenuFonts() {
		// FontFactory keeps the base path as static state, so it is set here before naming the
		// font files.
		FontFactory.setAssetBasePath(Constants.ASSET_BASE_PATH_FONT);
		// Each font gets its own texture, because a Font draws its glyphs into the texture passed
		// to it. The 80-point stroked font gets the largest atlas, 2048 by 2048.
		ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager() , 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontCircula = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "Franchise-Bold.ttf", 80, true, Color.WHITE_ABGR_PACKED_INT, 2, Color.WHITE_ABGR_PACKED_INT);
		ITexture fontSegoeUITexture = new BitmapTextureAtlas(activity.getTextureManager() , 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The same font file appears twice, at sizes 45 and 20. Each size needs its own Font
		// object and texture.
		fontSegoeUI = FontFactory.createStrokeFromAsset(activity.getFontManager(), fontSegoeUITexture, activity.getAssets(), "segoeuil.ttf", 45, true, Color.WHITE_ABGR_PACKED_INT, 2, Color.WHITE_ABGR_PACKED_INT);
		ITexture fontSegoeUIPlusTexture = new BitmapTextureAtlas(activity.getTextureManager() , 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontSegoeUIPlus = FontFactory.createStrokeFromAsset(activity.getFontManager(), fontSegoeUIPlusTexture, activity.getAssets(), "segoeuil.ttf", 20, true, Color.WHITE_ABGR_PACKED_INT, 2, Color.WHITE_ABGR_PACKED_INT);

		// The Font objects only exist in memory until load is called. These calls upload each
		// font's texture so it can be drawn.
		fontCircula.load();
		fontSegoeUI.load();
        fontSegoeUIPlus.load();
	}

	private void loadMenuGraphics() {
		// The region factory keeps its asset base path as static state. Every loader sets it again
		// before naming its files, otherwise files would be looked up in whichever folder was set
		// last.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSET_BASE_PATH_MENU_GRAPHIC);
		// No coordinates are given for these regions. The atlas only collects the sources, and
		// build decides where each one goes.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		menu_background_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
		play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "button_play.png");
		about_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "button_about.png");
		highscores_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity,"button_highscores.png");
		achievements_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity,"btn_achievements.png");

		try {
			// The builder arguments are atlas border spacing 0, spacing between sources 1 and
			// source padding 0. If the images cannot be packed into 1024 by 1024, build throws.
			// The exception is only logged and load is skipped, so the regions stay assigned but
			// the atlas is never uploaded.
			menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			menuTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/**
	 * Empty. The menu loads no audio.
	 */
	private void loadMenuAudio() {
	}

	//endregion

	//region Ingame Scene
	public void unloadGameTextures() {
		// Releases both shared game atlases. These are the same fields that loadRushGraphics
		// assigns, so this releases whichever set was loaded last.
		gameBackgroundTextureAtlas.unload();
		gameSpriteTextureAtlas.unload();
		rush_background_region = null;
		ready_dialog_region = null;
		btn_ok_regioin = null;
		btn_result_regioin = null;
		btn_multiple_choices_region = null;
		tick_false_region = null;
		tick_true_region = null;
		btn_sound_region = null;
	}

	public void loadGameResources() {
		// Graphics first, then the empty font loader, then the music.
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
	}

	private void loadGameGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSET_BASE_PATH_GAME_GRAPHIC);
		// The 800 by 1920 atlas holds four 480-pixel-high bands at y 0, 480, 960 and 1440. The
		// last band ends at 1440 + 480 = 1920, which is exactly the atlas height, so each image
		// must be at most 800 by 480 to avoid overlapping the next band.
		gameBackgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 1920, TextureOptions.BILINEAR);
		game_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBackgroundTextureAtlas, activity, "game_screen_bg.png", 0, 0);
		ready_dialog_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBackgroundTextureAtlas, activity, "dialog_ready.png", 0, 480);
		gameover_dialog_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBackgroundTextureAtlas, activity, "dialog_gameover.png", 0, 960);
		pause_dialog_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBackgroundTextureAtlas, activity, "dialog_pause.png", 0, 1440);

		// Positions here are set by hand, in two rows at y 0 and y 60. To avoid overlap, top-row
		// images can be at most 60 high and bottom-row images at most 135 - 60 = 75 high. Widths
		// are bounded by the next x offset, for example tick_true at 350 and tick_false at 400
		// leave each one 50 pixels.
		gameSpriteTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 135, TextureOptions.BILINEAR);
		btn_ok_regioin = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_OK.png", 0, 0);
		btn_multiple_choices_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_multiple_choices.png", 150, 0);
		tick_true_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "tick_true.png", 350, 0);
		tick_false_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "tick_false.png", 400, 0);
		btn_result_regioin = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_result.png", 450, 0);
		btn_pause_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_pause.png", 0, 60);
		btn_restart_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_restart.png", 50, 60);
		btn_mainmenu_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_mainmenu.png", 125, 60);
		btn_resume_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_resume.png", 200, 60);
		// The sound button starts at x 275 on the second row, after btn_resume at 200, which
		// leaves btn_resume at most 75 wide.
		btn_sound_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameSpriteTextureAtlas, activity, "btn_sound.png", 275, 60, 2, 1);

		// Both atlases must be uploaded before any sprite using these regions is drawn. Until then
		// the regions only describe coordinates.
		gameBackgroundTextureAtlas.load();
		gameSpriteTextureAtlas.load();
	}

	/**
	 * Empty. The game scene uses the fonts created for the menu.
	 */
	private void loadGameFonts() {
	}

	private void loadGameAudio() {
		try {
			// If an asset cannot be opened, createMusicFromAsset throws and the remaining
			// assignments in this block are skipped. A field left unassigned keeps its previous
			// value, or stays null on first use.
			background_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity,"sound/ActionHybrid.mp3");
			// Looping is set on the background track only. The answer sounds play once each time
			// they are started.
			background_music.setLooping(true);
			true_answer_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "sound/correct.mp3");
			false_answer_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "sound/wrong.mp3");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	//endregion

	//region Rush Scene
	public void unloadRushTextures() {
		// Same body as unloadGameTextures, acting on the same shared atlas and region fields.
		gameBackgroundTextureAtlas.unload();
		gameSpriteTextureAtlas.unload();
		rush_background_region = null;
		ready_dialog_region = null;
		btn_ok_regioin = null;
		btn_result_regioin = null;
		btn_multiple_choices_region = null;
		tick_false_region = null;
		tick_true_region = null;
		btn_sound_region = null;
	}

	public void loadRushResources() {
		// Graphics, then audio, then the empty font loader. This is a different order from
		// loadGameResources, with the same result.
		loadRushGraphics();
		loadRushAudio();
		loadRushFonts();
	}

	/**
	 * Matches loadGameGraphics except for the image at (0, 0). Here it is the rush background,
	 * stored in rush_background_region, and game_background_region is left as it was.
	 */
	private void loadRushGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSET_BASE_PATH_GAME_GRAPHIC);
		gameBackgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 1920, TextureOptions.BILINEAR);
		rush_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBackgroundTextureAtlas, activity, "rush_screen_bg.png", 0, 0);
		ready_dialog_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBackgroundTextureAtlas, activity, "dialog_ready.png", 0, 480);
		gameover_dialog_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBackgroundTextureAtlas, activity, "dialog_gameover.png", 0, 960);
		pause_dialog_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBackgroundTextureAtlas, activity, "dialog_pause.png", 0, 1440);

		gameSpriteTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 135, TextureOptions.BILINEAR);
		btn_ok_regioin = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_OK.png", 0, 0);
		btn_multiple_choices_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_multiple_choices.png", 150, 0);
		tick_true_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "tick_true.png", 350, 0);
		tick_false_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "tick_false.png", 400, 0);
		btn_result_regioin = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_result.png", 450, 0);
		btn_pause_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_pause.png", 0, 60);
		btn_restart_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_restart.png", 50, 60);
		btn_mainmenu_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_mainmenu.png", 125, 60);
		btn_resume_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameSpriteTextureAtlas, activity, "btn_resume.png", 200, 60);
		btn_sound_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameSpriteTextureAtlas, activity, "btn_sound.png", 275, 60, 2, 1);

		gameBackgroundTextureAtlas.load();
		gameSpriteTextureAtlas.load();
	}

	private void loadRushFonts() {
	}

	/**
	 * Loads the same three tracks as loadGameAudio and assigns the same fields.
	 */
	private void loadRushAudio() {
		try {
			background_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity,"sound/ActionHybrid.mp3");
			background_music.setLooping(true);
			true_answer_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "sound/correct.mp3");
			false_answer_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "sound/wrong.mp3");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	//endregion

	//region Result Scene
	public void loadResultResources() {
		// Result assets come from their own folder. A file with the same name as a game-scene file
		// is therefore read from a different place.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSET_BASE_PATH_RESULT_GRAPHIC);
		// The 800 by 580 atlas puts a 480-high background at the top and a button row at y 480
		// with 100 pixels of height. The buttons sit at x 0, 100 and 200, so each must be at most
		// 100 wide to avoid overlap.
		resultTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 580, TextureOptions.BILINEAR);
		result_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resultTextureAtlas, activity, "result_background.png", 0, 0);
		btn_highscores_result_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resultTextureAtlas, activity, "button_highscores.png", 0, 480);
		btn_mainmenu_result_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resultTextureAtlas, activity, "btn_mainmenu.png", 100, 480);
		btn_restart_result_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(resultTextureAtlas, activity, "btn_restart.png", 200, 480);
		resultTextureAtlas.load();
	}

	public void unloadResultResources() {
		// resultTextureAtlas is assigned only in loadResultResources, so this must follow that
		// call.
		resultTextureAtlas.unload();
		result_background_region = null;
		btn_highscores_result_region = null;
		btn_mainmenu_result_region = null;
		btn_restart_result_region = null;
	}
	//endregion

	//region Game Mode Scene
	public void loadGameModeResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSET_BASE_PATH_GAMEMODE_GRAPHIC);
		// 800 by 540 atlas: the background sits at y 0 and the start button at y 480, which leaves
		// it at most 60 pixels of height.
		gamemodeTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 540, TextureOptions.BILINEAR);
		gamemode_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gamemodeTextureAtlas, activity, "game_mode_bg.png", 0, 0);
		btn_start_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gamemodeTextureAtlas, activity, "btn_start.png", 0, 480);
		gamemodeTextureAtlas.load();
	}

	public void unloadGameModeResources() {
		// Requires loadGameModeResources to have run, because the atlas field is null until then.
		gamemodeTextureAtlas.unload();
		btn_start_region = null;
		gamemode_background_region = null;
	}
	//endregion

	//region Settings Screen
	public void loadSettingsResources() {

	}

	/**
	 * Empty, like loadSettingsResources. No settings assets are managed here.
	 */
	public void unloadSettingsResources() {

	}
	//endregion

	//region Splash Screen
	public void loadSplashScreen() {
		// The splash image fills the whole 800 by 480 atlas at (0, 0). It is loaded from the
		// general graphics folder rather than a per-screen folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSET_BASE_GRAPHIC);
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splashscreen.png", 0, 0);
		splashTextureAtlas.load();
	}

	public void unloadSplashScreen() {
		// Requires loadSplashScreen to have run first, because splashTextureAtlas is null until
		// then.
		splashTextureAtlas.unload();
		splash_region = null;
	}
	//endregion

	//region Loading Screen
	public void loadLoadingScreen() {
		// Built the same way as the splash screen: one full-size 800 by 480 image in its own
		// atlas.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSET_BASE_GRAPHIC);
		loadingTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
		loading_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingTextureAtlas, activity, "bg_loading_screen.png", 0, 0);
		loadingTextureAtlas.load();
	}

	public void unloadLoadingScreen() {
		// Requires loadLoadingScreen to have run first. After this, loading_region is null.
		loadingTextureAtlas.unload();
		loading_region = null;
	}
	//endregion

	//region About Screen
	public void loadAboutScreen() {
		// The about background sits at y 0. The buttons sit at y 480 and x 0, 150 and 300, so each
		// button can be at most 150 wide and 60 high within the 800 by 540 atlas.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.ASSET_BASE_PATH_ABOUT_GRAPHIC);
		aboutTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 540, TextureOptions.BILINEAR);
		about_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(aboutTextureAtlas, activity, "about_background.png", 0, 0);
		btn_back_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(aboutTextureAtlas, activity, "btn_back.png", 0, 480);
		btn_rate_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(aboutTextureAtlas, activity, "btn_rate.png", 150, 480);
		btn_more_game_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(aboutTextureAtlas, activity, "btn_moregame.png", 300, 480);
		aboutTextureAtlas.load();
	}

	public void unloadAboutScreen() {
		// aboutTextureAtlas is assigned only in loadAboutScreen, so this must follow that call.
		aboutTextureAtlas.unload();
		about_background_region = null;
		btn_back_region = null;
		btn_rate_region = null;
		btn_more_game_region = null;
	}

	//endregion

	//region getter
	public static ResourcesManager getInstance() {
		// INSTANCE is created once, when the class is initialized. Every caller therefore gets the
		// same object and the same loaded resources.
		return INSTANCE;
	}
	//endregion
}
