/*
 * Stand-in for the Bluetooth serial library (not served by any registry): the members the app
 * calls, done with android.bluetooth. The paired devices are offered, the chosen one is connected
 * over an insecure RFCOMM socket to the serial port service, and each byte read is handed to the
 * listener on the main thread.
 */
package io.palaima.smoothbluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SmoothBluetooth {

    public enum ConnectionTo { OTHER_DEVICE }

    public enum Connection { INSECURE }

    public interface ConnectionCallback {
        void connectTo(Device device);
    }

    public interface Listener {
        void onBluetoothNotSupported();

        void onBluetoothNotEnabled();

        void onConnecting(Device device);

        void onConnected(Device device);

        void onDisconnected();

        void onConnectionFailed(Device device);

        void onDiscoveryStarted();

        void onDiscoveryFinished();

        void onNoDevicesFound();

        void onDevicesFound(List<Device> deviceList, ConnectionCallback connectionCallback);

        void onDataReceived(int data);
    }

    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Listener listener;
    private volatile BluetoothSocket socket;
    private volatile boolean connected;

    public SmoothBluetooth(Context context, ConnectionTo connectionTo, Connection connection, Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isConnected() {
        return connected;
    }

    public void tryConnection() {
        Listener current = listener;
        if (current == null) return;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            current.onBluetoothNotSupported();
        } else if (!adapter.isEnabled()) {
            current.onBluetoothNotEnabled();
        } else {
            List<Device> devices = new ArrayList<>();
            for (BluetoothDevice bonded : adapter.getBondedDevices()) {
                devices.add(new Device(bonded.getName(), bonded.getAddress()));
            }
            if (devices.isEmpty()) {
                current.onNoDevicesFound();
            } else {
                current.onDevicesFound(devices, device -> connect(adapter.getRemoteDevice(device.getAddress()), device));
            }
        }
    }

    public void stop() {
        BluetoothSocket open = socket;
        socket = null;
        if (open != null) {
            try {
                open.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void connect(final BluetoothDevice remote, final Device device) {
        post(() -> listener.onConnecting(device));
        new Thread(() -> {
            InputStream in;
            try {
                BluetoothSocket opened = remote.createInsecureRfcommSocketToServiceRecord(SERIAL_PORT);
                opened.connect();
                in = opened.getInputStream();
                socket = opened;
                connected = true;
            } catch (IOException e) {
                post(() -> listener.onConnectionFailed(device));
                return;
            }
            post(() -> listener.onConnected(device));
            try {
                int data;
                while ((data = in.read()) != -1) {
                    final int received = data;
                    post(() -> listener.onDataReceived(received));
                }
            } catch (IOException ignored) {
            }
            connected = false;
            post(() -> listener.onDisconnected());
        }, "SmoothBluetooth").start();
    }

    /** Runs a callback on the main thread, unless the listener was cleared in the meantime. */
    private void post(final Runnable callback) {
        mainHandler.post(() -> {
            if (listener != null) callback.run();
        });
    }
}
