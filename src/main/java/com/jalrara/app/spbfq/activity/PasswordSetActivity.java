/*
 * Collects a password from four one-character fields and stores it under SP_SET_PASSWORD,
 * replacing any earlier one. Typing into a field moves focus to the next. Submit concatenates the
 * fields in order; if any is empty it stops with a toast and stores nothing. After saving, a
 * non-cancelable dialog explains how to use the password, and its confirm button closes this
 * screen.
 */
package com.jalrara.app.spbfq.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.databinding.ActivityPasswordSetBinding;

// 设置4位数字密码
public class PasswordSetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPasswordSetBinding binding = ActivityPasswordSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivTopBarBack.setOnClickListener(v -> finish());
        binding.topBarTitle.setText("设置密码");

        EditText[] pins = {binding.etPin1, binding.etPin2, binding.etPin3, binding.etPin4};
        // Stops one field short, because the last field has no next field to jump to.
        for (int i = 0; i < pins.length - 1; i++) {
            EditText next = pins[i + 1];
            pins[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only reaching length 1 moves focus forward; deleting back to 0 does not move
                    // it back.
                    if (s.length() == 1) {
                        next.requestFocus();
                    }
                }
            });
        }
        binding.tvSubmitPassword.setOnClickListener(v -> {
            StringBuilder password = new StringBuilder();
            for (EditText pin : pins) {
                // Any empty field aborts the whole submit, so a partial password is never stored.
                if (pin.getText().length() == 0) {
                    ToastUtils.showLong("请输入4位数字密码");
                    return;
                }
                password.append(pin.getText());
            }
            // Once this is non-empty, CalculatorInfoActivity shows the calculator gate on the next
            // launch.
            SPUtils.getInstance().put("SP_SET_PASSWORD", password.toString());
            showUseDialog();
        });
    }

    /** Tells how the password opens the app, then closes the screen. */
    private void showUseDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.common_pwd_use_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialogTheme).setView(view).setCancelable(false).create();
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }
}
