/*
 * Declares the app's Dagger object graph. The component combines eight modules and exposes
 * whatever TreehouseGraph declares. Because it is scoped @Singleton, a @Singleton binding is
 * shared only within one component instance. Initializer.init is where callers obtain a built
 * graph.
 */
package com.galvalin.challenges;

import android.app.Application;

import com.galvalin.challenges.modules.AnalyticsModule;
import com.galvalin.challenges.modules.ApiModule;
import com.galvalin.challenges.modules.DataModule;
import com.galvalin.challenges.modules.NetworkModule;
import com.galvalin.challenges.modules.ReleaseApiModule;
import com.galvalin.challenges.modules.ReleaseDataModule;
import com.galvalin.challenges.modules.TreehouseModule;
import com.galvalin.challenges.modules.UiModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The app's object graph; DaggerAppComponent implements it.
 */
@Singleton
@Component(modules = {
        TreehouseModule.class,
        DataModule.class,
        NetworkModule.class,
        UiModule.class,
        AnalyticsModule.class,
        ReleaseApiModule.class,
        ApiModule.class,
        ReleaseDataModule.class
})
public interface AppComponent extends TreehouseGraph {

    // Only holds the static factory method; the private constructor stops anyone creating an
    // instance.
    final class Initializer {
        private Initializer() {
        }

        /**
         * Builds a new graph for the given application; the other modules take their defaults.
         */
        public static AppComponent init(Application app) {
            // Each call builds a separate graph, so singletons such as the bus are shared only
            // among users of the same returned component. TreehouseModule is the one module given
            // a value, because it holds the Application.
            return DaggerAppComponent.builder()
                    .treehouseModule(new TreehouseModule(app))
                    .build();
        }
    }
}
