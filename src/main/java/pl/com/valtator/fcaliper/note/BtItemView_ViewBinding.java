/*
 * Finds customBtItem in the source view, casts it to CustomFontTextView, stores it in the target,
 * and sends its clicks to target.onClick. The raw view is also kept in customBtItemView so unbind
 * can detach the listener even after the target field is cleared.
 */
package pl.com.valtator.fcaliper.note;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.com.valtator.notebook.R;

public class BtItemView_ViewBinding implements Unbinder {
  private BtItemView target;

  private View customBtItemView;

  public BtItemView_ViewBinding(final BtItemView target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.customBtItem, "field 'customBtItem' and method 'onClick'");
    target.customBtItem = Utils.castView(view, R.id.customBtItem, "field 'customBtItem'", CustomFontTextView.class);
    customBtItemView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BtItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customBtItem = null;

    // Removing the listener stops the view from holding a reference to the unbound target.
    customBtItemView.setOnClickListener(null);
    customBtItemView = null;
  }
}
