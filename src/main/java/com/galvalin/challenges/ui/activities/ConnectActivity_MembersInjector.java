/*
 * Dagger members injector for ConnectActivity. It runs GoogleApiActivity's injector first, then
 * sets the prefs field from its provider. The create method is the factory that the component
 * uses.
 */
package com.galvalin.challenges.ui.activities;

import com.galvalin.challenges.ui.activities.base.GoogleApiActivity;
import com.galvalin.challenges.util.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectActivity_MembersInjector implements MembersInjector<ConnectActivity> {
	private final MembersInjector<GoogleApiActivity> supertypeInjector;
	private final Provider<Prefs> prefsProvider;

	public ConnectActivity_MembersInjector(
			MembersInjector<GoogleApiActivity> supertypeInjector,
			Provider<Prefs> prefsProvider
	                                      ) {
		// These assertions run only when the JVM enables assertions; otherwise null arguments are
		// stored unchecked.
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert prefsProvider != null;
		this.prefsProvider = prefsProvider;
	}

	@Override
	public void injectMembers(ConnectActivity instance) {
		// A null activity fails fast with an explicit message.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Supertype fields are injected first, then this class's own field.
		supertypeInjector.injectMembers(instance);
		// A Prefs instance is taken from the provider on each injection.
		instance.prefs = prefsProvider.get();
	}

	public static MembersInjector<ConnectActivity> create(
			MembersInjector<GoogleApiActivity> supertypeInjector,
			Provider<Prefs> prefsProvider
	                                                     ) {
		return new ConnectActivity_MembersInjector(supertypeInjector, prefsProvider);
	}
}
