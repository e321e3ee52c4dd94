package pl.com.valtator.fcaliper.note;

import dagger.MembersInjector;

import pl.com.valtator.fcaliper.data.WoodManager;

import javax.inject.Provider;

/**
 * Fills MainParamsFragment's storage field. The field must stay non-private for this direct
 * assignment.
 */
public final class MainParamsMembersInjector implements MembersInjector<MainParamsFragment> {
  private final Provider<WoodManager> sessionProvider;

  public MainParamsMembersInjector(Provider<WoodManager> sessionProvider) {  
    // Checked only when Java assertions are enabled. Otherwise a null provider fails later, in
    // injectMembers.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<MainParamsFragment> create(Provider<WoodManager> sessionProvider) {  
      return new MainParamsMembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(MainParamsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storage = sessionProvider.get();
  }

}
