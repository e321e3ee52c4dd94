/*
 * Declares the app-wide dependency graph that Dagger builds from NotebookModule, with a generated
 * implementation named DaggerAppComponent. Two getters hand out the shared event bus and the
 * application object directly. Each inject overload takes one screen class, activity or fragment,
 * and fills its injected fields. A screen has to pass itself to its overload before it reads any
 * of those fields, since they stay unset until then.
 */
package pl.com.valtator.fcaliper.common.di;

import com.squareup.otto.Bus;

import dagger.Component;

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
 * Scoping the component as a singleton lets the module's singleton provisions be created once per
 * component instance, not once per request.
 */
@Singleton
@Component(modules = NotebookModule.class)
public interface AppComponent {
    // provided by module
    Bus getBus();

    /**
     * Returns the application object from the module, the same one the shared preferences are
     * built from.
     */
    NotApp getApp();

    /**
     * Overloads are picked at compile time by the argument's declared type, so each screen must
     * pass a reference typed as its own class.
     */
    void inject(SplashActivity mainActivity);

    void inject(MainParamsFragment mainParamsFragment);

    void inject(MeasureFragment measureFragment);

    void inject(ListFragment listFragment);

    void inject(DrawerActivity drawerActivity);

    void inject(ListWoodsFragment listWoodsFragment);

    void inject(LoginActivity loginActivity);

    void inject(GeneralOptionsFragment generalOptionsFragment);

    void inject(EditWodDialogFragment editWodDialogFragment);

    void inject(ExportFragment exportFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(SortymentActivity sortymentActivity);

    void inject(SortymentEditDialogFragment sortymentEditDialogFragment);

    void inject(RegisterFragment registerFragment);

    void inject(ManageSpeciesActivity manageSpeciesActivity);

    void inject(SpeciesEditDialogFragment speciesEditDialogFragment);
}
