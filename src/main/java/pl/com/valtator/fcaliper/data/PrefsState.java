/*
 * Keeps session flags in memory: whether woods or the area code were edited, whether the device is
 * registered, and the selected bluetooth Device. Only the registration flag comes from
 * SharedPreferences, and nothing here writes back.
 */
package pl.com.valtator.fcaliper.data;

import android.content.SharedPreferences;

import io.palaima.smoothbluetooth.Device;

public class PrefsState {

    private final SharedPreferences preferences;

    private boolean woodsEdited = false;
    private boolean areaCodeEdited = false;

    /**
     * Starts false until loadRegistration is called; it is public, so callers can also set it
     * directly.
     */
    public boolean registered = false;
    public Device device = null;

    public PrefsState(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    public boolean getWoodsEdited() {
        return woodsEdited;
    }

    public void setWoodsEdited(boolean woodsEdited) {
        this.woodsEdited = woodsEdited;
    }

    public void setAreaCodeEdited(boolean areaCodeEdited) {
        this.areaCodeEdited = areaCodeEdited;
    }

    public boolean getAreaCodeEdited() {
        return areaCodeEdited;
    }

    public void loadRegistration() {
        // Reads the "isRegisteredDevice" key and falls back to false when the key is absent.
        registered = preferences.getBoolean("isRegisteredDevice", false);
    }

    public boolean getRegistered() {
        return registered;
    }
}
