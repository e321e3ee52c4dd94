/*
 * Records whether a wood was measured standing or lying, and is serializable.
 */
package pl.com.valtator.fcaliper.common;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public enum MeasureType implements Serializable {
    STANDING,
    LYING
}
