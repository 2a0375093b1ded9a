/*
 * Full-screen viewer for a single image: onCreate takes the image Uri from the launching intent's
 * data, and initView loads it into the page's ImageView through GlideUtil. The top-bar back button
 * closes the page.
 */
package com.jalrara.app.spbfq.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.databinding.ActivityPhotoViewBinding;
import com.jalrara.app.spbfq.utils.GlideUtil;

// 图库大图展示页
public class PhotoViewActivity extends AppCompatActivity {

    private ActivityPhotoViewBinding binding;

    private Uri filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before initView uses it. A launch without data leaves it null, and null is then
        // passed to GlideUtil.
        filePath = getIntent().getData();
        binding = ActivityPhotoViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        ImageView ivBack = findViewById(R.id.iv_top_bar_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImageView imgView = findViewById(R.id.iv_main_photo_view);

        GlideUtil.loadNormalImage(this, filePath, imgView);
    }
}
