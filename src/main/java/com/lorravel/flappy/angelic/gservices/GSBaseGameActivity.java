package com.lorravel.flappy.angelic.gservices;

import android.os.Bundle;

import com.google.example.games.basegameutils.GameHelper;

import org.andengine.ui.activity.BaseGameActivity;

/**
 * An AndEngine activity that also carries the Play Games sign-in. The helper is made in onCreate,
 * follows the activity's start and stop, and reports sign-in to this activity as its listener.
 */
public abstract class GSBaseGameActivity extends BaseGameActivity implements GameHelper.GameHelperListener {

    protected GameHelper mHelper;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Made here, before onStart and onStop use it without a null check; setup takes this
        // activity as the listener for sign-in results.
        mHelper = new GameHelper(this);
        mHelper.setup(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHelper.onStop();
    }

    /**
     * Sign-in that the user asks for, such as a tap on a scores button.
     */
    protected void beginUserInitiatedSignIn() {
        mHelper.beginUserInitiatedSignIn();
    }
}
