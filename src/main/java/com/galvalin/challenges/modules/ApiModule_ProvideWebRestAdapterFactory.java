/*
 * Produces the web RestAdapter on each get() call, resolving the client, interceptor, error
 * handler and converter from their providers in that order and forwarding them to
 * ApiModule.provideWebRestAdapter, which fixes the endpoint to the web host.
 */
package com.galvalin.challenges.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public final class ApiModule_ProvideWebRestAdapterFactory implements Factory<RestAdapter> {
  private final ApiModule module;
  /**
   * The endpoint is fixed inside the module method, so these providers decide only transport,
   * headers, error mapping and parsing; they must be the web-qualified client and interceptor to
   * match the web host.
   */
  private final Provider<OkClient> clientProvider;
  private final Provider<RequestInterceptor> requestInterceptorProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;
  private final Provider<GsonConverter> gsonConverterProvider;

  public ApiModule_ProvideWebRestAdapterFactory(ApiModule module, Provider<OkClient> clientProvider, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<GsonConverter> gsonConverterProvider) {  
    // Assertions guard against null arguments only when enabled at runtime; without them, a null
    // surfaces as a NullPointerException on the first get().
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
    RestAdapter provided = module.provideWebRestAdapter(clientProvider.get(), requestInterceptorProvider.get(), errorHandlerProvider.get(), gsonConverterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RestAdapter> create(ApiModule module, Provider<OkClient> clientProvider, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<GsonConverter> gsonConverterProvider) {  
    return new ApiModule_ProvideWebRestAdapterFactory(module, clientProvider, requestInterceptorProvider, errorHandlerProvider, gsonConverterProvider);
  }
}
