/*
 * Shows the credit line form layout, paints the status and navigation bars white, and wires a back
 * image that closes the screen.
 */
package com.evtera.app;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class CreditLineForm extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_line_form);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        View decor = window.getDecorView();
        // Light bar flags tint the system icons dark so they remain visible against the white bars
        // set above.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        // Back image click listener
        ImageView backImageView = findViewById(R.id.back_image);
        // finish() pops this activity and returns the user to the screen that started it.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish current activity and go back
                finish();
            }
        });
    }
}
