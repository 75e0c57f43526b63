/*
 * Sets up process-wide state at startup. The default locale is forced to US, FlowManager is
 * initialised, the dependency component is built and stored, the Facebook SDK and Crashlytics are
 * started, and Timber logs go to Crashlytics. Other code reaches the component through the static
 * component(Context), which casts the application context. The static user is shared across the
 * process until logout clears it and removes the account.
 */
package com.galvalin.challenges;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.util.CrashlyticsLogger;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

import timber.log.Timber;

public class Treehouse extends Application {
    private AppComponent component;

    public static User user;

    @Override
    public void onCreate() {
        super.onCreate();

        Locale.setDefault(Locale.US);
        FlowManager.init(this);
        component = AppComponent.Initializer.init(this);
        setComponent(component);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        Fabric.with(this, new Crashlytics());
        Timber.plant(new CrashlyticsLogger());

        // Runs last, after the component has been built, because the course loader comes from it.
        component.courseLoader().reloadCourses();
    }

    public static Treehouse app(Context context) {
        return  (Treehouse) context.getApplicationContext();
    }

    public static AppComponent component(Context context) {
        return app(context).component();
    }

    public AppComponent component() {
        return component;
    }

    public void setComponent(AppComponent component) {
        this.component = component;
    }

    public static void logout(Context context) {
        user = null;
        component(context).accountHelper().removeAccount();
    }
}
