package pl.com.valtator.fcaliper.settings;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.WoodManager;

/**
 * Same wiring as the species activity: speciesDao gets a WoodManager and bus gets a Bus.
 */
public final class SortymentActivity_MembersInjector implements MembersInjector<SortymentActivity> {
  private final Provider<WoodManager> presenterProvider;

  private final Provider<Bus> busProvider;

  public SortymentActivity_MembersInjector(Provider<WoodManager> presenterProvider, Provider<Bus> busProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SortymentActivity> create(Provider<WoodManager> presenterProvider, Provider<Bus> busProvider) {
    return new SortymentActivity_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(SortymentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Here too the field named speciesDao holds a WoodManager.
    instance.speciesDao = presenterProvider.get();
    instance.bus = busProvider.get();
  }
}
