/*
 * Provides shared data-layer singletons: preferences, account manager, file utility, the mock-mode
 * flag and JSON handling. The Gson instance feeds the GsonConverter, which ApiModule hands to both
 * RestAdapters.
 */
package com.galvalin.challenges.modules;

import android.accounts.AccountManager;
import android.app.Application;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galvalin.challenges.data.api.ApiEndpoints;
import com.galvalin.challenges.data.api.requests.IsMockMode;
import com.galvalin.challenges.util.FileUtil;
import com.galvalin.challenges.util.Prefs;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.converter.GsonConverter;

@Module(
        includes = {
                NetworkModule.class
        }
)
public class DataModule {

    @Provides @Singleton Prefs providePrefs(Application application){
        return new Prefs(application);
    }

    @Provides
    @Singleton
    @IsMockMode
    boolean provideIsMockMode(ApiEndpoints endpoint) {
        // Mock mode follows from the selected endpoint's URL, so the ApiEndpoints choice is what
        // turns mocking on or off.
        return ApiEndpoints.isMockMode(endpoint.url);
    }

    @Provides
    @Singleton
    AccountManager provideAccountManager(Application app) {
        return AccountManager.get(app);
    }

    @Provides
    @Singleton
    FileUtil provideFileUtil(Application app) {
        return new FileUtil(app);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Maps Java camelCase fields to snake_case JSON keys; for example a field userName reads
        // and writes the key user_name.
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        return builder.create();
    }

    @Provides
    @Singleton
    GsonConverter providGsonConverter(Gson gson){
        return new GsonConverter(gson);
    }
}
