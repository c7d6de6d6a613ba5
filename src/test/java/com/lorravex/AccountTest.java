/*
 * Robolectric tests drive the account screens, the withdrawal flow and the bank card screens
 * against an in-memory server store. Each test logs in as the seller or the certified user, opens
 * activities fully set up, and checks their views against values read from that store. Expected
 * amounts are taken from the store and not written as constants, so paid orders created by other
 * tests do not break them. Every read or change of the store holds the store's own monitor, so a
 * test never edits the maps while another holder of that lock is working on them.
 */
package com.lorravex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorravex.activity.*;
import com.lorravex.bean.BankCard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import unnamed.DecimalInputFilter;
import unnamed.TeamApi;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account, withdrawals and bank cards against the server replacement. */
public class AccountTest extends ServerTestCase {

    /**
     * setup() carries the activity through create, start and resume, so its views exist and its
     * first requests have been sent by the time it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Logs the seeded certified user 2001 (trade password 654321, card 5) in through the app's login call. */
    private static void loginAsCertified() {
        // Login goes through the app's own API. The wait on isLogin is what makes the session
        // ready before any screen is opened.
        TeamApi.login("13900000001", "123456");
        waitFor(() -> UserManager.getInstance().isLogin());
    }

    /** Gives the seller at least 20 records (17 added, older than the seeded three), so the list has two pages. */
    private static void addSellerRecords() {
        synchronized (server.store()) {
            for (int i = 9001; i <= 9017; i++) {
                // putIfAbsent lets several tests call this without making duplicates. Record i is
                // i hours old, so 9001 is about 9001 hours old, and a higher id means an older
                // record.
                server.store().records.putIfAbsent("" + i, JSON.parseObject("{id:" + i + ",uid:'1001',content:'Commission',status:'Reached',"
                        + "fee:10.00,tradeNo:'O" + i + "',remark:'订单佣金',createTime:" + (System.currentTimeMillis() - i * 3600000L) + "}"));
            }
        }
    }

