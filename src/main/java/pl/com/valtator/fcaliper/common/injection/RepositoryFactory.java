/*
 * Produces WoodManager through Dagger's Factory interface: get() fetches a WoodRepository from the
 * stored provider and hands it to AppModule.provideRepository, which constructs a new manager from
 * it. Because DaggerAppComponent passes its cached repository provider, the manager and the
 * screens injected with the repository share one WoodRepository.
 */
package pl.com.valtator.fcaliper.common.injection;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.fcaliper.data.WoodRepository;

import static dagger.internal.Preconditions.checkNotNull;

@SuppressWarnings("all")
public final class RepositoryFactory implements Factory<WoodManager> {
  private final AppModule module;
  
  private final Provider<WoodRepository> databaseProvider;
  
  public RepositoryFactory(AppModule module, Provider<WoodRepository> databaseProvider) {  
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }
  
  @Override 
  @SuppressWarnings("unchecked")
  public WoodManager get() {  
    return provideRepository();
  }
  
  public static Factory<WoodManager> create(AppModule module, Provider<WoodRepository> databaseProvider) {  
    return new RepositoryFactory(module, databaseProvider);
  }
  
  public WoodManager provideRepository() {  
    // The repository is fetched before the module call, so the first manager request also builds
    // the repository if none exists yet; a null manager raises a NullPointerException.
    return checkNotNull(module.provideRepository(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
