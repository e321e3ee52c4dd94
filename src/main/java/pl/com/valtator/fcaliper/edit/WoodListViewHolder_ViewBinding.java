/*
 * Connects WoodListViewHolder's seven text fields and its two buttons to views in the row layout.
 * Button clicks are routed to editWood and deleteClick through debouncing listeners, which drop
 * repeated clicks that arrive before the previous one is handled. unbind clears the fields,
 * detaches both click listeners and drops the target; calling it twice throws.
 */
package pl.com.valtator.fcaliper.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class WoodListViewHolder_ViewBinding implements Unbinder {
  private WoodListViewHolder target;

  /**
   * Kept so that unbind can remove the click listeners it installed.
   */
  private View saveEditedButton;
  private View deleteButton;

  public WoodListViewHolder_ViewBinding(WoodListViewHolder target, View source) {
    this.target = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.sortmentTv = Utils.findRequiredViewAsType(source, R.id.sortmentTv, "field 'sortmentTv'", TextView.class);
    target.dimenTv = Utils.findRequiredViewAsType(source, R.id.dimenTv, "field 'dimenTv'", TextView.class);
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.heightTv, "field 'heightTv'", TextView.class);
    target.widthTv = Utils.findRequiredViewAsType(source, R.id.widthTv, "field 'widthTv'", TextView.class);
    target.thicknessTv = Utils.findRequiredViewAsType(source, R.id.thicknessTv, "field 'thicknessTv'", TextView.class);
    target.measureTv = Utils.findRequiredViewAsType(source, R.id.measureTv, "field 'measureTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.saveEditedBtn, "method 'editWood'");
    saveEditedButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor's target parameter, not the field that unbind sets to
        // null.
        target.editWood();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "method 'deleteClick'");
    deleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    WoodListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.sortmentTv = null;
    target.dimenTv = null;
    target.heightTv = null;
    target.widthTv = null;
    target.thicknessTv = null;
    target.measureTv = null;

    // Detaching the listeners stops them from holding on to the holder after unbinding.
    saveEditedButton.setOnClickListener(null);
    saveEditedButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
  }
}
