package pl.com.valtator.fcaliper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.com.valtator.fcaliper.login.LoginActivity;
import pl.com.valtator.fcaliper.login.SplashActivity;
import pl.com.valtator.fcaliper.login.TutorialActivity;
import pl.com.valtator.notebook.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent splashOpens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTutorialThenLoginAndLaterLaunchesGoToLogin() {
        Intent next = splashOpens();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<TutorialActivity> tutorial = Robolectric.buildActivity(TutorialActivity.class, next).setup();
        for (int page = 0; page < 3; page++) {
            tutorial.get().findViewById(R.id.nextBtn).performClick();
        }
        Intent login = shadowOf(tutorial.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        assertEquals(LoginActivity.class.getName(), splashOpens().getComponent().getClassName());
    }
}
