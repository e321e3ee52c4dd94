/*
 * Dagger member injector: create wraps three providers, and each injectMembers call fills the
 * repository, manager and preferences-state fields of an existing dialog fragment with one get
 * call per provider.
 */
package pl.com.valtator.fcaliper.edit;

import javax.inject.Provider;

import dagger.MembersInjector;

import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.fcaliper.data.WoodRepository;

/**
 * Fills the dialog's injected fields from providers, each named after the field it fills.
 */
public final class EditWodDialogFragment_MembersInjector implements MembersInjector<EditWodDialogFragment> {
  private final Provider<WoodRepository> woodRepositoryProvider;

  private final Provider<WoodManager> woodManagerProvider;

  private final Provider<PrefsState> prefsStateProvider;

  public EditWodDialogFragment_MembersInjector(
      Provider<WoodRepository> woodRepositoryProvider,
      Provider<WoodManager> woodManagerProvider,
      Provider<PrefsState> prefsStateProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is kept
    // and fails at its get call.
    assert woodRepositoryProvider != null;
    this.woodRepositoryProvider = woodRepositoryProvider;
    assert woodManagerProvider != null;
    this.woodManagerProvider = woodManagerProvider;
    assert prefsStateProvider != null;
    this.prefsStateProvider = prefsStateProvider;
  }

  public static MembersInjector<EditWodDialogFragment> create(
      Provider<WoodRepository> woodRepositoryProvider,
      Provider<WoodManager> woodManagerProvider,
      Provider<PrefsState> prefsStateProvider) {
    return new EditWodDialogFragment_MembersInjector(woodRepositoryProvider, woodManagerProvider, prefsStateProvider);
  }

  @Override
  public void injectMembers(EditWodDialogFragment instance) {
    // Rejects a null target first, so the error names the cause rather than surfacing at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These direct writes compile only because the fields are not private and are visible from
    // this package.
    instance.woodRepository = woodRepositoryProvider.get();
    instance.woodManager = woodManagerProvider.get();
    instance.prefsState = prefsStateProvider.get();
  }

}
