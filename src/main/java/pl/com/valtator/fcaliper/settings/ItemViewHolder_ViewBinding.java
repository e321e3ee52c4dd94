/*
 * Finds the row's two image buttons and its name text view in the given view, stores them in the
 * holder's fields, and clears them on unbind. Each lookup is required, so a layout missing one of
 * these ids fails at construction with the quoted field name in the error.
 */
package pl.com.valtator.fcaliper.settings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class ItemViewHolder_ViewBinding implements Unbinder {
  private ItemViewHolder target;

  public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
    this.target = target;

    target.editButton = Utils.findRequiredViewAsType(source, R.id.saveEditedBtn, "field 'editButton'", ImageButton.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteButton'", ImageButton.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.itemTv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editButton = null;
    target.deleteButton = null;
    target.nameTv = null;
  }
}
