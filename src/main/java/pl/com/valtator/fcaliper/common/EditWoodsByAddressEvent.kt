/*
 * Event object holding one read-only address string; @Keep stops code shrinking from removing or
 * renaming it.
 */
package pl.com.valtator.fcaliper.common

import android.support.annotation.Keep

@Keep
class EditWoodsByAddressEvent(val address: String)
