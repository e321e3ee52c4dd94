/*
 * Writes a WoodManager and a Bus into a ManageSpeciesActivity's fields, each fetched from its own
 * provider. create is the factory entry point, and injectMembers must get a non-null activity.
 * Each injectMembers call asks the providers again, so whether activities share one object depends
 * on the providers.
 */
package pl.com.valtator.fcaliper.settings;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.WoodManager;

/**
 * Fills the activity's fields: woodManager from the WoodManager provider and bus from the Bus
 * provider.
 */
public final class ManageSpeciesActivity_MembersInjector implements MembersInjector<ManageSpeciesActivity> {
  private final Provider<WoodManager> woodManagerProvider;

  private final Provider<Bus> busProvider;

  public ManageSpeciesActivity_MembersInjector(Provider<WoodManager> woodManagerProvider, Provider<Bus> busProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
    assert woodManagerProvider != null;
    this.woodManagerProvider = woodManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ManageSpeciesActivity> create(Provider<WoodManager> woodManagerProvider, Provider<Bus> busProvider) {
    return new ManageSpeciesActivity_MembersInjector(woodManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(ManageSpeciesActivity instance) {
    // A null activity fails here with a message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.woodManager = woodManagerProvider.get();
    instance.bus = busProvider.get();
  }
}
