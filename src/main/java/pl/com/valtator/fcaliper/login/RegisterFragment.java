package pl.com.valtator.fcaliper.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.d.g;
import com.google.firebase.a.d_2;
import com.google.firebase.a.f_2;
import com.google.firebase.a.n;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.notebook.R;

public class RegisterFragment extends Fragment {
  private FirebaseAuth auth;
  @BindView(R.id.registerLay)
  LinearLayout registerLay;
  @BindView(R.id.keyEt)
  EditText keyEt;
  private FirebaseAuth.a_2 authListener;
  @Inject
  SharedPreferences preferences;
  @BindView(R.id.fullVersionLay)
  RelativeLayout fullVersionLay;
  @Inject
  PrefsState      licenseManager;
  @BindView(R.id.waitLayout)
  RelativeLayout waitLayout;
  private String deviceId;
  f_2 database;

  public static RegisterFragment newInstance() {
    RegisterFragment fragment = new RegisterFragment();
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NotApp.component.inject(this);
    auth = FirebaseAuth.getInstance();
    database = f_2.a();
    authListener = new FirebaseAuth.a_2() {
      @Override
      public void a(FirebaseAuth firebaseAuth) {
        FirebaseUser user = firebaseAuth.a();
        if (user != null) {
          // User is signed in
          Log.d("test", "onAuthStateChanged:signed_in:" + user.a());
        } else {
          // User is signed out
          Log.d("test", "onAuthStateChanged:signed_out");
        }
      }
    };
    TelephonyManager manager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
    this.deviceId = manager.getDeviceId();
  }

  /**
   * Returns the view for this fragment's UI.
   * @param inflater  The LayoutInflater object that can be used to inflate
   * any views in the fragment
   * @param container If non-null, this is the parent view that the fragment's
   * UI is attached to. The fragment should not add the view itself,
   * but this can be used to generate the LayoutParams of the view
   * @param savedInstanceState     If non-null, this fragment is being re-constructed
   * from a previous saved state as given here
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_register, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    boolean isRegistered = this.licenseManager.getRegistered();
    if (isRegistered) {
      registerLay.setVisibility(View.GONE);
      fullVersionLay.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    licenseManager.loadRegistration();
    auth.a(authListener);
  }

  @Override
  public void onPause() {
    if (authListener != null) {
      auth.b(authListener);
    }
    licenseManager.loadRegistration();
    super.onPause();
  }

  @OnClick
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.emailBtn:
        sendEmail();
        break;
      case R.id.regBtn:
        checkDevice();
    }
  }

  private void checkDevice() {
    waitLayout.setVisibility(View.VISIBLE);
    auth.d().a(getActivity(),
        new com.google.android.gms.d.c<AuthResult>() {
          @Override
          public void a(g<AuthResult> task) {
            if (task.b()) {
              final d_2 ref = RegisterFragment.this.database.a("device");
              final String key = keyEt.getText().toString();
              ref.a(key).a(new n() {
                /**
                 * Called with a snapshot of the data at this location.
                 *
                 * @param dataSnapshot The current data at the location
                 */
                @Override
                public void a(com.google.firebase.a.a_2 dataSnapshot) {
                  Object value = dataSnapshot.a();
                  if (value instanceof String) {
                    String s = (String)value;
                    Log.v("test", s.toString());
                    if (s.equalsIgnoreCase(deviceId)) {
                      markRegistered();
                      registerLay.setVisibility(View.GONE);
                      fullVersionLay.setVisibility(View.VISIBLE);
                      waitLayout.setVisibility(View.GONE);
                      return;
                    }
                    if (s.equalsIgnoreCase("NONE")) {
                      // Free key: bind it to this device
                      ref.a(key).a((Object) deviceId);
                      markRegistered();
                      registerLay.setVisibility(View.GONE);
                      fullVersionLay.setVisibility(View.VISIBLE);
                    }
                    waitLayout.setVisibility(View.GONE);
                  } else {
                    Toast.makeText(getContext(), getString(R.string.sth_went_wrong), Toast.LENGTH_SHORT).show();
                    waitLayout.setVisibility(View.GONE);
                  }
                }

                /**
                 * Called when the listener failed at the server or was removed.
                 *
                 * @param databaseError A description of the error that occurred
                 */
                @Override
                public void a(com.google.firebase.a.b_2 databaseError) {
                  Toast.makeText(getContext(), getString(R.string.sth_went_wrong), Toast.LENGTH_SHORT).show();
                  waitLayout.setVisibility(View.GONE);
                }
              });
            }
          }
        });
  }

  private void markRegistered() {
    this.preferences.edit()
        .putBoolean("isRegisteredDevice", true)
        .apply();
  }

  private void sendEmail() {
    Intent i = new Intent(Intent.ACTION_SEND);
    i.setType("message/rfc822");
    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@support.example"});
    i.putExtra(Intent.EXTRA_SUBJECT, "FCALIPER_QUESTION");
    i.putExtra(Intent.EXTRA_TEXT   , getString(R.string.e_mail_body));
    try {
      startActivity(Intent.createChooser(i, "Send mail..."));
    } catch (ActivityNotFoundException ex) {
      Toast.makeText(getContext(), R.string.no_mail_apps, Toast.LENGTH_SHORT).show();
    }
  }
}
