package com.evtera.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Home hub opened by Splash, Login and Settings: one control for each service screen, and a bottom
 * bar to Activation, Profile and Settings like the one in Settings.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        // Every id must exist in activity_main; a missing one gives null from findViewById and
        // onCreate throws.
        openOnClick(R.id.complain_btn_home, Complain.class);
        openOnClick(R.id.recharge_btn_home, Recharge.class);
        openOnClick(R.id.wallet, Wallet.class);
        openOnClick(R.id.buy_btn_home, Buy.class);
        openOnClick(R.id.demo_btn_home, Demo.class);
        openOnClick(R.id.credit_line, CreditLineForm.class);

        openOnClick(R.id.dash_nav_my_vehicle, Activation.class);
        openOnClick(R.id.dash_nav_profile, Profile.class);
        openOnClick(R.id.dash_nav_setting, Settings.class);
    }

    /**
     * Each control starts its screen over this hub, so back returns here.
     */
    private void openOnClick(int viewId, Class<?> screen) {
        // No intent flags are set, so each click starts a new instance of the screen on top of
        // this one.
        findViewById(viewId).setOnClickListener(v -> startActivity(new Intent(MainActivity.this, screen)));
    }
}
