/*
 * Checks navigation under Robolectric only through started intents and isFinishing, with no
 * network involved. It covers the launcher activity's timed hand-off, the listed controls of
 * MainActivity and Settings, the Recharge and Wallet hubs, and the back image of the plain
 * screens.
 */
package com.evtera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start and the screens that only open other screens: each control opens its screen, and
 * back closes the plain ones.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * This is the Robolectric application, whose package manager resolves the launcher intent from
     * the app's manifest.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private Activity launch() throws Exception {
        // Starting from the launcher intent, rather than naming Splash, also checks that Splash is
        // the app's entry point.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(start, launcher).setup().get();
    }

    private void assertSplashOpens(Class<?> expected) throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof Splash);

        // idleFor advances the paused main looper's clock: at 2900 ms nothing has started, and 100
        // ms more brings the hand-off, so the delay falls between 2900 exclusive and 3000 ms
        // inclusive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(expected.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensLoginWithoutToken() throws Exception {
        assertSplashOpens(Login.class);
    }

    @Test
    public void splashOpensMainActivityWithToken() throws Exception {
        // Any stored AUTH_TOKEN value, here one character, is expected to send Splash to
        // MainActivity.
        context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE).edit().putString("AUTH_TOKEN", "t").commit();
        assertSplashOpens(MainActivity.class);
    }

    /** Clicks each view of the screen in turn and checks the screen it starts; pairs are id, class. */
    private static void assertOpens(Class<? extends Activity> screen, Object... links) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Ids arrive as autoboxed Integers in the varargs; nine pairs make 18 entries and nine
        // clicks. getNextStartedActivity removes the intent it returns, so each check sees only
        // the intent from its own click.
        for (int i = 0; i < links.length; i += 2) {
            activity.findViewById((Integer) links[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) links[i + 1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void mainActivityOpensEachScreen() {
        assertOpens(MainActivity.class,
                R.id.complain_btn_home, Complain.class,
                R.id.recharge_btn_home, Recharge.class,
                R.id.wallet, Wallet.class,
                R.id.buy_btn_home, Buy.class,
                R.id.demo_btn_home, Demo.class,
                R.id.credit_line, CreditLineForm.class,
                R.id.dash_nav_my_vehicle, Activation.class,
                R.id.dash_nav_profile, Profile.class,
                R.id.dash_nav_setting, Settings.class);
    }

    @Test
    public void settingsOpensEachScreen() {
        // set_profile and setting_nav_profile both lead to Profile, as do the two Activation
        // controls; repeated targets are allowed.
        assertOpens(Settings.class,
                R.id.setting_nav_home, MainActivity.class,
                R.id.setting_nav_vehicle, Activation.class,
                R.id.setting_nav_profile, Profile.class,
                R.id.set_notification, Notification.class,
                R.id.set_profile, Profile.class,
                R.id.set_activation, Activation.class,
                R.id.set_refund_policy, RefundPolicy.class,
                R.id.set_help, Help.class,
                R.id.set_about, About.class,
                R.id.set_privacy_policy, PrivacyPolicy.class,
                R.id.set_terms, TermsAndConditions.class);
    }

    @Test
    public void hubsOpenTheirScreens() {
        assertOpens(Recharge.class,
                R.id.other_recharge_btn, OtherRecharge.class,
                R.id.recharge_status_btn, RechargeStatus.class);
        assertOpens(Wallet.class,
                R.id.submit_recharge_button, WalletRecharge.class,
                R.id.wallet_history_button, WalletHistory.class);
        assertOpens(WalletRecharge.class,
                R.id.wallet_history_button, WalletHistory.class);
    }

    @Test
    public void backClosesEachPlainScreen() {
        // Every class listed needs a view with id back_image, or findViewById returns null and the
        // click throws.
        Class<?>[] screens = {About.class, Buy.class, ComplainStatus.class, CreditLineForm.class, Demo.class,
                PrivacyPolicy.class, RechargeStatus.class, RefundPolicy.class, TermsAndConditions.class,
                WalletHistory.class, Notification.class, Help.class, OtherRecharge.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            activity.findViewById(R.id.back_image).performClick();
            // The class name is the failure message, naming the screen that did not close.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
