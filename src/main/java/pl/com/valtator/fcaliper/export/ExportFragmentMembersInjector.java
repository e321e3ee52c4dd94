package pl.com.valtator.fcaliper.export;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.fcaliper.data.WoodRepository;

public final class ExportFragmentMembersInjector implements MembersInjector<ExportFragment> {
  private final Provider<WoodRepository> woodRepositoryProvider;
  private final Provider<WoodManager> settingsStoreProvider;
  private final Provider<PrefsState>  licenseManagerProvider;

  public ExportFragmentMembersInjector(
      Provider<WoodRepository> woodRepositoryProvider,
      Provider<WoodManager> settingsStoreProvider,
      Provider<PrefsState> licenseManagerProvider) {
    assert woodRepositoryProvider != null;
    this.woodRepositoryProvider = woodRepositoryProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert licenseManagerProvider != null;
    this.licenseManagerProvider = licenseManagerProvider;
  }

  public static MembersInjector<ExportFragment> create(
      Provider<WoodRepository> woodRepositoryProvider,
      Provider<WoodManager> settingsStoreProvider,
      Provider<PrefsState> licenseManagerProvider) {
    return new ExportFragmentMembersInjector(
        woodRepositoryProvider, settingsStoreProvider, licenseManagerProvider);
  }

  @Override
  public void injectMembers(ExportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.woodRepository = woodRepositoryProvider.get();
    instance.settingsStore = settingsStoreProvider.get();
    instance.licenseManager = licenseManagerProvider.get();
  }
}
