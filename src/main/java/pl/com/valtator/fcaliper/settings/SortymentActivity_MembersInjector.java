/*
 * Writes a WoodManager and a Bus, each fetched from its own provider, into a SortymentActivity's
 * fields. create builds the injector, and injectMembers needs a non-null activity. Each injection
 * asks both providers again.
 */
package pl.com.valtator.fcaliper.settings;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.WoodManager;

/**
 * Same wiring as the species activity: woodManager gets a WoodManager and bus gets a Bus.
 */
public final class SortymentActivity_MembersInjector implements MembersInjector<SortymentActivity> {
  private final Provider<WoodManager> woodManagerProvider;

  private final Provider<Bus> busProvider;

  public SortymentActivity_MembersInjector(Provider<WoodManager> woodManagerProvider, Provider<Bus> busProvider) {
    // Runs only with assertions enabled; a null provider otherwise surfaces as a
    // NullPointerException in injectMembers.
    assert woodManagerProvider != null;
    this.woodManagerProvider = woodManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SortymentActivity> create(Provider<WoodManager> woodManagerProvider, Provider<Bus> busProvider) {
    return new SortymentActivity_MembersInjector(woodManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(SortymentActivity instance) {
    // A null activity is rejected with a message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.woodManager = woodManagerProvider.get();
    instance.bus = busProvider.get();
  }
}
