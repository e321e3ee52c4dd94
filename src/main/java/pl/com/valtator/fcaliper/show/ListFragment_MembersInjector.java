/*
 * Fills a ListFragment's woodManager, prefsState and bus fields, one provider for each. create
 * builds the injector and passes the providers through in the same order as the constructor.
 * injectMembers asks all three providers again on each call, and a null fragment is rejected
 * before any of them is asked.
 */
package pl.com.valtator.fcaliper.show;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;

/**
 * Sets woodManager from a WoodManager, prefsState from PrefsState and bus from a Bus.
 */
public final class ListFragment_MembersInjector implements MembersInjector<ListFragment> {
  private final Provider<WoodManager> woodManagerProvider;

  private final Provider<PrefsState> prefsStateProvider;

  private final Provider<Bus> busProvider;

  public ListFragment_MembersInjector(
      Provider<WoodManager> woodManagerProvider,
      Provider<PrefsState> prefsStateProvider,
      Provider<Bus> busProvider) {
    // Runs only with assertions enabled; otherwise a null provider fails with a
    // NullPointerException at injection.
    assert woodManagerProvider != null;
    this.woodManagerProvider = woodManagerProvider;
    assert prefsStateProvider != null;
    this.prefsStateProvider = prefsStateProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ListFragment> create(
      Provider<WoodManager> woodManagerProvider,
      Provider<PrefsState> prefsStateProvider,
      Provider<Bus> busProvider) {
    return new ListFragment_MembersInjector(woodManagerProvider, prefsStateProvider, busProvider);
  }

  @Override
  public void injectMembers(ListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a fixed order, so if a later provider throws, the earlier fields are
    // already filled.
    instance.woodManager = woodManagerProvider.get();
    instance.prefsState = prefsStateProvider.get();
    instance.bus = busProvider.get();
  }
}
