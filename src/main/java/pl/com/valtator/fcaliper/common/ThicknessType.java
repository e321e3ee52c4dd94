/*
 * Thickness kind of a sortyment; exports pick lying woods by Roller or Block.
 */
package pl.com.valtator.fcaliper.common;

import android.support.annotation.Keep;

@Keep
public enum  ThicknessType {
    Roller,
    Block,
    None
}
