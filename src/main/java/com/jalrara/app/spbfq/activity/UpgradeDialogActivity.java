/*
 * Shows an update prompt built from three intent extras: version text for the title, a download
 * url, and update_is_force. The yes button opens the url with ACTION_VIEW and leaves this screen
 * open. When the update is forced, outside touches, back and the hidden no button all fail to
 * close it.
 */
package com.jalrara.app.spbfq.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrara.app.spbfq.R;

// 升级提示：立即更新打开下载地址；强制更新时不能关闭
public class UpgradeDialogActivity extends AppCompatActivity {

    private boolean isForce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_dialog);
        String versionCode = getIntent().getStringExtra("update_version_code");
        String url = getIntent().getStringExtra("update_url");
        // Only the value 1 forces the update; any other value, including the missing-extra default
        // of 0, leaves it optional.
        isForce = getIntent().getIntExtra("update_is_force", 0) == 1;
        setTitle(getString(R.string.update_new_version, versionCode));
        setFinishOnTouchOutside(!isForce);

        findViewById(R.id.tv_update_yes).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        View no = findViewById(R.id.tv_update_no);
        no.setVisibility(isForce ? View.GONE : View.VISIBLE);
        no.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        if (!isForce) {
            super.onBackPressed();
        }
    }
}
