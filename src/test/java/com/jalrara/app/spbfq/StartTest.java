package com.jalrara.app.spbfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.jalrara.app.spbfq.activity.CalculatorInfoActivity;
import com.jalrara.app.spbfq.databinding.ActivityCalculatorInfoBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void withoutPasswordTheLauncherGoesToTheMainScreen() {
        CalculatorInfoActivity launcher = Robolectric.buildActivity(CalculatorInfoActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        startedActivity(MainActivity.class);
    }

    @Test
    public void withPasswordTheLauncherIsACalculator() {
        SPUtils.getInstance().put("SP_SET_PASSWORD", "1234");
        CalculatorInfoActivity launcher = Robolectric.buildActivity(CalculatorInfoActivity.class).setup().get();
        ActivityCalculatorInfoBinding b = ActivityCalculatorInfoBinding.bind(launcher.findViewById(R.id.ll_main_container).getRootView().findViewById(android.R.id.content));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.ll_main_container).getVisibility());
    }
}
