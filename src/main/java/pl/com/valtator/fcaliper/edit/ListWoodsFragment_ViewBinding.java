/*
 * Connects the four view fields of ListWoodsFragment to views found in the given layout, and
 * clears them again on unbind. Each lookup must find a view of the stated type. unbind may run
 * only once, because a second call finds no target and throws.
 */
package pl.com.valtator.fcaliper.edit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class ListWoodsFragment_ViewBinding implements Unbinder {
  private ListWoodsFragment target;

  public ListWoodsFragment_ViewBinding(ListWoodsFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or is of
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.measureTypeTv = Utils.findRequiredViewAsType(source, R.id.measureTypeTv, "field 'measureTypeTv'", TextView.class);
    target.forestAddressTv = Utils.findRequiredViewAsType(source, R.id.forestAddressTv, "field 'forestAddressTv'", TextView.class);
    target.waitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'waitLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ListWoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.measureTypeTv = null;
    target.forestAddressTv = null;
    target.waitLayout = null;
  }
}
