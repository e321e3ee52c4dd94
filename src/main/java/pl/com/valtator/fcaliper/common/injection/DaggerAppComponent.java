/*
 * Builds the object graph once from an AppModule and then serves it: the builder checks that a
 * module was supplied, the private constructor runs initialize, and initialize links factories
 * into providers and providers into per-screen members injectors. The application object, bus,
 * shared preferences, preferences helper, repository and manager are each wrapped in DoubleCheck,
 * so each is created on first request and reused for the component's lifetime. The getters and
 * inject overloads only read fields set by initialize, which the constructor always runs first.
 */
package pl.com.valtator.fcaliper.common.injection;

import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.valtator.fcaliper.DrawerActivity;
import pl.com.valtator.fcaliper.DrawerActivity_MembersInjector;
import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.fcaliper.data.WoodRepository;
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

/**
 * Wires the {@link AppModule} providers into the members injectors of the app's screens.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each provider field is assigned once in initialize and then only read; the
     * DoubleCheck-wrapped ones keep the first instance they create.
     */
    private Provider<Bus> busProvider;
    private Provider<NotApp> appProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<PrefsState> preferencesHelperProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    /**
     * AppModule.provideDatabase creates a new WoodRepository on every call, so this wrapper is
     * what keeps one repository per component; a second component built from the same module gets
     * its own repository but shares the module's one Bus.
     */
    private Provider<WoodRepository> databaseProvider;
    private Provider<WoodManager> repositoryProvider;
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
     * Private so that instances come only from Builder.build, which has already rejected a missing
     * module.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh builder with no module set; build() fails until appModule has been called on
     * it.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: every provider must be assigned before a later line passes it on, e.g.
     * sharedPreferencesProvider receives appProvider and preferencesHelperProvider receives
     * sharedPreferencesProvider. Moving a line above its dependency would hand a null provider to
     * a factory, failing its assert or later at get().
     */
    private void initialize(Builder builder) {
        // BusFactory already returns the module's one Bus each time, so the DoubleCheck wrapper
        // here only saves repeated calls into the module.
        busProvider = DoubleCheck.provider(BusFactory.create(builder.appModule));
        appProvider = DoubleCheck.provider(AppFactory.create(builder.appModule));
        // With the chain app, shared preferences, preferences helper, the first get() on
        // preferencesHelperProvider builds all three in turn, each then cached.
        sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(builder.appModule, appProvider));
        preferencesHelperProvider = DoubleCheck.provider(PreferencesHelperFactory.create(builder.appModule, sharedPreferencesProvider));
        // The splash screen receives both SharedPreferences and PrefsState, and PrefsState is
        // constructed from that same cached SharedPreferences instance.
        splashActivityMembersInjector = SplashActivity_MembersInjector.create(sharedPreferencesProvider, preferencesHelperProvider);
        databaseProvider = DoubleCheck.provider(DatabaseFactory.create(builder.appModule));
        // Because repositoryProvider is given databaseProvider, the WoodManager is built from the
        // same WoodRepository that screens such as LoginActivity receive directly.
        repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(builder.appModule, databaseProvider));
        mainParamsFragmentMembersInjector = MainParamsFragment_MembersInjector.create(repositoryProvider);
        // The screens handed busProvider all hold the one Bus instance, so events posted by one
        // can reach subscribers registered by another.
        measureFragmentMembersInjector = MeasureFragment_MembersInjector.create(repositoryProvider, busProvider, preferencesHelperProvider);
        listFragmentMembersInjector = ListFragment_MembersInjector.create(repositoryProvider, preferencesHelperProvider, busProvider);
        drawerActivityMembersInjector = DrawerActivity_MembersInjector.create(busProvider, sharedPreferencesProvider, preferencesHelperProvider);
        listWoodsFragmentMembersInjector = ListWoodsFragment_MembersInjector.create(repositoryProvider, preferencesHelperProvider);
        loginActivityMembersInjector = LoginActivity_MembersInjector.create(databaseProvider, sharedPreferencesProvider);
        generalOptionsFragmentMembersInjector = GeneralOptionsFragment_MembersInjector.create(repositoryProvider);
        // Edit and export screens take both databaseProvider and repositoryProvider, receiving the
        // repository and the manager constructed from that same repository.
        editWodDialogFragmentMembersInjector = EditWodDialogFragment_MembersInjector.create(databaseProvider, repositoryProvider, preferencesHelperProvider);
        exportFragmentMembersInjector = ExportFragment_MembersInjector.create(databaseProvider, repositoryProvider, preferencesHelperProvider);
        settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(repositoryProvider);
        sortymentActivityMembersInjector = SortymentActivity_MembersInjector.create(repositoryProvider, busProvider);
        sortymentEditDialogFragmentMembersInjector = SortymentEditDialogFragment_MembersInjector.create(databaseProvider, busProvider);
        registerFragmentMembersInjector = RegisterFragment_MembersInjector.create(sharedPreferencesProvider, preferencesHelperProvider);
        manageSpeciesActivityMembersInjector = ManageSpeciesActivity_MembersInjector.create(repositoryProvider, busProvider);
        speciesEditDialogFragmentMembersInjector = SpeciesEditDialogFragment_MembersInjector.create(databaseProvider, busProvider);
    }

    /**
     * Returns the module's single Bus through the cached provider, so code without an inject
     * overload can still use the same bus as the injected screens.
     */
    @Override
    public Bus getBus() {
        return busProvider.get();
    }

    @Override
    public NotApp getApp() {
        return appProvider.get();
    }

    /**
     * Each inject overload only forwards to the matching injector prepared in initialize; the
     * overloads differ only in which injector field they read.
     */
    @Override
    public void inject(SplashActivity target) {
        splashActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(MainParamsFragment target) {
        mainParamsFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(MeasureFragment target) {
        measureFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ListFragment target) {
        listFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(DrawerActivity target) {
        drawerActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ListWoodsFragment target) {
        listWoodsFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(LoginActivity target) {
        loginActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(GeneralOptionsFragment target) {
        generalOptionsFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(EditWodDialogFragment target) {
        editWodDialogFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ExportFragment target) {
        exportFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SettingsFragment target) {
        settingsFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SortymentActivity target) {
        sortymentActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SortymentEditDialogFragment target) {
        sortymentEditDialogFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(RegisterFragment target) {
        registerFragmentMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ManageSpeciesActivity target) {
        manageSpeciesActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SpeciesEditDialogFragment target) {
        speciesEditDialogFragmentMembersInjector.injectMembers(target);
    }

    /**
     * Holds the one required module until build; each build call creates another component with
     * its own cached singletons, sharing only what the module itself holds, such as its Bus.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {}

        public AppComponent build() {
            // A missing module is caught here rather than in initialize, where it would only show
            // up as a failed assert or a NullPointerException on the first get().
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // Rejects null at once with a NullPointerException and returns this so calls can be
            // chained before build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
