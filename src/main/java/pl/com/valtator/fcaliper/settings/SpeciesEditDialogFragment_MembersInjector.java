/*
 * Fills a SpeciesEditDialogFragment's woodRepository and bus fields from two providers each time
 * injectMembers runs. create builds the injector; a null dialog is rejected before either provider
 * is asked. Like the sortyment dialog, it takes a WoodRepository, not a WoodManager.
 */
package pl.com.valtator.fcaliper.settings;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.WoodRepository;

/**
 * Gives the species edit dialog a WoodRepository as woodRepository and a Bus as bus.
 */
public final class SpeciesEditDialogFragment_MembersInjector implements MembersInjector<SpeciesEditDialogFragment> {
  private final Provider<WoodRepository> woodRepositoryProvider;

  private final Provider<Bus> busProvider;

  public SpeciesEditDialogFragment_MembersInjector(Provider<WoodRepository> woodRepositoryProvider,
      Provider<Bus> busProvider) {
    // These checks act only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException inside injectMembers.
    assert woodRepositoryProvider != null;
    this.woodRepositoryProvider = woodRepositoryProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SpeciesEditDialogFragment> create(Provider<WoodRepository> woodRepositoryProvider,
      Provider<Bus> busProvider) {
    return new SpeciesEditDialogFragment_MembersInjector(woodRepositoryProvider, busProvider);
  }

  @Override
  public void injectMembers(SpeciesEditDialogFragment instance) {
    // Throws with a message for a null dialog, so no provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.woodRepository = woodRepositoryProvider.get();
    instance.bus = busProvider.get();
  }
}
