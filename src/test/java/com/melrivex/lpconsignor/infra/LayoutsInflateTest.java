/*
 * Walks every field of R.layout and inflates each layout. For data-bound layouts it calls
 * DataBindingUtil's private bind by reflection, and it collects failures instead of stopping at
 * the first. Before inflating, each layout's XML is parsed twice, once for its root tag and once
 * for a fragment element, which decide how to attach and which inflater to use. The test passes
 * only if no layout failed and at least one binding was made.
 */
package com.melrivex.lpconsignor.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melrivex.lpconsignor.AppTestBase;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.login.LoginActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * Every layout of the app's R inflates under AppTheme, and every data-bound one (root tag "layout/<name>_0") gets
 * its binding from DataBindingUtil's mapper, as setContentView and inflate do.
 */
public class LayoutsInflateTest extends AppTestBase {

    @Test
    public void everyLayoutInflatesAndDataBoundOnesBind() throws Exception {
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Layouts with <fragment> need a FragmentActivity's inflater.
        AppCompatActivity activity = open(LoginActivity.class);
        // bind(component, view, layoutId) is not public, so it is looked up and made accessible
        // here.
        Method bind = DataBindingUtil.class.getDeclaredMethod("bind", DataBindingComponent.class, View.class, int.class);
        bind.setAccessible(true);

        List<String> failures = new ArrayList<>();
        int bound = 0;
        Field[] layouts = R.layout.class.getFields();
        for (Field field : layouts) {
            int id = field.getInt(null);
            String name = field.getName();
            try {
                // A merge root can only be inflated into a parent with attachToRoot set, hence the
                // two inflate calls below.
                String root = rootTag(themed, id);
                boolean needsActivity = containsFragment(themed, id);
                // Layouts with a fragment element use the activity's inflater, with the activity
                // as the parent's context.
                LayoutInflater inflater = needsActivity ? activity.getLayoutInflater() : LayoutInflater.from(themed);
                FrameLayout parent = new FrameLayout(needsActivity ? activity : themed);
                View view;
                if (root.equals("merge")) {
                    view = inflater.inflate(id, parent, true);
                } else {
                    view = inflater.inflate(id, parent, false);
                }
                assertNotNull(view);
                Object tag = view.getTag();
                // Only views tagged with the layout/ prefix are data-bound; the expected tag is
                // the layout's name plus _0.
                if (tag instanceof String && ((String) tag).startsWith("layout/")) {
                    assertEquals("layout/" + name + "_0", tag);
                    // Static call with a null component; the binding must wrap the same view that
                    // was inflated.
                    ViewDataBinding binding = (ViewDataBinding) bind.invoke(null, null, view, id);
                    assertNotNull("no binding for " + name, binding);
                    assertSame(view, binding.getRoot());
                    // Running pending bindings evaluates every expression once, so a failing
                    // expression shows up as a failure for this layout.
                    binding.executePendingBindings();
                    bound++;
                }
            } catch (Throwable t) {
                // Errors thrown inside bind arrive wrapped by reflection, so the underlying cause
                // is what gets recorded.
                Throwable cause = t instanceof java.lang.reflect.InvocationTargetException ? t.getCause() : t;
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("bound " + bound, bound > 0);
    }

    private static String rootTag(Context context, int id) throws Exception {
        try (XmlResourceParser parser = context.getResources().getLayout(id)) {
            // Skips the start-document event and anything else before the first element, whose
            // name is the root tag.
            while (parser.next() != XmlPullParser.START_TAG) {
            }
            return parser.getName();
        }
    }

    private static boolean containsFragment(Context context, int id) throws Exception {
        try (XmlResourceParser parser = context.getResources().getLayout(id)) {
            // Checks every start tag, so a fragment nested at any depth counts.
            for (int e = parser.next(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && parser.getName().equals("fragment")) return true;
            }
            return false;
        }
    }
}
