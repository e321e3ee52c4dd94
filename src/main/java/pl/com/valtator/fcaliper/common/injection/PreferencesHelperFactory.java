/*
 * Builds PrefsState through Dagger's Factory interface by pulling SharedPreferences from its
 * provider and passing it to AppModule.providePreferencesHelper, which creates a new PrefsState on
 * each call. In DaggerAppComponent the provider handed in is the cached one, so the helper is
 * built on the app-wide preferences instance.
 */
package pl.com.valtator.fcaliper.common.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.PrefsState;

import static dagger.internal.Preconditions.checkNotNull;

@SuppressWarnings("all")
public final class PreferencesHelperFactory implements Factory<PrefsState> {
  private final AppModule module;
  
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  
  public PreferencesHelperFactory(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }
  
  @Override 
  @SuppressWarnings("unchecked")
  public PrefsState get() {  
    return providePreferencesHelper();
  }
  
  public static Factory<PrefsState> create(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new PreferencesHelperFactory(module, sharedPreferencesProvider);
  }
  
  public PrefsState providePreferencesHelper() {  
    // The preferences provider is queried on every call rather than at construction; a null
    // PrefsState raises a NullPointerException with the message below.
    return checkNotNull(module.providePreferencesHelper(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
