package pl.com.valtator.fcaliper.note;

import dagger.MembersInjector;

import pl.com.valtator.fcaliper.data.WoodManager;

import javax.inject.Provider;

/**
 * Fills GeneralOptionsFragment's woodManager field. The field must stay non-private for this direct
 * assignment.
 */
public final class GeneralOptionsMembersInjector implements MembersInjector<GeneralOptionsFragment> {
  private final Provider<WoodManager> woodManagerProvider;

  public GeneralOptionsMembersInjector(Provider<WoodManager> woodManagerProvider) {  
    // Checked only when Java assertions are enabled. Otherwise a null provider fails later, in
    // injectMembers.
    assert woodManagerProvider != null;
    this.woodManagerProvider = woodManagerProvider;
  }

  public static MembersInjector<GeneralOptionsFragment> create(Provider<WoodManager> woodManagerProvider) {  
      return new GeneralOptionsMembersInjector(woodManagerProvider);
  }

  @Override
  public void injectMembers(GeneralOptionsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.woodManager = woodManagerProvider.get();
  }

}
