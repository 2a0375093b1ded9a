/*
 * Intro screen for icon disguise: the back arrow finishes it and tvSetPassword opens
 * ChangeIconActivity on top of it, so backing out of the picker lands here again.
 */
package com.jalrara.app.spbfq.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrara.app.spbfq.databinding.ActivityChangeIconEnterBinding;

// 图标伪装说明页
public class ChangeIconEnterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChangeIconEnterBinding binding = ActivityChangeIconEnterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivTopBarBack.setOnClickListener(v -> finish());
        binding.topBarTitle.setText("图标伪装");
        binding.tvSetPassword.setOnClickListener(v -> startActivity(new Intent(this, ChangeIconActivity.class)));
    }
}
