/*
 * Robolectric tests for the caliper connection on the measuring screen. Setup pairs two named
 * shadow devices. One test picks the second device from the picker, reads the real socket out of
 * private fields, writes bytes into it, and checks the saved wood and the toasts. The other test
 * disables Bluetooth and checks that the screen asks to enable it. The tests depend on the private
 * field names bluetooth in MeasureFragment and socket in SmoothBluetooth.
 */
package pl.com.valtator.fcaliper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static pl.com.valtator.fcaliper.Screens.root;
import static pl.com.valtator.fcaliper.Screens.type;
import static pl.com.valtator.fcaliper.Screens.waitFor;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import io.palaima.smoothbluetooth.SmoothBluetooth;
import pl.com.valtator.fcaliper.common.db.Wood;
import pl.com.valtator.fcaliper.note.MeasureFragment;
import pl.com.valtator.fcaliper.note.NoteActivity;
import pl.com.valtator.notebook.R;

@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {

    private BluetoothAdapter adapter;

    /**
     * A LinkedHashSet keeps insertion order, so the picker lists the two devices in a known order.
     * Their addresses differ only in the last digit, which comes from the set's size at the time
     * of creation.
     */
    @Before
    public void pairTwoCalipers() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Set<BluetoothDevice> bonded = new LinkedHashSet<>();
        for (String name : new String[]{"Caliper one", "Caliper two"}) {
            BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:0" + bonded.size());
            shadowOf(device).setName(name);
            bonded.add(device);
        }
        shadowOf(adapter).setBondedDevices(bonded);
    }

    /** Opens the measuring screen and lets its first connection attempt run. */
    private NoteActivity measuring() {
        NoteActivity note = Screens.newMeasurement(Screens.newUser("anna"), R.id.standingWoodBtn, "A", "A1");
        // Advances the main looper's clock by 520 ms, so that delayed work posted while the screen
        // opened gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(520));
        return note;
    }

    private LinearLayout picker(NoteActivity note) {
        // The picker must already be visible before its list is returned.
        assertEquals(View.VISIBLE, note.findViewById(R.id.devicesLay).getVisibility());
        return note.findViewById(R.id.itemList);
    }

    /**
     * The wait for the bt_enable icon comes before the socket is read, so the connection has
     * finished and the field is set.
     */
    private BluetoothSocket socket(NoteActivity note) throws Exception {
        Field bluetooth = MeasureFragment.class.getDeclaredField("bluetooth");
        bluetooth.setAccessible(true);
        SmoothBluetooth smooth = (SmoothBluetooth) bluetooth.get(Screens.shown(note, R.id.containerNote));
        waitFor(() -> icon(note) == R.drawable.bt_enable);
        Field socket = SmoothBluetooth.class.getDeclaredField("socket");
        socket.setAccessible(true);
        return (BluetoothSocket) socket.get(smooth);
    }

    /**
     * Identifies the shown icon by the resource id its drawable was created from.
     */
    static int icon(NoteActivity note) {
        return shadowOf(((ImageView) note.findViewById(R.id.bt_state_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chosenCaliperConnectsAndItsFramesSaveWoodsAndConfigure() throws Exception {
        NoteActivity note = measuring();
        LinearLayout list = picker(note);
        // Two bonded devices give two rows. Row 1 is the second device added, so clicking it
        // should connect to the address ending in 1.
        assertEquals(2, list.getChildCount());
        assertEquals("Caliper two", ((TextView) list.getChildAt(1).findViewById(R.id.customBtItem)).getText().toString());

        list.getChildAt(1).findViewById(R.id.customBtItem).performClick();
        Screens.idle();
        assertEquals(View.GONE, note.findViewById(R.id.devicesLay).getVisibility());
        BluetoothSocket socket = socket(note);
        assertNotNull(socket);
        assertEquals("00:11:22:33:44:01", socket.getRemoteDevice().getAddress());
        assertEquals(R.drawable.bt_enable, icon(note));

        // The height is typed before any bytes arrive, so the wood saved from the stream carries
        // it.
        type(root(note), R.id.heightEt, "17");
        // The input is written in two chunks and then flushed. The test expects one wood with
        // diameter 23.4 and a final configuration_accepted toast.
        shadowOf(socket).getInputStreamFeeder().write(":023.4000000".getBytes());
        shadowOf(socket).getInputStreamFeeder().write("0#000000".getBytes());
        shadowOf(socket).getInputStreamFeeder().flush();
        String configured = note.getString(R.string.configuration_accepted);
        waitFor(() -> configured.equals(ShadowToast.getTextOfLatestToast()));

        Wood wood = MeasureTest.woods().get(0);
        assertEquals(23.4f, wood.getDiameter(), 0.001);
        // A typed height of 17 is stored as 1700.
        assertEquals(1700f, wood.getHeight(), 0.001);
        assertEquals("1", MeasureTest.text(note, R.id.measure_count_tv));
        assertEquals(configured, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bluetoothOffAsksToEnableIt() {
        // Disabled before the screen opens, so opening it should start an ACTION_REQUEST_ENABLE
        // request for a result.
        shadowOf(adapter).setEnabled(false);
        NoteActivity note = measuring();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(note).getNextStartedActivityForResult().intent.getAction());
    }
}
