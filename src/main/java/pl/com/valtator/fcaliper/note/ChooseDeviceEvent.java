/*
 * Holds one chosen Device in a final field; @Keep keeps shrinking from removing or renaming the
 * class.
 */
package pl.com.valtator.fcaliper.note;

import android.support.annotation.Keep;

import io.palaima.smoothbluetooth.Device;

@Keep
public class ChooseDeviceEvent {

    public final Device device;

    public ChooseDeviceEvent(Device device) {
        this.device = device;
    }

}
