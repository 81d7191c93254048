/*
 * Robolectric tests that drive the wallet screens and check the results both in the UI and in the
 * server's store, which they read and change directly. Each test signs in its own phone number, so
 * no two tests share a member. setPassword stores a withdrawal password through the API
 * beforehand, so the wallet opens without the first-visit dialog. member() turns a token back into
 * the store's record, which the tests use to check withdrawHash or to seed the balance and
 * history. The dialog, toast and list checks poll with waitUntil rather than assert at once.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jiuguodian.ui.AddBankActivity;
import com.example.jiuguodian.ui.MyWalletActivity;
import com.example.jiuguodian.ui.SettingActivity;
import com.example.jiuguodian.ui.UpdatePawActivity;
import com.example.jiuguodian.ui.WithDrawChangeActivity;
import com.example.jiuguodian.utils.dialog.CenterWithDrawPawDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

public class WalletTest extends ServerTestCase {

    /**
     * Goes from the sign-in token to the member through the store's token map, so assertions see
     * what the server saved rather than what the screen shows.
     */
    private static Store.Member member(String token) {
        return server.store().member(server.store().tokens.get(token));
    }

    /** Opens the wallet the way the My tab does. */
    private static MyWalletActivity openWallet() {
        MainActivity my = launch(MainActivity.class, new Intent().putExtra("curr", 4));
        my.findViewById(R.id.ll_wallet).performClick();
        return next(my, MyWalletActivity.class);
    }

    private static CenterWithDrawPawDialog passwordDialog() throws Exception {
        // Both checks are needed: the latest dialog may be an earlier one already dismissed, and
        // isShowing keeps a closed dialog from being returned.
        waitUntil("the password dialog", () -> ShadowDialog.getLatestDialog() instanceof CenterWithDrawPawDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (CenterWithDrawPawDialog) ShadowDialog.getLatestDialog();
    }

    private static void setPassword(String token, String password) throws Exception {
        // Both new fields carry the same password, and the call must answer code 200, so a refused
        // setup fails here instead of at a later wallet step.
        assertEquals("200", api("api/saveWithdraw", "token", token, "oldWithdraw", "",
                "newWithdraw", password, "relWithdraw", password).get("code").getAsString());
    }

    private static void awaitToast(String text) throws Exception {
        // Only the most recent toast counts; an older toast with this text behind a newer one does
        // not satisfy the wait.
        waitUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void firstWalletVisitAsksForAPasswordAndRefusesMismatchedEntries() throws Exception {
        String token = signIn("13900120001");
        openWallet();
        CenterWithDrawPawDialog dialog = passwordDialog();
        dialog.getEditText().setText("123456");
        dialog.getReEditText().setText("123457");
        dialog.getSureView().performClick();
        awaitToast("两次输入的密码不一致");
        assertTrue(dialog.isShowing());
        // withdrawHash stays null until the server accepts a password, so null here shows the
        // mismatched pair was never sent or saved.
        assertNull(member(token).withdrawHash);

        // Only the repeat field is retyped; the first field still holds the earlier text, so the
        // two now match.
        dialog.getReEditText().setText("123456");
        dialog.getSureView().performClick();
        awaitToast("提现密码已设置");
        assertFalse(dialog.isShowing());
        assertNotNull(member(token).withdrawHash);

        // Once a password is set, the next visit asks for none.
        openWallet();
        settle();
        // The latest dialog is still the first visit's dismissed one, which shows that the second
        // visit created no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancellingTheFirstVisitPasswordDialogLeavesTheWallet() throws Exception {
        signIn("13900120002");
        MyWalletActivity wallet = openWallet();
        passwordDialog().getCancelView().performClick();
        // Cancelling the dialog must finish the wallet itself, not just close the dialog.
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void walletShowsTheBalanceAndTheHistoryNewestFirst() throws Exception {
        String token = signIn("13900120003");
        setPassword(token, "135790");
        Store.Member me = member(token);
        // The balance is written straight into the store before the wallet opens, so the first
        // load already sees it.
        me.balance = 12.5;
        // Items are added oldest first, so the expected newest-first order can only come from the
        // screen sorting by time; the withdrawal row, added second, must appear at position 1.
        for (String[] row : new String[][]{{"分享奖励", "20", "2024-05-01 10:00:00"}, {"提现", "-7.5", "2024-05-02 10:00:00"}}) {
            Store.AccountItem item = new Store.AccountItem();
            item.note = row[0];
            item.amount = Double.parseDouble(row[1]);
            item.createTime = row[2];
            me.accountItems.add(item);
        }
        MyWalletActivity wallet = openWallet();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        // 12.5 is expected with two decimals, as 12.50.
        waitUntil("the balance", () -> "12.50".equals(balance.getText().toString()));
        RecyclerView list = wallet.findViewById(R.id.list_recyclerView);
        // Three children are the header plus the two seeded items.
        waitUntil("the history", () -> list.getChildCount() == 3);
        // Row 0 is the header; the index printed is the row's position.
        assertEquals("1 、提现-7.50元", text(list, 1, R.id.tv_history));
        assertEquals("2024-05-02 10:00:00", text(list, 1, R.id.time_history));
        // The reward item, amount 20, prints as 20.00 with the index 2 taken from its adapter
        // position.
        assertEquals("2 、分享奖励20.00元", text(list, 2, R.id.tv_history));
    }

    @Test
    public void changeTheWithdrawalPasswordFromSettingsNeedsTheOldOne() throws Exception {
        String token = signIn("13900120004");
        setPassword(token, "111111");
        // The hash is kept so that the failed attempt below can be shown to leave it unchanged.
        String before = member(token).withdrawHash;
        MainActivity my = launch(MainActivity.class, new Intent().putExtra("curr", 4));
        my.findViewById(R.id.bt_setting).performClick();
        SettingActivity settings = next(my, SettingActivity.class);
        settings.findViewById(R.id.set_update_paw).performClick();
        UpdatePawActivity change = next(settings, UpdatePawActivity.class);

        fill(change, "222222", "333333", "333333");
        change.findViewById(R.id.but_sure).performClick();
        awaitToast("原提现密码错误");
        assertFalse(change.isFinishing());
        // A wrong old password leaves the screen open and the stored hash as it was.
        assertEquals(before, member(token).withdrawHash);

        fill(change, "111111", "333333", "333333");
        change.findViewById(R.id.but_sure).performClick();
        awaitToast("提现密码已设置");
        assertTrue(change.isFinishing());
        // A changed hash shows the new password was saved, not just acknowledged by the toast.
        assertNotEquals(before, member(token).withdrawHash);
        // The new password is now the one the server asks for.
        assertEquals("200", api("api/saveWithdraw", "token", token, "oldWithdraw", "333333",
                "newWithdraw", "444444", "relWithdraw", "444444").get("code").getAsString());
    }

    @Test
    public void withdrawOpensFromTheWalletAndOffersAddingABankCardOnly() throws Exception {
        String token = signIn("13900120005");
        setPassword(token, "246810");
        // Launched directly rather than through the My tab; the password was set first, so no
        // dialog is in the way.
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        RecyclerView list = wallet.findViewById(R.id.list_recyclerView);
        // The click waits until the list has a child (the header, as the history test shows), so
        // tv_withdraw is looked up only after rows exist.
        waitUntil("the header", () -> list.getChildCount() > 0);
        wallet.findViewById(R.id.tv_withdraw).performClick();
        WithDrawChangeActivity withdraw = next(wallet, WithDrawChangeActivity.class);
        assertEquals("零钱提现", ((TextView) withdraw.findViewById(R.id.tv_tittle)).getText().toString());
        // There is no withdrawal endpoint: the button does nothing.
        ((EditText) withdraw.findViewById(R.id.ed_input_money)).setText("5");
        withdraw.findViewById(R.id.but_withDraw).performClick();
        settle();
        // After settling, no activity was started by the withdraw button.
        assertNull(shadowOf(withdraw).peekNextStartedActivity());
        withdraw.findViewById(R.id.add_bank).performClick();
        next(withdraw, AddBankActivity.class);
    }

    /**
     * The first field, ed_new_paw, takes the old password; the other two take the new one and its
     * repeat.
     */
    private static void fill(UpdatePawActivity screen, String old, String pwd, String again) {
        ((EditText) screen.findViewById(R.id.ed_new_paw)).setText(old);
        ((EditText) screen.findViewById(R.id.ed_new_pawed)).setText(pwd);
        ((EditText) screen.findViewById(R.id.ed_new_re_pawed)).setText(again);
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, and
        // this line would then throw a NullPointerException, so callers wait on the child count
        // first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
