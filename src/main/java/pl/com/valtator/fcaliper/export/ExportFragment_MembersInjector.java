/*
 * Fills ExportFragment's woodRepository, woodManager and prefsState fields from three providers
 * kept since construction. Callers get an injector either from the constructor or from the static
 * create, which forwards the same three providers unchanged. The fragment's fields are written
 * only when injectMembers runs, so they stay null until then.
 */
package pl.com.valtator.fcaliper.export;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.fcaliper.data.WoodRepository;

public final class ExportFragment_MembersInjector implements MembersInjector<ExportFragment> {
  private final Provider<WoodRepository> woodRepositoryProvider;
  private final Provider<WoodManager> woodManagerProvider;
  /**
   * Named after the prefsState field it fills, like the other two providers.
   */
  private final Provider<PrefsState>  prefsStateProvider;

  public ExportFragment_MembersInjector(
      Provider<WoodRepository> woodRepositoryProvider,
      Provider<WoodManager> woodManagerProvider,
      Provider<PrefsState> prefsStateProvider) {
    // Checked only when Java assertions are enabled. Without them, a null provider is accepted
    // here and surfaces as a NullPointerException in injectMembers.
    assert woodRepositoryProvider != null;
    this.woodRepositoryProvider = woodRepositoryProvider;
    assert woodManagerProvider != null;
    this.woodManagerProvider = woodManagerProvider;
    assert prefsStateProvider != null;
    this.prefsStateProvider = prefsStateProvider;
  }

  public static MembersInjector<ExportFragment> create(
      Provider<WoodRepository> woodRepositoryProvider,
      Provider<WoodManager> woodManagerProvider,
      Provider<PrefsState> prefsStateProvider) {
    return new ExportFragment_MembersInjector(
        woodRepositoryProvider, woodManagerProvider, prefsStateProvider);
  }

  @Override
  public void injectMembers(ExportFragment instance) {
    // A null fragment is rejected here with an explicit message, before any provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection. Whether fragments share the same objects depends on how
    // each provider is scoped.
    instance.woodRepository = woodRepositoryProvider.get();
    instance.woodManager = woodManagerProvider.get();
    instance.prefsState = prefsStateProvider.get();
  }
}
