/*
 * Supplies a MainParamsFragment with its WoodManager. create wraps the provider in a new injector.
 * injectMembers throws a NullPointerException for a null fragment before assigning the result of
 * provider.get().
 */
package pl.com.valtator.fcaliper.note;

import dagger.MembersInjector;

import pl.com.valtator.fcaliper.data.WoodManager;

import javax.inject.Provider;

/**
 * Fills MainParamsFragment's woodManager field. The field must stay non-private for this direct
 * assignment.
 */
public final class MainParamsFragment_MembersInjector implements MembersInjector<MainParamsFragment> {
  private final Provider<WoodManager> woodManagerProvider;

  public MainParamsFragment_MembersInjector(Provider<WoodManager> woodManagerProvider) {  
    // This check is skipped unless Java assertions are enabled, so a null provider would only fail
    // at injection time.
    assert woodManagerProvider != null;
    this.woodManagerProvider = woodManagerProvider;
  }

  public static MembersInjector<MainParamsFragment> create(Provider<WoodManager> woodManagerProvider) {  
      return new MainParamsFragment_MembersInjector(woodManagerProvider);
  }

  @Override
  public void injectMembers(MainParamsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs on every call; sharing of the WoodManager depends on the provider's
    // scope.
    instance.woodManager = woodManagerProvider.get();
  }

}
