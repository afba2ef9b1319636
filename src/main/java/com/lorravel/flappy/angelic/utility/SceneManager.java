/*
 * Switches the engine between the splash, menu, game and info scenes and records which one is
 * showing in sceneType. init shows the splash scene; createScenes must run before any set, pause
 * or resume call, since the scene fields stay null until then.
 */
package com.lorravel.flappy.angelic.utility;

import com.lorravel.flappy.angelic.scene.GameScene;
import com.lorravel.flappy.angelic.scene.InfoScene;
import com.lorravel.flappy.angelic.scene.MenuScene;
import com.lorravel.flappy.angelic.scene.SplashScene;

public class SceneManager {
	
	private static MenuScene menuScene;
	private static GameScene gameScene;
	private static InfoScene infoScene;
	private static SceneType sceneType;
	
	public enum SceneType {
		SPLASH_SCENE,
		MENU_SCENE,
		GAME_SCENE,
		INFO_SCENE
	}
	
	public static SceneType getSceneType() {
		return sceneType;
	}

	public static SplashScene init() {
		SplashScene ret = new SplashScene();
		GameManager.engine.setScene(ret);
		sceneType = SceneType.SPLASH_SCENE;
		
		return ret;
	}
	
	public static void createScenes() {
		menuScene = new MenuScene();
		gameScene = new GameScene();
		infoScene = new InfoScene();
	}
	
	/**
	 * The background music is started looping only when the sound preference is on and it is not
	 * already playing, so returning to the menu does not restart it.
	 */
	public static void setMenuScene() {
		if (GamePreferences.getInstance().getSoundToggle()) {
			if (!ResourceManager.backgroundMusic.isPlaying()) {
				ResourceManager.backgroundMusic.setLooping(true);
				ResourceManager.backgroundMusic.play();
			}
		}
		GameManager.context.showAdView();
		GameManager.engine.setScene(menuScene);
		sceneType = SceneType.MENU_SCENE;
	}
	
	public static void setGameScene() {
		gameScene.restartScene();
		GameManager.engine.setScene(gameScene);
		sceneType = SceneType.GAME_SCENE;
	}
	
	public static void setInfoScene() {
		GameManager.engine.setScene(infoScene);
		sceneType = SceneType.INFO_SCENE;
	}
	
	public static void pauseGameScene() {
		gameScene.pauseScene();
	}
	
	public static void resumeGameScene() {
		gameScene.resumeScene();
	}
	
	private SceneManager() { }
}
