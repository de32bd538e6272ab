/*
 * Covers the profile and shipper-authentication screens against the test backend. Before each test
 * a picture file is placed in the app's Pictures folder, and pickFromAlbum hands it to the avatar
 * and licence pickers. The user-info test edits the form, saves, then reads the user back both
 * from the backend and from the copy cached in Hawk. The authentication tests fill the form with
 * filledAuthForm and submit, let the backend decide with backend.audit, send the app a JPush
 * broadcast, and wait for the new audit status in the app's user LiveData before tapping the auth
 * button, whose outcome is read from the dialog or toast it shows.
 */
package com.melrivex.lpconsignor.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.MyApplication;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.api.model.UserInfoModel;
import com.melrivex.lpconsignor.function.auth.AuthActivity;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.function.user_info.UserInfoActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.jpush.android.api.JPushInterface;

/** User info shown, edited and saved with an avatar; shipper authentication and its audit dialogs and pushes. */
public class ProfileTest extends AccountTestBase {

    /** A picture in the app's Pictures folder, the newest there, for the picker to pick; camera access granted. */
    @Before
    public void pictureOnTheDevice() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so no permission request stands between tapping a picture button and
        // the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4});
        }
    }

    /** Taps "album" in the open picture dialog and hands the picker's answer back to the screen. */
    private static void pickFromAlbum(Activity host) {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_bottom_btn).performClick();
        // Lets the dialog's click start the picker before its result is handed back.
        idle();
        answerPicturePicker(host);
    }

    private static UserInfoModel backendUser() throws IOException {
        // Reads the user straight from the backend with the session the app holds, so the checks
        // see what was saved rather than what the screen shows; a missing body fails with an
        // exception.
        return ApiManager.INSTANCE.getUserApi().getUserInfo().execute().body().getData();
    }

    private static MainActivity meTab() {
        MainActivity main = open(MainActivity.class);
        // Idling lets the tab's fragment show, so its buttons can then be found on main.
        main.findViewById(R.id.rb_me_tab).performClick();
        idle();
        return main;
    }

    @Test
    public void userInfoIsShownEditedAndSavedWithANewAvatar() throws IOException {
        String phone = registerAndKeepSession();
        MainActivity main = meTab();
        main.findViewById(R.id.btn_user_info).performClick();
        UserInfoActivity info = next(main, UserInfoActivity.class);
        EditText phoneField = info.findViewById(R.id.et_phone);
        // The form fills only once the backend answers, so the wait ends when the registered phone
        // appears.
        waitUntil("the user from the backend", () -> phone.equals(phoneField.getText().toString()));
        // Each load of the user (the launcher's, the tab's, the screen's) fills the whole form again: edit after the last.
        waitForAnswers();
        TextView sex = info.findViewById(R.id.tv_sex);
        // A freshly registered user reads as "男" here.
        assertEquals("男", sex.getText().toString());

        info.findViewById(R.id.btn_sex).performClick();
        // The dialog's first bottom button turns the shown sex to "女".
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_bottom_btn).performClick();
        assertEquals("女", sex.getText().toString());
        type(info, R.id.et_address, "广州市天河区");
        info.findViewById(R.id.btn_avatar).performClick();
        idle();
        pickFromAlbum(info);
        // Ten digits make the phone malformed; save stays off until the full number is back.
        type(info, R.id.et_phone, "1391234567");
        assertFalse("malformed phone", info.findViewById(R.id.btn_save).isEnabled());
        type(info, R.id.et_phone, phone);
        assertTrue(info.findViewById(R.id.btn_save).isEnabled());
        info.findViewById(R.id.btn_save).performClick();
        assertTrue(toasted("修改成功"));

        UserInfoModel saved = backendUser();
        // The "女" chosen above is saved as gender "2", and the address field is saved as bio.
        assertEquals("2", saved.getGender());
        assertEquals("广州市天河区", saved.getBio());
        // The picked picture was uploaded: the avatar is a URL under the backend's uploads path.
        assertTrue(saved.getAvatar(), saved.getAvatar().startsWith(backend.baseUrl() + "uploads/"));
        // The user bean cached in Hawk carries the same avatar as the backend.
        assertEquals(saved.getAvatar(), ((UserInfoModel) Hawk.get(Constant.keys.INSTANCE.getUSER_BEAN())).getAvatar());

        // Opened again, the form shows the saved address with the rest, so a second save keeps it.
        UserInfoActivity again = open(UserInfoActivity.class);
        waitForAnswers();
        assertEquals("广州市天河区", text(again, R.id.et_address));
    }

    /** An audit result pushed to the app, as JPush delivers a custom message. */
    private static void pushAudit(String code) {
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        push.putExtra(JPushInterface.EXTRA_MESSAGE, "审核结果");
        // The extra is JSON text built around the code, so pushAudit("20014") sends
        // {"code":"20014","msg":"审核结果"}.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"code\":\"" + code + "\",\"msg\":\"审核结果\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Runs whatever handles the broadcast on the main looper before the caller starts waiting.
        idle();
    }

    private static String auditStatus() {
        UserInfoModel user = MyApplication.Companion.getUserBeanLiveData().getValue();
        // Null until the app has loaded a user into the LiveData, so waits on a status keep
        // polling until then.
        return user == null ? null : user.getAudit_status();
    }

    private static String dialogText(MainActivity main, String tag) {
        // A missing dialog fails here with the tag as its message rather than with a null pointer
        // below.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return shownText(dialog.getDialog().getWindow().getDecorView());
    }

    /** Opens the auth screen from the "me" tab and fills it: names, ID number, avatar and the licence photos. */
    private static AuthActivity filledAuthForm(MainActivity main, String idNumber) {
        // The auth button's result depends on the audit status (dialogs at "2" and "4", a toast at
        // "3" in these tests), so the form is opened only once status "1" has loaded.
        waitUntil("the user", () -> "1".equals(auditStatus()));
        main.findViewById(R.id.btn_auth).performClick();
        AuthActivity auth = next(main, AuthActivity.class);
        type(auth, R.id.et_real_name, "张三");
        type(auth, R.id.et_id_card_number, idNumber);
        type(auth, R.id.et_company_name, "广州货运有限公司");
        type(auth, R.id.et_company_address, "广州市天河区天河路100号");
        auth.findViewById(R.id.btn_select_avatar).performClick();
        pickFromAlbum(auth);
        for (int id : new int[]{R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.iv_business_license}) {
            // Checked before each photo is picked, so submit is proved off until the third is in;
            // names, ID number and avatar alone do not enable it.
            assertFalse(auth.findViewById(R.id.btn_submit).isEnabled());
            auth.findViewById(id).performClick();
            pickFromAlbum(auth);
        }
        assertTrue(auth.findViewById(R.id.btn_submit).isEnabled());
        return auth;
    }

    @Test
    public void authenticationIsSubmittedThenReviewedAndAPushedFailureShowsTheFailDialog() {
        String phone = registerAndKeepSession();
        MainActivity main = meTab();
        // An ID number ending in X is accepted on submission.
        AuthActivity auth = filledAuthForm(main, "11010519491231002X");
        auth.findViewById(R.id.btn_submit).performClick();
        assertTrue(toasted("提交成功，请等待审核"));
        waitUntil("the auth screen to close", auth::isFinishing);
        // Submission moves the status from "1" to "2".
        waitUntil("the new audit status", () -> "2".equals(auditStatus()));
        waitForAnswers(); // a reload still under way would answer after the push's own and bring the old status back

        main.findViewById(R.id.btn_auth).performClick();
        idle();
        // At status "2" the auth button shows the under-review dialog instead of opening the form.
        assertTrue(dialogText(main, "authSuccessDialog").contains("您的认证资料正在审核中"));
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("authSuccessDialog")).getDialog()
                .findViewById(R.id.btn_right).performClick();
        idle();

        // The backend fails the audit before the push, so the reload that follows reads status
        // "4".
        backend.audit(phone, false);
        pushAudit("20014");
        waitUntil("the failed audit", () -> "4".equals(auditStatus()));
        main.findViewById(R.id.btn_auth).performClick();
        idle();
        assertTrue(dialogText(main, "authFailDialog").contains(main.getString(R.string.your_auth_fail)));
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("authFailDialog")).getDialog()
                .findViewById(R.id.btn_right).performClick();
        // The fail dialog's right button opens the auth form again.
        next(main, AuthActivity.class);
    }

    @Test
    public void authRefusesBadIdNumbersAndAPushedPassReadsAsAuthenticated() throws InterruptedException {
        String phone = registerAndKeepSession();
        MainActivity main = meTab();
        // Sixteen characters are refused with the check_id_card_number toast.
        AuthActivity auth = filledAuthForm(main, "4401061990030712");
        auth.findViewById(R.id.btn_submit).performClick();
        assertTrue(toasted(auth.getString(R.string.check_id_card_number)));
        // Eighteen characters differing from the accepted number below only in the last one still
        // get the format-error toast, and the screen stays open.
        type(auth, R.id.et_id_card_number, "440106199003071232");
        auth.findViewById(R.id.btn_submit).performClick();
        assertTrue(toasted("身份证号码格式错误"));
        assertFalse(auth.isFinishing());
        type(auth, R.id.et_id_card_number, "440106199003071231");
        auth.findViewById(R.id.btn_submit).performClick();
        waitUntil("the auth screen to close", auth::isFinishing);
        // The "me" tab reloads the user after the submission; the push's reload comes after it.
        waitUntil("the new audit status", () -> "2".equals(auditStatus()));
        waitForAnswers();

        backend.audit(phone, true);
        // The push follows the backend's pass; status "3" comes next.
        pushAudit("20013");
        waitUntil("the passed audit", () -> "3".equals(auditStatus()));
        main.findViewById(R.id.btn_auth).performClick();
        assertTrue(toasted("已认证"));
        // At status "3" the auth button only toasts "已认证" and starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
