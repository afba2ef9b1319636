/*
 * Runs the game as an AndEngine activity whose render surface sits under an ad banner, and ties
 * the ad, Facebook, analytics and leaderboard libraries into the activity lifecycle. The engine
 * calls the option, resource, scene and populate hooks in that order. A portrait camera 720 units
 * wide is sized from the screen ratio, splash resources load and the splash scene shows, and then
 * a one-shot timer loads the game assets and switches to the menu. Lifecycle callbacks forward to
 * the ad and Facebook helpers and pause or resume the game scene and music. Back on the menu runs
 * a rate prompt that either shows a dialog or finishes the activity.
 */
package com.lorravel.flappy.angelic;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.lorravel.flappy.angelic.gservices.GSBaseGameActivity;
import com.lorravel.flappy.angelic.scene.SplashScene;
import com.lorravel.flappy.angelic.utility.GameManager;
import com.lorravel.flappy.angelic.utility.GamePreferences;
import com.lorravel.flappy.angelic.utility.ResourceManager;
import com.lorravel.flappy.angelic.utility.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public class GameActivity extends GSBaseGameActivity {

    /**
     * Logical camera width in game units; onCreateEngineOptions derives the height from it so the
     * camera keeps the screen's aspect.
     */
    public int FIXED_CAMERA_WIDTH = 720;

    public Camera camera;

    /**
     * Advertisement ADMOB
     */
    private AdView adView;

    /**
     * Advertisement REVMOB
     */
    private RevMob revmob;
    private RevMobBanner revmobBanner;


    /**
     * Advertisement ADMOB Full screen
     */
    private com.google.ads.InterstitialAd interstitial;

    /**
     * Set in onCreateEngineOptions and passed to GameManager in onCreateResources, so the options
     * hook must run first.
     */
    private int cameraWidth;
    private int cameraHeight;

    /**
     * Created in onCreate; the save, pause, resume, destroy and activity-result hooks all forward
     * to it, so they rely on onCreate having run.
     */
    public UiLifecycleHelper uiHelper;

    /**
     * Replaces the default content with a frame layout. The render surface is added before the
     * banner, so the banner draws over the game, anchored at bottom center.
     */
    @Override
    protected void onSetContentView() {
        // Layout
        final FrameLayout frameLayout = new FrameLayout(this);

        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // AdMob AdView
        adView = new AdView(this, AdSize.SMART_BANNER, getResources().getString(R.string.admob_banner_id));
        adView.refreshDrawableState();
        final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);

        AdRequest adRequest = new AdRequest();
        // The banner request is issued before the view is attached; the banner starts visible
        // until hideAdView changes it.
        adView.loadAd(adRequest);

        mRenderSurfaceView = new RenderSurfaceView(this);
        // The surface renders the engine built by onCreateEngine, so mEngine must already exist
        // here.
        mRenderSurfaceView.setRenderer(mEngine, this);

        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
                (ViewGroup.MarginLayoutParams) GSBaseGameActivity.createSurfaceViewLayoutParams());

        frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
        frameLayout.addView(adView, adViewLayoutParams);

        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }

    @Override
    public void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        String app_id = getResources().getString(R.string.chartboost_app_id);
        String app_signature = getResources().getString(R.string.chartboost_app_signature);
        // Chartboost is started with the app id and signature from resources before it receives
        // the activity's onCreate.
        Chartboost.startWithAppId(this, app_id, app_signature);
        Chartboost.onCreate(this);

        revmob = RevMob.start(this);
        interstitial = new com.google.ads.InterstitialAd(this, getResources().getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest();
        interstitial.loadAd(adRequest);
        // When an ad arrives it is shown at once if ready, then a fresh interstitial is built and
        // loaded; that new instance gets no listener, so it appears only through
        // showAdmobInterstitial.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                if (interstitial.isReady()) {
                    interstitial.show();
                }
                interstitial = new com.google.ads.InterstitialAd(GameActivity.this, getResources().getString(R.string.admob_interstitial_id));
                AdRequest adRequest = new AdRequest();
                interstitial.loadAd(adRequest);

            }

            @Override
            public void onPresentScreen(Ad ad) {
            }

            @Override
            public void onLeaveApplication(Ad ad) {
            }

            @Override
            public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
            }

            @Override
            public void onDismissScreen(Ad ad) {
            }
        });

        uiHelper = new UiLifecycleHelper(this, null);
        uiHelper.onCreate(pSavedInstanceState);
        // A RevMob full-screen ad is requested at the end of each onCreate.
        revmob.showFullscreen(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the active Facebook session and then to the helper, whose callback
        // only logs the outcome under the "FAH" tag.
        Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);

        uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
            @Override
            public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
                Log.e("FAH",
                        String.format("Error: %s", error.toString()));
            }

            @Override
            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
                Log.i("FAH", "Success!");
            }
        });
    }

    @Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        // Updates run at a fixed 60 steps per second, so game logic advances in 1/60 s steps
        // whatever the frame rate.
        return new FixedStepEngine(pEngineOptions, 60);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {

        cameraWidth = FIXED_CAMERA_WIDTH;
        // Example: a 1080x1920 screen gives a ratio of about 1.778, so the height is (int)(720 ×
        // 1.778) = 1280; an 800x1280 screen gives 1.6 and a height of 1152.
        cameraHeight = (int) (cameraWidth * getScreenRatio());

        camera = new Camera(0, 0, cameraWidth, cameraHeight);
        final EngineOptions engineOptions = new EngineOptions(true,
                ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
        engineOptions.setUpdateThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
        engineOptions.getRenderOptions().setDithering(true);

        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        // At most three sound effects can play at the same time.
        engineOptions.getAudioOptions().getSoundOptions().setMaxSimultaneousStreams(3);
        return engineOptions;
    }

    @Override
    public void onCreateResources(final IGameInterface.OnCreateResourcesCallback pCallback) {
        // Load GameManager
        GameManager.prepare(this.mEngine, this, cameraWidth, cameraHeight);

        // Load Splash Resources
        ResourceManager.loadSplashResources(this, this.mEngine);
        // Only splash assets are loaded here so the splash scene can appear quickly; game assets
        // load in onPopulateScene.
        pCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(final IGameInterface.OnCreateSceneCallback pCallback) {
        this.mEngine.registerUpdateHandler(new FPSLogger());
        // The splash scene returned by SceneManager.init becomes the engine's first scene.
        SplashScene splashScene = SceneManager.init();
        pCallback.onCreateSceneFinished(splashScene);
    }

    @Override
    public void onPopulateScene(final Scene pScene, final IGameInterface.OnPopulateSceneCallback pCallback) {
        // Heavy loading is deferred to a timer that fires on the update thread about 0.01 s later,
        // after onPopulateSceneFinished has let the splash scene display.
        this.mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // The handler unregisters itself first, so the loading body runs only once.
                GameActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler);
                // Load Game Resources
                ResourceManager.loadGameTextures(GameActivity.this, GameActivity.this.mEngine);
                ResourceManager.loadGameSounds(GameActivity.this, GameActivity.this.mEngine);
                ResourceManager.loadGameFonts(GameActivity.this, GameActivity.this.mEngine);

                // Load the rest of Scenes
                SceneManager.createScenes();
                // Scenes are built only after all textures, sounds and fonts are loaded, and then
                // the menu replaces the splash scene.
                SceneManager.setMenuScene();
            }
        }));

        pCallback.onPopulateSceneFinished();
    }

    /**
     * Sign-in callbacks do nothing; openLeaderboardsActivity checks the sign-in state itself.
     */
    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onSignInSucceeded() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uiHelper.onSaveInstanceState(outState);
    }


    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
        // Caches the interstitial for the "Leaderboard" location that showChartboostInterstitial
        // later shows.
        Chartboost.cacheInterstitial("Leaderboard");
        EasyTracker.getInstance(this).activityStart(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    public void onPause() {
        Chartboost.onPause(this);
        // The game scene is paused before super.onPause; the background music is touched only when
        // isGameLoaded reports true.
        if (SceneManager.getSceneType() == SceneManager.SceneType.GAME_SCENE) {
            SceneManager.pauseGameScene();
        }
        if (isGameLoaded()) {
            ResourceManager.backgroundMusic.pause();
        }
        super.onPause();
        uiHelper.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        uiHelper.onResume();
        Chartboost.onResume(this);
        // Music resumes only if the game is loaded and the sound toggle is on, so a muted player
        // stays muted after returning.
        if (isGameLoaded() && GamePreferences.getInstance().getSoundToggle()) {
            ResourceManager.backgroundMusic.play();
        }
    }

    @Override
    public void onDestroy() {
        Chartboost.onDestroy(this);
        super.onDestroy();
        uiHelper.onDestroy();
        // Game assets are unloaded and the process ends through System.exit only when the game was
        // loaded; otherwise the activity ends normally.
        if (isGameLoaded()) {
            ResourceManager.unloadGameTextures();
            ResourceManager.unloadGameSounds();
            ResourceManager.unloadGameFonts();
            System.exit(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Chartboost handles back first. Only when it returns false does the scene decide: the
        // menu runs the rate check, game and info return to the menu, and other scenes ignore
        // back.
        if (!Chartboost.onBackPressed()) {
            switch (SceneManager.getSceneType()) {
                case MENU_SCENE:
                    showRateDialogIfNeeded();
                    break;
                case GAME_SCENE:
                case INFO_SCENE:
                    SceneManager.setMenuScene();
                    break;
                default:
                    break;
            }
        }
    }

    public double getScreenRatio() {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        // The ratio is always the long side over the short side, so portrait and landscape metrics
        // give the same value.
        return (dpMetrics.heightPixels > dpMetrics.widthPixels) ? (double) dpMetrics.heightPixels / dpMetrics.widthPixels : (double) dpMetrics.widthPixels / dpMetrics.heightPixels;
    }

    public void showAdView() {
        // The ad preference is read before posting to the UI thread, so the banner is left
        // untouched when ads are off. The AdMob banner is null before the content view is set,
        // which skips it.
        if (GamePreferences.getInstance().getShowAds()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adView != null) {
                        adView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public void hideAdView() {
        if (GamePreferences.getInstance().getShowAds()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adView != null) {
                        adView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Does nothing while revmob is null, which is the case before onCreate.
     */
    public void showRevMobInterstitial() {
        if (revmob != null) {
            revmob.showFullscreen(this);
        }
    }

    public void showChartboostInterstitial() {
        Log.i("FAH", "chartboost");
        Chartboost.showInterstitial("Leaderboard");
    }

    /**
     * Shows the current interstitial if loaded, then always replaces it with a newly loaded one.
     * Calling this before the load finishes drops that pending load and starts another.
     */
    public void showAdmobInterstitial() {
        if (interstitial.isReady()) {
            interstitial.show();
        }
        interstitial = new com.google.ads.InterstitialAd(GameActivity.this, getResources().getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest();
        interstitial.loadAd(adRequest);
    }

    /**
     * When the player is not signed in, this shows a Chartboost interstitial, then one second
     * later starts sign-in and shows an AdMob interstitial. When signed in, it opens the
     * leaderboard with request code 1001.
     */
    public void openLeaderboardsActivity() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mHelper.isSignedIn()) {
                    showChartboostInterstitial();
                    // The Handler is created on the UI thread, so the delayed sign-in also runs
                    // there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beginUserInitiatedSignIn();
                            showAdmobInterstitial();
                        }
                    }, 1000);
                } else {
                    String leaderboardsId = getResources().getString(R.string.leaderboard_id);
                    startActivityForResult(mHelper.getGamesClient().getLeaderboardIntent(leaderboardsId), 1001);
                }
            }
        });
    }


    /**
     * Submits the stored high score only when the games helper exists and is signed in; otherwise
     * it does nothing and nothing is queued.
     */
    public void submitLeaderboardsScore() {
        if (mHelper != null) {
            if (mHelper.isSignedIn()) {
                mHelper.getGamesClient().submitScore(getResources().getString(R.string.leaderboard_id),
                        GamePreferences.getInstance().getHighscore());
            }
        }
    }


    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // No active network yields null, and a present but unconnected one counts as offline.
        if (ni != null && ni.isConnected()) {
            return true;
        }
        return false;
    }


    /**
     * While the prompt is enabled, each back press on the menu counts as a launch and sets the
     * first-launch time if it is still 0. The dialog shows only when the count reaches
     * LAUNCHES_UNTIL_PROMPT and DAYS_UNTIL_PROMPT days have passed; otherwise the activity
     * finishes. Example: the first press takes the count from 0 to 1 and sets the time to now, so
     * the day test fails and the activity finishes.
     */
    public void showRateDialogIfNeeded() {
        final GamePreferences gamePreferences = GamePreferences.getInstance();
        boolean show = gamePreferences.getShowRateDialog();
        if (show) {
            int launch_count = gamePreferences.getLaunchCount();
            launch_count++;
            gamePreferences.setLaunchCount(launch_count);
            long time_first_launch = gamePreferences.getTimeFirstLaunch();
            if (time_first_launch == 0)
                gamePreferences.setTimeFirstLaunch(time_first_launch = System.currentTimeMillis());
            if (launch_count >= GameManager.LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= time_first_launch + GameManager.DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)
                showRateUsDialog();
            else
                finish();
        } else {
            finish();
        }
    }

    /**
     * Each button dismisses the dialog and finishes the activity. "Later" restarts the wait by
     * resetting the count to 0 and the time to now, while "now" and "never" turn the prompt off
     * for good.
     */
    public void showRateUsDialog() {

        final GamePreferences gamePreferences = GamePreferences.getInstance();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getResources().getString(R.string.rate_title));
        dialogBuilder.setMessage(getResources().getString(R.string.rate_text));

        dialogBuilder.setPositiveButton(getResources().getString(R.string.rate_now), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The market: scheme opens the store page for this package.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No app store is installed, so there is nothing to open.
                }
                GamePreferences.getInstance().setShowRateDialog(false);
                dialog.dismiss();
                finish();
            }
        });

        dialogBuilder.setNeutralButton(getResources().getString(R.string.rate_later), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                long time_first_launch = System.currentTimeMillis();
                gamePreferences.setTimeFirstLaunch(time_first_launch);
                gamePreferences.setLaunchCount(0);
                dialog.dismiss();
                finish();
            }
        });

        dialogBuilder.setNegativeButton(getResources().getString(R.string.rate_never), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                gamePreferences.setShowRateDialog(false);
                dialog.dismiss();
                finish();
            }
        });

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }
}
