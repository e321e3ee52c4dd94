/*
 * Robolectric tests of the registration section. They check that a refused key leaves the app in
 * its free version, that a stored registered flag shows the full-version panel, and that the mail
 * button starts a chooser or reports that no mail app is installed. The tests read and write the
 * registered flag in the default SharedPreferences of the application, and the screen reads the
 * same flag when it opens.
 */
package pl.com.valtator.fcaliper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static pl.com.valtator.fcaliper.Screens.click;
import static pl.com.valtator.fcaliper.Screens.root;
import static pl.com.valtator.fcaliper.Screens.type;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.com.valtator.notebook.R;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void grantPhoneState() {
        // Granted before each test, so registration runs with the phone-state permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void keyIsRefusedByTheLicenceServerAndTheFreeLimitStays() throws Exception {
        DrawerActivity drawer = Screens.newUser("anna");
        Screens.open(drawer, R.id.nav_register);
        type(root(drawer), R.id.keyEt, "KEY-1234");
        click(root(drawer), R.id.regBtn);
        // The register click ends with the sth_went_wrong toast and the wait overlay hidden again;
        // the form stays, the full-version panel stays hidden, and no registered flag is stored.
        assertEquals(drawer.getString(R.string.sth_went_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, drawer.findViewById(R.id.waitLayout).getVisibility());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.registerLay).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.fullVersionLay).getVisibility());
        assertFalse(preferences.getBoolean("isRegisteredDevice", false));

        Screens.open(drawer, R.id.nav_measure);
        // The free limit of 19 woods still applies after the refusal.
        MeasureTest.assertLimitStopsSaving(Screens.newMeasurement(drawer, R.id.standingWoodBtn, "A", "A1"));
    }

    @Test
    public void registeredDeviceShowsTheFullVersion() {
        // commit writes synchronously, so the flag is in place before the main screen is created.
        preferences.edit().putBoolean("isRegisteredDevice", true).commit();
        DrawerActivity drawer = Screens.newUser("anna");
        Screens.open(drawer, R.id.nav_register);
        assertEquals(View.GONE, drawer.findViewById(R.id.registerLay).getVisibility());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.fullVersionLay).getVisibility());
    }

    @Test
    public void mailButtonSendsTheSupportMailOrSaysThereIsNoMailApp() {
        DrawerActivity drawer = Screens.newUser("anna");
        Screens.open(drawer, R.id.nav_register);
        click(root(drawer), R.id.emailBtn);
        Intent chooser = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail itself is the ACTION_SEND intent carried inside the chooser, with the support
        // address, subject and body.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"info@support.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("FCALIPER_QUESTION", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(drawer.getString(R.string.e_mail_body), mail.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, Robolectric finds no app that handles the intent, so the
        // screen falls back to the no_mail_apps toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(root(drawer), R.id.emailBtn);
        assertEquals(drawer.getString(R.string.no_mail_apps), ShadowToast.getTextOfLatestToast());
    }
}
