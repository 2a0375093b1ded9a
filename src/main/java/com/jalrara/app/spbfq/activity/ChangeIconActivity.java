/*
 * Lets the user pick one of nine disguise icons and applies the choice by toggling launcher
 * aliases. ICONS and LAUNCHER_ALIASES are parallel arrays, so one grid position picks both the
 * preview drawable and the alias. The tapped index waits in chosen until submit. switchLauncher
 * then enables that alias, disables the default and the rest, and stores the index under
 * SP_CHANGE_ICON, which showCurrentIcon reads back.
 */
package com.jalrara.app.spbfq.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.adapter.ChangeIconAdapter;
import com.jalrara.app.spbfq.databinding.ActivityChangeIconBinding;

// 更换桌面图标：启用所选图标的 activity-alias，停用其余的
public class ChangeIconActivity extends AppCompatActivity {
    /** The disguise icons, in the order of the manifest's aliases LAUNCHER_ALIASES. */
    static final int[] ICONS = {R.drawable.ic_caculator_first, R.drawable.ic_caculator_second, R.drawable.ic_caculator_third,
            R.drawable.ic_caculator_fourth, R.drawable.ic_caculator_fifth, R.drawable.ic_caculator_sixth,
            R.drawable.ic_caculator_seventh, R.drawable.ic_caculator_eighth, R.drawable.ic_caculator_nineth};
    /**
     * Must keep the same length and order as ICONS, because both arrays are indexed with the same
     * position.
     */
    static final String[] LAUNCHER_ALIASES = {".LauncherFirst", ".LauncherSecond", ".LauncherThird", ".LauncherFourth",
            ".LauncherFifth", ".LauncherSixth", ".LauncherSeventh", ".LauncherEighth", ".LauncherNineth"};
    static final String DEFAULT_ALIAS = ".LauncherDefault";

    private ActivityChangeIconBinding binding;
    /**
     * Stays -1 until a grid item is tapped; submit refuses to act while it is negative.
     */
    private int chosen = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeIconBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivTopBarBack.setOnClickListener(v -> finish());
        binding.topBarTitle.setText("更换图标");
        showCurrentIcon();
        binding.rvChangeIcon.setLayoutManager(new GridLayoutManager(this, 3));
        // The callback supplies the tapped position; its isChecked flag is not read here.
        binding.rvChangeIcon.setAdapter(new ChangeIconAdapter(ICONS, (isChecked, position) -> {
            chosen = position;
            binding.ivChangeIcon.setImageResource(ICONS[position]);
        }));
        binding.tvSubmitChangeIcon.setOnClickListener(v -> {
            if (chosen < 0) {
                ToastUtils.showLong("请先选择图标");
                return;
            }
            switchLauncher(this, chosen);
            showCurrentIcon();
            ToastUtils.showLong("图标已更换");
        });
    }

    private void showCurrentIcon() {
        // A value of -1, meaning nothing stored or the default restored, shows the app's own
        // launcher mipmap.
        int current = SPUtils.getInstance().getInt("SP_CHANGE_ICON", -1);
        binding.ivCurrentIcon.setImageResource(current < 0 ? R.mipmap.ic_launcher : ICONS[current]);
    }

    /** Makes the alias of icon index (-1: the default one) the only enabled launcher entry and remembers it. */
    static void switchLauncher(Context context, int index) {
        PackageManager pm = context.getPackageManager();
        // Starting at -1 lets the default alias be handled in the same loop. Index -1 enables the
        // default and disables all nine others. Index 2 enables .LauncherThird and disables the
        // default plus the other eight.
        for (int i = -1; i < LAUNCHER_ALIASES.length; i++) {
            String alias = i < 0 ? DEFAULT_ALIAS : LAUNCHER_ALIASES[i];
            // The alias names are relative, so the package name is prefixed. DONT_KILL_APP keeps
            // the process running while component states change.
            pm.setComponentEnabledSetting(new ComponentName(context, context.getPackageName() + alias),
                    i == index ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
        SPUtils.getInstance().put("SP_CHANGE_ICON", index);
    }
}
