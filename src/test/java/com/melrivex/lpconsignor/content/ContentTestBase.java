package com.melrivex.lpconsignor.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melrivex.lpconsignor.AppTestBase;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel;
import com.tencent.smtt.sdk.WebView;

import org.robolectric.shadows.ShadowWebView;

/** Helpers for the content tests: the launcher and its tabs, titles, web views. */
public abstract class ContentTestBase extends AppTestBase {

    /** The launcher of a logged-in shipper, once its home tab has loaded. */
    static MainActivity launch() {
        MainActivity main = open(MainActivity.class);
        // Loaded service categories stand for a loaded home tab.
        waitUntil("service categories", () -> !ServiceCategoryViewModel.Companion.isServiceCategoryAllMapEmpty());
        return main;
    }

    /** The launcher, logged in as a new shipper, once its home tab has loaded. */
    static MainActivity startLoggedIn() {
        registerAndKeepSession();
        return launch();
    }

    /** Switches the launcher to its "me" tab. */
    static Fragment meTab(MainActivity main) {
        main.findViewById(R.id.rb_me_tab).performClick();
        // Lets the tab switch run before the fragment is returned.
        idle();
        return main.getMainMeFragment();
    }

    static String title(Activity a) {
        return text(a, R.id.tv_topbar_title);
    }

    /** The platform web view inside the X5 web view, to read what it was given to load. */
    static ShadowWebView web(WebView x5) {
        // The cast holds only while the X5 view wraps a platform web view.
        return shadowOf((android.webkit.WebView) x5.getView());
    }
}
