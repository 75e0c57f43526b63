/*
 * Dagger module that exposes the Application's AssetManager, taken from app.getAssets(), as a
 * singleton binding.
 */
package com.galvalin.challenges.modules;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UiModule {
    @Provides @Singleton AssetManager provideAssetManager(Application app) {
        return app.getAssets();
    }
}
