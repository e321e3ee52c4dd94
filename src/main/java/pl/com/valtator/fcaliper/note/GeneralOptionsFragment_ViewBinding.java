/*
 * Wires standingWoodBtn and lyingWoodBtn in the source view to the fragment's standingWoodAction
 * and lyingWoodAction. It sets no fields on the fragment, only click listeners. Both views are
 * kept here so unbind can remove those listeners. Each action sets the measure type on WoodManager
 * and then starts NoteActivity.
 */
package pl.com.valtator.fcaliper.note;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class GeneralOptionsFragment_ViewBinding implements Unbinder {
  private GeneralOptionsFragment target;

  private View standingWoodBtnView;

  private View lyingWoodBtnView;

  public GeneralOptionsFragment_ViewBinding(final GeneralOptionsFragment target, View source) {
    this.target = target;

    // The one local is reused for both lookups, and each result is saved to its own field before
    // the local is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.standingWoodBtn, "method 'standingWoodAction'");
    standingWoodBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.standingWoodAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyingWoodBtn, "method 'lyingWoodAction'");
    lyingWoodBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lyingWoodAction();
      }
    });
  }

  @Override
  public void unbind() {
    GeneralOptionsFragment target = this.target;
    // Repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    standingWoodBtnView.setOnClickListener(null);
    standingWoodBtnView = null;
    lyingWoodBtnView.setOnClickListener(null);
    lyingWoodBtnView = null;
  }
}
