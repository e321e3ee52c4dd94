/*
 * Connects a RegisterFragment to its layout. It fills four view fields and routes clicks on regBtn
 * and emailBtn to the fragment's single onClick, which tells them apart by id. Each button view is
 * kept so unbind can remove its listener. unbind clears the fields and listeners once and throws
 * IllegalStateException on a second call.
 */
package pl.com.valtator.fcaliper.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View regBtnView;
  private View emailBtnView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.registerLay = Utils.findRequiredViewAsType(source, R.id.registerLay, "field 'registerLay'", LinearLayout.class);
    target.fullVersionLay = Utils.findRequiredViewAsType(source, R.id.fullVersionLay, "field 'fullVersionLay'", RelativeLayout.class);
    // waitLayout is looked up as a RelativeLayout, so the layout must hold that type at this id or
    // the lookup throws.
    target.waitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'waitLayout'", RelativeLayout.class);
    target.keyEt = Utils.findRequiredViewAsType(source, R.id.keyEt, "field 'keyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regBtn, "method 'onClick'");
    regBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emailBtn, "method 'onClick'");
    emailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // target is cleared on the first call, which makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerLay = null;
    target.fullVersionLay = null;
    target.waitLayout = null;
    target.keyEt = null;

    // Removing the listeners stops them from keeping the fragment reachable through the buttons.
    regBtnView.setOnClickListener(null);
    regBtnView = null;
    emailBtnView.setOnClickListener(null);
    emailBtnView = null;
  }
}
