/*
 * Builds the settings hub: it colours the system bars, wires rows and bottom icons to other
 * screens, loads the signed-in user's name, email and photo from the server, and offers logout.
 * onCreate finds the views and keeps three of them in fields before calling fetchUserDetails,
 * because the asynchronous reply later writes into them on the main thread. fetchUserDetails and
 * logoutUser share the APP_PREFS store: the fetch reads AUTH_TOKEN, ID and BASE_URL, and logout
 * deletes the first two.
 */
package com.evtera.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Settings extends AppCompatActivity {

    /**
     * Held as fields rather than locals so the network callback can fill them after onCreate has
     * returned.
     */
    private TextView authorizedPersonTextView, emailTextView;
    private CircleImageView profileImageView;
    private LinearLayout logoutButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        ImageView backImageView = findViewById(R.id.back_image);
        backImageView.setOnClickListener(v -> finish());

        authorizedPersonTextView = findViewById(R.id.user_name);
        emailTextView = findViewById(R.id.user_email);
        profileImageView = findViewById(R.id.icon_profile);

        ImageView homeImageView = findViewById(R.id.setting_nav_home);
        // No intent flags are added to any of these screen jumps, so the manifest's launch mode
        // decides whether repeated taps stack new copies on the back stack.
        homeImageView.setOnClickListener(v -> startActivity(new Intent(Settings.this, MainActivity.class)));

        ImageView vehicleImageView = findViewById(R.id.setting_nav_vehicle);
        vehicleImageView.setOnClickListener(v -> startActivity(new Intent(Settings.this, Activation.class)));

        ImageView profileNavImageView = findViewById(R.id.setting_nav_profile);
        // The profile icon and the profile row below open the same screen, as do the vehicle icon
        // and the activation row.
        profileNavImageView.setOnClickListener(v -> startActivity(new Intent(Settings.this, Profile.class)));

        LinearLayout notificationLinearLayout = findViewById(R.id.set_notification);
        notificationLinearLayout.setOnClickListener(v -> startActivity(new Intent(Settings.this, Notification.class)));

        LinearLayout profileLinearLayout = findViewById(R.id.set_profile);
        profileLinearLayout.setOnClickListener(v -> startActivity(new Intent(Settings.this, Profile.class)));

        LinearLayout activationLinearLayout = findViewById(R.id.set_activation);
        activationLinearLayout.setOnClickListener(v -> startActivity(new Intent(Settings.this, Activation.class)));

        LinearLayout RefundPolicyLayout = findViewById(R.id.set_refund_policy);
        RefundPolicyLayout.setOnClickListener(v -> startActivity(new Intent(Settings.this, RefundPolicy.class)));

        LinearLayout helpLinearLayout = findViewById(R.id.set_help);
        helpLinearLayout.setOnClickListener(v -> startActivity(new Intent(Settings.this, Help.class)));

        LinearLayout aboutLinearLayout = findViewById(R.id.set_about);
        aboutLinearLayout.setOnClickListener(v -> startActivity(new Intent(Settings.this, About.class)));

        LinearLayout PrivacyPolicyLayout = findViewById(R.id.set_privacy_policy);
        PrivacyPolicyLayout.setOnClickListener(v -> startActivity(new Intent(Settings.this, PrivacyPolicy.class)));

        LinearLayout TermsAndConditionsLayout = findViewById(R.id.set_terms);
        TermsAndConditionsLayout.setOnClickListener(v -> startActivity(new Intent(Settings.this, TermsAndConditions.class)));

        logoutButton = findViewById(R.id.logout_btn);
        logoutButton.setOnClickListener(v -> logoutUser());

        // Fetch user details
        fetchUserDetails();
    }

    /**
     * Reads the stored token and ID, returns early with a toast if either is absent, otherwise
     * sends one authorised GET and fills the name, email and photo views from the JSON reply.
     */
    private void fetchUserDetails() {
        // Retrieve the access token from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("AUTH_TOKEN", null);
        // -1 is the marker for no stored ID; any real ID other than -1 passes the check below.
        int userId = sharedPreferences.getInt("ID", -1); // Default value is -1 if not found

        // Ensure token and user ID are available
        if (token == null || userId == -1) {
            Toast.makeText(Settings.this, "No authentication token or user ID found", Toast.LENGTH_SHORT).show();
            return;
        }

        // With ID 42 and a stored base B, the address becomes B + "/api/v1/add-resellers/42";
        // without BASE_URL the built-in default base is used.
        String url = sharedPreferences.getString("BASE_URL", "https://api.example") + "/api/v1/add-resellers/" + userId;

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", "Bearer " + token) // Include the token in the Authorization header
                .build();

        // enqueue returns at once and runs both callbacks on OkHttp's worker thread, which is why
        // every view or toast change below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(Settings.this, "Failed to fetch user details", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful is true only for 2xx status codes; any other code takes the else
                // branch.
                if (response.isSuccessful()) {
                    String responseBody = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // getJSONObject and getString throw JSONException when data,
                        // authorized_person or email is absent, which lands in the catch below
                        // with an error toast.
                        JSONObject data = jsonObject.getJSONObject("data");
                        String personalName = data.getString("authorized_person");
                        String email = data.getString("email");

                        // Handle the profile photo URL
                        String photoUrl = null;
                        // optJSONObject yields null both when upload_photo is missing and when it
                        // is not an object, so either case falls back to the default image; an
                        // object without url throws and is caught below.
                        if (data.optJSONObject("upload_photo") != null) {
                            photoUrl = data.getJSONObject("upload_photo").getString("url");
                        }

                        // The lambda can only capture an effectively final variable, so the
                        // conditionally set photoUrl is copied here.
                        final String finalPhotoUrl = photoUrl;
                        runOnUiThread(() -> {
                            // Glide refuses a destroyed activity, as when Back was pressed before
                            // the reply came.
                            if (isDestroyed()) return;
                            authorizedPersonTextView.setText(personalName);
                            emailTextView.setText(email);
                            if (finalPhotoUrl != null) {
                                // The profile drawable shows while loading and again if the
                                // download fails.
                                Glide.with(Settings.this)
                                        .load(finalPhotoUrl)
                                        .placeholder(R.drawable.profile)
                                        .error(R.drawable.profile)
                                        .into(profileImageView);
                            } else {
                                profileImageView.setImageResource(R.drawable.profile); // Set default image
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(Settings.this, "Error parsing user details", Toast.LENGTH_SHORT).show());
                    }
                } else {
                    response.close();
                    // code() comes from the status line, so it is still readable after the body is
                    // closed, e.g. a 401 reply shows "Failed to fetch user details: 401".
                    runOnUiThread(() -> Toast.makeText(Settings.this, "Failed to fetch user details: " + response.code(), Toast.LENGTH_SHORT).show());
                }
            }
        });
    }

    /**
     * Clears the stored session and restarts at Login with an emptied task.
     */
    private void logoutUser() {
        SharedPreferences sharedPreferences = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Splash looks for AUTH_TOKEN, so without it the next launch goes to Login; BASE_URL stays
        // stored.
        editor.remove("AUTH_TOKEN"); // Remove the authentication token
        editor.remove("ID"); // Remove the user ID
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // Login already sees the keys gone.
        editor.apply();

        // Redirect to the Login screen
        Intent intent = new Intent(Settings.this, Login.class);
        // NEW_TASK with CLEAR_TASK wipes every activity in the task, so Back from Login cannot
        // return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
