/*
 * Second retention screen, reached when VIPDetainActivity is closed. It reads the
 * GetDeviceIdInfoResponse passed under SP_PAY_INTENT and shows its quit_price. A tap forwards that
 * same response to PayViewActivity with SP_PAY_TYPE 3. Both the pay and close actions finish this
 * screen.
 */
package com.jalrara.app.spbfq.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrara.app.spbfq.databinding.ActivityRevipDetainDialogBinding;
import com.jalrara.app.spbfq.http.response.GetDeviceIdInfoResponse;

// 二次挽留页：关闭挽留页后看到退订价格
public class ReVIPDetainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRevipDetainDialogBinding binding = ActivityRevipDetainDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Callers must put the response under SP_PAY_INTENT, because the next line reads its data
        // without a null check.
        GetDeviceIdInfoResponse response = (GetDeviceIdInfoResponse) getIntent().getSerializableExtra("SP_PAY_INTENT");
        binding.tvRevipDetainPrice.setText("¥" + response.data.quit_price);
        binding.ivRevipDetainPrice.setOnClickListener(v -> {
            Intent intent = new Intent(this, PayViewActivity.class);
            intent.putExtra("SP_PAY_INTENT", response);
            intent.putExtra("SP_PAY_TYPE", 3);
            startActivity(intent);
            finish();
        });
        binding.ivRevipDetainClose.setOnClickListener(v -> finish());
    }
}
