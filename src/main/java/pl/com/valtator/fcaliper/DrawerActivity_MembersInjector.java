/*
 * Fills the three injected fields of a DrawerActivity (event bus, shared preferences and state
 * object) from Provider objects captured at construction. The component builds one injector
 * through create and calls injectMembers on each activity it is handed. Whether each field gets a
 * fresh or a shared object depends only on what the given provider's get() returns. The static
 * inject methods set one field at a time from a provider the caller passes in, without the null
 * check injectMembers makes.
 */
package pl.com.valtator.fcaliper;

import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.PrefsState;

public final class DrawerActivity_MembersInjector implements MembersInjector<DrawerActivity> {
  private final Provider<Bus> busProvider;
  private final Provider<SharedPreferences> prefsProvider;
  private final Provider<PrefsState> stateManagerProvider;

  public DrawerActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<PrefsState> stateManagerProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at the first get() in injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;  
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
  }

  public static MembersInjector<DrawerActivity> create(Provider<Bus> busProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<PrefsState> stateManagerProvider) {  
    return new DrawerActivity_MembersInjector(busProvider, prefsProvider, stateManagerProvider);
  }

  @Override
  public void injectMembers(DrawerActivity instance) {  
    // A null activity is rejected before any provider is asked for an object, so no instances are
    // created for a call that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.stateManager = stateManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these setters do not check the activity, so a null instance surfaces as
   * a NullPointerException at the field write.
   */
  public static void injectBus(DrawerActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectPrefs(DrawerActivity instance, Provider<SharedPreferences> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectStateManager(DrawerActivity instance, Provider<PrefsState> stateManagerProvider) {
    instance.stateManager = stateManagerProvider.get();
  }
}
