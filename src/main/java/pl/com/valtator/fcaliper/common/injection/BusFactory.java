/*
 * Hands out the event bus through Dagger's Factory interface by reading AppModule.provideBus,
 * which returns the single Bus the module created in its constructor, so every get() yields that
 * same instance; a null result raises a NullPointerException.
 */
package pl.com.valtator.fcaliper.common.injection;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

@SuppressWarnings("all")
public final class BusFactory implements Factory<Bus> {
  private final AppModule module;
  
  public BusFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override 
  @SuppressWarnings("unchecked")
  public Bus get() {  
    return provideBus();
  }
  
  public static Factory<Bus> create(AppModule module) {  
    return new BusFactory(module);
  }
  
  public Bus provideBus() {  
    return checkNotNull(module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
