/*
 * Edit and delete callbacks for a wood row, keyed by its name.
 */
package pl.com.valtator.fcaliper.show;

interface WoodActionListener {

    void onEdit(String name);

    void onDelete(String name);
}
