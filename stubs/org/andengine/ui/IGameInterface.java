// Stand-in for AndEngine's IGameInterface: the steps that create a game.
package org.andengine.ui;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Only creation steps; AndEngine's also declares resume, pause and destroy steps.
 */
public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    Engine onCreateEngine(EngineOptions pEngineOptions);

    void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

    void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

    void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
