/*
 * Hosts a new measurement in containerNote, starting with MainParamsFragment. Later screens
 * replace it through showFragment.
 */
package pl.com.valtator.fcaliper.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.com.valtator.fcaliper.BaseActivity;
import pl.com.valtator.notebook.R;

/**
 * Holds a new measurement: the main parameters first, then the measuring screen.
 */
public class NoteActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, NoteActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        // Only on first creation. After recreation the FragmentManager has already restored the
        // fragment that was shown, and adding another would replace it.
        if (savedInstanceState == null) {
            showFragment(R.id.containerNote, MainParamsFragment.newInstance());
        }
    }
}
