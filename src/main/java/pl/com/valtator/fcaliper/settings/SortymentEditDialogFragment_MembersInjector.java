/*
 * Writes a WoodRepository and a Bus into a SortymentEditDialogFragment, each taken from its own
 * provider when injectMembers runs. create is the factory entry point, and the fragment passed in
 * must not be null.
 */
package pl.com.valtator.fcaliper.settings;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.WoodRepository;

/**
 * Unlike the activity injectors, this one supplies a WoodRepository, not a WoodManager.
 */
public final class SortymentEditDialogFragment_MembersInjector implements MembersInjector<SortymentEditDialogFragment> {
  private final Provider<WoodRepository> woodRepositoryProvider;

  private final Provider<Bus> busProvider;

  public SortymentEditDialogFragment_MembersInjector(Provider<WoodRepository> woodRepositoryProvider,
      Provider<Bus> busProvider) {
    // Enforced only when assertions are on; a null provider otherwise fails at the first
    // injection.
    assert woodRepositoryProvider != null;
    this.woodRepositoryProvider = woodRepositoryProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SortymentEditDialogFragment> create(Provider<WoodRepository> woodRepositoryProvider,
      Provider<Bus> busProvider) {
    return new SortymentEditDialogFragment_MembersInjector(woodRepositoryProvider, busProvider);
  }

  @Override
  public void injectMembers(SortymentEditDialogFragment instance) {
    // Fails fast on a null dialog, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.woodRepository = woodRepositoryProvider.get();
    instance.bus = busProvider.get();
  }
}
