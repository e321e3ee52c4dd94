/*
 * Stand-in for the Bluetooth library's device (the library is not served by any registry): a
 * paired device as the app's picker shows it.
 */
package io.palaima.smoothbluetooth;

public class Device {

    private final String name;
    private final String address;

    public Device(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return name + " [" + address + "]";
    }
}
