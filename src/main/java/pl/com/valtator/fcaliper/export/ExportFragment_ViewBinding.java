/*
 * Connects an ExportFragment to its inflated layout. It fills the three view fields and routes
 * clicks on both export buttons to onClickExportCSVBtn, which tells them apart by view id. Each
 * button view is kept so unbind can detach its listener later.
 */
package pl.com.valtator.fcaliper.export;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class ExportFragment_ViewBinding implements Unbinder {
  private ExportFragment target;

  /**
   * Kept only so unbind can reach the buttons; the fragment has no fields for them.
   */
  private View csvExportBtnView;
  private View csvExportStandingBtnView;

  public ExportFragment_ViewBinding(final ExportFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes these required lookups throw, and the message
    // names the field.
    target.nameCsvEt = Utils.findRequiredViewAsType(source, R.id.nameCsvEt, "field 'nameCsvEt'", EditText.class);
    target.csvLay = Utils.findRequiredViewAsType(source, R.id.csvLay, "field 'csvLay'", LinearLayout.class);
    target.waitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'waitLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.csvExportBtn, "method 'onClickExportCSVBtn'");
    csvExportBtnView = view;
    // The library's debouncing listener filters rapid repeated taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExportCSVBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csvExportStandingBtn, "method 'onClickExportCSVBtn'");
    csvExportStandingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExportCSVBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExportFragment target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameCsvEt = null;
    target.csvLay = null;
    target.waitLayout = null;

    // Removing the listeners stops the anonymous classes from keeping the fragment reachable
    // through the button views.
    csvExportBtnView.setOnClickListener(null);
    csvExportBtnView = null;
    csvExportStandingBtnView.setOnClickListener(null);
    csvExportStandingBtnView = null;
  }
}
