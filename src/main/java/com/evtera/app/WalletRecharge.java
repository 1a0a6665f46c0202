/*
 * Shows the wallet recharge layout under white system bars, closes on the back image, and opens
 * WalletHistory on top of itself so Back from the history returns here.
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

public class WalletRecharge extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_recharge);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.ColorWhite));
        // With white bars the default light icons would disappear, so these flags switch them to
        // dark.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        ImageView backImageView = findViewById(R.id.back_image);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Looked up in wallet_recharge, this id names a different view from the one in Wallet's
        // layout; each layout must define it or findViewById returns null and the listener call
        // throws.
        LinearLayout WalletHistoryLinearLayout = findViewById(R.id.wallet_history_button);
        WalletHistoryLinearLayout.setOnClickListener(v -> startActivity(new Intent(WalletRecharge.this, WalletHistory.class)));

    }
}
