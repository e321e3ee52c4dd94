package pl.com.valtator.fcaliper.settings;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.WoodManager;

/**
 * Fills the activity's fields: speciesDao from the WoodManager provider and bus from the Bus
 * provider.
 */
public final class ManageSpeciesActivity_MembersInjector implements MembersInjector<ManageSpeciesActivity> {
  private final Provider<WoodManager> presenterProvider;

  private final Provider<Bus> busProvider;

  public ManageSpeciesActivity_MembersInjector(Provider<WoodManager> presenterProvider, Provider<Bus> busProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ManageSpeciesActivity> create(Provider<WoodManager> presenterProvider, Provider<Bus> busProvider) {
    return new ManageSpeciesActivity_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(ManageSpeciesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.speciesDao = presenterProvider.get();
    instance.bus = busProvider.get();
  }
}
