/*
 * Shows the signed-in reseller's profile. onCreate styles the system bars, binds the text and
 * image views into fields, then calls fetchUserDetails. That method reads the token, numeric ID
 * and base URL from the APP_PREFS preferences and sends an authenticated GET for that ID on an
 * OkHttp background thread. It then parses the data object of the JSON reply and posts the values
 * back to the main thread to fill the views. The view fields must be bound before the fetch
 * starts, because the callback writes to them.
 */
package com.evtera.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile extends AppCompatActivity {

    /**
     * Bound once in onCreate and written only on the main thread, from inside the response
     * callback.
     */
    private TextView idTextView;
    private TextView resellerUidTextView;
    private TextView authorizedPersonTextView;
    private TextView companyNameTextView;
    private TextView dateJoiningTextView;
    private TextView mobileNumberTextView;
    private TextView emailTextView;
    private TextView presentAddressTextView;
    private ImageView profileImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);

        // Set status bar and navigation bar colors
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.ColorWhite));

        // Set system UI visibility for light status and navigation bars
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        idTextView = findViewById(R.id.text_id);
        resellerUidTextView = findViewById(R.id.text_reseller_uid);
        authorizedPersonTextView = findViewById(R.id.text_authorized_person);
        companyNameTextView = findViewById(R.id.text_company_name);
        dateJoiningTextView = findViewById(R.id.text_date_joining);
        mobileNumberTextView = findViewById(R.id.text_mobile_number);
        emailTextView = findViewById(R.id.text_email);
        presentAddressTextView = findViewById(R.id.text_present_address);
        profileImageView = findViewById(R.id.profile_image);

        ImageView backImageView = findViewById(R.id.back_image);
        backImageView.setOnClickListener(v -> finish());

        fetchUserDetails();
    }

    /**
     * Builds the request from stored preferences and returns at once; the views are filled later
     * by the asynchronous callback, or a toast reports the failure.
     */
    private void fetchUserDetails() {
        SharedPreferences prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE);
        String token = prefs.getString("AUTH_TOKEN", null);
        // -1 marks a missing ID, so a stored ID that really is -1 is also treated as absent.
        int userId = prefs.getInt("ID", -1);

        // If either value is missing, no request is sent and the views keep their layout defaults.
        if (token == null || userId == -1) {
            Toast.makeText(this, "No authentication token or user ID found", Toast.LENGTH_SHORT).show();
            return;
        }

        // With ID 42 the path becomes <base>/api/v1/add-resellers/42, and the base falls back to
        // the built-in default when BASE_URL was never stored.
        String url = prefs.getString("BASE_URL", "https://api.reseller.example") + "/api/v1/add-resellers/" + userId;
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", "Bearer " + token)
                .build();

        // enqueue runs the call off the main thread and invokes the callback on an OkHttp worker
        // thread, which is why each UI change below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport errors such as a lost connection or timeout arrive here; HTTP
                // error statuses come to onResponse instead.
                e.printStackTrace();
                runOnUiThread(() ->
                        Toast.makeText(Profile.this, "Failed to fetch user details", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory and closes it, so it can be called
                    // only once per response.
                    String responseBody = response.body().string();
                    try {
                        JSONObject jsonResponse = new JSONObject(responseBody);
                        // A missing data object or field key throws JSONException, which skips the
                        // whole UI update and shows the parsing toast, so views are never partly
                        // filled.
                        JSONObject data = jsonResponse.getJSONObject("data");

                        // Extract user details
                        int id = data.getInt("id");
                        String resellerUid = data.getString("reseller_uid");
                        String authorizedPerson = data.getString("authorized_person");
                        String companyName = data.getString("company_name");
                        String dateJoining = data.getString("date_joining");
                        String mobileNumber = data.getString("mobile_number");
                        String email = data.getString("email");
                        String presentAddress = data.getString("present_address");
                        String profilePhotoUrl = null;

                        // Check if upload_photo exists
                        if (data.optJSONObject("upload_photo") != null) {
                            JSONObject uploadPhoto = data.getJSONObject("upload_photo");
                            // A photo object without a url key still throws here and ends in the
                            // parse-error toast.
                            profilePhotoUrl = uploadPhoto.getString("url");
                        }

                        // Prepare final variable for lambda
                        String finalProfilePhotoUrl = profilePhotoUrl;
                        // Update UI on main thread
                        runOnUiThread(() -> {
                            // Glide refuses a destroyed activity, as when Back was pressed before
                            // the reply came.
                            if (isDestroyed()) return;
                            // The int is turned into text first, because setText(int) would treat
                            // it as a string resource ID.
                            idTextView.setText(String.valueOf(id));
                            resellerUidTextView.setText(resellerUid);
                            authorizedPersonTextView.setText(authorizedPerson);
                            companyNameTextView.setText(companyName);
                            dateJoiningTextView.setText(dateJoining);
                            mobileNumberTextView.setText(mobileNumber);
                            emailTextView.setText(email);
                            presentAddressTextView.setText(presentAddress);

                            // Load profile photo with Glide
                            if (finalProfilePhotoUrl != null) {
                                // The profile drawable is shown while loading and again if the
                                // load fails, so a bad URL still leaves a visible image.
                                Glide.with(Profile.this)
                                        .load(finalProfilePhotoUrl)
                                        .placeholder(R.drawable.profile) // Placeholder image
                                        .error(R.drawable.profile) // Error image
                                        .into(profileImageView);
                            } else {
                                // Covers a reply that has no photo object.
                                profileImageView.setImageResource(R.drawable.profile); // Default image
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(() ->
                                Toast.makeText(Profile.this, "Error parsing user details", Toast.LENGTH_SHORT).show());
                    }
                } else {
                    // The body is never read on this path, so it is closed here to release the
                    // connection.
                    response.close();
                    // code() can still be read after close, so the toast shows the HTTP status,
                    // for example "Failed to fetch user details: 401".
                    runOnUiThread(() ->
                            Toast.makeText(Profile.this, "Failed to fetch user details: " + response.code(), Toast.LENGTH_SHORT).show());
                }
            }
        });
    }
}
