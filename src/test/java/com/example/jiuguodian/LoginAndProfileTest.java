/*
 * Tests SMS login and the my tab's profile header against the test server. The login tests type
 * into LoginActivity, tap, and read the resulting toast through toastAfter. They then check the
 * server store (smsCodes, tokens, members) and the values the app keeps in SharedPref. The profile
 * tests build MainActivity on tab 4 through myTab, which keeps the controller in main so that
 * later steps can pause, resume or deliver activity results to it. member finds store records by
 * phone, and failNext makes the next named server call fail, so each error path shows a message
 * containing 500 and changes nothing.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.example.jiuguodian.fragment.MyFragment;
import com.example.jiuguodian.ui.AgreementActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.PopAgreenmentActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** My tab, part 1: SMS login, IM sign-in, the profile header, avatar and nickname. */
public class LoginAndProfileTest extends ServerTestCase {
    /**
     * Set by the instance myTab(); it stays null until a test calls it, so tests that use main
     * must open the tab first.
     */
    private ActivityController<MainActivity> main;

    /**
     * Scans the store's members one by one and returns null when no member has that phone; the
     * failed-login test relies on that null.
     */
    static Store.Member member(String phone) {
        for (Store.Member m : server.store().members) {
            if (phone.equals(m.phone)) {
                return m;
            }
        }
        return null;
    }

