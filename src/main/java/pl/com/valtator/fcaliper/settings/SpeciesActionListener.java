/*
 * Row callbacks to edit or delete a Species; ItemAdapter uses the species layout for this listener
 * type.
 */
package pl.com.valtator.fcaliper.settings;

import pl.com.valtator.fcaliper.common.db.Species;

interface SpeciesActionListener {

    void onEdit(Species species);

    void onDelete(Species species);
}
