/*
 * Sign-in and sign-up screen backed by the user store in WoodRepository. onCreate binds views and
 * injects dependencies, then tries an automatic sign-in with the user name saved in
 * SharedPreferences. A successful sign-in starts the drawer screen and finishes this one. One
 * click handler serves three buttons: switch between the two forms, log in, or register. A
 * successful login saves the user name for the next automatic sign-in, and a successful
 * registration fills the login field and switches back to the login form.
 */
package pl.com.valtator.fcaliper.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.sql.SQLException;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.DrawerActivity;
import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.data.WoodRepository;
import pl.com.valtator.notebook.R;

public class LoginActivity extends AppCompatActivity {
  /**
   * toggleForm treats true as the login form being shown, with the button offering registration;
   * each toggle flips the value.
   */
  private boolean registerMode = true;
  @BindView(R.id.registerForm)
  LinearLayout    registerForm;
  @BindView(R.id.loginForm)
  LinearLayout    loginForm;
  @BindView(R.id.loginEt)
  EditText        loginEt;
  @BindView(R.id.passwordEt)
  EditText        passwordEt;
  @BindView(R.id.familyNameEt)
  EditText        familyNameEt;
  @BindView(R.id.loginRegisterEt)
  EditText        loginRegisterEt;
  @BindView(R.id.passworRegisterdEt)
  EditText        passworRegisterdEt;
  @BindView(R.id.repeatPasswordEt)
  EditText        repeatPasswordEt;
  @BindView(R.id.regLogBtn)
  Button          regLogBtn;
  @BindView(R.id.registerInfoTv)
  TextView        registerInfoTv;
  @BindView(R.id.districtEt)
  EditText        districtEt;
  @BindView(R.id.forestryEt)
  EditText        forestryEt;
  /**
   * Performs the user lookups, the password check and the registration.
   */
  @Inject
  WoodRepository userRepository;
  /**
   * Holds the "username" key, which login writes on success and autoLogin reads.
   */
  @Inject
  SharedPreferences       preferences;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    // Must run before autoLogin, which needs preferences and userRepository.
    NotApp.component.inject(this);
    autoLogin();
  }

  /**
   * The view binding routes regLogBtn, loginBtn and registerBtn here.
   */
  @OnClick
  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.regLogBtn:
      toggleForm();
      break;
    case R.id.loginBtn:
      login(loginEt.getText().toString(), passwordEt.getText().toString());
      break;
    case R.id.registerBtn:
      register(loginRegisterEt.getText().toString(), passworRegisterdEt.getText().toString(),
          repeatPasswordEt.getText().toString(), familyNameEt.getText().toString(),
          districtEt.getText().toString(), forestryEt.getText().toString());
      break;
    }
  }

  /**
   * If user saved his credentials try to log in with them.
   */
  private void autoLogin() {
    // Only the name is stored, so automatic sign-in loads the user without checking a password. A
    // saved name that no longer exists in the store leaves the screen open.
    String username = preferences.getString("username", null);
    if (username != null) {
      try {
        if (userRepository.userExists(username)) {
          userRepository.loadUser(username);
          openDrawer();
        }
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
  }

  private void openDrawer() {
    // finish removes this screen from the back stack, so pressing back in the drawer does not
    // return here.
    DrawerActivity.start(this);
    super.finish();
  }

  /**
   * Try to log in with given credentials.
   */
  private void login(String username, String password) {
    // Both empty checks run before the result is used, so every empty field shows its own error at
    // once.
    boolean isValid = true;

    try {
      if (username == null || username.isEmpty()) {
        loginEt.setError(getString(R.string.login_error));
        isValid = false;
      }
      if (password == null || password.isEmpty()) {
        passwordEt.setError(getString(R.string.password_error));
        isValid = false;
      }
      if (isValid) {
        // An unknown name puts the error on the name field; a wrong password puts it on the
        // password field.
        if (userRepository.userExists(username)) {
          if (userRepository.login(username, password)) {
            preferences
                .edit()
                .putString("username", username)
                .apply();
            openDrawer();
          } else {
            passwordEt.setError(getString(R.string.password_incorrect));
          }
        } else {
          loginEt.setError(getString(R.string.user_not_authenticated));
        }
      }
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Try register user with given credentials.
   */
  private void register(String username, String password, String repeatedPassword, String familyName, String district, String forestry) {
    // All six fields are checked so every empty one is flagged. Empty family name, district and
    // forestry fields reuse the password error text.
    boolean isValid = true;
    if (username == null || username.isEmpty()) {
      loginRegisterEt.setError(getString(R.string.login_error));
      isValid = false;
    }
    if (password == null || password.isEmpty()) {
      passworRegisterdEt.setError(getString(R.string.password_error));
      isValid = false;
    }
    if (repeatedPassword == null || repeatedPassword.isEmpty()) {
      repeatPasswordEt.setError(getString(R.string.password_error));
      isValid = false;
    }
    if (familyName == null || familyName.isEmpty()) {
      familyNameEt.setError(getString(R.string.password_error));
      isValid = false;
    }
    if (district == null || district.isEmpty()) {
      districtEt.setError(getString(R.string.password_error));
      isValid = false;
    }
    if (forestry == null || forestry.isEmpty()) {
      forestryEt.setError(getString(R.string.password_error));
      isValid = false;
    }
    // This check runs even when one of the two is empty. For "abc" against "", the repeat field
    // first gets the empty error, and then this mismatch text replaces it.
    if (password != null && repeatedPassword != null && !password.equals(repeatedPassword)) {
      repeatPasswordEt.setError(getString(R.string.different_pasword_error));
      isValid = false;
    }
    if (isValid) {
      try {
        // An existing name gives a toast and writes nothing; registerUser returning false gives
        // the unknown-error toast.
        if (!userRepository.userExists(username)) {
          if (userRepository.registerUser(username, password, familyName, district, forestry)) {
            Toast.makeText(this, R.string.register_complete, Toast.LENGTH_LONG).show();
            // Clears any old error on the login field. registerMode is false while the register
            // form is shown, so toggleForm brings back the login form.
            loginEt.setText(username);
            loginEt.setError(null);
            toggleForm();
          } else {
            Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_LONG).show();
          }
        } else {
          Toast.makeText(this, R.string.user_already_exist, Toast.LENGTH_LONG).show();
        }
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Toggles register/login form.
   */
  private void toggleForm() {
    // The true branch moves from the login form to the register form and relabels the button to
    // offer login.
    if (registerMode) {
      registerMode = false;
      loginForm.setVisibility(View.GONE);
      registerForm.setVisibility(View.VISIBLE);
      registerInfoTv.setText(getString(R.string.has_account));
      regLogBtn.setText(getString(R.string.login));
    } else {
      registerMode = true;
      registerForm.setVisibility(View.GONE);
      loginForm.setVisibility(View.VISIBLE);
      registerInfoTv.setText(getString(R.string.no_register_yet));
      regLogBtn.setText(getString(R.string.register));
    }
  }
}
