package com.melrivex.lpconsignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melrivex.lpconsignor.function.login.LoginActivity;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the host does: MyApplication from the manifest, then the launcher activity through its
 * lifecycle, against the backend stand-in. With -Dstart.print=true it prints what the first screen shows.
 */
public class StartAppTest extends AppTestBase {

    @Test
    public void loggedInLauncherShowsTheHomeTabWithContentFromTheBackend() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        registerAndKeepSession();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitUntil("service categories", () -> !ServiceCategoryViewModel.Companion.isServiceCategoryAllMapEmpty());
        waitUntil("the ad text", () -> ((TextView) activity.findViewById(R.id.tv_ad)).getText().toString().trim().length() > 0);

        String shown = shownText(activity.getWindow().getDecorView());
        if (Boolean.getBoolean("start.print")) {
            System.out.println("=== First screen of " + activity.getString(R.string.app_name) + " ===\n" + shown);
        }
        assertTrue(shown, shown.contains(activity.getString(R.string.waite_take_order)));
        assertFalse(activity.isFinishing());
        assertEquals(activity.getMainFHFragment(), activity.getSupportFragmentManager().findFragmentById(R.id.fl));
    }

    @Test
    public void loggedOutLauncherIsSentToTheLoginScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the login screen", activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
