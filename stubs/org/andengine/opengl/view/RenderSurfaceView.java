// Stand-in for AndEngine's RenderSurfaceView: a plain View, no GL surface. It tells its listener
// when it is attached to its window and hands its touches to the engine.
package org.andengine.opengl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    private Engine mEngine;
    private IRendererListener mRendererListener;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
        mEngine = pEngine;
        mRendererListener = pRendererListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on the UI thread here; AndEngine calls this on the GL thread.
        mRendererListener.onSurfaceCreated();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent pMotionEvent) {
        return mEngine.onTouch(this, pMotionEvent);
    }
}
