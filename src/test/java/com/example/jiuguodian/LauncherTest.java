/*
 * Drives the launch screen in Robolectric against the test server held by ServerTestCase. When the
 * "AppVersionName" preference is already set, the screen shows the server's first ad, runs a
 * countdown and then starts MainActivity. When the preference is not set, an agreement pop-up
 * appears first, and the countdown only starts once the user agrees. The private helpers set that
 * preference, wait for the countdown to run and fetch the newest pop-up window. Every test
 * launches its own LaucherActivity and polls with waitUntil instead of assuming how soon views
 * fill in.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.jiuguodian.ui.AgreementActivity;
import com.example.jiuguodian.ui.LaucherActivity;
import com.example.jiuguodian.ui.PopAgreenmentActivity;
import com.example.jiuguodian.utils.SharedPreferencesUtil;
import com.sfyc.ctpv.CountTimeProgressView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LauncherTest extends ServerTestCase {

    private static void agreedBefore() {
        // Writes the value the agree button stores (see the last assertion of the agreement test),
        // so the launcher skips the pop-up and goes straight to the ad and countdown.
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "AppVersionName", "1.0");
    }

    private static CountTimeProgressView runningCountdown(LaucherActivity launcher) throws Exception {
        CountTimeProgressView countdown = launcher.findViewById(R.id.countTimeProgressView);
        waitUntil("the countdown", countdown::isRunning);
        return countdown;
    }

    private static PopupWindow agreementPopup() throws Exception {
        // Polls because the pop-up is shown some time after launch; the window is read again after
        // the wait instead of being captured inside the lambda.
        waitUntil("the agreement pop-up", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void splashShowsTheServersAdThenCountsDownIntoMain() throws Exception {
        agreedBefore();
        LaucherActivity launcher = launch(LaucherActivity.class);
        runningCountdown(launcher);
        ImageView ad = launcher.findViewById(R.id.iv_ad);
        waitUntil("the ad image", () -> ad.getDrawable() != null);
        // No pop-up window was recorded at all, which proves the stored preference suppressed the
        // agreement prompt.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNull("the ad shows for its display time", shadowOf(launcher).peekNextStartedActivity());

        // Advances the main looper clock one second past the first ad's display time from the
        // server store, e.g. a displayTime of 5 idles for 6 seconds, which must be enough for the
        // countdown to end and start MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(server.store().ads.get(0).displayTime + 1));
        MainActivity main = next(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());
        // The fallback of 0 equals the expected value, so this only proves curr is either absent
        // or 0.
        assertEquals(0, main.getIntent().getIntExtra("curr", 0));
    }

    @Test
    public void tapOnTheCountdownSkipsToMain() throws Exception {
        agreedBefore();
        LaucherActivity launcher = launch(LaucherActivity.class);
        CountTimeProgressView countdown = runningCountdown(launcher);
        countdown.performClick();
        assertTrue(!countdown.isRunning() && launcher.isFinishing());
        next(launcher, MainActivity.class);
    }

    @Test
    public void firstStartAsksForAgreementDeclineClosesAgreeStoresTheVersion() throws Exception {
        LaucherActivity declined = launch(LaucherActivity.class);
        PopupWindow first = agreementPopup();
        first.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).peekNextStartedActivity());

        LaucherActivity launcher = launch(LaucherActivity.class);
        // The application still reports the previous launcher's window as the latest pop-up, so
        // without this wait agreementPopup would return the declined screen's window at once.
        waitUntil("its own pop-up", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != first);
        PopupWindow popup = agreementPopup();
        CountTimeProgressView countdown = launcher.findViewById(R.id.countTimeProgressView);
        assertTrue("no countdown before agreeing", !countdown.isRunning());
        popup.getContentView().findViewById(R.id.tv_agree).performClick();
        assertTrue(!popup.isShowing() && countdown.isRunning());
        // The "-1" fallback differs from "1.0", so an agree tap that wrote nothing fails here.
        assertEquals("1.0", SharedPreferencesUtil.getString(launcher, "AppVersionName", "-1"));
    }

    @Test
    public void agreementLinksOpenTheUserAgreementAndThePrivacyPolicy() throws Exception {
        LaucherActivity launcher = launch(LaucherActivity.class);
        View content = agreementPopup().getContentView();
        content.findViewById(R.id.tv_user_agreement).performClick();
        PopAgreenmentActivity agreement = next(launcher, PopAgreenmentActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_tittle)).getText().toString());
        content.findViewById(R.id.tv_privacy_policy).performClick();
        AgreementActivity policy = next(launcher, AgreementActivity.class);
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.tv_tittle)).getText().toString());
    }
}
