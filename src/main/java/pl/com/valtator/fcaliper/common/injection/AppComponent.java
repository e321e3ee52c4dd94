/*
 * Declares the entry points of the app's dependency graph: two getters for the shared application
 * object and event bus, plus one inject overload per activity or fragment that fills that screen's
 * injected fields. DaggerAppComponent implements it, and callers get an instance through
 * DaggerAppComponent.builder().appModule(module).build().
 */
package pl.com.valtator.fcaliper.common.injection;

import com.squareup.otto.Bus;

import javax.inject.Singleton;

import pl.com.valtator.fcaliper.DrawerActivity;
import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.edit.EditWodDialogFragment;
import pl.com.valtator.fcaliper.edit.ListWoodsFragment;
import pl.com.valtator.fcaliper.export.ExportFragment;
import pl.com.valtator.fcaliper.login.LoginActivity;
import pl.com.valtator.fcaliper.login.RegisterFragment;
import pl.com.valtator.fcaliper.login.SplashActivity;
import pl.com.valtator.fcaliper.note.GeneralOptionsFragment;
import pl.com.valtator.fcaliper.note.MainParamsFragment;
import pl.com.valtator.fcaliper.note.MeasureFragment;
import pl.com.valtator.fcaliper.settings.ManageSpeciesActivity;
import pl.com.valtator.fcaliper.settings.SettingsFragment;
import pl.com.valtator.fcaliper.settings.SortymentActivity;
import pl.com.valtator.fcaliper.settings.SortymentEditDialogFragment;
import pl.com.valtator.fcaliper.settings.SpeciesEditDialogFragment;
import pl.com.valtator.fcaliper.show.ListFragment;

/**
 * Matches the singleton scope on the AppModule methods; DaggerAppComponent wraps those bindings so
 * each is built once per component object.
 */
@Singleton
public interface AppComponent {
    NotApp getApp();
    Bus getBus();
    /**
     * The overload is picked by the argument's compile-time type, so a screen must be passed as
     * its own class for its fields to be filled.
     */
    void inject(SplashActivity target);
    void inject(MainParamsFragment target);
    void inject(MeasureFragment target);
    void inject(ListFragment target);
    void inject(DrawerActivity target);
    void inject(ListWoodsFragment target);
    void inject(LoginActivity target);
    void inject(GeneralOptionsFragment target);
    void inject(EditWodDialogFragment target);
    void inject(ExportFragment target);
    void inject(SettingsFragment target);
    void inject(SortymentActivity target);
    void inject(SortymentEditDialogFragment target);
    void inject(RegisterFragment target);
    void inject(ManageSpeciesActivity target);
    void inject(SpeciesEditDialogFragment target);
}
