/*
 * Shows the wallet screen under white system bars, closes on the back image and opens two
 * follow-on screens: WalletRecharge and WalletHistory. Each tap starts the target on top of this
 * screen, so Back from either one returns here.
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

public class Wallet extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        // Light-bar flags make the system icons dark so they remain visible over the white bars.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        ImageView backImageView = findViewById(R.id.back_image);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Despite its id, the layout's submit_recharge_button only opens WalletRecharge; nothing
        // is submitted from here.
        LinearLayout WalletRechargeLinearLayout = findViewById(R.id.submit_recharge_button);
        WalletRechargeLinearLayout.setOnClickListener(v -> startActivity(new Intent(Wallet.this, WalletRecharge.class)));

        LinearLayout WalletHistoryLinearLayout = findViewById(R.id.wallet_history_button);
        // WalletRecharge finds a view with this same id in its own layout, which also leads to
        // WalletHistory.
        WalletHistoryLinearLayout.setOnClickListener(v -> startActivity(new Intent(Wallet.this, WalletHistory.class)));

    }
}
