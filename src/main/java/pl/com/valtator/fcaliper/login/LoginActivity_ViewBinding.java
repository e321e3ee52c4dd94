/*
 * Connects a LoginActivity to its layout. It fills twelve view fields and routes clicks on
 * regLogBtn, loginBtn and registerBtn to the activity's single onClick. regLogBtn is both a field
 * and a click source, so it is found once, cast to Button and also kept for unbinding. unbind
 * clears every field and listener, and throws if it is called twice.
 */
package pl.com.valtator.fcaliper.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the listeners; loginBtn and registerBtn have no field in the
   * activity.
   */
  private View regLogBtnView;
  private View loginBtnView;
  private View registerBtnView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in the message.
    target.loginForm = Utils.findRequiredViewAsType(source, R.id.loginForm, "field 'loginForm'", LinearLayout.class);
    target.registerForm = Utils.findRequiredViewAsType(source, R.id.registerForm, "field 'registerForm'", LinearLayout.class);
    target.registerInfoTv = Utils.findRequiredViewAsType(source, R.id.registerInfoTv, "field 'registerInfoTv'", TextView.class);
    target.loginRegisterEt = Utils.findRequiredViewAsType(source, R.id.loginRegisterEt, "field 'loginRegisterEt'", EditText.class);
    target.passworRegisterdEt = Utils.findRequiredViewAsType(source, R.id.passworRegisterdEt, "field 'passworRegisterdEt'", EditText.class);
    target.repeatPasswordEt = Utils.findRequiredViewAsType(source, R.id.repeatPasswordEt, "field 'repeatPasswordEt'", EditText.class);
    target.loginEt = Utils.findRequiredViewAsType(source, R.id.loginEt, "field 'loginEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the view.
    view = Utils.findRequiredView(source, R.id.regLogBtn, "field 'regLogBtn' and method 'onClick'");
    // castView checks that the view already found is a Button before storing it in the field.
    target.regLogBtn = Utils.castView(view, R.id.regLogBtn, "field 'regLogBtn'", Button.class);
    regLogBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.familyNameEt = Utils.findRequiredViewAsType(source, R.id.familyNameEt, "field 'familyNameEt'", EditText.class);
    target.districtEt = Utils.findRequiredViewAsType(source, R.id.districtEt, "field 'districtEt'", EditText.class);
    target.forestryEt = Utils.findRequiredViewAsType(source, R.id.forestryEt, "field 'forestryEt'", EditText.class);
    // loginBtn and registerBtn only route clicks; the activity tells all three buttons apart by
    // id.
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'onClick'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerBtn, "method 'onClick'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginForm = null;
    target.registerForm = null;
    target.registerInfoTv = null;
    target.loginRegisterEt = null;
    target.passworRegisterdEt = null;
    target.repeatPasswordEt = null;
    target.loginEt = null;
    target.passwordEt = null;
    target.regLogBtn = null;
    target.familyNameEt = null;
    target.districtEt = null;
    target.forestryEt = null;

    // Detaching the listeners stops the anonymous classes from keeping the activity reachable
    // through the views.
    regLogBtnView.setOnClickListener(null);
    regLogBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
