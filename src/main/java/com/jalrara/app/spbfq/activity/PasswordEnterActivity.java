/*
 * Manages the password stored under SP_SET_PASSWORD. showState runs on every onResume, so
 * returning from PasswordSetActivity refreshes which entries show: set when no password exists,
 * update and delete otherwise. Both update and delete go through checkPassword, which runs the
 * next step only after the current password is typed correctly. Deleting also puts any disguise
 * icon back to the default launcher alias.
 */
package com.jalrara.app.spbfq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.databinding.ActivityPasswordEnterBinding;
import com.jalrara.app.spbfq.dialog.CommonDialog;

// 密码设置入口：未设置时去设置；已设置时可修改或删除（先验证当前密码）
public class PasswordEnterActivity extends AppCompatActivity {

    private ActivityPasswordEnterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordEnterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivTopBarBack.setOnClickListener(v -> finish());
        binding.topBarTitle.setText("密码设置");
        binding.tvSetPassword.setOnClickListener(v -> startActivity(new Intent(this, PasswordSetActivity.class)));
        binding.tvUpdatePassword.setOnClickListener(v -> checkPassword("请输入当前密码", () ->
                startActivity(new Intent(this, PasswordSetActivity.class))));
        binding.tvDeletePassword.setOnClickListener(v -> checkPassword("请输入当前密码", this::confirmDelete));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showState();
    }

    private void showState() {
        // Uses the same empty-string test as the launch gate for having no password.
        boolean hasPassword = !SPUtils.getInstance().getString("SP_SET_PASSWORD", "").isEmpty();
        binding.tvSetPassword.setVisibility(hasPassword ? View.GONE : View.VISIBLE);
        binding.llUpdatePassword.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
    }

    /** Asks for the current password; runs onRight when it is typed right. */
    private void checkPassword(String title, Runnable onRight) {
        View view = LayoutInflater.from(this).inflate(R.layout.common_pwd_submit_dialog, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
        EditText etInput = view.findViewById(R.id.etInput);
        // Not cancelable, so only the two buttons close it; a wrong entry keeps it open and shows
        // a toast.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialogTheme).setView(view).setCancelable(false).create();
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // Reads the stored password at click time, not when the dialog was built.
            if (etInput.getText().toString().equals(SPUtils.getInstance().getString("SP_SET_PASSWORD", ""))) {
                dialog.dismiss();
                onRight.run();
            } else {
                ToastUtils.showLong("密码错误");
            }
        });
        dialog.show();
    }

    private void confirmDelete() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("删除密码");
        dialog.setMessage("删除后打开应用不再需要密码，伪装的图标也会恢复，确定删除吗？");
        dialog.setYesOnclickListener("删除", () -> {
            dialog.dismiss();
            SPUtils.getInstance().remove("SP_SET_PASSWORD");
            // Launcher components are touched only when a disguise icon is active (index 0 or
            // more). switchLauncher(-1) re-enables the default alias and stores -1.
            if (SPUtils.getInstance().getInt("SP_CHANGE_ICON", -1) >= 0) {
                ChangeIconActivity.switchLauncher(this, -1);
            }
            ToastUtils.showLong("密码已删除");
            // Refreshes the entries directly, since closing the dialog does not trigger onResume.
            showState();
        });
        dialog.setNoOnclickListener("取消", dialog::dismiss);
        dialog.show();
    }
}
