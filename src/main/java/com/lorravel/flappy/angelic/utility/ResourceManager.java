/*
 * Loads and unloads every asset the game draws or plays, and keeps them in public static fields
 * that other code reads directly. loadSplashResources runs first to put the splash logo on screen;
 * loadGameTextures, loadGameSounds and loadGameFonts then fill the remaining fields from the gfx/,
 * sfx/ and fonts/ asset folders. Each image gets its own atlas, which is loaded at once and
 * afterwards is reachable only through its region's getTexture, which is how unloadGameTextures
 * frees it. The three unload methods release what the matching load methods created, and only the
 * font one tolerates entries that were never set.
 */
package com.lorravel.flappy.angelic.utility;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;

import com.belsavo.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;
import com.belsavo.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegionFactory;
import com.belsavo.andengine.extension.collisions.opengl.texture.region.PixelPerfectTiledTextureRegion;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ResourceManager {

	// ------------------------------------------------------------------
	// TEXTURE REGIONS
	// ------------------------------------------------------------------
	
	public static TextureRegion splashLogoTextureRegion;
	/**
	 * Holds exactly two backgrounds, index 0 from background_1.jpg and index 1 from
	 * background_2.jpg; the array itself is created by loadGameTextures, so it is null before that
	 * call.
	 */
	public static TextureRegion[] backgroundTextureRegion;
	public static TextureRegion groundTextureRegion;
	
	public static TextureRegion menuTitleTextureRegion;
	public static TextureRegion playButtonTextureRegion;
	public static TextureRegion scoresButtonTextureRegion;
	public static TextureRegion rateButtonTextureRegion;
	public static TextureRegion infoButtonTextureRegion;
	/**
	 * Split into two tiles side by side (2 columns, 1 row), so each tile is half the image's width
	 * and the button can show either frame.
	 */
	public static TiledTextureRegion soundButtonTextureRegion;
	
	public static TextureRegion pauseButtonTextureRegion;
	public static TextureRegion instructionsTextureRegion;
	/**
	 * Three frames in one row, built by the pixel-perfect factory from the collisions extension
	 * rather than the standard factory, like obstacleTextureRegion below.
	 */
	public static PixelPerfectTiledTextureRegion playerTextureRegion;
	public static PixelPerfectTextureRegion obstacleTextureRegion;
	
	public static TextureRegion dialogBGTextureRegion;
	public static TextureRegion menuButtonTextureRegion;
	public static TextureRegion restartButtonTextureRegion;
	public static TextureRegion mailButtonTextureRegion;
	public static TextureRegion shareButtonTextureRegion;
	/**
	 * Split 2 by 2, giving four tiles.
	 */
	public static TiledTextureRegion medalsTextureRegion;
	public static TextureRegion gamePauseTextureRegion;
	
	// ------------------------------------------------------------------
	// FONTS
	// ------------------------------------------------------------------
	
	public static Font smallGameFontWhite;
	public static Font mediumGameFontWhite;
	public static Font largeGameFontWhite;
	/**
	 * Despite the name, the three *Black fonts are drawn in rgb(50, 100, 50), not black.
	 */
	public static Font smallGameFontBlack;
	public static Font mediumGameFontBlack;
	public static Font largeGameFontBlack;
	/**
	 * Stroke fonts draw white glyphs with an outline in rgb(0, 101, 131).
	 */
	public static StrokeFont strokeGameFont;
	public static StrokeFont smallStrokeGameFont;
	public static StrokeFont mediumStrokeGameFont;
	
	// ------------------------------------------------------------------
	// SOUNDS
	// ------------------------------------------------------------------
	
	public static Sound buttonClickSound;
	public static Sound flappingWingsSound;
	public static Sound coinObjectSound;
	public static Sound playerHitSound; 
	/**
	 * Unlike the four Sound effects, created through the engine's music manager;
	 * SceneManager.setMenuScene plays it looping.
	 */
	public static Music backgroundMusic;
	
	// ------------------------------------------------------------------
	// RESOURCE LOADING
	// ------------------------------------------------------------------
	
	public static void loadSplashResources(Context context, Engine engine) {
		// One 600x1024 atlas in the default format holds the logo at its top-left corner; the
		// empty source fills the whole atlas area with transparent pixels so nothing unset shows
		// around the image.
		BitmapTextureAtlas splashBitmapTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 600, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		splashBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 600, 1024);
		// The path carries gfx/ itself because the factory prefixes every path with a static base
		// path, which loadGameTextures sets to gfx/; if that had already run, this would look for
		// gfx/gfx/splash_logo.png, so this method must come first.
		splashLogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashBitmapTextureAtlas, context, "gfx/splash_logo.png", 0, 0);
		splashBitmapTextureAtlas.load();
	}
	
	public static void loadGameTextures(Context context, Engine engine) {
		// These base paths are static and apply to every later createFromAsset call on these
		// factories, so the asset names below are relative to gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		PixelPerfectTextureRegionFactory.setAssetBasePath("gfx/");
		TextureManager textureManager = engine.getTextureManager();
		BitmapTextureAtlas[] backgroundTextureAtlas;
		
		backgroundTextureAtlas = new BitmapTextureAtlas[2];
		backgroundTextureRegion = new TextureRegion[2];
		// i + 1 maps index 0 to background_1.jpg and index 1 to background_2.jpg.
		for (int i = 0; i < 2 ; ++i) {
			// RGB_565 stores 16 bits per pixel and no alpha, which fits the opaque JPEG
			// backgrounds; each background takes a whole 600x1024 atlas.
			backgroundTextureAtlas[i] = new BitmapTextureAtlas(textureManager, 600, 1024, BitmapTextureFormat.RGB_565, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			backgroundTextureAtlas[i].addEmptyTextureAtlasSource(0, 0, 600, 1024);
			backgroundTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTextureAtlas[i], context, "background_" + (i+1) + ".jpg", 0, 0);
			backgroundTextureAtlas[i].load();
		}
		
		// Each following block repeats one pattern: create an atlas, cover it with a transparent
		// empty source, place one image, and load the atlas before the variable is reused, since
		// only the region keeps a reference to it afterward. An image placed at (10, 10) must fit
		// inside the atlas minus that margin, here 610x234.
		BitmapTextureAtlas gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 620, 244, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 620, 244);
		groundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "ground.png", 10, 10);
		gameBitmapTextureAtlas.load();
		
		// From here on atlases use RGBA_4444, 16 bits per pixel with 4 bits of alpha, half the
		// memory of a 32-bit format at the cost of colour depth.
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 423, 150, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 423, 150);
		menuTitleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "menu_title.png", 10, 10);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 198, 197, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 197, 196);
		playButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "button_play.png", 10, 10);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 203, 197, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 203, 197);
		scoresButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "button_leaderboards.png", 10, 10);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 203, 193, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 203, 193);
		rateButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "button_rate.png", 10, 10);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 92, 92, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 92, 92);
		infoButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "button_info.png", 10, 10);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 144, 72, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 144, 72);
		// Placed at (0, 0) with no margin, so the image can use the full 144x72; split 2 columns
		// by 1 row, each tile is 72x72 if the image fills the atlas.
		soundButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameBitmapTextureAtlas, context, "button_sound.png", 0, 0, 2, 1);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 92, 92, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 92, 92);
		pauseButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "button_pause.png", 10, 10);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 600, 1024, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 600, 1024);
		// Full-screen overlay at (0, 0), the same 600x1024 size as the background atlases.
		instructionsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "instructions.png", 0, 0);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 360, 120, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 360, 120);
		// The pixel-perfect factory takes the AssetManager rather than a Context; the image is cut
		// into 3 columns by 1 row, 120x120 per frame if it fills the 360x120 atlas.
		playerTextureRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(gameBitmapTextureAtlas, context.getAssets(), "player.png", 0, 0, 3, 1, 0);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 165, 743, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 165, 743);
		// Placed with the usual 10-pixel margin, so the brick image may be at most 155x733.
		obstacleTextureRegion = PixelPerfectTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context.getAssets(), "brick.png", 10, 10, 0);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 575, 336, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 575, 336);
		dialogBGTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "dialog_background.png", 10, 10);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 188, 112, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 188, 112);
		menuButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "button_menu.png", 10, 10);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 174, 171, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 174, 171);
		restartButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "button_restart.png", 10, 10);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 188, 112, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 188, 112);
		mailButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "button_mail.png", 10, 10);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 188, 112, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 188, 112);
		shareButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "button_share.png", 10, 10);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 200, 282, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 200, 282);
		// Split 2 by 2 into four tiles, 100x141 each if the image fills the 200x282 atlas.
		medalsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameBitmapTextureAtlas, context, "medals.png", 0, 0, 2, 2);
		gameBitmapTextureAtlas.load();
		
		gameBitmapTextureAtlas = new BitmapTextureAtlas(textureManager, 464, 273, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameBitmapTextureAtlas.addEmptyTextureAtlasSource(0, 0, 464, 273);
		gamePauseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBitmapTextureAtlas, context, "game_pause.png", 10, 10);
		gameBitmapTextureAtlas.load();
	}
	
	/**
	 * All five creations share one try, so an IOException on one file leaves that field and every
	 * later one unset (null on a first run) and only prints the stack trace; unloadGameSounds does
	 * no null check, so it relies on all five having loaded.
	 */
	public static void loadGameSounds(Context context, Engine engine) {
		SoundFactory.setAssetBasePath("sfx/");
		MusicFactory.setAssetBasePath("sfx/");
		SoundManager soundManager = engine.getSoundManager();
		try {
			buttonClickSound = SoundFactory.createSoundFromAsset(soundManager, context, "button_click.mp3");
			flappingWingsSound = SoundFactory.createSoundFromAsset(soundManager, context, "wings_flap.wav");
			coinObjectSound = SoundFactory.createSoundFromAsset(soundManager, context, "coin_object.wav");
			playerHitSound = SoundFactory.createSoundFromAsset(soundManager, context, "player_hit.mp3");
			// The music goes through the engine's music manager, separate from the sound manager
			// used for the effects above.
			backgroundMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, "main_music.wav");
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each font is loaded right after it is created; all nine come from cooper_black.ttf with
	 * antialiasing on.
	 */
	public static void loadGameFonts(Context context, Engine engine) {
		FontFactory.setAssetBasePath("fonts/");
		FontManager fontManager = engine.getFontManager();
		TextureManager textureManager = engine.getTextureManager();
		AssetManager assetManager = context.getAssets();
		
		// The medium fonts sit between the small and large sizes. Each font gets its own 512x512
		// texture, which is used to cache glyphs.
		smallGameFontWhite = FontFactory.createFromAsset(fontManager, textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, assetManager, "cooper_black.ttf", 36.0f, true, Color.WHITE);
		smallGameFontWhite.load();
		mediumGameFontWhite = FontFactory.createFromAsset(fontManager, textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, assetManager, "cooper_black.ttf", 46.0f, true, Color.WHITE);
		mediumGameFontWhite.load();
		largeGameFontWhite = FontFactory.createFromAsset(fontManager, textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, assetManager, "cooper_black.ttf", 56.0f, true, Color.WHITE);
		largeGameFontWhite.load();
		smallGameFontBlack = FontFactory.createFromAsset(fontManager, textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, assetManager, "cooper_black.ttf", 36.0f, true, Color.rgb(50, 100, 50));
		smallGameFontBlack.load();
		mediumGameFontBlack = FontFactory.createFromAsset(fontManager, textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, assetManager, "cooper_black.ttf", 46.0f, true, Color.rgb(50, 100, 50));
		mediumGameFontBlack.load();
		largeGameFontBlack = FontFactory.createFromAsset(fontManager, textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, assetManager, "cooper_black.ttf", 56.0f, true, Color.rgb(50, 100, 50));
		largeGameFontBlack.load();
		
		// Stroke fonts take a prepared atlas instead of a width and height; a fresh 512x512 atlas
		// is made for each of the three, so no two fonts share a glyph cache.
		BitmapTextureAtlas strokeTextureAtlas = new BitmapTextureAtlas(textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// White fill with outline width 3 in rgb(0, 101, 131); the smaller stroke fonts below use
		// thinner outlines, width 1 at size 45 and width 2 at size 60.
		strokeGameFont = FontFactory.createStrokeFromAsset(fontManager, strokeTextureAtlas, assetManager, "cooper_black.ttf", 84.0f, true, Color.WHITE, 3.0f, Color.rgb(0, 101, 131));
		strokeGameFont.load();
		strokeTextureAtlas = new BitmapTextureAtlas(textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		smallStrokeGameFont = FontFactory.createStrokeFromAsset(fontManager, strokeTextureAtlas, assetManager, "cooper_black.ttf", 45.0f, true, Color.WHITE, 1.0f, Color.rgb(0, 101, 131));
		smallStrokeGameFont.load();
		strokeTextureAtlas = new BitmapTextureAtlas(textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mediumStrokeGameFont = FontFactory.createStrokeFromAsset(fontManager, strokeTextureAtlas, assetManager, "cooper_black.ttf", 60.0f, true, Color.WHITE, 2.0f, Color.rgb(0, 101, 131));
		mediumStrokeGameFont.load();
	}
	
	// ------------------------------------------------------------------
	// RESOURCE UNLOADING
	// ------------------------------------------------------------------
	
	public static void unloadGameTextures() {
		// The splash logo is unloaded here as well, so loadSplashResources must have run before
		// this call. Any null region throws.
		splashLogoTextureRegion.getTexture().unload();
		// Each texture is reached through its region because loadGameTextures kept no atlas
		// references; the fields are not cleared, so the regions still point at the unloaded
		// textures.
		backgroundTextureRegion[0].getTexture().unload();
		backgroundTextureRegion[1].getTexture().unload();
		groundTextureRegion.getTexture().unload();
		menuTitleTextureRegion.getTexture().unload();
		playButtonTextureRegion.getTexture().unload();
		scoresButtonTextureRegion.getTexture().unload();
		rateButtonTextureRegion.getTexture().unload();
		infoButtonTextureRegion.getTexture().unload();
		soundButtonTextureRegion.getTexture().unload();
		pauseButtonTextureRegion.getTexture().unload();
		instructionsTextureRegion.getTexture().unload();
		playerTextureRegion.getTexture().unload();
		obstacleTextureRegion.getTexture().unload();
		dialogBGTextureRegion.getTexture().unload();
		menuButtonTextureRegion.getTexture().unload();
		restartButtonTextureRegion.getTexture().unload();
		mailButtonTextureRegion.getTexture().unload();
		shareButtonTextureRegion.getTexture().unload();
		medalsTextureRegion.getTexture().unload();
		gamePauseTextureRegion.getTexture().unload();
	}
	
	/**
	 * Each of the five audio objects is released unless it already is, so a second call releases
	 * nothing again; every field must be non-null, as loadGameSounds leaves them only when no
	 * IOException occurred.
	 */
	public static void unloadGameSounds() {
		if (!buttonClickSound.isReleased()) 
			buttonClickSound.release();
		if (!flappingWingsSound.isReleased()) 
			flappingWingsSound.release();
		if (!coinObjectSound.isReleased())
			coinObjectSound.release();
		if (!playerHitSound.isReleased())
			playerHitSound.release();
		if (!backgroundMusic.isReleased())
			backgroundMusic.release();
	}
	
	/**
	 * Each font is unloaded and its field cleared, so a second call, or a call before
	 * loadGameFonts, skips it; loadGameFonts must run again before any font is used.
	 */
	public static void unloadGameFonts() { 
		if (smallGameFontWhite != null) {
			smallGameFontWhite.unload();
			smallGameFontWhite = null;
		}
		if (mediumGameFontWhite != null) {
			mediumGameFontWhite.unload();
			mediumGameFontWhite = null;
		}
		if (largeGameFontWhite != null) {
			largeGameFontWhite.unload();
			largeGameFontWhite = null;
		}
		if (smallGameFontBlack != null) {
			smallGameFontBlack.unload();
			smallGameFontBlack = null;
		}
		if (mediumGameFontBlack != null) {
			mediumGameFontBlack.unload();
			mediumGameFontBlack = null;
		}
		if (largeGameFontBlack != null) {
			largeGameFontBlack.unload();
			largeGameFontBlack = null;
		}
		if (strokeGameFont != null) {
			strokeGameFont.unload();
			strokeGameFont = null;
		}
		if (smallStrokeGameFont != null) {
			smallStrokeGameFont.unload();
			smallStrokeGameFont = null;
		}
		if (mediumStrokeGameFont != null) {
			mediumStrokeGameFont.unload();
			mediumStrokeGameFont = null;
		}
	}
}
