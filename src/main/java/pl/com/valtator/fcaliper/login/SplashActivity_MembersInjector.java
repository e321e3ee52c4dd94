/*
 * Assigns SplashActivity's prefs and initializer fields from a SharedPreferences provider and a
 * PrefsState provider. These are the two fields that SplashActivity.restoreState reads. Each
 * injectMembers call fetches values from the providers again, and a null activity is rejected with
 * a NullPointerException.
 */
package pl.com.valtator.fcaliper.login;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.PrefsState;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferences> prefsProvider;
  private final Provider<PrefsState> initializerProvider;

  public SplashActivity_MembersInjector(Provider<SharedPreferences> prefsProvider, Provider<PrefsState> initializerProvider) {  
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert initializerProvider != null;
    this.initializerProvider = initializerProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SharedPreferences> prefsProvider, Provider<PrefsState> initializerProvider) {  
    return new SplashActivity_MembersInjector(prefsProvider, initializerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.initializer = initializerProvider.get();
  }

}
