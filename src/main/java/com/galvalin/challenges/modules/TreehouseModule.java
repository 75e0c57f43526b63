package com.galvalin.challenges.modules;

import android.app.Application;

import com.galvalin.challenges.rx.RxBus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Root module: the Application the graph hangs on, and the one event bus of the app.
 */
@Module
public class TreehouseModule {
    private final Application app;

    public TreehouseModule(Application app) {
        this.app = app;
    }

    @Provides @Singleton Application provideApplication() {
        return app;
    }

    @Provides @Singleton RxBus provideBus() {
        return new RxBus();
    }
}
