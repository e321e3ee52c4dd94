package pl.com.valtator.fcaliper;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity that shows one fragment at a time in a container of its layout.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected void showFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }
}
