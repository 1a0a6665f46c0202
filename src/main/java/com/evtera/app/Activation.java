/*
 * Collects customer and vehicle details in a form and posts them as one JSON activation request. A
 * submit click runs validateInputs first and calls sendActivationRequest only when that check
 * passes. The request runs on a new background thread and reports back through runOnUiThread with
 * a toast. On HTTP 200 or 201 the form is cleared and the screen closes. Any other status, or any
 * exception, leaves the typed values in place so the user can try again.
 */
package com.evtera.app;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Activation extends AppCompatActivity {

    /**
     * Form fields are bound once in onCreate, before the submit listener is attached; both
     * validation and the payload read their text.
     */
    private EditText customerName;
    private EditText mobileNumber;
    private EditText whatsappNumber;
    private EditText address;
    private EditText pincode;
    private EditText vehicleModel;
    private EditText vehicleRegNo;
    private EditText chassisNumber;
    private EditText engineNumber;
    private LinearLayout submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activation);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        // Back image click listener
        ImageView backImageView = findViewById(R.id.back_image);
        backImageView.setOnClickListener(v -> finish());

        // Initialize views
        customerName = findViewById(R.id.customer_name);
        mobileNumber = findViewById(R.id.mobile_number);
        whatsappNumber = findViewById(R.id.whatsapp_number);
        address = findViewById(R.id.address);
        pincode = findViewById(R.id.pincode);
        vehicleModel = findViewById(R.id.vehicle_model);
        vehicleRegNo = findViewById(R.id.vehicle_reg_no);
        chassisNumber = findViewById(R.id.chassis_number);
        engineNumber = findViewById(R.id.engine_number);
        submitButton = findViewById(R.id.submit_button);

        // Submit button click listener
        submitButton.setOnClickListener(v -> {
            // A failed check shows its own toast and sends nothing, so an incomplete form never
            // reaches the network.
            if (validateInputs()) {
                sendActivationRequest();
            }
        });
    }

    /**
     * Returns false if any mandatory field is exactly empty. The WhatsApp number is not checked
     * and may be sent as an empty string. Text is not trimmed here, so a field holding only spaces
     * passes.
     */
    private boolean validateInputs() {
        if (customerName.getText().toString().isEmpty() ||
                mobileNumber.getText().toString().isEmpty() ||
                address.getText().toString().isEmpty() ||
                pincode.getText().toString().isEmpty() ||
                vehicleModel.getText().toString().isEmpty() ||
                vehicleRegNo.getText().toString().isEmpty() ||
                chassisNumber.getText().toString().isEmpty() ||
                engineNumber.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please fill in all mandatory fields.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void sendActivationRequest() {
        // Each click starts a fresh thread, so pressing submit twice before a reply arrives sends
        // two separate requests.
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                // The server address comes from the BASE_URL preference, falling back to the
                // built-in default when none was stored, and the endpoint path is appended.
                URL url = new URL(getSharedPreferences("APP_PREFS", MODE_PRIVATE).getString("BASE_URL", "https://service.fleetapp.example") + "/api/v1/activation-requests");
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);

                // Prepare JSON payload
                JSONObject jsonPayload = new JSONObject();
                jsonPayload.put("reseller_type_id", 1);
                jsonPayload.put("reseller_id", 1);
                jsonPayload.put("customer_name", customerName.getText().toString());
                jsonPayload.put("mobile_number", mobileNumber.getText().toString());
                jsonPayload.put("whatsapp_number", whatsappNumber.getText().toString());
                jsonPayload.put("address", address.getText().toString());
                // The pincode is sent as a number. Text that is not a plain integer, such as "56
                // 001", throws NumberFormatException before anything is written, and the catch
                // shows it as an "Error:" toast.
                jsonPayload.put("pincode", Integer.parseInt(pincode.getText().toString()));
                jsonPayload.put("state_id", 1);
                jsonPayload.put("district_id", 1);
                // The other fixed values in the payload are sent the same on every request
                // regardless of what was typed; the request date is the day it is sent.
                jsonPayload.put("request_date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                jsonPayload.put("vehicle_type_id", 1);
                jsonPayload.put("vehicle_model", vehicleModel.getText().toString());
                jsonPayload.put("vehicle_reg_no", vehicleRegNo.getText().toString());
                jsonPayload.put("chassis_number", chassisNumber.getText().toString());
                jsonPayload.put("engine_number", engineNumber.getText().toString());
                jsonPayload.put("product_id", 8);
                jsonPayload.put("app_link_id", 1);
                jsonPayload.put("vehicle_icon_id", 1);

                // Writing the body sends the request. Try-with-resources closes the stream before
                // the response code is read.
                try (OutputStream outputStream = connection.getOutputStream()) {
                    outputStream.write(jsonPayload.toString().getBytes());
                    outputStream.flush();
                }

                // Get response
                int responseCode = connection.getResponseCode();
                // Both 200 and 201 count as success. A 400, for example, takes the else branch and
                // its code appears in the toast.
                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                    // Toasts and view changes are posted back to the main thread because this code
                    // runs on the background thread.
                    runOnUiThread(() -> {
                        Toast.makeText(this, "Activation request submitted successfully!", Toast.LENGTH_SHORT).show();
                        clearInputFields();
                        navigateToMainActivity();
                    });
                } else {
                    runOnUiThread(() -> Toast.makeText(this, "Failed to submit activation request. Error code: " + responseCode, Toast.LENGTH_SHORT).show());
                }
            } catch (Exception e) {
                // Covers URL, network, JSON and pincode-parsing failures alike, and shows the
                // exception message as is.
                runOnUiThread(() -> Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show());
            } finally {
                // Runs on every path, so the connection is released whether the request succeeded,
                // failed or threw.
                if (connection != null) connection.disconnect();
            }
        }).start();
    }

    /**
     * Empties every field, including the optional WhatsApp number, just before the screen closes.
     */
    private void clearInputFields() {
        customerName.setText("");
        mobileNumber.setText("");
        whatsappNumber.setText("");
        address.setText("");
        pincode.setText("");
        vehicleModel.setText("");
        vehicleRegNo.setText("");
        chassisNumber.setText("");
        engineNumber.setText("");
    }

    private void navigateToMainActivity() {
        finish();
    }
}
