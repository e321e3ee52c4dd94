/*
 * Sets a RegisterFragment's preferences and licenseManager fields from a SharedPreferences
 * provider and a PrefsState provider. The create factory just wraps the constructor. injectMembers
 * reads both providers on every call and rejects a null fragment.
 */
package pl.com.valtator.fcaliper.login;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.PrefsState;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<SharedPreferences> prefsProvider;
  private final Provider<PrefsState> sessionProvider;

  public RegisterFragment_MembersInjector(Provider<SharedPreferences> prefsProvider, Provider<PrefsState> sessionProvider) {  
    // These asserts check only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later at get().
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<RegisterFragment> create(Provider<SharedPreferences> prefsProvider, Provider<PrefsState> sessionProvider) {  
    return new RegisterFragment_MembersInjector(prefsProvider, sessionProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = prefsProvider.get();
    // The PrefsState from sessionProvider is stored in the field named licenseManager.
    instance.licenseManager = sessionProvider.get();
  }

}
