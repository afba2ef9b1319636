/*
 * Persists game settings and counters through a SecurePreferences store, mirrored in fields of one
 * lazily created instance. getInstance builds that instance and loads each value once from the
 * store. Getters then answer from memory, and each setter updates its field, then puts and commits
 * the same key. Every accessor is synchronized on the instance, so the field and the stored value
 * change together. The store is built from GameManager.context, so GameManager.prepare must have
 * run before the first getInstance call.
 */
package com.lorravel.flappy.angelic.utility;

import android.content.SharedPreferences;

public class GamePreferences {
	private static final String KEY_HIGHSCORE = "highscore";
	private static final String KEY_SOUND_TOGGLE = "sound_toggle";
	private static final String KEY_SHOW_ADS = "show_ads";
	private static final String KEY_SHOW_RATE_DIALOG = "show_rate_dialog";
	private static final String KEY_TIME_FIRST_LAUNCH = "time_first_launch";
	private static final String KEY_LAUNCH_COUNT = "launch_count";
	private static final String KEY_LAST_TIME_AD_SHOWN = "last_time_ad_shown";
	
	private static GamePreferences instance;
	
	/**
	 * The editor is created once in init and reused by every setter, and each setter commits right
	 * after its single put.
	 */
	private SharedPreferences sharedPrefs;
    private SharedPreferences.Editor prefsEditor;
    
    /**
     * In-memory copies of the stored values, so reads never touch the store after init.
     */
    private long highscore;
    private boolean soundToggle;
    private boolean showAds;
    private boolean showRateDialog;
    private long timeFirstLaunch;
    private int launchCount; 
    private long lastTimeAdShown;

	
	private GamePreferences() {}
	
	/**
	 * The class-level lock ensures that only one instance is created, even if threads race on
	 * first use.
	 */
	public static synchronized GamePreferences getInstance() {
		if (instance == null) {
			instance = new GamePreferences();
			instance.init();
		}
		
		return instance;
	}

	public synchronized long getHighscore() {
		return highscore;
	}

	public synchronized void setHighscore(long highscore) {
		this.highscore = highscore;
		prefsEditor.putLong(KEY_HIGHSCORE, this.highscore);
		prefsEditor.commit();
	}

	public synchronized boolean getSoundToggle() {
		return soundToggle;
	}

	public synchronized void setSoundToggle(boolean soundToggle) {
		this.soundToggle = soundToggle;
		prefsEditor.putBoolean(KEY_SOUND_TOGGLE, this.soundToggle);
		prefsEditor.commit();
	}

	public synchronized boolean getShowAds() {
		return showAds;
	}

	public synchronized void setShowAds(boolean showAds) {
		this.showAds = showAds;
		prefsEditor.putBoolean(KEY_SHOW_ADS, this.showAds);
		prefsEditor.commit();
	}
	
	public synchronized boolean getShowRateDialog() {
		return showRateDialog;
	}

	public synchronized void setShowRateDialog(boolean showRateDialog) {
		this.showRateDialog = showRateDialog;
		prefsEditor.putBoolean(KEY_SHOW_RATE_DIALOG, this.showRateDialog);
		prefsEditor.commit();
	}
	
	public synchronized long getTimeFirstLaunch() {
		return timeFirstLaunch;
	}

	public synchronized void setTimeFirstLaunch(long timeFirstLaunch) {
		this.timeFirstLaunch = timeFirstLaunch;
		prefsEditor.putLong(KEY_TIME_FIRST_LAUNCH, this.timeFirstLaunch);
		prefsEditor.commit();
	}
	
	public synchronized int getLaunchCount() {
		return launchCount;
	}

	public synchronized void setLaunchCount(int launchCount) {
		this.launchCount = launchCount;
		prefsEditor.putInt(KEY_LAUNCH_COUNT, this.launchCount);
		prefsEditor.commit();
	}
	
	public synchronized long getLastTimeAdShown() {
		return lastTimeAdShown;
	}

	public synchronized void setLastTimeAdShown(long lastTimeAdShown) {
		this.lastTimeAdShown = lastTimeAdShown;
		prefsEditor.putLong(KEY_LAST_TIME_AD_SHOWN, this.lastTimeAdShown);
		prefsEditor.commit();
	}
	
	private synchronized void init() {
		// This guard stops a repeated init from rebuilding the store and overwriting fields that
		// setters have already changed.
		if (sharedPrefs == null) {
			sharedPrefs = new SecurePreferences(GameManager.context);
			prefsEditor = sharedPrefs.edit();
			
			this.highscore = sharedPrefs.getInt(KEY_HIGHSCORE, 0);
			// Missing keys default to on for sound, ads and the rate dialog, and to zero for times
			// and counts.
			this.soundToggle = sharedPrefs.getBoolean(KEY_SOUND_TOGGLE, true);
			this.showAds = sharedPrefs.getBoolean(KEY_SHOW_ADS, true);
			this.showRateDialog = sharedPrefs.getBoolean(KEY_SHOW_RATE_DIALOG, true);
			this.timeFirstLaunch = sharedPrefs.getLong(KEY_TIME_FIRST_LAUNCH, 0);
			this.launchCount = sharedPrefs.getInt(KEY_LAUNCH_COUNT, 0);
			this.lastTimeAdShown = sharedPrefs.getLong(KEY_LAST_TIME_AD_SHOWN, 0);
		}
	}
}
