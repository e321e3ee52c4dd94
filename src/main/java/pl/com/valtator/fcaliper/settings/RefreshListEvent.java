/*
 * Empty bus event telling subscribed list screens to reload their items.
 */
package pl.com.valtator.fcaliper.settings;

import android.support.annotation.Keep;

@Keep
public class RefreshListEvent {

}
