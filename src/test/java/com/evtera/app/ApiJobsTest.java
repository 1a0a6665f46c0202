/*
 * Runs the API-calling screens under Robolectric against a local ApiStub server. The tests check
 * the screens' Toasts, the APP_PREFS entries they save, the intents they start and the JSON the
 * server recorded. Replies arrive on background threads, so waitUntil keeps draining the main
 * looper until a condition holds. login and signIn drive the Login form so later tests start
 * signed in, and fillActivation and pickReason prepare the Activation and Complain forms.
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
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ApiStub;

/**
 * The jobs that call the API, each against the stand-in started here with BASE_URL pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiJobsTest {

    private ApiStub stub;
    private SharedPreferences prefs;

    @Before
    public void startStub() throws Exception {
        // Port 0 lets the system pick a free port, so a fresh server for each test never collides
        // with a fixed one.
        stub = ApiStub.start(0);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the address is in place before any activity built
        // below reads BASE_URL.
        prefs.edit().putString("BASE_URL", stub.baseUrl()).commit();
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    /** Runs the main looper while the background calls finish, until done holds or 10 s pass. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Robolectric's main looper is paused, so work posted from OkHttp threads through
        // runOnUiThread runs only when idle() is called here; the sleep gives those threads time
        // between passes.
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Calling equals on the expected text stays null-safe when no Toast has been shown yet.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Login login(String email, String password) {
        // setup() drives the activity through create, start and resume; the click only starts the
        // request, so this returns while the reply is still pending.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.login_email_input, email);
        type(login, R.id.login_password_input, password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    private void signIn() throws InterruptedException {
        signIn("asha@verma-trackers.example", "asha-pass-1");
    }

    private void signIn(String email, String password) throws InterruptedException {
        Login login = login(email, password);
        // Login calls finish only after storing the reply, so isFinishing marks a completed
        // sign-in with AUTH_TOKEN and ID saved.
        waitUntil(login::isFinishing);
    }

    @Test
    public void loginSavesTheResellerAndOpensMainActivity() throws Exception {
        Login login = login("asha@verma-trackers.example", "asha-pass-1");
        waitUntil(login::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // ApiStub builds the token from 24 random bytes at two hex digits each, giving 48
        // characters.
        assertEquals(48, prefs.getString("AUTH_TOKEN", "").length());
        assertEquals(1, prefs.getInt("ID", -1));
        assertEquals("Asha Verma", prefs.getString("AUTHORIZED_PERSON", null));
        assertEquals("9876500001", prefs.getString("MOBILE_NUMBER", null));
    }

    @Test
    public void loginRefusalsAndFailuresSaveNothing() throws Exception {
        // A wrong password gets a 401 from ApiStub, which Login reports as "Login failed: 401"
        // without finishing.
        Login wrong = login("asha@verma-trackers.example", "wrong");
        waitForToast("Login failed: 401");
        assertFalse(wrong.isFinishing());

        Login empty = login("asha@verma-trackers.example", "");
        // The empty-field check is synchronous, so the Toast is read without waiting.
        assertEquals("Please enter e-mail and password", ShadowToast.getTextOfLatestToast());

        // With the server stopped the connection is refused, and Login's onFailure path shows the
        // connection message.
        stub.stop();
        login("asha@verma-trackers.example", "asha-pass-1");
        waitForToast("Login failed, check your connection");

        assertFalse(empty.isFinishing());
        // None of the three attempts reached the save step, so neither key exists and the refused
        // login started nothing.
        assertFalse(prefs.contains("AUTH_TOKEN"));
        assertFalse(prefs.contains("ID"));
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    /**
     * Fills the eight fields ApiStub requires for an activation request; only the pincode varies
     * between tests.
     */
    private Activation fillActivation(String pincode) {
        Activation activation = Robolectric.buildActivity(Activation.class).setup().get();
        type(activation, R.id.customer_name, "Meera Iyer");
        type(activation, R.id.mobile_number, "9000000001");
        type(activation, R.id.address, "7 Lake View, Chennai");
        type(activation, R.id.pincode, pincode);
        type(activation, R.id.vehicle_model, "Swift");
        type(activation, R.id.vehicle_reg_no, "TN01AB1234");
        type(activation, R.id.chassis_number, "CH123");
        type(activation, R.id.engine_number, "EN456");
        return activation;
    }

    @Test
    public void activationSendsTheFormAndCloses() throws Exception {
        Activation activation = fillActivation("600001");
        activation.findViewById(R.id.submit_button).performClick();
        waitUntil(activation::isFinishing);

        assertEquals("Activation request submitted successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stub.activationRequests().size());
        JSONObject sent = stub.activationRequests().get(0);
        assertEquals("Meera Iyer", sent.getString("customer_name"));
        assertEquals(600001, sent.getInt("pincode"));
        assertEquals("TN01AB1234", sent.getString("vehicle_reg_no"));
        // The expected date is today's in day-month-year form with two-digit fields, so it follows
        // the clock of the test run.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), sent.getString("request_date"));
        // A successful submission is expected to empty the form; the first and last filled fields
        // are checked.
        assertEquals("", text(activation, R.id.customer_name));
        assertEquals("", text(activation, R.id.engine_number));
    }

    @Test
    public void activationSendsNothingForAnEmptyFieldOrABadPincode() throws Exception {
        Activation activation = fillActivation("600001");
        // Emptying one field must be caught before any request, so the Toast is checked straight
        // after the click.
        type(activation, R.id.chassis_number, "");
        activation.findViewById(R.id.submit_button).performClick();
        assertEquals("Please fill in all mandatory fields.", ShadowToast.getTextOfLatestToast());

        // The letter O in place of zeros gives a pincode that is not all digits; the test waits
        // for a Toast starting "Error: " rather than checking it at once.
        activation = fillActivation("60OO01");
        activation.findViewById(R.id.submit_button).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Error: "));

        // ApiStub recorded neither attempt, and the screen stays open for correction.
        assertTrue(stub.activationRequests().isEmpty());
        assertFalse(activation.isFinishing());
    }

    /**
     * Opens the reason picker, lets the dialog show, clicks the list row at position, then idles
     * again so the choice reaches the reason field.
     */
    private void pickReason(Complain complain, int position) {
        complain.findViewById(R.id.reason_input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.reason_list_view);
        reasons.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void complainPicksAReasonAndRaisesATicket() throws Exception {
        // The values are stored directly instead of signing in, since the test expects Complain to
        // show them as soon as it is created.
        prefs.edit().putInt("ID", 2).putString("AUTHORIZED_PERSON", "Ravi Nair")
                .putString("MOBILE_NUMBER", "9876500002").commit();
        Complain complain = Robolectric.buildActivity(Complain.class).setup().get();
        assertEquals("Ravi Nair", text(complain, R.id.name_input));
        assertEquals("9876500002", text(complain, R.id.number_input));

        complain.findViewById(R.id.submit_button).performClick();
        // No reason has been chosen yet, so the form is refused before any request.
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());

        pickReason(complain, 2);
        assertEquals("Apps not working", text(complain, R.id.reason_input));

        // Row 5 opens a second AlertDialog whose setView content sits in appcompat's custom
        // FrameLayout; its first child is the free-text field, and the positive button copies that
        // text into the reason.
        pickReason(complain, 5);
        AlertDialog custom = (AlertDialog) ShadowDialog.getLatestDialog();
        FrameLayout frame = custom.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) frame.getChildAt(0)).setText("SIM card not detected");
        custom.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SIM card not detected", text(complain, R.id.reason_input));

        complain.findViewById(R.id.submit_button).performClick();
        waitForToast("Ticket raised successfully!");

        assertEquals(1, stub.complaints().size());
        JSONObject stored = stub.complaints().get(0);
        assertEquals("Ravi Nair", stored.getString("name"));
        assertEquals("9876500002", stored.getString("number"));
        assertEquals("SIM card not detected", stored.getString("reason"));
        // user carries the stored ID, 2.
        assertEquals(2, stored.getInt("user"));
        assertEquals("", text(complain, R.id.reason_input));

        // After a success the field is empty, so a new reason is typed; a failed submission must
        // leave it in place for a retry.
        type(complain, R.id.reason_input, "GPS not updating");
        stub.stop();
        complain.findViewById(R.id.submit_button).performClick();
        waitForToast("Failed to raise ticket, please try again");
        assertEquals("GPS not updating", text(complain, R.id.reason_input));

        complain.findViewById(R.id.complain_status_btn).performClick();
        assertEquals(ComplainStatus.class.getName(), shadowOf(complain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void complainClosesWithoutAStoredUser() {
        // With no user details stored, Complain shows the Toast and finishes during setup itself.
        Complain complain = Robolectric.buildActivity(Complain.class).setup().get();
        assertEquals("User data not found, please login again.", ShadowToast.getTextOfLatestToast());
        assertTrue(complain.isFinishing());
    }

    @Test
    public void profileShowsTheSignedInReseller() throws Exception {
        signIn();
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        // The details arrive asynchronously; the test waits for the e-mail text before reading
        // every field.
        waitUntil(() -> !text(profile, R.id.text_email).isEmpty());

        assertEquals("1", text(profile, R.id.text_id));
        assertEquals("RS-0001", text(profile, R.id.text_reseller_uid));
        assertEquals("Asha Verma", text(profile, R.id.text_authorized_person));
        assertEquals("Verma Trackers", text(profile, R.id.text_company_name));
        assertEquals("2024-01-15", text(profile, R.id.text_date_joining));
        assertEquals("9876500001", text(profile, R.id.text_mobile_number));
        assertEquals("asha@verma-trackers.example", text(profile, R.id.text_email));
        assertEquals("12 Station Road, Pune", text(profile, R.id.text_present_address));
    }

    @Test
    public void profileReportsAMissingTokenOrAnHttpError() throws Exception {
        Robolectric.buildActivity(Profile.class).setup();
        // Without a sign-in there is no token, so the check fails before any request.
        assertEquals("No authentication token or user ID found", ShadowToast.getTextOfLatestToast());

        signIn();
        // The token stays valid, so ApiStub passes its Authorization check and answers 404 when no
        // reseller has id 99.
        prefs.edit().putInt("ID", 99).commit();
        Robolectric.buildActivity(Profile.class).setup();
        waitForToast("Failed to fetch user details: 404");
    }

    @Test
    public void leavingBeforeTheDetailsArriveLeavesThePhotoUnloaded() throws Exception {
        signIn("ravi@nair-fleet.example", "ravi-pass-2");
        for (Class<? extends Activity> screen : List.of(Settings.class, Profile.class)) {
            // The screen is taken to destroy at once, leaving the details request it began still
            // in flight.
            Robolectric.buildActivity(screen).create().start().resume().pause().stop().destroy();
            // The local stand-in answers well within two seconds; drawing its photo into the
            // destroyed screen threw.
            long end = System.currentTimeMillis() + 2_000;
            // A purely time-based condition keeps idling the main looper, so the late reply's UI
            // work runs against the destroyed screen; the test fails only if that throws.
            waitUntil(() -> System.currentTimeMillis() >= end);
        }
    }

    @Test
    public void settingsShowsTheResellerAndLogsOut() throws Exception {
        signIn();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Settings fills these fields asynchronously; waiting on the e-mail keeps the asserts from
        // racing it.
        waitUntil(() -> !text(settings, R.id.user_email).isEmpty());
        assertEquals("Asha Verma", text(settings, R.id.user_name));
        assertEquals("asha@verma-trackers.example", text(settings, R.id.user_email));

        settings.findViewById(R.id.logout_btn).performClick();
        // Logout is expected to remove the stored keys before the click returns.
        assertFalse(prefs.contains("AUTH_TOKEN"));
        assertFalse(prefs.contains("ID"));
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(Login.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops the existing task, so the signed-in screens are not left
        // under Login.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
    }
}
