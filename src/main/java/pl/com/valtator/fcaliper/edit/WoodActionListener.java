/*
 * The callback list rows use to ask for a wood to be edited or deleted.
 */
package pl.com.valtator.fcaliper.edit;

import pl.com.valtator.fcaliper.common.db.Wood;

public interface WoodActionListener {
    void editWood(Wood wood);
    void deleteWood(Wood wood);
}
