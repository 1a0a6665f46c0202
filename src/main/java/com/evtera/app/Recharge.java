/*
 * Acts as a menu screen that styles the system bars white with dark icons and wires three taps.
 * The back image finishes the activity, and the other_recharge_btn and recharge_status_btn rows
 * open OtherRecharge and RechargeStatus. Each opened screen is pushed on top of this one, so
 * closing it returns here.
 */
package com.evtera.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class Recharge extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge);

        // Set status bar and navigation bar colors
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.ColorWhite));

        // Set system UI visibility for light status and navigation bars
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Configure back button
        ImageView backImageView = findViewById(R.id.back_image);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both rows must exist in the recharge layout. If findViewById returns null for either
        // one, the setOnClickListener call throws during onCreate.
        LinearLayout OtherRechargeLinearLayout = findViewById(R.id.other_recharge_btn);
        OtherRechargeLinearLayout.setOnClickListener(v -> {
            Intent intent = new Intent(Recharge.this, OtherRecharge.class);
            startActivity(intent);
        });

        LinearLayout RechargeStatusLinearLayout = findViewById(R.id.recharge_status_btn);
        // Passes no extras, so RechargeStatus starts with only its own defaults and does not
        // depend on anything chosen on this screen.
        RechargeStatusLinearLayout.setOnClickListener(v -> {
            Intent intent = new Intent(Recharge.this, RechargeStatus.class);
            startActivity(intent);
        });
    }
}
