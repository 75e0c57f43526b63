/*
 * Binds analytics for injection: one GoogleAnalytics instance is taken from the Application and
 * wrapped in a THAnalytics, which is exposed as the app-wide Metrics singleton.
 */
package com.galvalin.challenges.modules;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.galvalin.challenges.util.analytics.Metrics;
import com.galvalin.challenges.util.analytics.THAnalytics;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AnalyticsModule {

    @Provides @Singleton Metrics provideMetrics(GoogleAnalytics analytics){
        return new THAnalytics(analytics);
    }

    @Provides @Singleton GoogleAnalytics provideGoogleAnalytics(Application app){
        return GoogleAnalytics.getInstance(app);
    }
}
