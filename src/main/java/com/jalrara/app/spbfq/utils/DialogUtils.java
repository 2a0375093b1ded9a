package com.jalrara.app.spbfq.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.databinding.DialogLoadingBinding;

public class DialogUtils {

    /** Shows a loading dialog with msg that back and outside taps do not close, and returns it. */
    public static Dialog createLoadingDialog(Context context, String msg) {
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        binding.tipTextView.setText(msg);
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setCancelable(false);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
