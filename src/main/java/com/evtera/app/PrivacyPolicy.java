/*
 * Shows a static screen from the privacy_policy layout with white status and navigation bars and
 * dark system icons, and closes itself when the back image is tapped.
 */
package com.evtera.app;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class PrivacyPolicy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);

        // Set status bar and navigation bar colors
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.ColorWhite));

        // Set system UI visibility for light status and navigation bars
        View decorView = window.getDecorView();
        // The light flags make the system draw dark bar icons, which keeps them readable against
        // the white bar colors set just above.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Configure back button
        ImageView backImageView = findViewById(R.id.back_image);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes only this activity, so the user returns to the screen that
                // opened it.
                finish();
            }
        });
    }
}
