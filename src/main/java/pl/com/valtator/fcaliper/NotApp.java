/*
 * Creates the Dagger component once, when the process starts, and keeps it in a static field.
 * DrawerActivity and BtItemView read NotApp.component directly, so any use before this onCreate
 * runs sees null.
 */
package pl.com.valtator.fcaliper;

import android.app.Application;

import pl.com.valtator.fcaliper.common.injection.AppComponent;
import pl.com.valtator.fcaliper.common.injection.AppModule;
import pl.com.valtator.fcaliper.common.injection.DaggerAppComponent;

/**
 * Builds the one AppComponent that every screen injects itself from.
 */
public class NotApp extends Application {

    public static AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }
}
