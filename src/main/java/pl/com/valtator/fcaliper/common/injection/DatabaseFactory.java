/*
 * Supplies WoodRepository through Dagger's Factory interface; every get() calls
 * AppModule.provideDatabase, which constructs a new repository from the application object, so
 * single-instance behaviour comes only from the DoubleCheck wrapper in DaggerAppComponent. A null
 * result raises a NullPointerException.
 */
package pl.com.valtator.fcaliper.common.injection;

import dagger.internal.Factory;

import pl.com.valtator.fcaliper.data.WoodRepository;

import static dagger.internal.Preconditions.checkNotNull;

@SuppressWarnings("all")
public final class DatabaseFactory implements Factory<WoodRepository> {
  private final AppModule module;
  
  public DatabaseFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override 
  @SuppressWarnings("unchecked")
  public WoodRepository get() {  
    return provideDatabase();
  }
  
  public static Factory<WoodRepository> create(AppModule module) {  
    return new DatabaseFactory(module);
  }
  
  public WoodRepository provideDatabase() {  
    return checkNotNull(module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
