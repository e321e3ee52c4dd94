package pl.com.valtator.fcaliper.edit;

import javax.inject.Provider;

import dagger.MembersInjector;

import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.fcaliper.data.WoodRepository;

/**
 * Fills the dialog's injected fields from providers. The field names differ from the provider
 * names, so each field is matched by type.
 */
public final class EditWodDialogFragmentMembersInjector implements MembersInjector<EditWodDialogFragment> {
  private final Provider<WoodRepository> editorProvider;

  private final Provider<WoodManager> woodManagerProvider;

  private final Provider<PrefsState> refreshStateProvider;

  public EditWodDialogFragmentMembersInjector(
      Provider<WoodRepository> editorProvider,
      Provider<WoodManager> woodManagerProvider,
      Provider<PrefsState> refreshStateProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is accepted
    // and fails later in injectMembers.
    assert editorProvider != null;
    this.editorProvider = editorProvider;
    assert woodManagerProvider != null;
    this.woodManagerProvider = woodManagerProvider;
    assert refreshStateProvider != null;
    this.refreshStateProvider = refreshStateProvider;
  }

  public static MembersInjector<EditWodDialogFragment> create(
      Provider<WoodRepository> editorProvider,
      Provider<WoodManager> woodManagerProvider,
      Provider<PrefsState> refreshStateProvider) {
    return new EditWodDialogFragmentMembersInjector(editorProvider, woodManagerProvider, refreshStateProvider);
  }

  @Override
  public void injectMembers(EditWodDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection. Whether instances are shared depends on how the
    // providers are scoped.
    instance.woodRepository = editorProvider.get();
    instance.woodManager = woodManagerProvider.get();
    instance.prefsState = refreshStateProvider.get();
  }

}
