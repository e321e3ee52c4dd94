/*
 * Supplies a GeneralOptionsFragment with its WoodManager. create wraps the provider in a new
 * injector. injectMembers rejects a null fragment with a NullPointerException, then assigns the
 * value that provider.get() returns.
 */
package pl.com.valtator.fcaliper.note;

import dagger.MembersInjector;

import pl.com.valtator.fcaliper.data.WoodManager;

import javax.inject.Provider;

/**
 * Fills GeneralOptionsFragment's woodManager field. The field must stay non-private for this direct
 * assignment.
 */
public final class GeneralOptionsFragment_MembersInjector implements MembersInjector<GeneralOptionsFragment> {
  private final Provider<WoodManager> woodManagerProvider;

  public GeneralOptionsFragment_MembersInjector(Provider<WoodManager> woodManagerProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert woodManagerProvider != null;
    this.woodManagerProvider = woodManagerProvider;
  }

  public static MembersInjector<GeneralOptionsFragment> create(Provider<WoodManager> woodManagerProvider) {  
      return new GeneralOptionsFragment_MembersInjector(woodManagerProvider);
  }

  @Override
  public void injectMembers(GeneralOptionsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share one WoodManager depends on how
    // the provider is scoped.
    instance.woodManager = woodManagerProvider.get();
  }

}
