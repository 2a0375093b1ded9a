/*
 * Privacy settings page with two tappable entries that route the user on. The first checks for a
 * password saved under the "SP_SET_PASSWORD" key through SPUtils. If one is saved, it opens
 * ChangeIconEnterActivity. If not, showDialog offers a detour to PasswordEnterActivity. The second
 * entry always opens PasswordEnterActivity, whatever is saved.
 */
package com.jalrara.app.spbfq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.activity.ChangeIconEnterActivity;
import com.jalrara.app.spbfq.activity.PasswordEnterActivity;

public class PrivacyFragment extends Fragment {

    /**
     * Takes no arguments and sets no Bundle, so the fragment needs no saved arguments to be
     * recreated.
     */
    public static PrivacyFragment newInstance() {
        return new PrivacyFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_privacy_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView toPrivacy = view.findViewById(R.id.tv_privacy_instead);
        toPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "" default makes a missing key and a stored empty value take the same path
                // into the dialog.
                String pwd = SPUtils.getInstance().getString("SP_SET_PASSWORD", "");
                if (pwd.isEmpty()) {
                    showDialog();
                } else {
                    Intent intent = new Intent(getContext(), ChangeIconEnterActivity.class);
                    startActivity(intent);
                }
            }
        });

        TextView toPwdSet = view.findViewById(R.id.tv_privacy_setting);
        toPwdSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PasswordEnterActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showDialog() {
        // setCancelable(false) blocks dismissal by back press or an outside touch, so only the two
        // buttons close the dialog. Their listeners are attached after create() because they need
        // the dialog reference.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogTheme);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_setpwd_dialog, null);
        TextView cancelBtn = view.findViewById(R.id.btnCancel);
        TextView confirmBtn = view.findViewById(R.id.btnConfirm);
        builder.setView(view).setCancelable(false);
        AlertDialog dialog = builder.create();
        confirmBtn.setOnClickListener(v -> {
            // The dialog is dismissed before the activity starts, so it is not left open behind
            // the new screen.
            dialog.dismiss();
            Intent intent = new Intent(getContext(), PasswordEnterActivity.class);
            startActivity(intent);
        });
        cancelBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