    /** The row at a list position (headers counted), scrolled into view. */
    private static View row(ListView list, int position) {
        list.setSelection(position);
        // ListView only keeps child views for the visible rows, so the row must be on screen
        // before it can be fetched. For example, position 17 with first visible 10 is child 7.
        waitFor(() -> position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String next(Activity activity) {
        // This takes the next started intent from the shadow's queue, so each call returns the
        // following activity.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static BigDecimal fee(String uid, String key) {
        synchronized (server.store()) {
            return server.store().accounts.get(uid).getBigDecimal(key);
        }
    }

    private static String money(String key) {
        // Formats to two decimals in the default locale, for example 1280 gives "1280.00".
        return String.format("%.2f", fee("1001", key));
    }

    /** The first list position (headers counted) whose row shows text in the view id. */
    private static int find(ListView list, int id, String text) {
        // Skips header and footer positions, and scrolls each row into view through row(). If no
        // row matches, it fails the test.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            if (text(row(list, i), id).equals(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    @Test
    public void accountSummaryShowsBalancesAndMoreOpensList() {
        addSellerRecords();
        loginAsSeller();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rl_account);
        // seeded 1280.00 / 80.00 / 1000.00 / 0.00 / 1200.00, read from the store as other parts' paid orders raise them
        waitForText(main, R.id.tv_account_balance, money("totalFee"));
        assertEquals(money("commingFee"), text(main, R.id.tv_no_reach_amount));
        assertEquals(money("availableFee"), text(main, R.id.tv_cash_amount));
        assertEquals(money("lockFee"), text(main, R.id.tv_freeze_amount));
        assertEquals("已到账金额(元)  " + money("reachedFee"), text(main, R.id.tv_reach_amount));
        ListView list = (ListView) main.findViewById(R.id.list_view);
        // The summary list has four entries. The one at position 3 opens the full record list.
        waitFor(() -> list.getAdapter().getCount() == 4);
        row(list, 3).performClick();
        assertEquals(AccountIncomeDetailActivity.class.getName(), next(main));
    }

    @Test
    public void recordListPagesOf15() {
        addSellerRecords();
        loginAsSeller();
        AccountIncomeDetailActivity activity = open(AccountIncomeDetailActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        int n;
        synchronized (server.store()) {
            // Counts every seller record, seeded or added, so the paging expectations below still
            // hold if other tests add more.
            n = (int) server.store().records.values().stream().filter(r -> r.getString("uid").equals("1001")).count();
        }
        // one header, the records, the "上拉为您加载" footer and the list's own footer
        waitFor(() -> list.getCount() == 1 + 15 + 2);
        assertEquals("上拉为您加载", text(activity, R.id.footer_tv));
        // a load-more the server fails on asks for the same page again next time
        synchronized (server.store()) {
            // A non-numeric createTime makes the server fail with a 500. It is added only after
            // the first page has loaded, so the failure hits the load-more request.
            server.store().records.put("bad", JSON.parseObject("{uid:'1001',createTime:'x'}"));
        }
        click(activity, R.id.xlistview_footer_hint);
        waitForToast("服务器错误(500)");
        synchronized (server.store()) {
            // Removed again before the retry, so the retry asks for the same second page and
            // succeeds.
            server.store().records.remove("bad");
        }
        click(activity, R.id.xlistview_footer_hint);
        // The count without the header and footers is two pages at most. For example, n = 20 gives
        // 20 rows, and n = 40 gives 30.
        waitFor(() -> list.getCount() - 1 - list.getFooterViewsCount() == Math.min(n, 30));
        // When n is 30 or less, every record is shown and the footer must say there is nothing
        // more.
        assertTrue(n > 30 || text(activity, R.id.xlistview_footer_hint).equals("没有更多了"));
    }

    @Test
    public void recordOpensDetailByType() {
        loginAsSeller();
        AccountIncomeDetailActivity activity = open(AccountIncomeDetailActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() > 3);
        row(list, find(list, R.id.tv_content, "提现")).performClick();   // seeded record 2, the seller's only withdrawal
        Intent cashIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountCashDetailActivity.class.getName(), cashIntent.getComponent().getClassName());
        // The record id travels as a String extra.
        assertEquals("2", cashIntent.getStringExtra("accountId"));
        AccountCashDetailActivity cash = open(AccountCashDetailActivity.class, cashIntent);
        waitForText(cash, R.id.tv_money, "200.00");
        assertEquals("成功", text(cash, R.id.tv_account_detail_status));
        assertEquals(View.VISIBLE, cash.findViewById(R.id.rl_reached_time).getVisibility());
        assertEquals("提现", text(cash, R.id.tv_remarks));

        // Position 1 is the first row after the header.
        row(list, 1).performClick();   // the newest record, a commission
        Intent extractIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountExtractDetailActivity.class.getName(), extractIntent.getComponent().getClassName());
        JSONObject record;
        synchronized (server.store()) {
            // Expectations come from the stored record the intent names, not from fixed values.
            record = server.store().records.get(extractIntent.getStringExtra("accountId"));
        }
        AccountExtractDetailActivity extract = open(AccountExtractDetailActivity.class, extractIntent);
        waitForText(extract, R.id.tv_money, String.format("%.2f", record.getBigDecimal("fee")));
        assertEquals("佣金提成", text(extract, R.id.tv_account_detail_type));
        assertEquals(record.getString("remark"), text(extract, R.id.tv_remarks));
    }

    @Test
    public void withdrawalLowersBalanceAndWrongTradePasswordIsRefused() {
        loginAsCertified();
        // Read before the screen opens, for comparison afterwards. setScale(2) with no rounding
        // mode only works if the stored value has at most two decimals.
        BigDecimal before = fee("2001", "availableFee");
        CashActivity activity = open(CashActivity.class);
        waitForText(activity, R.id.tv_card_number, "尾号5678 储蓄卡");
        assertEquals("可用余额" + before.setScale(2) + "元", text(activity, R.id.tv_balance));
        ((EditText) activity.findViewById(R.id.ed_cash_money)).setText("12.5");
        click(activity, R.id.btn_commit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText pw = (EditText) dialog.findViewById(R.id.pw_input);
        // No confirm click is made here. Setting the six digits is what leads to the submission,
        // as the toast wait shows.
        pw.setText("111111");
        waitForToast("交易密码错误");
        assertEquals(before, fee("2001", "availableFee"));
        // After a wrong password the dialog stays open, so the same field can be typed again.
        assertTrue(dialog.isShowing());
        pw.setText("654321");
        waitForToast("提现成功");
        // BigDecimal.equals compares scale as well as value, so the stored balance must come back
        // with the same scale as before minus 12.5.
        assertEquals(before.subtract(new BigDecimal("12.5")), fee("2001", "availableFee"));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cashActivityInputChecks() {
        loginAsSeller();   // no card, no trade password, 1000.00 available
        CashActivity activity = open(CashActivity.class);
        waitForText(activity, R.id.tv_balance, "可用余额1000.00元");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_no_card).getVisibility());
        click(activity, R.id.btn_commit);
        waitForToast("请选择银行卡");
        click(activity, R.id.rl_no_card);
        ShadowActivity.IntentForResult choose = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BankCardListActivity.class.getName(), choose.intent.getComponent().getClassName());
        // The cfTc extra opens the card list in selection mode. Its result code 23 is checked from
        // the other side in bankCardsListSelectAndUnbind.
        assertTrue(choose.intent.getBooleanExtra("cfTc", false));
        BankCard card = JSON.parseObject("{id:5,bank:'ZSYH',bankName:'招商银行',cardNo:'6225********5678',cardType:'储蓄卡'}", BankCard.class);
        shadowOf(activity).receiveResult(choose.intent, 23, new Intent().putExtra("cardInfo", card));
        assertEquals("尾号5678 储蓄卡", text(activity, R.id.tv_card_number));
        EditText money = (EditText) activity.findViewById(R.id.ed_cash_money);
        click(activity, R.id.btn_commit);
        waitForToast("请输入金额");
        money.setText("10");
        click(activity, R.id.btn_commit);
        // With a card and an amount set, a user with no trade password is sent to set one first,
        // under request code 22.
        ShadowActivity.IntentForResult setPwd = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SetPayPassWordActivity.class.getName(), setPwd.intent.getComponent().getClassName());
        assertEquals(22, setPwd.requestCode);
        shadowOf(activity).receiveResult(setPwd.intent, 22, null);
        // The cases are three decimals, zero, and one cent above the 1000.00 available.
        String[][] cases = {{"1.234", "请输入最多包含两位小数的金额"}, {"0.00", "金额必须大于零"}, {"1000.01", "金额大于可提取金额"}};
        for (String[] c : cases) {
            money.setText(c[0]);
            click(activity, R.id.btn_commit);
            waitForToast(c[1]);
        }
    }

    @Test
    public void decimalInputFilterRules() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new android.text.InputFilter[]{new DecimalInputFilter()});
        // On an empty field a leading "." is dropped.
        field.getText().append(new SpannableString("."));
        assertEquals("", field.getText().toString());          // no leading "."
        for (String typed : new String[]{"1", "2", ".", "3", ".", "4", "5"}) {
            field.getText().append(new SpannableString(typed));
        }
        assertEquals("12.34", field.getText().toString());     // second "." and third decimal refused
        // Replacing "12" with "5" keeps the decimals that follow.
        field.getText().replace(0, 2, new SpannableString("5"));
        assertEquals("5.34", field.getText().toString());      // a digit typed over a selection replaces it
    }

    @Test
    public void bankCardsListSelectAndUnbind() {
        synchronized (server.store()) {
            // A second card for user 2001, next to the seeded card 5. The unbind step below
            // removes it again.
            server.store().cards.put("9101", JSON.parseObject("{id:9101,uid:'2001',cardNo:'6222020000009101',bank:'GSYH',bankName:'工商银行',"
                    + "cardType:'储蓄卡',depositBank:'工商银行北京分行',mobilePhone:'13900000001'}"));
        }
        loginAsCertified();
        BankCardListActivity select = open(BankCardListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankCardListActivity.class).putExtra("cfTc", true));
        ListView selectList = (ListView) select.findViewById(R.id.list_view);
        waitFor(() -> selectList.getCount() == 1 + 3 + 1);   // header, cards 5 and 9101, add row, footer
        // Position 1 is the first card, card 5. In selection mode, tapping it returns the card as
        // the result and closes the list.
        row(selectList, 1).performClick();
        assertEquals(23, shadowOf(select).getResultCode());
        assertEquals(Long.valueOf(5), ((BankCard) shadowOf(select).getResultIntent().getSerializableExtra("cardInfo")).getId());
        assertTrue(select.isFinishing());

        // Without cfTc the list only browses, so tapping a card opens its detail page.
        BankCardListActivity browse = open(BankCardListActivity.class);
        ListView list = (ListView) browse.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == 5);
        row(list, 1).performClick();
        assertEquals(BankCardDetailActivity.class.getName(), next(browse));
        row(list, list.getCount() - 2).performClick();   // the add row, whose return reloads the list
        ShadowActivity.IntentForResult add = shadowOf(browse).getNextStartedActivityForResult();
        assertEquals(AddBankCardActivity.class.getName(), add.intent.getComponent().getClassName());
        // Request code 1111 is what the add row uses, so its result can reload the list.
        assertEquals(1111, add.requestCode);
        // Position 2 is the card added above, so the long press targets it and not card 5.
        assertTrue(text(row(list, 2), R.id.tv_card_no).endsWith("9101"));
        row(list, 2).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除该银行卡？", text(confirm.getWindow().getDecorView(), R.id.tv_title));
        // btn_left is the dialog's confirm button.
        confirm.findViewById(R.id.btn_left).performClick();
        waitForToast("解绑成功");
        synchronized (server.store()) {
            assertNull(server.store().cards.get("9101"));
        }
    }

    @Test
    public void cardDetail() {
        loginAsCertified();
        // Only the id is given. The detail page fills the other fields from the server.
        BankCard card = JSON.parseObject("{id:5}", BankCard.class);
        BankCardDetailActivity activity = open(BankCardDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankCardDetailActivity.class).putExtra("cardInfo", card));
        waitForText(activity, R.id.tv_bank_card, "6225********5678");
        assertEquals("招商银行", text(activity, R.id.tv_bank));
        assertEquals("招商银行广州天河支行", text(activity, R.id.tv_card_bank));
        assertEquals("13900000001", text(activity, R.id.tv_phone));
    }

    @Test
    public void addCardLooksUpTypeThenBinds() {
        loginAsCertified();
        AddBankCardActivity activity = open(AddBankCardActivity.class);
        waitForText(activity, R.id.tv_name, "李四");
        View commit = activity.findViewById(R.id.btn_commit);
        // The commit button stays disabled until a card type has been found for the number.
        assertFalse(commit.isEnabled());
        EditText cardNo = (EditText) activity.findViewById(R.id.ed_bank_card);
        cardNo.requestFocus();
        cardNo.setText("6217000000000007");
        // Moving focus off the card number field is what starts the card type lookup.
        activity.findViewById(R.id.ed_card_bank).requestFocus();
        waitForText(activity, R.id.ed_card_type, "储蓄卡");
        assertTrue(commit.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_card_type).getVisibility());
        ((EditText) activity.findViewById(R.id.ed_card_bank)).setText("建设银行广州分行");
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("13900000001");
        commit.performClick();
        waitForToast("绑定成功");
        assertTrue(activity.isFinishing());
        synchronized (server.store()) {   // stored for 2001 with its branch; removed again for the other tests
            // removeIf is true only if a card matching the number, uid and branch was stored.
            // Removing it keeps the card counts seen by other tests unchanged.
            assertTrue(server.store().cards.values().removeIf(c -> c.getString("cardNo").equals("6217000000000007")
                    && c.getString("uid").equals("2001") && c.getString("depositBank").equals("建设银行广州分行")));
        }
    }
}