    /** Clicks and answers the toast the click leads to (directly or once the server replied). */
    static String toastAfter(View view) throws Exception {
        // Clearing first stops a toast left by an earlier step from ending the wait below.
        ShadowToast.reset();
        view.performClick();
        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static void imLoggedOut() throws Exception {
        TUIKit.logout(null);
        // Polls because the IM logout only completes after the call returns.
        waitUntil("IM logout", () -> TUIKit.getLoginUser() == null);
    }

    /** MainActivity opened on tab 4. */
    static MyFragment myTab(ActivityController<MainActivity> main) throws Exception {
        main.setup();
        // Fragments are attached after setup returns, so the wait keeps the loop from searching an
        // empty list.
        waitUntil("the my tab", () -> main.get().getSupportFragmentManager().getFragments().size() > 0);
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("no MyFragment");
    }

    private MyFragment myTab() throws Exception {
        // Only built here; the static myTab runs setup, so the curr 4 intent is in place before
        // onCreate.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("curr", 4));
        return myTab(main);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeIsRequestedOnlyForAPhoneNumber() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // This is the view that requests the SMS code; its enabled state shows whether the resend
        // countdown is running.
        View button = login.findViewById(R.id.et_code);
        assertEquals("手机号不能为空", toastAfter(button));
        // A ten-digit number and an eleven-digit number starting with 2 are both refused before
        // any request.
        for (String bad : new String[]{"1390011000", "23900110001"}) {
            type(login, R.id.ed_phone, bad);
            assertEquals(bad, "请输入正确的手机号", toastAfter(button));
        }
        // 12 digits pass the screen's check (11 or more) but not the server's.
        type(login, R.id.ed_phone, "139001100010");
        assertEquals("请输入正确的手机号", toastAfter(button));
        assertTrue(button.isEnabled());
        // A request the server fails is reported, and no countdown starts.
        type(login, R.id.ed_phone, "13900110001");
        // Only the next sendSms call fails; the toast carries the server's 500 status and the
        // button stays enabled.
        server.failNext("sendSms");
        assertTrue(toastAfter(button).contains("500"));
        assertTrue(button.isEnabled());

        type(login, R.id.ed_phone, "13900110001");
        assertEquals("验证码已发送", toastAfter(button));
        assertFalse("the countdown runs", button.isEnabled());
        // The code the server generated for this phone is six characters long.
        assertEquals(6, server.store().smsCodes.get("13900110001").length());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongCode() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        View loginButton = login.findViewById(R.id.tv_login);
        assertEquals("手机号不能为空", toastAfter(loginButton));
        type(login, R.id.ed_phone, "13900110002");
        assertEquals("验证码不能为空", toastAfter(loginButton));

        assertEquals("验证码已发送", toastAfter(login.findViewById(R.id.et_code)));
        String code = server.store().smsCodes.get("13900110002");
        // Changes only the first character so the code is certainly wrong: "012345" becomes
        // "112345" and "512345" becomes "012345".
        type(login, R.id.ed_code, (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        assertEquals("验证码错误或已失效", toastAfter(loginButton));
        // After this failing login, the checks below prove that neither attempt stored a token,
        // created a member or closed the screen.
        server.failNext("login");
        assertTrue(toastAfter(loginButton).contains("500"));
        assertEquals("", SharedPref.getInstance().getString("token", ""));
        assertNull(member("13900110002"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginWithTheSmsCodeStoresTheMemberAndSignsInToIm() throws Exception {
        imLoggedOut();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.ed_phone, "13900110003");
        toastAfter(login.findViewById(R.id.et_code));
        type(login, R.id.ed_code, server.store().smsCodes.get("13900110003"));
        login.findViewById(R.id.tv_login).performClick();
        // The screen closes only once the server's reply is handled, so the test waits on
        // isFinishing.
        waitUntil("the screen to close", login::isFinishing);

        Store.Member m = member("13900110003");
        SharedPref pref = SharedPref.getInstance();
        // The stored token must map, in the server's token table, to the new member's id.
        assertEquals(m.id, server.store().tokens.get(pref.getString("token", "")));
        assertEquals("13900110003", pref.getString("phone", ""));
        assertEquals(m.nickName, pref.getString("nickName", ""));
        assertTrue(pref.getString("headPortrait", "").endsWith("/media/avatar.png"));
        // The IM user is "member" followed by the member id, e.g. id 12 gives "member12".
        assertEquals("member" + m.id, TUIKit.getLoginUser());
    }

    @Test
    public void mainScreenSignsTheStoredMemberInToIm() throws Exception {
        signIn("13900110004");
        // Logging out after signIn means any IM login seen next must come from MainActivity.
        imLoggedOut();
        myTab();
        waitUntil("IM login", () -> TUIKit.getLoginUser() != null);
        assertEquals("member" + member("13900110004").id, TUIKit.getLoginUser());
    }

    @Test
    public void profileHeaderShowsTheLogoLoggedOutAndTheNicknameOnceLoggedIn() throws Exception {
        MyFragment my = myTab();
        TextView nick = my.getView().findViewById(R.id.user_nick);
        ImageView img = my.getView().findViewById(R.id.user_img);
        assertEquals("", nick.getText().toString());
        // While logged out, the header shows the logo resource, and tapping the avatar opens
        // LoginActivity.
        assertEquals(R.mipmap.logo, shadowOf(img.getDrawable()).getCreatedFromResId());
        img.performClick();
        next(main.get(), LoginActivity.class);

        signIn("13900110005");
        // Pausing and resuming makes the tab read the stored member again; the nickname appears
        // only after the server replies.
        main.pause().resume();
        String name = member("13900110005").nickName;
        waitUntil("the nickname", () -> name.equals(nick.getText().toString()));
    }

    @Test
    public void pickedImageBecomesTheAvatar() throws Exception {
        signIn("13900110006");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyFragment my = myTab();
        // A cancelled pick uploads nothing and shows no loading dialog.
        Intent pick = pickAvatar(my);
        // The dialog that is latest before the cancelled result; if the result had shown a loading
        // dialog, the latest dialog would differ.
        Dialog shown = ShadowDialog.getLatestDialog();
        shadowOf(main.get()).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(shown, ShadowDialog.getLatestDialog());

        File image = new File(main.get().getCacheDir(), "me.png");
        // Arbitrary bytes for the picked image; the final check compares the served file with them
        // byte for byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 7, 7};
        Files.write(image.toPath(), bytes);
        // An upload the server fails closes the loading dialog and is reported.
        server.failNext("reviseProfilePhoto");
        ShadowToast.reset();
        shadowOf(main.get()).receiveResult(pickAvatar(my), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitUntil("the failure", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"));
        // The latest dialog is the loading dialog, and it must be closed after the failed upload.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // failNext covered only the previous upload, so this third pick goes through.
        shadowOf(main.get()).receiveResult(pickAvatar(my), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // "avatar.png" is the member's starting picture, so a change here means the server stored
        // the upload.
        waitUntil("the new avatar", () -> !member("13900110006").headPortrait.equals("avatar.png"));
        waitUntil("the stored URL", () -> SharedPref.getInstance().getString("headPortrait", "").endsWith(member("13900110006").headPortrait));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Fetches the URL the app kept with a plain OkHttpClient, which proves the server serves
        // the uploaded bytes unchanged.
        Request served = new Request.Builder().url(SharedPref.getInstance().getString("headPortrait", "")).build();
        try (Response reply = new OkHttpClient().newCall(served).execute()) {
            assertArrayEquals(bytes, reply.body().bytes());
        }
    }

    private Intent pickAvatar(MyFragment my) {
        shadowOf(android.os.Looper.getMainLooper()).idle();   // ButterKnife takes the next click
        my.getView().findViewById(R.id.user_img).performClick();
        // tv_file in the chooser dialog starts a pick from files; the intent it started for result
        // is the one receiveResult answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_file).performClick();
        Intent pick = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        return pick;
    }

    @Test
    public void nicknameDialogRenamesOnTheServerAndInTheHeader() throws Exception {
        signIn("13900110007");
        String old = member("13900110007").nickName;
        MyFragment my = myTab();
        TextView nick = my.getView().findViewById(R.id.user_nick);

        Dialog dialog = openNickDialog(nick);
        EditText edit = dialog.findViewById(R.id.editText);
        // The dialog opens with the current nickname already filled in.
        assertEquals(old, edit.getText().toString());
        edit.setText("");
        assertEquals("昵称不能为空,请重新输入", toastAfter(dialog.findViewById(R.id.tv_sure)));
        assertTrue(dialog.isShowing());
        // Another member's name is refused by the server: nothing changes.
        edit.setText("旅行小美");
        // The name belongs to another member in the store; the server refuses it, the dialog
        // closes and the header keeps the old name.
        assertEquals("该昵称已被使用", toastAfter(dialog.findViewById(R.id.tv_sure)));
        assertFalse(dialog.isShowing());
        assertEquals(old, nick.getText().toString());

        ((EditText) openNickDialog(nick).findViewById(R.id.editText)).setText("小舟0007");
        assertEquals("修改成功", toastAfter(dialog.findViewById(R.id.tv_sure)));
        // A successful rename must reach the server's member record, the header and SharedPref.
        assertEquals("小舟0007", member("13900110007").nickName);
        assertEquals("小舟0007", nick.getText().toString());
        assertEquals("小舟0007", SharedPref.getInstance().getString("nickName", ""));
    }

    private static Dialog openNickDialog(TextView nick) {
        // Tapping the nickname opens the rename dialog, which is then the latest dialog.
        nick.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreementLinksOfMyTabOpenTheAgreementAndThePolicy() throws Exception {
        TextView links = myTab().getView().findViewById(R.id.agreementAndPolicy);
        Spanned text = (Spanned) links.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            // Calling onClick directly skips touch handling and runs the span's action with the
            // TextView as its argument.
            span.onClick(links);
            // The span starting at 0 must end at 6 and open PopAgreenmentActivity; the other span
            // must end at 13 and open AgreementActivity.
            Class<? extends Activity> page = text.getSpanStart(span) == 0 ? PopAgreenmentActivity.class : AgreementActivity.class;
            assertEquals(text.getSpanStart(span) == 0 ? 6 : 13, text.getSpanEnd(span));
            next(main.get(), page);
        }
    }
}
