/*
 * Holds the centimetres-per-inch factor that CAL exports divide diameters by.
 */
package pl.com.valtator.fcaliper.common;

public class Conversions {

    public final static Float CM_PER_INCH  = 2.54f;
}
