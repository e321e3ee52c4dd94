/*
 * Event object with two read-only values, an address string and a MeasureType; @Keep stops code
 * shrinking from removing or renaming it.
 */
package pl.com.valtator.fcaliper.common

import android.support.annotation.Keep

@Keep
class DeleteWoodsEvent(val address: String, val measureType: MeasureType)
