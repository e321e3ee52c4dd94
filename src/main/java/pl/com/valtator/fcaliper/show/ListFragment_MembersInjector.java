package pl.com.valtator.fcaliper.show;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;

/**
 * Sets repository from a WoodManager, refreshState from PrefsState and bus from a Bus. The
 * provider names do not match the fields they fill.
 */
public final class ListFragment_MembersInjector implements MembersInjector<ListFragment> {
  private final Provider<WoodManager> presenterProvider;

  private final Provider<PrefsState> adapterProvider;

  private final Provider<Bus> busProvider;

  public ListFragment_MembersInjector(
      Provider<WoodManager> presenterProvider,
      Provider<PrefsState> adapterProvider,
      Provider<Bus> busProvider) {
    // With assertions off, a null provider is caught only when injectMembers calls get() on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ListFragment> create(
      Provider<WoodManager> presenterProvider,
      Provider<PrefsState> adapterProvider,
      Provider<Bus> busProvider) {
    return new ListFragment_MembersInjector(presenterProvider, adapterProvider, busProvider);
  }

  @Override
  public void injectMembers(ListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = presenterProvider.get();
    instance.refreshState = adapterProvider.get();
    instance.bus = busProvider.get();
  }
}
