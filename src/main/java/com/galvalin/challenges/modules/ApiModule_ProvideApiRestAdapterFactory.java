/*
 * Produces the API RestAdapter by resolving a client, request interceptor, error handler and Gson
 * converter from four providers and passing them, in that order, to
 * ApiModule.provideApiRestAdapter. The providers are stored at construction and consulted only
 * when get() is called, so constructing the factory builds no adapter.
 */
package com.galvalin.challenges.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public final class ApiModule_ProvideApiRestAdapterFactory implements Factory<RestAdapter> {
  private final ApiModule module;
  /**
   * Typed as plain OkClient and RequestInterceptor, so whoever builds this factory must hand in
   * the API-qualified client and interceptor; passing the web ones would build an adapter that
   * sends web headers to the API endpoint.
   */
  private final Provider<OkClient> clientProvider;
  private final Provider<RequestInterceptor> requestInterceptorProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;
  private final Provider<GsonConverter> gsonConverterProvider;

  public ApiModule_ProvideApiRestAdapterFactory(ApiModule module, Provider<OkClient> clientProvider, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<GsonConverter> gsonConverterProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert requestInterceptorProvider != null;
    this.requestInterceptorProvider = requestInterceptorProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert gsonConverterProvider != null;
    this.gsonConverterProvider = gsonConverterProvider;
  }

  @Override public RestAdapter get() {  
    RestAdapter provided = module.provideApiRestAdapter(clientProvider.get(), requestInterceptorProvider.get(), errorHandlerProvider.get(), gsonConverterProvider.get());
    // Each call yields a freshly built adapter; a null one fails fast with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RestAdapter> create(ApiModule module, Provider<OkClient> clientProvider, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<GsonConverter> gsonConverterProvider) {  
    return new ApiModule_ProvideApiRestAdapterFactory(module, clientProvider, requestInterceptorProvider, errorHandlerProvider, gsonConverterProvider);
  }
}
