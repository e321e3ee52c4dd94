/*
 * Supplies the app-wide SharedPreferences through Dagger's Factory interface: get() takes the
 * application object from its provider and passes it to AppModule.provideSharedPreferences, which
 * returns the default shared preferences for that context via PreferenceManager. The module and
 * the app provider are both required; the asserts check them only when assertions are enabled.
 */
package pl.com.valtator.fcaliper.common.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.NotApp;

import static dagger.internal.Preconditions.checkNotNull;

@SuppressWarnings("all")
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;
  
  private final Provider<NotApp> appProvider;
  
  public SharedPreferencesFactory(AppModule module, Provider<NotApp> appProvider) {  
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }
  
  @Override 
  @SuppressWarnings("unchecked")
  public SharedPreferences get() {  
    return provideSharedPreferences();
  }
  
  public static Factory<SharedPreferences> create(AppModule module, Provider<NotApp> appProvider) {  
    return new SharedPreferencesFactory(module, appProvider);
  }
  
  public SharedPreferences provideSharedPreferences() {  
    // Asking appProvider here means the application object is resolved at first use, not when the
    // factory is made; a null result raises a NullPointerException.
    return checkNotNull(module.provideSharedPreferences(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
