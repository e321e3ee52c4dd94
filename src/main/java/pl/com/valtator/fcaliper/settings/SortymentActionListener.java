/*
 * Row callbacks to edit or delete a Sortyment; ItemAdapter picks the sortyment layout for these.
 */
package pl.com.valtator.fcaliper.settings;

import pl.com.valtator.fcaliper.common.db.Sortyment;

interface SortymentActionListener {

    void onEdit(Sortyment sortyment);

    void onDelete(Sortyment sortyment);

}
