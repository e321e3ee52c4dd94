/*
 * Shows a splash screen with the app name in a custom asset font, waits three seconds, then opens
 * either the tutorial or the login screen and finishes itself. onCreate must bind views and inject
 * fields before restoreState runs, because restoreState reads prefs and calls
 * initializer.loadRegistration. The firstTime flag is cleared in preferences only when the
 * tutorial path is taken.
 */
package pl.com.valtator.fcaliper.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.notebook.R;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.appName)
    TextView appName;

    @Inject
    PrefsState initializer;

    @Inject
    SharedPreferences prefs;

    /**
     * Read once in restoreState, before the delayed Runnable is posted.
     */
    private boolean firstTime;
    /**
     * Kept so that onDestroy can cancel exactly the Runnable that was posted.
     */
    private Runnable openNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Must come before restoreState, which would otherwise dereference null prefs and
        // initializer.
        NotApp.component.inject(this);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ArchitectsDaughter.ttf");
        appName.setTypeface(font);
        restoreState();
        // The first launch opens the tutorial, later launches go straight to login
        appName.postDelayed(openNext = new Runnable() {
            @Override
            public void run() {
                Intent startIntent;
                if (firstTime) {
                    startIntent = new Intent(SplashActivity.this, TutorialActivity.class);
                    // apply writes in the background, and the next launch reads false and goes
                    // straight to login.
                    prefs.edit().putBoolean("firstTime", false).apply();
                } else {
                    startIntent = new Intent(SplashActivity.this, LoginActivity.class);
                }
                startActivity(startIntent);
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving during the delay, as with Back, opens nothing.
        appName.removeCallbacks(openNext);
        super.onDestroy();
    }

    private void restoreState() {
        // A missing key counts as a first launch, so a fresh install opens the tutorial.
        firstTime = prefs.getBoolean("firstTime", true);
        initializer.loadRegistration();
    }
}
