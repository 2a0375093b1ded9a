/*
 * Uses reflection over R classes to check each resource id against the resource table Robolectric
 * loaded. It also inflates every layout under the app theme and runs the layout's generated
 * view-binding bind on it. The counts that check and the binding loop return are pinned, so adding
 * or removing resources must be reflected here.
 */
package com.jalrara.app.spbfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every id in the committed R and in the aapt-generated library R classes names the same resource in
 * the loaded table, and every layout inflates, with the views its binding class binds.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    private static int check(Resources res, Class<?> r) throws Exception {
        int n = 0;
        for (Class<?> type : r.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            for (Field f : type.getDeclaredFields()) {
                // Only static fields are read; any other field in the nested classes is ignored.
                if (!Modifier.isStatic(f.getModifiers())) continue;
                // styleable holds int[] attribute lists and int index fields. The index fields are
                // positions, not ids, so only the arrays are checked, and each of their elements
                // must be an attr.
                if (typeName.equals("styleable")) {
                    if (f.getType() == int[].class) {
                        for (int attr : (int[]) f.get(null)) {
                            assertEquals(r.getName() + ".styleable." + f.getName(), "attr", res.getResourceTypeName(attr));
                        }
                    }
                    continue;
                }
                int id = f.getInt(null);
                String where = r.getName() + "." + typeName + "." + f.getName() + " = 0x" + Integer.toHexString(id);
                assertEquals(where, typeName, res.getResourceTypeName(id));
                // Entry names may contain dots, which R field names carry as underscores: an entry
                // Theme.Foo becomes the field Theme_Foo.
                assertEquals(where, f.getName(), res.getResourceEntryName(id).replace('.', '_'));
                // Library ids must also resolve in the app's package, since the table holds them
                // under it.
                assertEquals(where, "com.jalrara.app.spbfq", res.getResourcePackageName(id));
                n++;
            }
        }
        return n;
    }

    @Test
    public void committedAndLibraryRMatchTheTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // 287 is the exact count of the app's own ids, while appcompat only gets a lower bound.
        assertEquals(287, check(res, R.class));
        int n = check(res, androidx.appcompat.R.class);
        assertTrue("too few ids: " + n, n > 1500);
        check(res, androidx.core.R.class);
        check(res, androidx.constraintlayout.widget.R.class);
        check(res, com.youth.banner.R.class);
        check(res, com.blankj.utilcode.R.class);
    }

    @Test
    public void everyLayoutInflatesWithTheViewsOfItsBinding() throws Exception {
        // The themed context lets the theme attributes used in the layouts resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Doudouguo));
        int bound = 0;
        for (Field f : R.layout.class.getDeclaredFields()) {
            View root = inflater.inflate(f.getInt(null), null);
            StringBuilder name = new StringBuilder("com.jalrara.app.spbfq.databinding.");
            // Builds the binding class name the view-binding way: activity_main becomes
            // ActivityMainBinding.
            for (String part : f.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            try {
                Class<?> binding = Class.forName(name + "Binding");
                // bind throws if a view it requires is missing from the inflated tree, and
                // reflection passes that on as a test failure.
                binding.getMethod("bind", View.class).invoke(null, root);
                bound++;
            } catch (ClassNotFoundException e) {
                // a layout without a binding class: its views are looked up by the screens' code
            }
        }
        // 22 layouts have a binding class; the others are skipped by the catch.
        assertEquals(22, bound);
    }
}
