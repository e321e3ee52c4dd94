package pl.com.valtator.fcaliper.data;

import android.content.SharedPreferences;

import io.palaima.smoothbluetooth.Device;

public class PrefsState {

    private final SharedPreferences preferences;

    private boolean connecting = false;
    private boolean discovering = false;

    public boolean registered = false;
    public Device device = null;

    public PrefsState(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    public boolean getConnecting() {
        return connecting;
    }

    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    public void setDiscovering(boolean discovering) {
        this.discovering = discovering;
    }

    public boolean getDiscovering() {
        return discovering;
    }

    public void loadRegistration() {
        registered = preferences.getBoolean("isRegisteredDevice", false);
    }

    public boolean getRegistered() {
        return registered;
    }
}
