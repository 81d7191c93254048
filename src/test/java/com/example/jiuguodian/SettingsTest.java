/*
 * Checks the settings screen that the my tab of MainActivity opens, logout, and the share-to-earn
 * page. Each test builds MainActivity on tab 4 through myTab, clicks through the screens and
 * follows each start with next(). Login state comes from signIn writing the preferences;
 * main.pause().resume() makes the tab read them again. Each test signs in a different phone
 * number, so members do not meet on the class's shared server.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.example.jiuguodian.fragment.MyFragment;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.MerchantJoinActivity;
import com.example.jiuguodian.ui.MyMessageActivity;
import com.example.jiuguodian.ui.ProblemFeedBackActivity;
import com.example.jiuguodian.ui.SettingActivity;
import com.example.jiuguodian.ui.ShareMakeMoneyActivity;
import com.example.jiuguodian.ui.UpdatePawActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My tab, part 2: settings and the pages it and the my tab open. */
public class SettingsTest extends ServerTestCase {
    /**
     * Set by myTab; openSettings and the tests use it to pause and resume MainActivity and to read
     * the intents it starts, so myTab must run first.
     */
    private ActivityController<MainActivity> main;

    private MyFragment myTab() throws Exception {
        // Tab indexes run from 0 to 4, as StartTheApp's loop shows, so 4 is the last of the five
        // tabs.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("curr", 4));
        return LoginAndProfileTest.myTab(main);
    }

    private static String title(Activity page) {
        // Every page tested here shows its heading in a TextView with this id.
        return ((TextView) page.findViewById(R.id.tv_tittle)).getText().toString();
    }

    private SettingActivity openSettings(MyFragment my) {
        my.getView().findViewById(R.id.bt_setting).performClick();
        return next(main.get(), SettingActivity.class);
    }

    @Test
    public void settingsLeadToMessagesPasswordFeedbackAndMerchantSignUp() throws Exception {
        MyFragment my = myTab();
        // Before anyone has signed in, the settings button starts LoginActivity instead of
        // SettingActivity.
        my.getView().findViewById(R.id.bt_setting).performClick();
        next(main.get(), LoginActivity.class);

        signIn("13900110010");
        // The tab is already resumed, so it picks up the token that signIn stored only on this
        // pause and resume.
        main.pause().resume();
        SettingActivity settings = openSettings(my);
        assertEquals("设置", title(settings));
        settings.findViewById(R.id.set_message).performClick();
        next(settings, MyMessageActivity.class);
        // Each next() removes the start it checks, so the starts from these four rows are checked
        // one at a time, in click order.
        settings.findViewById(R.id.set_update_paw).performClick();
        assertEquals("修改提现密码", title(next(settings, UpdatePawActivity.class)));
        settings.findViewById(R.id.set_feed_back).performClick();
        assertEquals("问题反馈", title(next(settings, ProblemFeedBackActivity.class)));
        settings.findViewById(R.id.set_merchant_join).performClick();
        MerchantJoinActivity join = next(settings, MerchantJoinActivity.class);
        assertEquals("商家入驻", title(join));
        // The form has no endpoint: submitting does nothing.
        join.findViewById(R.id.shop_submit).performClick();
        assertFalse(join.isFinishing());
        assertNull(shadowOf(join).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheTokenAndImAndTheTabAsksForLoginAgain() throws Exception {
        // Signing in before the tab is built means the tab starts logged in and logs in to IM
        // itself.
        signIn("13900110011");
        MyFragment my = myTab();
        // Logout is tapped only after IM login has finished; otherwise the IM logout wait below
        // could pass without any logout happening.
        waitUntil("IM login", () -> TUIKit.getLoginUser() != null);
        SettingActivity settings = openSettings(my);
        settings.findViewById(R.id.bt_logout).performClick();
        assertTrue(settings.isFinishing());
        // The empty default makes a removed key and a key cleared to an empty string look the
        // same.
        assertEquals("", SharedPref.getInstance().getString("token", ""));
        waitUntil("IM logout", () -> TUIKit.getLoginUser() == null);

        // The resume makes the tab read the cleared preferences, so the nickname goes blank and
        // the wallet row asks for login again.
        main.pause().resume();
        assertEquals("", ((TextView) my.getView().findViewById(R.id.user_nick)).getText().toString());
        my.getView().findViewById(R.id.ll_wallet).performClick();
        next(main.get(), LoginActivity.class);
    }

    @Test
    public void shareToEarnShowsTheShareSheetWhoseRowsClose() throws Exception {
        signIn("13900110012");
        MyFragment my = myTab();
        my.getView().findViewById(R.id.ll_make_money).performClick();
        ShareMakeMoneyActivity share = next(main.get(), ShareMakeMoneyActivity.class);
        assertEquals("分享赚钱", title(share));
        share.findViewById(R.id.bt_share).performClick();
        // The sheet is the dialog that the bt_share click has just shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.share_weixin).performClick();
        // Tapping a share row closes the sheet.
        assertFalse(sheet.isShowing());
    }
}
