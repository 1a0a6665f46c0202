/*
 * Lets a logged-in user raise a complaint ticket by picking or typing a reason and posting it as
 * JSON. In onCreate, loadUserData fills the name and number from the stored login preferences and
 * closes the screen if they are missing. Tapping the reason field opens a list dialog whose
 * "Other" entry leads to a free-text dialog, and both paths write into reasonInput.
 * submitComplaint checks the three fields, builds the JSON with the stored userId and hands it to
 * SubmitComplaintTask. That task posts the JSON in the background and reports the outcome with a
 * toast.
 */
package com.evtera.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class Complain extends AppCompatActivity {

    private EditText nameInput, numberInput, reasonInput;
    /**
     * This is the login user ID read by loadUserData, where -1 means none was stored. It is sent
     * as the "user" field of each complaint.
     */
    private int userId;
    /**
     * The dialog lists these in this order, and a click is mapped back by indexing this array with
     * the clicked position. The "Other" entry is matched by exact text to open the free-text
     * dialog.
     */
    private String[] predefinedReasons = {
            "Forget ID & password. Kindly reset my ID",
            "I want to change my app.",
            "Apps not working",
            "GPS location hanging",
            "Vehicle ignition on/off not working",
            "Other"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complain);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        // Back image click listener
        ImageView backImageView = findViewById(R.id.back_image);
        backImageView.setOnClickListener(v -> finish());

        // Navigate to ComplainStatus page
        LinearLayout complainStatusLayout = findViewById(R.id.complain_status_btn);
        complainStatusLayout.setOnClickListener(v -> {
            Intent intent = new Intent(Complain.this, ComplainStatus.class);
            startActivity(intent);
        });

        // Initialize input fields
        nameInput = findViewById(R.id.name_input);
        numberInput = findViewById(R.id.number_input);
        reasonInput = findViewById(R.id.reason_input);
        LinearLayout submitButton = findViewById(R.id.submit_button);

        // Retrieve data from SharedPreferences and set it to the input fields
        loadUserData();

        // Reason input click listener to show dialog with predefined reasons
        reasonInput.setOnClickListener(v -> showReasonDialog());

        // Submit button click listener
        submitButton.setOnClickListener(v -> submitComplaint());
    }

    private void loadUserData() {
        SharedPreferences preferences = getSharedPreferences("APP_PREFS", MODE_PRIVATE);
        userId = preferences.getInt("ID", -1);
        String userName = preferences.getString("AUTHORIZED_PERSON", "");
        String userMobile = preferences.getString("MOBILE_NUMBER", "");

        // All three values are required. For example, a stored ID with an empty mobile number
        // still counts as missing data.
        if (userId != -1 && !userName.isEmpty() && !userMobile.isEmpty()) {
            nameInput.setText(userName);
            numberInput.setText(userMobile);
        } else {
            // Handle case where data is missing
            Toast.makeText(this, "User data not found, please login again.", Toast.LENGTH_SHORT).show();
            finish();  // Close the activity if there is no data
        }
    }

    private void showReasonDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_reason_selection, null);

        ListView reasonListView = dialogView.findViewById(R.id.reason_list_view);

        // Adapter to provide background colors for each item
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, predefinedReasons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                // Set different background colors for each item based on position
                switch (position % 4) {
                    case 0:
                        view.setBackgroundColor(ContextCompat.getColor(Complain.this, R.color.color_pink_light));
                        break;
                    case 1:
                        view.setBackgroundColor(ContextCompat.getColor(Complain.this, R.color.color_blue_light));
                        break;
                    case 2:
                        view.setBackgroundColor(ContextCompat.getColor(Complain.this, R.color.color_green_light));
                        break;
                    case 3:
                        view.setBackgroundColor(ContextCompat.getColor(Complain.this, R.color.color_grey_light));
                        break;
                }

                return view;
            }
        };

        reasonListView.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setNegativeButton("Cancel", null);

        AlertDialog dialog = builder.create();
        // The item listener is attached in the show callback, by which time the dialog variable is
        // assigned, so the lambda can dismiss it.
        dialog.setOnShowListener(d -> reasonListView.setOnItemClickListener((parent, view, position, id) -> {
            String selectedReason = predefinedReasons[position];
            if ("Other".equals(selectedReason)) {
                showCustomReasonDialog();
            } else {
                reasonInput.setText(selectedReason);
            }
            // The list dialog closes on every pick, including "Other", whose own dialog has
            // already been opened.
            dialog.dismiss();
        }));

        dialog.show();
    }

    private void showCustomReasonDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Enter Custom Reason");

        // A bare EditText is the dialog's whole content, and its text is read only when OK is
        // pressed.
        final EditText customReasonInput = new EditText(this);
        builder.setView(customReasonInput);

        builder.setPositiveButton("OK", (dialog, which) -> {
            String customReason = customReasonInput.getText().toString().trim();
            // A blank or whitespace-only entry leaves reasonInput unchanged, yet the dialog still
            // closes, so the user must open it again.
            if (!customReason.isEmpty()) {
                reasonInput.setText(customReason);
            } else {
                Toast.makeText(this, "Please enter a reason.", Toast.LENGTH_SHORT).show();
            }
        });

        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    private void submitComplaint() {
        String name = nameInput.getText().toString().trim();
        String number = numberInput.getText().toString().trim();
        String reason = reasonInput.getText().toString().trim();

        // All values are trimmed first, so a field of only spaces counts as empty and blocks
        // submission.
        if (!name.isEmpty() && !number.isEmpty() && !reason.isEmpty()) {
            try {
                JSONObject complaintJson = new JSONObject();
                complaintJson.put("name", name);
                complaintJson.put("number", number);
                complaintJson.put("reason", reason);
                complaintJson.put("user", userId);  // Add user ID to the JSON object

                // Create an instance of the AsyncTask and execute it
                new SubmitComplaintTask().execute(complaintJson.toString());
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Error creating JSON", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the complaint JSON and returns the response body, or null on any exception.
     */
    private class SubmitComplaintTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String jsonResponse = null;
            HttpURLConnection conn = null;
            try {
                String jsonInputString = params[0];

                // Uses the same BASE_URL preference and fallback as the activation request, with
                // the complaints path appended.
                URL url = new URL(getSharedPreferences("APP_PREFS", MODE_PRIVATE).getString("BASE_URL", "https://service.fleetapp.example") + "/api/v1/complaints");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json; utf-8");
                conn.setDoOutput(true);

                try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
                    wr.write(jsonInputString.getBytes(StandardCharsets.UTF_8));
                    wr.flush();
                }

                // getInputStream throws on an HTTP error status, which the catch turns into a
                // null result.
                StringBuilder response = new StringBuilder();
                // Lines are joined without separators, so line breaks in the reply are dropped. An
                // empty success body still gives a non-null empty string, which counts as success.
                try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                    String inputLine;
                    while ((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }
                }

                jsonResponse = response.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) conn.disconnect();
            }
            return jsonResponse;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                Toast.makeText(Complain.this, "Failed to raise ticket, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            // Show a toast message upon successful submission
            Toast.makeText(Complain.this, "Ticket raised successfully!", Toast.LENGTH_SHORT).show();

            // Clear input fields
            clearInputFields();
        }

        private void clearInputFields() {
            // Only the reason is cleared; the name and number stay filled from the login data for
            // the next ticket.
            reasonInput.setText("");
        }
    }
}
