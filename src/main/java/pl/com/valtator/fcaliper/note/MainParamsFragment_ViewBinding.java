/*
 * Binds MainParamsFragment's two spinners, its address field and its two cards from the source
 * view, each as a required view of a checked type. It also routes the two save buttons to
 * saveAddressBtn and saveTypeAction through debouncing listeners. The button views are kept in
 * this class, because the fragment has no fields for them, so that unbind can detach their
 * listeners. unbind clears the five view fields and both listeners, and calling it twice throws.
 */
package pl.com.valtator.fcaliper.note;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class MainParamsFragment_ViewBinding implements Unbinder {
  private MainParamsFragment target;

  private View saveAddressBtnView;

  private View saveTypeBtnView;

  public MainParamsFragment_ViewBinding(final MainParamsFragment target, View source) {
    this.target = target;

    View view;
    // These assignments are done inside ButterKnife.bind in onCreateView, so they are set before
    // onViewCreated uses the spinners and the address field.
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", AppCompatSpinner.class);
    target.spinnerAssortment = Utils.findRequiredViewAsType(source, R.id.spinnerAssortment, "field 'spinnerAssortment'", AppCompatSpinner.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.addressLay = Utils.findRequiredViewAsType(source, R.id.addressLay, "field 'addressLay'", CardView.class);
    target.sortmentLay = Utils.findRequiredViewAsType(source, R.id.sortmentLay, "field 'sortmentLay'", CardView.class);
    // The buttons are only used for clicks, so the lookup message names the method rather than a
    // field.
    view = Utils.findRequiredView(source, R.id.saveAddressBtn, "method 'saveAddressBtn'");
    saveAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAddressBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTypeBtn, "method 'saveTypeAction'");
    saveTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveTypeAction();
      }
    });
  }

  @Override
  public void unbind() {
    MainParamsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerType = null;
    target.spinnerAssortment = null;
    target.address = null;
    target.addressLay = null;
    target.sortmentLay = null;

    // Detaching the listeners stops the buttons from keeping the unbound fragment reachable.
    saveAddressBtnView.setOnClickListener(null);
    saveAddressBtnView = null;
    saveTypeBtnView.setOnClickListener(null);
    saveTypeBtnView = null;
  }
}
