/*
 * Writes a WoodManager taken from a provider into a SettingsFragment's field. The provider is
 * asked each time injectMembers runs.
 */
package pl.com.valtator.fcaliper.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.WoodManager;

/**
 * Sets the fragment's woodManager field from a WoodManager provider.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<WoodManager> woodManagerProvider;

  public SettingsFragment_MembersInjector(Provider<WoodManager> woodManagerProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails later in
    // injectMembers.
    assert woodManagerProvider != null;
    this.woodManagerProvider = woodManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<WoodManager> woodManagerProvider) {
    return new SettingsFragment_MembersInjector(woodManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Rejects a null fragment before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.woodManager = woodManagerProvider.get();
  }
}
