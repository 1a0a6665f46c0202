/*
 * Signs a reseller in. A click on the button checks both fields and posts them as JSON to BASE_URL
 * plus /api/v1/login on an OkHttp worker. On a 2xx reply it stores the token and three data fields
 * in APP_PREFS, then opens MainActivity and closes. Every other outcome ends in a Toast with the
 * preferences left untouched.
 */
package com.evtera.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in: posts e-mail and password to the API and saves the token and the reseller's details in
 * APP_PREFS, where Splash, Profile, Settings and Complain read them.
 */
public class Login extends AppCompatActivity {

    private EditText emailInput;
    private EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        emailInput = findViewById(R.id.login_email_input);
        passwordInput = findViewById(R.id.login_password_input);
        Button loginButton = findViewById(R.id.login_button);
        loginButton.setOnClickListener(v -> loginUser());
    }

    private void loginUser() {
        // Only the e-mail is trimmed; the password is sent exactly as typed, so a password made of
        // spaces passes the empty check below.
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();

        // This check runs before any request, so an empty field costs no network call and the
        // Toast appears at once.
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please enter e-mail and password", Toast.LENGTH_SHORT).show();
            return;
        }

        SharedPreferences prefs = getSharedPreferences("APP_PREFS", MODE_PRIVATE);
        JSONObject credentials = new JSONObject();
        try {
            credentials.put("email", email);
            credentials.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error creating JSON", Toast.LENGTH_SHORT).show();
            return;
        }

        // BASE_URL falls back to the built-in host when the preference is absent; the tests write
        // the address of their local server there first.
        Request request = new Request.Builder()
                .url(prefs.getString("BASE_URL", "https://api.reseller.example") + "/api/v1/login")
                .post(RequestBody.create(credentials.toString(), MediaType.get("application/json; charset=utf-8")))
                .build();

        // enqueue returns straight away and runs the callback on an OkHttp worker thread, which is
        // why every Toast and the activity start below go through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(() ->
                        Toast.makeText(Login.this, "Login failed, check your connection", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any non-2xx status, such as 401 for a wrong password, is reported with its code
                // and saves nothing; the body is closed because it is never read.
                if (!response.isSuccessful()) {
                    response.close();
                    runOnUiThread(() ->
                            Toast.makeText(Login.this, "Login failed: " + response.code(), Toast.LENGTH_SHORT).show());
                    return;
                }
                try {
                    // string() reads the whole body and closes it; a body that is not JSON, or
                    // that lacks token, data or one of the three data fields, throws
                    // JSONException.
                    JSONObject jsonResponse = new JSONObject(response.body().string());
                    String token = jsonResponse.getString("token");
                    JSONObject data = jsonResponse.getJSONObject("data");
                    // Every value is read before anything is saved, so a partial reply saves
                    // nothing.
                    int id = data.getInt("id");
                    String authorizedPerson = data.getString("authorized_person");
                    String mobileNumber = data.getString("mobile_number");

                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so MainActivity can read the values as soon as it starts.
                    prefs.edit()
                            .putString("AUTH_TOKEN", token)
                            .putInt("ID", id)
                            .putString("AUTHORIZED_PERSON", authorizedPerson)
                            .putString("MOBILE_NUMBER", mobileNumber)
                            .apply();

                    runOnUiThread(() -> {
                        startActivity(new Intent(Login.this, MainActivity.class));
                        // Finishing after the start keeps Login off the back stack, so back from
                        // MainActivity does not return to the sign-in form.
                        finish();
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(() ->
                            Toast.makeText(Login.this, "Error parsing login response", Toast.LENGTH_SHORT).show());
                }
            }
        });
    }
}
