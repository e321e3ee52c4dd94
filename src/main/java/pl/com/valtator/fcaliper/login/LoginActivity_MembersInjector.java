/*
 * Fills a LoginActivity's injected fields from two providers: the WoodRepository goes to
 * userRepository and the SharedPreferences go to preferences. The constructor and the static
 * create factory only store the providers. Each injectMembers call asks both providers again, so
 * the activity gets whatever they hand out at that moment.
 */
package pl.com.valtator.fcaliper.login;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.WoodRepository;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<WoodRepository> storeProvider;
  private final Provider<SharedPreferences> prefsProvider;

  public LoginActivity_MembersInjector(Provider<WoodRepository> storeProvider, Provider<SharedPreferences> prefsProvider) {  
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<WoodRepository> storeProvider, Provider<SharedPreferences> prefsProvider) {  
    return new LoginActivity_MembersInjector(storeProvider, prefsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    // A null target is refused with a NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = storeProvider.get();
    instance.preferences = prefsProvider.get();
  }

}
