package pl.com.valtator.fcaliper.common.injection;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.squareup.otto.Bus;

import javax.inject.Singleton;

import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.fcaliper.data.WoodRepository;

/**
 * Holds the application and one Bus. Each method backs one provider in DaggerAppComponent.
 */
public class AppModule {

    public final NotApp app;

    public final Bus bus;

    public AppModule(NotApp app) {
       // The app is not checked for null here. A null app surfaces as a NullPointerException when
       // AppFactory first provides it.
       this.app = app;
        this.bus = new Bus();
    }

    /**
     * @return android application context
     */
    @Singleton
    NotApp provideApp() {
        return this.app;
    }

    /**
     * @return the helpful instance which allows setting and querying the data by cached {@link SharedPreferences}
     */
    @Singleton
    PrefsState providePreferencesHelper(SharedPreferences sharedPreferences) {
        return new PrefsState(sharedPreferences);
    }

    /**
     * @return the cached {@link SharedPreferences} for the whole app, which allows you to get/set its value.
     */
    @Singleton
    SharedPreferences provideSharedPreferences(NotApp app) {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Singleton event bus
     * ...to send events across the application
     */
    @Singleton
    public Bus provideBus() {
        return this.bus;
    }

    @Singleton
    WoodRepository provideDatabase() {
        // Each call makes a new WoodRepository. Sharing comes from the caching provider, not from
        // this method.
        return new WoodRepository(this.app);
    }

    @Singleton
    WoodManager provideRepository(WoodRepository database) {
        return new WoodManager(database);
    }
}
