/*
 * Shares the engine, the activity and camera dimensions as static fields that prepare sets, along
 * with a ground height derived from them.
 */
package com.lorravel.flappy.angelic.utility;

import com.lorravel.flappy.angelic.GameActivity;

import org.andengine.engine.Engine;

public class GameManager {
	public static GameActivity context;
	public static Engine engine;
	
	public static float cameraHeight;
	public static float cameraWidth;
	public static float groundHeight;
	
	public static final int LAUNCHES_UNTIL_PROMPT = 5;
	public static final int DAYS_UNTIL_PROMPT = 3;
	
	public static void prepare(Engine pEngine, GameActivity pContext, float pCameraWidth, float pCameraHeight) {
		engine = pEngine;
		context = pContext;
		
		cameraWidth = pCameraWidth;
		cameraHeight = pCameraHeight; 
		
		// Example: height 1024 gives 124, and height 1280 gives 224, the cap.
		groundHeight = Math.min(cameraHeight - 900, 224);
	}
}
