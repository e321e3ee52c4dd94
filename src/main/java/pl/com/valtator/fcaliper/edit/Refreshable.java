/*
 * A single-method contract used to ask a screen to reload its content.
 */
package pl.com.valtator.fcaliper.edit;

public interface Refreshable {
    void refresh();
}
