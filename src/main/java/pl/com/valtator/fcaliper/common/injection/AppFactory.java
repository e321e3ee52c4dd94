/*
 * Adapts AppModule.provideApp to Dagger's Factory interface so DaggerAppComponent can wrap it in a
 * caching provider. Each get() asks the module again, and a null application object is rejected
 * with a NullPointerException carrying the message below.
 */
package pl.com.valtator.fcaliper.common.injection;

import dagger.internal.Factory;

import pl.com.valtator.fcaliper.NotApp;

import static dagger.internal.Preconditions.checkNotNull;

@SuppressWarnings("all")
public final class AppFactory implements Factory<NotApp> {
  private final AppModule module;
  
  public AppFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override 
  @SuppressWarnings("unchecked")
  public NotApp get() {  
    return provideApp();
  }
  
  public static Factory<NotApp> create(AppModule module) {  
    return new AppFactory(module);
  }
  
  public NotApp provideApp() {  
    return checkNotNull(module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
