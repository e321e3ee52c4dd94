package pl.com.valtator.fcaliper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import pl.com.valtator.fcaliper.common.Utils;
import pl.com.valtator.fcaliper.login.LoginActivity;
import pl.com.valtator.fcaliper.note.NoteActivity;
import pl.com.valtator.notebook.R;

/** Drives the screens as a user does: typing, clicking, following started activities. */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Starts the activity that the given one started last. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void register(LoginActivity login, String user, String password) {
        View root = root(login);
        click(root, R.id.regLogBtn);
        type(root, R.id.loginRegisterEt, user);
        type(root, R.id.passworRegisterdEt, password);
        type(root, R.id.repeatPasswordEt, password);
        type(root, R.id.familyNameEt, "Kowalski");
        type(root, R.id.districtEt, "North");
        type(root, R.id.forestryEt, "Oak Hill");
        click(root, R.id.registerBtn);
    }

    /** Registers a new user on the login screen, logs in and returns the main screen. */
    public static DrawerActivity newUser(String user) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        register(login, user, "secret");
        type(root(login), R.id.passwordEt, "secret");
        click(root(login), R.id.loginBtn);
        return follow(login, DrawerActivity.class);
    }

    /**
     * From the main screen: a new measurement of the given type (standing or lying button), area
     * code and sortyment, the first species. Returns the note screen showing MeasureFragment.
     */
    public static NoteActivity newMeasurement(DrawerActivity drawer, int typeButton, String area, String sortyment) {
        Context context = drawer.getApplicationContext();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context,
                Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.succes)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(shown(drawer, R.id.containerDrawer).getView(), typeButton);
        NoteActivity note = follow(drawer, NoteActivity.class);
        type(root(note), R.id.address, area);
        click(root(note), R.id.saveAddressBtn);
        Utils.selectSpinnerItem((Spinner) note.findViewById(R.id.spinnerAssortment), sortyment);
        click(root(note), R.id.saveTypeBtn);
        return note;
    }

    /** Opens a section from the main screen's menu. */
    public static void open(DrawerActivity drawer, int item) {
        ((NavigationView) drawer.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Chooses the CAL unit in the settings section and saves it. */
    public static void useUnitCal(DrawerActivity drawer) {
        open(drawer, R.id.nav_settings);
        click(root(drawer), R.id.calBtn);
        click(root(drawer), R.id.saveUnitBtn);
    }

    public static void selectTab(Activity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(position).select();
        idle();
    }

    /** Waits for work on another thread, running what it posts to the main thread. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }

    public static Fragment shown(AppCompatActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }
}
