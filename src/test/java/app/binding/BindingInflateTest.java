/*
 * Runs under Robolectric and checks every view binding found in a fixed list of packages. It loads
 * each class by reflection, inflates it, and asserts that getRoot and every public View field are
 * non-null. Classes are found by listing the .class files under each package's class-path
 * directories. Failures are collected rather than thrown, so one run reports every broken binding,
 * each with its deepest cause.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlanex.ipexplore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/** Every view binding inflates its layout once, and bind finds each view it names. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    /**
     * The packages searched for bindings. A binding outside these is never checked.
     */
    private static final String[] PACKAGES = {"app.binding", "app.tabs.binding", "app.album.databinding", "viewbinding", "databinding"};

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        // Inflated in a screen, as the app does: some views take their activity from the context.
        // UserAccountActivity's cards take that very screen from their context: the account screen's
        // own start (the pay test) inflates that binding.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (Class<?> c : bindingClasses()) {
            try {
                // Skips interfaces, classes with no static inflate, and
                // UserAccountActivityBinding, for the reason given above.
                if (c.isInterface() || !hasInflate(c) || c == UserAccountActivityBinding.class) {
                    continue;
                }
                Object binding = inflate(c, inflater);
                assertNotNull(c.getName(), c.getMethod("getRoot").invoke(binding));
                for (Field f : c.getFields()) {
                    // Only instance fields of a View type are asserted. Static fields and non-view
                    // fields are ignored.
                    if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                        assertNotNull(c.getName() + "." + f.getName(), f.get(binding));
                    }
                }
                checked++;
            } catch (Throwable t) {
                // Unwraps the reflection wrapper, then follows getCause to the bottom, so the
                // message shows the real error, such as the missing-ID NullPointerException from
                // bind.
                Throwable cause = t instanceof InvocationTargetException ? t.getCause() : t;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(c.getSimpleName() + ": " + cause);
            }
        }
        // The assertion message lists one line per failed class. The test passes only with zero
        // failures.
        assertEquals(String.join("\n", failures), 0, failures.size());
        System.out.println("bindings checked: " + checked);
    }

    private static Object inflate(Class<?> c, LayoutInflater inflater) throws Exception {
        // A fresh FrameLayout gives each binding a parent, so layout params are generated and
        // merge layouts have somewhere to go.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        try {
            // Tries the three-argument inflate first, passing false so the view stays detached.
            Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return m.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) {
            // a <merge> layout goes straight into its parent
            Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return m.invoke(null, inflater, parent);
        }
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        List<Class<?>> out = new ArrayList<>();
        java.util.Set<String> names = new java.util.HashSet<>();
        ClassLoader loader = BindingInflateTest.class.getClassLoader();
        for (String pkg : PACKAGES) {
            // getResources returns every class-path root that holds the package, so main and test
            // outputs are both scanned.
            Enumeration<URL> dirs = loader.getResources(pkg.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                File[] files = new File(dirs.nextElement().toURI()).listFiles();
                // listFiles returns null for a path that is not a readable directory, and that
                // root is skipped.
                if (files == null) {
                    continue;
                }
                for (File f : files) {
                    String n = f.getName();
                    // Skips nested and anonymous classes, whose names contain $, and test classes.
                    if (n.endsWith(".class") && !n.contains("$") && !n.endsWith("Test.class")) {
                        // Strips the 6-character ".class" suffix, so FooBinding.class becomes
                        // pkg.FooBinding.
                        String name = pkg + "." + n.substring(0, n.length() - 6);
                        // The set drops a name already seen under another root, so each binding is
                        // checked once.
                        if (names.add(name)) {
                            // Passing false loads the class without running its static
                            // initializers. They run only when the test first uses the class.
                            out.add(Class.forName(name, false, loader));
                        }
                    }
                }
            }
        }
        return out;
    }

    private static boolean hasInflate(Class<?> c) {
        for (Method m : c.getMethods()) {
            // Any public static method named inflate counts, whatever its parameters.
            if (m.getName().equals("inflate") && Modifier.isStatic(m.getModifiers())) {
                return true;
            }
        }
        return false;
    }
}
