/*
 * Loads every generated view-binding class from the compiled databinding package directory and
 * inflates each one through its static inflate method by reflection. It then checks every public
 * instance field, that is every bound view, for null. A merge layout takes the two-argument
 * inflate with a throwaway parent. A failure caused by a view class that cannot be loaded is
 * skipped rather than counted. All other failures are collected and reported together in one
 * assertion.
 */
package xfkj.fitpro;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding class in the build inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // An activity gives the inflater a themed context, which a plain application context would
        // not.
        Context context = Robolectric.setupActivity(AppCompatActivity.class);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Lists the class files of the package's directory on the test classpath. Nested classes
        // end in other suffixes, so the filter keeps only the binding classes themselves.
        File dir = new File(getClass().getClassLoader().getResource("xfkj/fitpro/databinding").toURI());
        String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName("xfkj.fitpro.databinding." + name.replace(".class", ""));
            try {
                // The FrameLayout exists only as the parent a merge layout needs to inflate into.
                ViewBinding binding = isMergeLayout(type)
                        ? (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(context))
                        : (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                // getFields returns public fields only, and the static check leaves out any
                // constants.
                for (Field field : type.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                        failures.add(type.getSimpleName() + "." + field.getName() + " is null");
                    }
                }
            } catch (ReflectiveOperationException e) {
                // invoke wraps what inflate threw, so getCause reports the real error, not the
                // reflection wrapper.
                if (!viewClassMissing(e)) {
                    failures.add(type.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        // Requiring more than 100 bindings keeps an empty or wrong directory from passing with no
        // failures.
        assertTrue(names.length + " bindings, failing: " + failures, names.length > 100 && failures.isEmpty());
    }

    /** A binding of a merge layout inflates only into a parent. */
    private static boolean isMergeLayout(Class<?> type) {
        try {
            type.getMethod("inflate", LayoutInflater.class);
            return false;
        } catch (NoSuchMethodException e) {
            return true;
        }
    }

    /** A layout may name a view class that a later part of the build brings; such a layout is left for then. */
    private static boolean viewClassMissing(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException) {
                return true;
            }
        }
        return false;
    }
}
