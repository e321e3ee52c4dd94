/*
 * A row in the Bluetooth device picker that shows one device's name. onClick posts a
 * ChooseDeviceEvent carrying that device on the bus from NotApp.component. setDevice must run
 * before onClick, or the event carries null.
 */
package pl.com.valtator.fcaliper.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import io.palaima.smoothbluetooth.Device;
import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.notebook.R;

/**
 * One found Bluetooth device in the picker; a click chooses it.
 */
public class BtItemView extends FrameLayout {

    CustomFontTextView customBtItem;

    private Device device;

    public BtItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bt_item_view, this, true);
        ButterKnife.bind(this);
    }

    public void setDevice(Device device) {
        this.device = device;
        // A null device throws here, because getName is called on it.
        customBtItem.setText(device.getName());
    }

    /**
     * Reaches the bus through NotApp.component, so it depends on the application's onCreate having
     * already run.
     */
    public void onClick() {
        NotApp.component.getBus().post(new ChooseDeviceEvent(device));
    }
}
