/*
 * Finds the name label and the edit and delete buttons by id in a row view and stores them on a
 * WoodViewHolder. unbind sets all three fields back to null and can run only once.
 */
package pl.com.valtator.fcaliper.show;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class WoodViewHolder_ViewBinding implements Unbinder {
    private WoodViewHolder target;

    public WoodViewHolder_ViewBinding(WoodViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.addressItemTv, "field 'nameTv'", TextView.class);
        target.editButton = Utils.findRequiredViewAsType(source, R.id.saveEditedBtn, "field 'editButton'", ImageButton.class);
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        WoodViewHolder target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes any repeat call fail at the check above.
        this.target = null;

        target.nameTv = null;
        target.editButton = null;
        target.deleteButton = null;
    }
}
