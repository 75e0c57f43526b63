/*
 * Wires the app's object graph out of chained providers. The Builder collects module instances,
 * and the private constructor runs initialize once. initialize assigns every Provider and
 * MembersInjector field in dependency order. Most providers are wrapped in ScopedProvider, so each
 * component holds one shared OkHttpClient, Gson, Prefs and so on, created on the first get()
 * rather than at build time. The accessors such as api() and prefs() return those instances. The
 * inject methods fill fields of activities, fragments, views and SoundUtils through injectors
 * chained from supertype injectors. A component can only be obtained through builder().build()
 * with a TreehouseModule set.
 */
package com.galvalin.challenges;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.galvalin.challenges.data.api.Api;
import com.galvalin.challenges.data.api.ApiDelegate;
import com.galvalin.challenges.data.api.ApiEndpoints;
import com.galvalin.challenges.data.models.CourseLoader;
import com.galvalin.challenges.data.models.CourseLoader_Factory;
import com.galvalin.challenges.modules.AnalyticsModule;
import com.galvalin.challenges.modules.AnalyticsModule_ProvideGoogleAnalyticsFactory;
import com.galvalin.challenges.modules.AnalyticsModule_ProvideMetricsFactory;
import com.galvalin.challenges.modules.ApiModule;
import com.galvalin.challenges.modules.ApiModule_ProvideAPIOkClientFactory;
import com.galvalin.challenges.modules.ApiModule_ProvideApiDelegateFactory;
import com.galvalin.challenges.modules.ApiModule_ProvideApiFactory;
import com.galvalin.challenges.modules.ApiModule_ProvideApiRequestInterceptorFactory;
import com.galvalin.challenges.modules.ApiModule_ProvideApiRestAdapterFactory;
import com.galvalin.challenges.modules.ApiModule_ProvideOkHttpClientFactory;
import com.galvalin.challenges.modules.ApiModule_ProvideWebApiFactory;
import com.galvalin.challenges.modules.ApiModule_ProvideWebOkClientFactory;
import com.galvalin.challenges.modules.ApiModule_ProvideWebRequestInterceptorFactory;
import com.galvalin.challenges.modules.ApiModule_ProvideWebRestAdapterFactory;
import com.galvalin.challenges.modules.DataModule;
import com.galvalin.challenges.modules.DataModule_ProvidGsonConverterFactory;
import com.galvalin.challenges.modules.DataModule_ProvideAccountManagerFactory;
import com.galvalin.challenges.modules.DataModule_ProvideFileUtilFactory;
import com.galvalin.challenges.modules.DataModule_ProvideGsonFactory;
import com.galvalin.challenges.modules.DataModule_ProvideIsMockModeFactory;
import com.galvalin.challenges.modules.DataModule_ProvidePrefsFactory;
import com.galvalin.challenges.modules.NetworkModule;
import com.galvalin.challenges.modules.NetworkModule_ProvideConnectivityManagerFactory;
import com.galvalin.challenges.modules.NetworkModule_ProvideErrorHandlerFactory;
import com.galvalin.challenges.modules.ReleaseApiModule;
import com.galvalin.challenges.modules.ReleaseApiModule_ProvideApiEndpointFactory;
import com.galvalin.challenges.modules.ReleaseDataModule;
import com.galvalin.challenges.modules.ReleaseDataModule_ProvideAccountManagerFactory;
import com.galvalin.challenges.modules.TreehouseModule;
import com.galvalin.challenges.modules.TreehouseModule_ProvideApplicationFactory;
import com.galvalin.challenges.modules.TreehouseModule_ProvideBusFactory;
import com.galvalin.challenges.modules.UiModule;
import com.galvalin.challenges.modules.UiModule_ProvideAssetManagerFactory;
import com.galvalin.challenges.rx.RxBus;
import com.galvalin.challenges.ui.activities.ConnectActivity;
import com.galvalin.challenges.ui.activities.ConnectActivity_MembersInjector;
import com.galvalin.challenges.ui.activities.MainActivity;
import com.galvalin.challenges.ui.activities.MainActivity_MembersInjector;
import com.galvalin.challenges.ui.activities.QuizActivity;
import com.galvalin.challenges.ui.activities.base.GoogleApiActivity;
import com.galvalin.challenges.ui.activities.base.GoogleApiActivity_MembersInjector;
import com.galvalin.challenges.ui.activities.base.MetricsActivity;
import com.galvalin.challenges.ui.activities.base.MetricsActivity_MembersInjector;
import com.galvalin.challenges.ui.activities.base.THActivity;
import com.galvalin.challenges.ui.activities.base.THActivity_MembersInjector;
import com.galvalin.challenges.ui.fragments.SettingsFragment;
import com.galvalin.challenges.ui.fragments.SettingsFragment_MembersInjector;
import com.galvalin.challenges.ui.fragments.base.GoogleApiFragment;
import com.galvalin.challenges.ui.fragments.base.MetricsFragment;
import com.galvalin.challenges.ui.fragments.base.MetricsFragment_MembersInjector;
import com.galvalin.challenges.ui.fragments.base.THFragment;
import com.galvalin.challenges.ui.fragments.base.THFragment_MembersInjector;
import com.galvalin.challenges.ui.fragments.home.CoursesFragment;
import com.galvalin.challenges.ui.fragments.home.CoursesFragment_MembersInjector;
import com.galvalin.challenges.ui.fragments.home.ProfileFragment;
import com.galvalin.challenges.ui.fragments.home.ProfileFragment_MembersInjector;
import com.galvalin.challenges.ui.fragments.quiz.QuizFragment;
import com.galvalin.challenges.ui.fragments.quiz.StageCompletionFragment;
import com.galvalin.challenges.ui.views.courses.CourseCardView;
import com.galvalin.challenges.ui.views.courses.CourseCardView_MembersInjector;
import com.galvalin.challenges.ui.views.inbox.header.InboxHeaderView;
import com.galvalin.challenges.ui.views.inbox.header.InboxHeaderView_MembersInjector;
import com.galvalin.challenges.ui.views.inbox.row.InboxThreeCardRowView;
import com.galvalin.challenges.ui.views.inbox.row.InboxThreeCardRowView_MembersInjector;
import com.galvalin.challenges.ui.views.stages.StageCardView;
import com.galvalin.challenges.util.AccountHelper;
import com.galvalin.challenges.util.FileUtil;
import com.galvalin.challenges.util.Prefs;
import com.galvalin.challenges.util.SoundUtils;
import com.galvalin.challenges.util.SoundUtils_MembersInjector;
import com.galvalin.challenges.util.TypefaceHelper;
import com.galvalin.challenges.util.TypefaceHelper_Factory;
import com.galvalin.challenges.util.analytics.Metrics;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * Implements AppComponent by holding one provider per binding and one injector per injectable
 * type; all of them are fixed in initialize and never reassigned.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;
  private Provider<OkClient> provideWebOkClientProvider;
  private Provider<Prefs> providePrefsProvider;
  private Provider<RequestInterceptor> provideWebRequestInterceptorProvider;
  private Provider<ErrorHandler> provideErrorHandlerProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<GsonConverter> providGsonConverterProvider;
  private Provider<RestAdapter> provideWebRestAdapterProvider;
  private Provider<Api> provideWebApiProvider;
  private Provider<OkClient> provideAPIOkClientProvider;
  private Provider<RequestInterceptor> provideApiRequestInterceptorProvider;
  private Provider<RestAdapter> provideApiRestAdapterProvider;
  private Provider<Api> provideApiProvider;
  private Provider<ApiDelegate> provideApiDelegateProvider;
  private Provider<AccountManager> provideAccountManagerProvider;
  /**
   * Supplies the AccountHelper from ReleaseDataModule; it is built from the AccountManager above
   * plus Prefs, so it sits after both in initialize.
   */
  private Provider<AccountHelper> provideAccountManagerProvider1;
  private Provider<AssetManager> provideAssetManagerProvider;
  private Provider<TypefaceHelper> typefaceHelperProvider;
  private Provider<GoogleAnalytics> provideGoogleAnalyticsProvider;
  private Provider<Metrics> provideMetricsProvider;
  private Provider<RxBus> provideBusProvider;
  private Provider<FileUtil> provideFileUtilProvider;
  private Provider<CourseLoader> courseLoaderProvider;
  private Provider<ApiEndpoints> provideApiEndpointProvider;
  /**
   * Backs isMockMode(); its value is derived from the ApiEndpoints provider above, and being
   * scoped it is computed once per component.
   */
  private Provider<Boolean> provideIsMockModeProvider;
  /**
   * The injectors below form chains: each one is created with the injector for a supertype, so
   * injecting a subtype first fills the fields of every injector beneath it.
   */
  private MembersInjector<THFragment> tHFragmentMembersInjector;
  private MembersInjector<MetricsFragment> metricsFragmentMembersInjector;
  private MembersInjector<GoogleApiFragment> googleApiFragmentMembersInjector;
  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
  private MembersInjector<QuizFragment> quizFragmentMembersInjector;
  private MembersInjector<StageCompletionFragment> stageCompletionFragmentMembersInjector;
  private MembersInjector<THActivity> tHActivityMembersInjector;
  private MembersInjector<MetricsActivity> metricsActivityMembersInjector;
  private MembersInjector<GoogleApiActivity> googleApiActivityMembersInjector;
  private MembersInjector<QuizActivity> quizActivityMembersInjector;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private MembersInjector<ConnectActivity> connectActivityMembersInjector;
  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
  private MembersInjector<SoundUtils> soundUtilsMembersInjector;
  private MembersInjector<CoursesFragment> coursesFragmentMembersInjector;
  private MembersInjector<CourseCardView> courseCardViewMembersInjector;
  private MembersInjector<InboxHeaderView> inboxHeaderViewMembersInjector;
  private MembersInjector<InboxThreeCardRowView> inboxThreeCardRowViewMembersInjector;

  /**
   * Private so that the only way in is Builder.build(), which guarantees every module field is
   * non-null before initialize reads them; the assert only runs when JVM assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and each build() yields an independent component with its
   * own set of scoped singletons.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: every factory receives provider fields by value, so a field must be
   * assigned before any line that passes it, or that factory would capture null and fail at its
   * first get().
   */
  private void initialize(final Builder builder) {  
    // Root of the graph; the Application comes from the caller's TreehouseModule and feeds the
    // HTTP client, prefs, account, asset, analytics and file providers.
    this.provideApplicationProvider = ScopedProvider.create(TreehouseModule_ProvideApplicationFactory.create(builder.treehouseModule));
    this.provideOkHttpClientProvider = ScopedProvider.create(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule, provideApplicationProvider));
    // Left unscoped, so every get() asks NetworkModule again instead of caching one
    // ConnectivityManager.
    this.provideConnectivityManagerProvider = NetworkModule_ProvideConnectivityManagerFactory.create(builder.networkModule, provideApplicationProvider);
    // Start of the web chain: OkClient, interceptor, RestAdapter, then Api. The API chain from
    // provideAPIOkClientProvider onward mirrors it, and both share one OkHttpClient.
    this.provideWebOkClientProvider = ScopedProvider.create(ApiModule_ProvideWebOkClientFactory.create(builder.apiModule, provideOkHttpClientProvider, provideConnectivityManagerProvider));
    this.providePrefsProvider = ScopedProvider.create(DataModule_ProvidePrefsFactory.create(builder.dataModule, provideApplicationProvider));
    // Unscoped like the API interceptor: each RestAdapter build gets its own interceptor, but both
    // read from the same scoped Prefs.
    this.provideWebRequestInterceptorProvider = ApiModule_ProvideWebRequestInterceptorFactory.create(builder.apiModule, providePrefsProvider);
    this.provideErrorHandlerProvider = NetworkModule_ProvideErrorHandlerFactory.create(builder.networkModule);
    // One Gson serves both the converter used by the two RestAdapters and CourseLoader, so any
    // change to its configuration affects network parsing and course loading alike.
    this.provideGsonProvider = ScopedProvider.create(DataModule_ProvideGsonFactory.create(builder.dataModule));
    this.providGsonConverterProvider = ScopedProvider.create(DataModule_ProvidGsonConverterFactory.create(builder.dataModule, provideGsonProvider));
    // Combines the web client, web interceptor, shared error handler and shared Gson converter;
    // with ScopedProvider the adapter, and the Api made from it, exist once per component.
    this.provideWebRestAdapterProvider = ScopedProvider.create(ApiModule_ProvideWebRestAdapterFactory.create(builder.apiModule, provideWebOkClientProvider, provideWebRequestInterceptorProvider, provideErrorHandlerProvider, providGsonConverterProvider));
    this.provideWebApiProvider = ScopedProvider.create(ApiModule_ProvideWebApiFactory.create(builder.apiModule, provideWebRestAdapterProvider));
    // Same inputs as the web OkClient, but a separate scoped instance, so the two chains never
    // share an OkClient object.
    this.provideAPIOkClientProvider = ScopedProvider.create(ApiModule_ProvideAPIOkClientFactory.create(builder.apiModule, provideOkHttpClientProvider, provideConnectivityManagerProvider));
    this.provideApiRequestInterceptorProvider = ApiModule_ProvideApiRequestInterceptorFactory.create(builder.apiModule, providePrefsProvider);
    this.provideApiRestAdapterProvider = ScopedProvider.create(ApiModule_ProvideApiRestAdapterFactory.create(builder.apiModule, provideAPIOkClientProvider, provideApiRequestInterceptorProvider, provideErrorHandlerProvider, providGsonConverterProvider));
    this.provideApiProvider = ScopedProvider.create(ApiModule_ProvideApiFactory.create(builder.apiModule, provideApiRestAdapterProvider));
    // Joins the two chains: the delegate receives both the web Api and the API Api, so the first
    // api() call builds both adapters.
    this.provideApiDelegateProvider = ScopedProvider.create(ApiModule_ProvideApiDelegateFactory.create(builder.apiModule, provideWebApiProvider, provideApiProvider));
    this.provideAccountManagerProvider = ScopedProvider.create(DataModule_ProvideAccountManagerFactory.create(builder.dataModule, provideApplicationProvider));
    // The name ends in 1 because provideAccountManagerProvider already holds the AccountManager;
    // this one yields AccountHelper.
    this.provideAccountManagerProvider1 = ScopedProvider.create(ReleaseDataModule_ProvideAccountManagerFactory.create(builder.releaseDataModule, provideAccountManagerProvider, providePrefsProvider));
    this.provideAssetManagerProvider = ScopedProvider.create(UiModule_ProvideAssetManagerFactory.create(builder.uiModule, provideApplicationProvider));
    // TypefaceHelper has its own factory rather than a module method and needs only the
    // AssetManager.
    this.typefaceHelperProvider = ScopedProvider.create(TypefaceHelper_Factory.create(provideAssetManagerProvider));
    this.provideGoogleAnalyticsProvider = ScopedProvider.create(AnalyticsModule_ProvideGoogleAnalyticsFactory.create(builder.analyticsModule, provideApplicationProvider));
    this.provideMetricsProvider = ScopedProvider.create(AnalyticsModule_ProvideMetricsFactory.create(builder.analyticsModule, provideGoogleAnalyticsProvider));
    this.provideBusProvider = ScopedProvider.create(TreehouseModule_ProvideBusFactory.create(builder.treehouseModule));
    this.provideFileUtilProvider = ScopedProvider.create(DataModule_ProvideFileUtilFactory.create(builder.dataModule, provideApplicationProvider));
    // CourseLoader is also built without a module, from FileUtil and the shared Gson.
    this.courseLoaderProvider = ScopedProvider.create(CourseLoader_Factory.create(provideFileUtilProvider, provideGsonProvider));
    this.provideApiEndpointProvider = ScopedProvider.create(ReleaseApiModule_ProvideApiEndpointFactory.create(builder.releaseApiModule));
    // Reading ApiEndpoints here means the mock flag follows whichever endpoint ReleaseApiModule
    // supplies.
    this.provideIsMockModeProvider = ScopedProvider.create(DataModule_ProvideIsMockModeFactory.create(builder.dataModule, provideApiEndpointProvider));
    // noOp as the parent means nothing above THFragment is injected; only the bus is set.
    this.tHFragmentMembersInjector = THFragment_MembersInjector.create(MembersInjectors.noOp(), provideBusProvider);
    this.metricsFragmentMembersInjector = MetricsFragment_MembersInjector.create(tHFragmentMembersInjector, provideMetricsProvider);
    // Delegating adds no fields: a GoogleApiFragment gets exactly what the MetricsFragment
    // injector sets, which is the bus and metrics.
    this.googleApiFragmentMembersInjector = MembersInjectors.delegatingTo(metricsFragmentMembersInjector);
    // Chain example: injecting a ProfileFragment sets the bus via THFragment's injector, metrics
    // via MetricsFragment's, then prefs here.
    this.profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(googleApiFragmentMembersInjector, providePrefsProvider);
    this.quizFragmentMembersInjector = MembersInjectors.delegatingTo(metricsFragmentMembersInjector);
    // Two levels of delegation end at the MetricsFragment injector, so a StageCompletionFragment
    // receives only the bus and metrics.
    this.stageCompletionFragmentMembersInjector = MembersInjectors.delegatingTo(quizFragmentMembersInjector);
    this.tHActivityMembersInjector = THActivity_MembersInjector.create(MembersInjectors.noOp(), provideBusProvider);
    this.metricsActivityMembersInjector = MetricsActivity_MembersInjector.create(tHActivityMembersInjector, provideMetricsProvider);
    // The activity chain follows the fragment one, except that GoogleApiActivity adds prefs of its
    // own on top of bus and metrics.
    this.googleApiActivityMembersInjector = GoogleApiActivity_MembersInjector.create(metricsActivityMembersInjector, providePrefsProvider);
    // QuizActivity adds nothing, so it receives the bus, metrics and prefs from the
    // GoogleApiActivity chain.
    this.quizActivityMembersInjector = MembersInjectors.delegatingTo(googleApiActivityMembersInjector);
    // MainActivity is handed the bus again on top of what its parent chain sets, so the same
    // scoped RxBus reaches every injected field.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(googleApiActivityMembersInjector, provideBusProvider);
    this.connectActivityMembersInjector = ConnectActivity_MembersInjector.create(googleApiActivityMembersInjector, providePrefsProvider);
    // SettingsFragment is not chained to the THFragment injectors; only prefs is injected.
    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(MembersInjectors.noOp(), providePrefsProvider);
    // No parent injector is passed here, so only the fields this injector knows about are set on
    // SoundUtils.
    this.soundUtilsMembersInjector = SoundUtils_MembersInjector.create(providePrefsProvider);
    // Built on the metrics chain, so a CoursesFragment ends up with the bus, metrics, the course
    // loader and the bus again from its own step.
    this.coursesFragmentMembersInjector = CoursesFragment_MembersInjector.create(metricsFragmentMembersInjector, courseLoaderProvider, provideBusProvider);
    this.courseCardViewMembersInjector = CourseCardView_MembersInjector.create(MembersInjectors.noOp(), provideBusProvider);
    this.inboxHeaderViewMembersInjector = InboxHeaderView_MembersInjector.create(MembersInjectors.noOp(), provideBusProvider);
    this.inboxThreeCardRowViewMembersInjector = InboxThreeCardRowView_MembersInjector.create(MembersInjectors.noOp(), provideBusProvider);
  }

  /**
   * The first call triggers construction of the whole API graph: Application, OkHttpClient, both
   * clients, adapters and Api instances. Later calls return the cached delegate.
   */
  @Override
  public ApiDelegate api() {  
    return provideApiDelegateProvider.get();
  }

  @Override
  public Prefs prefs() {  
    return providePrefsProvider.get();
  }

  /**
   * Returns the AccountHelper, not the AccountManager, despite the field's name.
   */
  @Override
  public AccountHelper accountHelper() {  
    return provideAccountManagerProvider1.get();
  }

  @Override
  public TypefaceHelper typefaceHelper() {  
    return typefaceHelperProvider.get();
  }

  @Override
  public Metrics metrics() {  
    return provideMetricsProvider.get();
  }

  @Override
  public RxBus bus() {  
    return provideBusProvider.get();
  }

  @Override
  public CourseLoader courseLoader() {  
    return courseLoaderProvider.get();
  }

  /**
   * The scoped Boolean is auto-unboxed here, so a null from the module would surface as a
   * NullPointerException on this call.
   */
  @Override
  public boolean isMockMode() {  
    return provideIsMockModeProvider.get();
  }

  @Override
  public void inject(THFragment fragment) {  
    tHFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MetricsFragment fragment) {  
    metricsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {  
    profileFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses the doubly delegated injector, so only the fields reachable from MetricsFragment's
   * injector are set.
   */
  @Override
  public void inject(StageCompletionFragment fragment) {  
    stageCompletionFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(THActivity activity) {  
    tHActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MetricsActivity activity) {  
    metricsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GoogleApiActivity activity) {  
    googleApiActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(QuizActivity activity) {  
    quizActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {  
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ConnectActivity activity) {  
    connectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingsFragment fragment) {  
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Has no injector field; the no-op injector leaves the view untouched, so calling this has no
   * effect.
   */
  @Override
  public void inject(StageCardView stageCardView) {  
    MembersInjectors.<StageCardView>noOp().injectMembers(stageCardView);
  }

  @Override
  public void inject(SoundUtils soundUtils) {  
    soundUtilsMembersInjector.injectMembers(soundUtils);
  }

  @Override
  public void inject(CoursesFragment fragment) {  
    coursesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CourseCardView courseCardView) {  
    courseCardViewMembersInjector.injectMembers(courseCardView);
  }

  @Override
  public void inject(InboxHeaderView inboxHeaderView) {  
    inboxHeaderViewMembersInjector.injectMembers(inboxHeaderView);
  }

  @Override
  public void inject(InboxThreeCardRowView inboxThreeCardRowView) {  
    inboxThreeCardRowViewMembersInjector.injectMembers(inboxThreeCardRowView);
  }

  /**
   * Holds the module instances that initialize passes to the factories. Only TreehouseModule must
   * be supplied; the rest fall back to no-argument instances in build().
   */
  public static final class Builder {
    private TreehouseModule treehouseModule;
    private DataModule dataModule;
    private NetworkModule networkModule;
    private UiModule uiModule;
    private AnalyticsModule analyticsModule;
    private ReleaseApiModule releaseApiModule;
    private ApiModule apiModule;
    private ReleaseDataModule releaseDataModule;
  
    private Builder() {  
    }
  
    /**
     * Can be called more than once; defaults filled in by an earlier call stay in the builder, so
     * later components reuse those module objects but get new scoped providers.
     */
    public AppComponent build() {  
      // TreehouseModule has no default because it supplies the Application, which most other
      // providers depend on.
      if (treehouseModule == null) {
        throw new IllegalStateException("treehouseModule must be set");
      }
       // Each remaining module is created only if the caller did not set one, so a test can
       // override a single module and keep the defaults for the others.
       if (dataModule == null) {
        this.dataModule = new DataModule();
      }
       if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
       if (uiModule == null) {
        this.uiModule = new UiModule();
      }
       if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
       if (releaseApiModule == null) {
        this.releaseApiModule = new ReleaseApiModule();
      }
       if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
       if (releaseDataModule == null) {
        this.releaseDataModule = new ReleaseDataModule();
      }
      // The constructor runs initialize, which only wires providers; no module method runs until
      // an accessor or inject call asks for a value.
      return new DaggerAppComponent(this);
    }
  
    /**
     * Each setter rejects null right away with a NullPointerException naming the module, so
     * build() never sees a null it has to tell apart from unset.
     */
    public Builder treehouseModule(TreehouseModule treehouseModule) {  
      if (treehouseModule == null) {
        throw new NullPointerException("treehouseModule");
      }
      this.treehouseModule = treehouseModule;
      return this;
    }
  
    public Builder dataModule(DataModule dataModule) {  
      if (dataModule == null) {
        throw new NullPointerException("dataModule");
      }
      this.dataModule = dataModule;
      return this;
    }
  
    public Builder networkModule(NetworkModule networkModule) {  
      if (networkModule == null) {
        throw new NullPointerException("networkModule");
      }
      this.networkModule = networkModule;
      return this;
    }
  
    public Builder uiModule(UiModule uiModule) {  
      if (uiModule == null) {
        throw new NullPointerException("uiModule");
      }
      this.uiModule = uiModule;
      return this;
    }
  
    public Builder analyticsModule(AnalyticsModule analyticsModule) {  
      if (analyticsModule == null) {
        throw new NullPointerException("analyticsModule");
      }
      this.analyticsModule = analyticsModule;
      return this;
    }
  
    public Builder releaseApiModule(ReleaseApiModule releaseApiModule) {  
      if (releaseApiModule == null) {
        throw new NullPointerException("releaseApiModule");
      }
      this.releaseApiModule = releaseApiModule;
      return this;
    }
  
    public Builder apiModule(ApiModule apiModule) {  
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }
  
    public Builder releaseDataModule(ReleaseDataModule releaseDataModule) {  
      if (releaseDataModule == null) {
        throw new NullPointerException("releaseDataModule");
      }
      this.releaseDataModule = releaseDataModule;
      return this;
    }
  }
}
