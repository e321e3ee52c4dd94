/*
 * Robolectric tests for registration, login, automatic login on the next start, and drawer
 * navigation. They drive LoginActivity and DrawerActivity through the Screens helpers. Results are
 * checked in DbHelper tables, toasts, EditText error texts and the default SharedPreferences. Most
 * tests start from a fresh LoginActivity built with setup(). One test registers two users and
 * checks that each gets their own default sortyments and species.
 */
package pl.com.valtator.fcaliper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.com.valtator.fcaliper.Screens.click;
import static pl.com.valtator.fcaliper.Screens.follow;
import static pl.com.valtator.fcaliper.Screens.root;
import static pl.com.valtator.fcaliper.Screens.type;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import pl.com.valtator.fcaliper.common.db.DbHelper;
import pl.com.valtator.fcaliper.common.db.Sortyment;
import pl.com.valtator.fcaliper.common.db.Species;
import pl.com.valtator.fcaliper.common.db.User;
import pl.com.valtator.fcaliper.export.ExportFragment;
import pl.com.valtator.fcaliper.login.LoginActivity;
import pl.com.valtator.fcaliper.login.RegisterFragment;
import pl.com.valtator.fcaliper.note.GeneralOptionsFragment;
import pl.com.valtator.fcaliper.settings.SettingsFragment;
import pl.com.valtator.fcaliper.show.ListFragment;
import pl.com.valtator.notebook.R;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The application context is shared by resource lookups, DbHelper and the default preferences.
     */
    private final android.content.Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the field's error text, or null when no error is set.
     */
    private String error(LoginActivity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void registerStoresEachUserWithOwnDefaults() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test clicks them.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.register(login, "anna", "pw1");
        assertEquals(context.getString(R.string.register_complete), ShadowToast.getTextOfLatestToast());
        assertEquals("anna", ((EditText) login.findViewById(R.id.loginEt)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginForm).getVisibility());
        // A second user in the same database shows that the defaults are created once per user,
        // not once overall.
        Screens.register(login, "piotr", "pw2");

        DbHelper db = new DbHelper(context);
        List<Sortyment> sortyments = db.getSortymentDao().queryForAll();
        List<Species> species = db.getSpeciesDao().queryForAll();
        int speciesCount = context.getResources().getStringArray(R.array.species_array).length;
        // Twelve rows for two users means six each. The checks rely on queryForAll returning rows
        // in insertion order: rows 0 and 6 belong to different owners, and row 5 is the first
        // user's last one, named C2.
        assertEquals(12, sortyments.size());
        // Each user gets one species row per entry of species_array.
        assertEquals(2 * speciesCount, species.size());
        assertTrue(sortyments.get(0).getOwnerId() != sortyments.get(6).getOwnerId());
        assertEquals("C2", sortyments.get(5).getName());
        // The stored password must not equal the one typed for the first user.
        assertNotEquals("pw1", ((User) db.getUserDao().queryForAll().get(0)).getPassword());
    }

    @Test
    public void registerRefusesEmptyFieldsDifferentPasswordsAndTakenLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = root(login);
        click(root, R.id.regLogBtn);
        // With every field empty, the login field gets login_error and each of the other five
        // fields gets password_error.
        click(root, R.id.registerBtn);
        assertEquals(login.getString(R.string.login_error), error(login, R.id.loginRegisterEt));
        for (int id : new int[]{R.id.passworRegisterdEt, R.id.repeatPasswordEt, R.id.familyNameEt, R.id.districtEt, R.id.forestryEt}) {
            assertEquals(login.getString(R.string.password_error), error(login, id));
        }
        // Non-empty but different passwords trigger different_pasword_error on the repeat field.
        type(root, R.id.passworRegisterdEt, "a");
        type(root, R.id.repeatPasswordEt, "b");
        click(root, R.id.registerBtn);
        assertEquals(login.getString(R.string.different_pasword_error), error(login, R.id.repeatPasswordEt));

        Screens.register(login, "anna", "pw");
        // The same login with another password is refused, and the refusal is reported by a toast
        // rather than a field error.
        Screens.register(login, "anna", "other");
        assertEquals(login.getString(R.string.user_already_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInStoresUserAndNextStartLogsInByItself() {
        Screens.newUser("anna");
        // Logging in stores the login under the username key in the default preferences.
        assertEquals("anna", PreferenceManager.getDefaultSharedPreferences(context).getString("username", null));

        // A second LoginActivity finishes itself at once, and follow checks that it started
        // DrawerActivity.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        follow(again, DrawerActivity.class);
    }

    @Test
    public void logInRefusesEmptyUnknownAndWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.register(login, "anna", "pw");
        View root = root(login);
        // An empty login puts login_error on the login field and password_error on the password
        // field.
        type(root, R.id.loginEt, "");
        click(root, R.id.loginBtn);
        assertEquals(login.getString(R.string.login_error), error(login, R.id.loginEt));
        assertEquals(login.getString(R.string.password_error), error(login, R.id.passwordEt));

        type(root, R.id.loginEt, "nobody");
        type(root, R.id.passwordEt, "pw");
        click(root, R.id.loginBtn);
        // An unknown login is reported on the login field, while a wrong password for a known
        // login is reported on the password field.
        assertEquals(login.getString(R.string.user_not_authenticated), error(login, R.id.loginEt));

        type(root, R.id.loginEt, "anna");
        type(root, R.id.passwordEt, "wrong");
        click(root, R.id.loginBtn);
        assertEquals(login.getString(R.string.password_incorrect), error(login, R.id.passwordEt));
        // A failed login must not start any activity.
        assertNull(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void mainScreenReachesTheFiveSections() {
        DrawerActivity drawer = Screens.newUser("anna");
        assertTrue(Screens.shown(drawer, R.id.containerDrawer) instanceof GeneralOptionsFragment);
        int[] items = {R.id.nav_list, R.id.nav_export, R.id.nav_settings, R.id.nav_register, R.id.nav_measure};
        Class<?>[] sections = {ListFragment.class, ExportFragment.class, SettingsFragment.class, RegisterFragment.class, GeneralOptionsFragment.class};
        // Granted before the loop so that sections which check this permission can open.
        org.robolectric.Shadows.shadowOf(drawer.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // items and sections are parallel arrays. nav_measure comes last to show that returning to
        // it gives GeneralOptionsFragment again.
        for (int i = 0; i < items.length; i++) {
            Screens.open(drawer, items[i]);
            assertTrue(sections[i].getName(), sections[i].isInstance(Screens.shown(drawer, R.id.containerDrawer)));
        }
    }
}
