/*
 * Implements AppComponent: the Builder takes the required NotebookModule, build() checks it and
 * constructs the component, and the constructor wires every provider and injector once in
 * initialize. Each module provision (bus, app, preferences, state manager, DB manager and data
 * manager) is wrapped in DoubleCheck. Each is therefore created lazily on the first get() and then
 * reused for the life of the component. The per-screen injectors all share these provider objects,
 * so every screen receives the same instances. The inject methods and both getters only delegate
 * to these stored objects.
 */
package pl.com.valtator.fcaliper.common.di;

import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.DrawerActivity;
import pl.com.valtator.fcaliper.DrawerActivity_MembersInjector;
import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.edit.EditWodDialogFragment;
import pl.com.valtator.fcaliper.edit.EditWodDialogFragment_MembersInjector;
import pl.com.valtator.fcaliper.edit.ListWoodsFragment;
import pl.com.valtator.fcaliper.edit.ListWoodsFragment_MembersInjector;
import pl.com.valtator.fcaliper.export.ExportFragment;
import pl.com.valtator.fcaliper.export.ExportFragment_MembersInjector;
import pl.com.valtator.fcaliper.login.LoginActivity;
import pl.com.valtator.fcaliper.login.LoginActivity_MembersInjector;
import pl.com.valtator.fcaliper.login.RegisterFragment;
import pl.com.valtator.fcaliper.login.RegisterFragment_MembersInjector;
import pl.com.valtator.fcaliper.login.SplashActivity;
import pl.com.valtator.fcaliper.login.SplashActivity_MembersInjector;
import pl.com.valtator.fcaliper.manager.CurrentStateManager;
import pl.com.valtator.fcaliper.manager.DBManager;
import pl.com.valtator.fcaliper.manager.DataManager;
import pl.com.valtator.fcaliper.note.GeneralOptionsFragment;
import pl.com.valtator.fcaliper.note.GeneralOptionsFragment_MembersInjector;
import pl.com.valtator.fcaliper.note.MainParamsFragment;
import pl.com.valtator.fcaliper.note.MainParamsFragment_MembersInjector;
import pl.com.valtator.fcaliper.note.MeasureFragment;
import pl.com.valtator.fcaliper.note.MeasureFragment_MembersInjector;
import pl.com.valtator.fcaliper.settings.ManageSpeciesActivity;
import pl.com.valtator.fcaliper.settings.ManageSpeciesActivity_MembersInjector;
import pl.com.valtator.fcaliper.settings.SettingsFragment;
import pl.com.valtator.fcaliper.settings.SettingsFragment_MembersInjector;
import pl.com.valtator.fcaliper.settings.SortymentActivity;
import pl.com.valtator.fcaliper.settings.SortymentActivity_MembersInjector;
import pl.com.valtator.fcaliper.settings.SortymentEditDialogFragment;
import pl.com.valtator.fcaliper.settings.SortymentEditDialogFragment_MembersInjector;
import pl.com.valtator.fcaliper.settings.SpeciesEditDialogFragment;
import pl.com.valtator.fcaliper.settings.SpeciesEditDialogFragment_MembersInjector;
import pl.com.valtator.fcaliper.show.ListFragment;
import pl.com.valtator.fcaliper.show.ListFragment_MembersInjector;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Fields are not final because they are assigned in initialize rather than directly in the
   * constructor.
   */
  private Provider<Bus> provideBusProvider;
  private Provider<NotApp> providesAppProvider;
  private Provider<SharedPreferences> providesSharedPreferencesProvider;
  private Provider<CurrentStateManager> provideStateManagerProvider;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;
  private Provider<DBManager> provideDbManagerProvider;
  private Provider<DataManager> provideDataManagerProvider;
  private MembersInjector<MainParamsFragment> mainParamsFragmentMembersInjector;
  private MembersInjector<MeasureFragment> measureFragmentMembersInjector;
  private MembersInjector<ListFragment> listFragmentMembersInjector;
  private MembersInjector<DrawerActivity> drawerActivityMembersInjector;
  private MembersInjector<ListWoodsFragment> listWoodsFragmentMembersInjector;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private MembersInjector<GeneralOptionsFragment> generalOptionsFragmentMembersInjector;
  private MembersInjector<EditWodDialogFragment> editWodDialogFragmentMembersInjector;
  private MembersInjector<ExportFragment> exportFragmentMembersInjector;
  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
  private MembersInjector<SortymentActivity> sortymentActivityMembersInjector;
  private MembersInjector<SortymentEditDialogFragment> sortymentEditDialogFragmentMembersInjector;
  private MembersInjector<RegisterFragment> registerFragmentMembersInjector;
  private MembersInjector<ManageSpeciesActivity> manageSpeciesActivityMembersInjector;
  private MembersInjector<SpeciesEditDialogFragment> speciesEditDialogFragmentMembersInjector;

  /**
   * Private, so a component can only come from Builder.build, which has already checked that the
   * module is set.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point, used as DaggerAppComponent.builder().notebookModule(module).build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // DoubleCheck.provider caches the first result behind double-checked locking, so concurrent
    // first calls still produce a single bus.
    this.provideBusProvider = DoubleCheck.provider(NotebookModule_ProvideBusFactory.create(builder.notebookModule));
    this.providesAppProvider = DoubleCheck.provider(NotebookModule_ProvidesAppFactory.create(builder.notebookModule));
    // Preferences are built from the app object, and the state manager on the next line from the
    // preferences. The chain app to preferences to state manager runs on the first get() of the
    // state manager.
    this.providesSharedPreferencesProvider = DoubleCheck.provider(NotebookModule_ProvidesSharedPreferencesFactory.create(builder.notebookModule, providesAppProvider));
    this.provideStateManagerProvider = DoubleCheck.provider(NotebookModule_ProvideStateManagerFactory.create(builder.notebookModule, providesSharedPreferencesProvider));
    // Member injectors are not wrapped in DoubleCheck; they only hold providers, and the objects
    // they inject come from the cached providers above.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(providesSharedPreferencesProvider, provideStateManagerProvider);
    // The DB manager has no dependencies; the data manager on the next line is built from it, so
    // both share one DB manager.
    this.provideDbManagerProvider = DoubleCheck.provider(NotebookModule_ProvideDbManagerFactory.create(builder.notebookModule));
    this.provideDataManagerProvider = DoubleCheck.provider(NotebookModule_ProvideDataManagerFactory.create(builder.notebookModule, provideDbManagerProvider));
    this.mainParamsFragmentMembersInjector = MainParamsFragment_MembersInjector.create(provideDataManagerProvider);
    this.measureFragmentMembersInjector = MeasureFragment_MembersInjector.create(provideDataManagerProvider, provideBusProvider, provideStateManagerProvider);
    this.listFragmentMembersInjector = ListFragment_MembersInjector.create(provideDataManagerProvider, provideStateManagerProvider, provideBusProvider);
    // The drawer activity receives the same bus, preferences and state manager objects as the
    // other screens given these providers.
    this.drawerActivityMembersInjector = DrawerActivity_MembersInjector.create(provideBusProvider, providesSharedPreferencesProvider, provideStateManagerProvider);
    this.listWoodsFragmentMembersInjector = ListWoodsFragment_MembersInjector.create(provideDataManagerProvider, provideStateManagerProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(provideDbManagerProvider, providesSharedPreferencesProvider);
    this.generalOptionsFragmentMembersInjector = GeneralOptionsFragment_MembersInjector.create(provideDataManagerProvider);
    this.editWodDialogFragmentMembersInjector = EditWodDialogFragment_MembersInjector.create(provideDbManagerProvider, provideDataManagerProvider, provideStateManagerProvider);
    this.exportFragmentMembersInjector = ExportFragment_MembersInjector.create(provideDbManagerProvider, provideDataManagerProvider, provideStateManagerProvider);
    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(provideDataManagerProvider);
    this.sortymentActivityMembersInjector = SortymentActivity_MembersInjector.create(provideDataManagerProvider, provideBusProvider);
    this.sortymentEditDialogFragmentMembersInjector = SortymentEditDialogFragment_MembersInjector.create(provideDbManagerProvider, provideBusProvider);
    this.registerFragmentMembersInjector = RegisterFragment_MembersInjector.create(providesSharedPreferencesProvider, provideStateManagerProvider);
    this.manageSpeciesActivityMembersInjector = ManageSpeciesActivity_MembersInjector.create(provideDataManagerProvider, provideBusProvider);
    this.speciesEditDialogFragmentMembersInjector = SpeciesEditDialogFragment_MembersInjector.create(provideDbManagerProvider, provideBusProvider);
  }

  /**
   * The first call creates the bus through the module; every later call returns that same
   * instance.
   */
  @Override
  public Bus getBus() {  
    return provideBusProvider.get();
  }

  @Override
  public NotApp getApp() {  
    return providesAppProvider.get();
  }

  /**
   * Each inject method forwards to its stored injector, so null handling is the injector's; the
   * DrawerActivity injector, for one, throws NullPointerException on a null argument.
   */
  @Override
  public void inject(SplashActivity mainActivity) {  
    splashActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(MainParamsFragment mainParamsFragment) {  
    mainParamsFragmentMembersInjector.injectMembers(mainParamsFragment);
  }

  @Override
  public void inject(MeasureFragment measureFragment) {  
    measureFragmentMembersInjector.injectMembers(measureFragment);
  }

  @Override
  public void inject(ListFragment listFragment) {  
    listFragmentMembersInjector.injectMembers(listFragment);
  }

  @Override
  public void inject(DrawerActivity drawerActivity) {  
    drawerActivityMembersInjector.injectMembers(drawerActivity);
  }

  @Override
  public void inject(ListWoodsFragment listWoodsFragment) {  
    listWoodsFragmentMembersInjector.injectMembers(listWoodsFragment);
  }

  @Override
  public void inject(LoginActivity loginActivity) {  
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(GeneralOptionsFragment generalOptionsFragment) {  
    generalOptionsFragmentMembersInjector.injectMembers(generalOptionsFragment);
  }

  @Override
  public void inject(EditWodDialogFragment editWodDialogFragment) {  
    editWodDialogFragmentMembersInjector.injectMembers(editWodDialogFragment);
  }

  @Override
  public void inject(ExportFragment exportFragment) {  
    exportFragmentMembersInjector.injectMembers(exportFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {  
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  @Override
  public void inject(SortymentActivity sortymentActivity) {  
    sortymentActivityMembersInjector.injectMembers(sortymentActivity);
  }

  @Override
  public void inject(SortymentEditDialogFragment sortymentEditDialogFragment) {  
    sortymentEditDialogFragmentMembersInjector.injectMembers(sortymentEditDialogFragment);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {  
    registerFragmentMembersInjector.injectMembers(registerFragment);
  }

  @Override
  public void inject(ManageSpeciesActivity manageSpeciesActivity) {  
    manageSpeciesActivityMembersInjector.injectMembers(manageSpeciesActivity);
  }

  @Override
  public void inject(SpeciesEditDialogFragment speciesEditDialogFragment) {  
    speciesEditDialogFragmentMembersInjector.injectMembers(speciesEditDialogFragment);
  }

  /**
   * Collects the single required module before construction; there is no default module.
   */
  public static final class Builder {
    private NotebookModule notebookModule;  

    private Builder() {  
    }

    /**
     * Fails fast with the module's class name if notebookModule was never called, rather than
     * producing a component with null factories.
     */
    public AppComponent build() {  
      if (notebookModule == null) {
        throw new IllegalStateException(NotebookModule.class.getCanonicalName() + " must be set");
      }  
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws on null, so a null module is never stored; returning this allows
     * chaining into build().
     */
    public Builder notebookModule(NotebookModule notebookModule) {  
      this.notebookModule = Preconditions.checkNotNull(notebookModule);
      return this;
    }
  }
}
