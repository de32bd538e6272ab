/*
 * Checks the about screen, the service phone and the login screen's agreement link, with
 * ContentTestBase supplying login, the "me" tab, titles, list rows and the web view. The about
 * screen's entries come from the backend; tapping the phone row's value opens the dialer, the
 * address row's opens nothing. CallPhoneDialog is shown through DialogManager three times: without
 * CALL_PHONE it opens the dialer, with it it calls directly, and the shared rescue dialog, holding
 * no number, only toasts and stays open.
 */
package com.melrivex.lpconsignor.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.aboutus.AboutUsActivity;
import com.melrivex.lpconsignor.function.dialog.CallPhoneDialog;
import com.melrivex.lpconsignor.function.login.LoginActivity;
import com.melrivex.lpconsignor.function.login.UseServiceAgreementActivity;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.manager.DialogManager;
import com.valbeto.frame.base.webview.WebViewFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AboutAgreementPhoneTest extends ContentTestBase {

    @Test
    public void aboutUsShowsTheAppAndTheBackendEntriesAndDialsThePhoneRow() {
        MainActivity main = startLoggedIn();
        meTab(main).getView().findViewById(R.id.btn_about_me).performClick();
        AboutUsActivity about = next(main, AboutUsActivity.class);
        assertEquals(about.getString(R.string.about_us), title(about));
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.tv_appName)).getText().toString());
        // The shown version need only contain 1.0.0.
        assertTrue(((TextView) about.findViewById(R.id.tv_current_version)).getText().toString().contains("1.0.0"));

        RecyclerView rv = about.findViewById(R.id.recyclerView);
        // The list fills from the backend's answer; five entries mean it has arrived.
        waitUntil("the entries", () -> rv.getAdapter().getItemCount() == 5);
        String rows = rows(rv);
        // Each entry is matched as its label and its value, each followed by a line break, in the
        // text rows returns.
        assertTrue(rows, rows.contains("公司地址\n广东省广州市天河区天河路100号\n") && rows.contains("客服电话\n400-800-1234\n"));

        // Position 1 is the phone row; its value text takes the tap.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_value).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        // the address row dials nothing
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_value).performClick();
        assertNull(shadowOf(about).getNextStartedActivity());
        // the top bar's arrow closes the screen
        about.findViewById(R.id.public_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void theServicePhoneIsDialledFromTheMeTabAndTheCallDialog() {
        MainActivity main = startLoggedIn();
        meTab(main).getView().findViewById(R.id.btn_service).performClick();
        Intent[] dial = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps the one the
        // wait found; a local variable can't be assigned from a lambda.
        waitUntil("the dialer", () -> (dial[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:400-800-1234", dial[0].getDataString());

        CallPhoneDialog dialog = CallPhoneDialog.Companion.newInstance("400-800-1234");
        DialogManager.INSTANCE.show(dialog, "call");
        // Idling shows the dialog and binds its views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("是否拨打应急电话？\n400-800-1234", dialog.getBinding().tvContent.getText().toString());
        dialog.getBinding().btnRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals("without CALL_PHONE the dialer opens", Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
        assertFalse(dialog.isShow());

        // With CALL_PHONE granted, the same tap calls instead of dialling.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        CallPhoneDialog direct = CallPhoneDialog.Companion.newInstance("400-800-1234");
        DialogManager.INSTANCE.show(direct, "call");
        shadowOf(Looper.getMainLooper()).idle();
        direct.getBinding().btnRight.performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(main).getNextStartedActivity().getAction());

        // the shared dialog carries no number
        CallPhoneDialog none = DialogManager.INSTANCE.getCallRescuePhoneDialog();
        DialogManager.INSTANCE.show(none, DialogManager.callRescuePhoneDialogTag);
        shadowOf(Looper.getMainLooper()).idle();
        none.getBinding().btnRight.performClick();
        assertTrue(toasted("号码异常"));
        assertTrue(none.isShow());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theLoginScreensAgreementLinkShowsTheServiceAgreement() {
        // Logged out, the main screen finishes and hands over to the login screen.
        MainActivity main = open(MainActivity.class);
        waitUntil("the login screen", main::isFinishing);
        LoginActivity login = next(main, LoginActivity.class);
        login.findViewById(R.id.btn_service_agreement).performClick();
        UseServiceAgreementActivity agreement = next(login, UseServiceAgreementActivity.class);
        assertEquals("用户协议", title(agreement));
        // The agreement page is added to R.id.fl later, so it is waited for.
        waitUntil("the agreement", () -> agreement.getSupportFragmentManager().findFragmentById(R.id.fl) != null);
        Fragment page = agreement.getSupportFragmentManager().findFragmentById(R.id.fl);
        // The agreement arrives as HTML data, read from the shadow web view's last
        // loadDataWithBaseURL.
        String html = web(((WebViewFragment) page).getWebview()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("《货主服务协议》") && html.contains("平台依法保护用户个人信息"));
        // The view model keeps the agreement it loaded.
        assertNotNull(agreement.getViewModel().getServiceAgreementModel().getValue());
    }
}
