package com.evtera.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * Entry screen: shows an animated GIF, then routes by whether a saved token exists.
 */
public class Splash extends AppCompatActivity {

    /**
     * 3000 ms means the GIF always plays three seconds, even for logged-in users.
     */
    private static final long SPLASH_DELAY = 3000; // Duration in milliseconds

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        // Initialize the ImageView and Glide GIF
        ImageView splashGif = findViewById(R.id.splashGif);
        // asGif() makes Glide decode the resource as an animation instead of its first frame.
        Glide.with(this)
                .asGif()
                .load(R.drawable.splash_gif)
                .into(splashGif);

        // Set a delayed action for splash screen duration
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Check if auth token exists in SharedPreferences
                SharedPreferences sharedPreferences = getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
                String authToken = sharedPreferences.getString("AUTH_TOKEN", null);

                // Only the token's presence is checked, not its validity, so an expired token
                // still lands on MainActivity.
                if (authToken != null) {
                    // If the user is already logged in, go to MainActivity
                    Intent intent = new Intent(Splash.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    // If the user is not logged in, go to Login
                    Intent intent = new Intent(Splash.this, Login.class);
                    startActivity(intent);
                }

                // Finishing keeps Splash off the back stack so Back never returns to it.
                finish(); // Close Splash
            }
        }, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        // Leaving during the delay drops the pending jump, so it cannot open a screen later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
