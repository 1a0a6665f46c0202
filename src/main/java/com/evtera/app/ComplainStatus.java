/*
 * Displays the complaint status layout opened from the complaint screen's status button, with
 * white system bars and a back image that finishes the activity.
 */
package com.evtera.app;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class ComplainStatus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complain_status);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        View decor = window.getDecorView();
        // Light bar flags make the system icons dark, so they stay readable on the white bars.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        // Back image click listener
        ImageView backImageView = findViewById(R.id.back_image);
        // Finishing returns the user to the complaint screen, or to whichever screen opened this
        // one.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish current activity and go back
                finish();
            }
        });
    }
}
