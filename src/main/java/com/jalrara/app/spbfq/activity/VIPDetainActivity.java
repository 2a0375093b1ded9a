/*
 * First retention screen: it reads the response passed under SP_PAY_INTENT and shows its
 * retrieve_price. Submit forwards the response to PayViewActivity with SP_PAY_TYPE 2. Close
 * forwards it to ReVIPDetainActivity instead. Both paths finish this screen, so backing out of the
 * next one does not return here.
 */
package com.jalrara.app.spbfq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.http.response.GetDeviceIdInfoResponse;

// 挽留页：离开支付页的非会员看到找回价格
public class VIPDetainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_detain_dialog);
        GetDeviceIdInfoResponse response = (GetDeviceIdInfoResponse) getIntent().getSerializableExtra("SP_PAY_INTENT");
        TextView tvPrice = findViewById(R.id.tv_vip_detain_price);
        tvPrice.setText("¥" + response.data.retrieve_price);
        findViewById(R.id.iv_vip_detain_submit).setOnClickListener(v -> {
            Intent intent = new Intent(this, PayViewActivity.class);
            intent.putExtra("SP_PAY_INTENT", response);
            intent.putExtra("SP_PAY_TYPE", 2);
            startActivity(intent);
            finish();
        });
        findViewById(R.id.iv_vip_detain_close).setOnClickListener(v -> {
            Intent intent = new Intent(this, ReVIPDetainActivity.class);
            intent.putExtra("SP_PAY_INTENT", response);
            startActivity(intent);
            finish();
        });
    }
}
