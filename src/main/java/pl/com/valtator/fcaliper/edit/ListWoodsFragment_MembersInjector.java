/*
 * Writes ListWoodsFragment's woodManager and prefsState fields directly from two providers held
 * since construction. create is a static factory that takes the same arguments as the constructor.
 * Every injectMembers call asks both providers again.
 */
package pl.com.valtator.fcaliper.edit;

import javax.inject.Provider;

import dagger.MembersInjector;

import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;

/**
 * Sets woodManager and prefsState. This must happen before onCreate reads woodManager.
 */
public final class ListWoodsFragment_MembersInjector implements MembersInjector<ListWoodsFragment> {
  private final Provider<WoodManager> woodManagerProvider;

  private final Provider<PrefsState> prefsStateProvider;

  public ListWoodsFragment_MembersInjector(
      Provider<WoodManager> woodManagerProvider,
      Provider<PrefsState> prefsStateProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, in injectMembers.
    assert woodManagerProvider != null;
    this.woodManagerProvider = woodManagerProvider;
    assert prefsStateProvider != null;
    this.prefsStateProvider = prefsStateProvider;
  }

  public static MembersInjector<ListWoodsFragment> create(
      Provider<WoodManager> woodManagerProvider,
      Provider<PrefsState> prefsStateProvider) {
    return new ListWoodsFragment_MembersInjector(woodManagerProvider, prefsStateProvider);
  }

  @Override
  public void injectMembers(ListWoodsFragment instance) {
    // A null instance fails at once instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must stay non-private for these direct writes, and they are assigned woodManager
    // first.
    instance.woodManager = woodManagerProvider.get();
    instance.prefsState = prefsStateProvider.get();
  }

}
