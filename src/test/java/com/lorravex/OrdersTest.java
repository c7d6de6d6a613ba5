/*
 * Walks the order flow against the test server: choosing products, confirming with an address and
 * a delivery way, paying by QR code, then listing, cancelling, deleting, tracking and receiving
 * orders. Each test logs in as the seller and snapshots the seller's account, so the balances that
 * paid or received orders change can be put back afterward. Most orders are placed straight
 * through OrderApi by placeOrder, which waits for the EventBus reply. Screens are opened with the
 * intent the previous screen started, and list rows are read as fresh views from their adapters.
 */
package com.lorravex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.os.MessageQueue;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorravex.activity.*;
import com.lorravex.bean.*;
import com.lorravex.enumclass.OrderConfirmType;
import com.lorravex.order.activity.*;
import com.lorravex.order.fragment.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import unnamed.OrderApi;
import unnamed.SubmitOrderResponse;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Products, confirmation and address, payment, my orders, detail, tracking, receipt. */
public class OrdersTest extends ServerTestCase {

    /**
     * Copy of seller 1001's account values, taken before each test and written back after it.
     */
    private final JSONObject balances = new JSONObject();

    @Before
    public void login() {
        loginAsSeller();
        // putAll copies the entries into this separate map, so replacing values in the stored
        // account leaves the snapshot unchanged.
        balances.putAll(server.store().accounts.get("1001"));
    }

    /** Paid and received orders raise the seller's balances, which other parts' tests read: put them back. */
    @After
    public void restoreBalances() { server.store().accounts.get("1001").putAll(balances); }

    /**
     * Runs the activity through its whole lifecycle to the resumed, visible state with the given
     * intent.
     */
    static <T extends Activity> T open(Class<T> c, Intent i) { return Robolectric.buildActivity(c, i).setup().get(); }

    /**
     * Consumes the next started intent and fails unless it targets the expected class.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Looks the id up under an Activity, a Dialog or any other View; any other argument fails with
     * a ClassCastException.
     */
    static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /**
     * The most recently created dialog, which may be an earlier one that is no longer showing.
     */
    static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    static void clickDialog(int id) {
        dialog().findViewById(id).performClick();
        // Runs queued main-thread work right after the click, so its effects can be checked at
        // once.
        shadowOf(getMainLooper()).idle();
    }

    /** Row i below the headers, as the list's adapter makes it. */
    static View row(ListView list, int i) {
        // A new row is inflated on each call, so its text reflects the adapter's current data;
        // header rows are skipped by offsetting the position.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    /**
     * Counts only data rows; with no headers or footers it equals getCount.
     */
    static int rows(ListView list) { return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount(); }

    /**
     * Reads the state straight from the server store; once the order is deleted, the get returns
     * null and this throws a NullPointerException.
     */
    static String state(String orderId) { return server.store().orders.get(orderId).getString("state"); }

    /**
     * Client c1, the customer id that placed orders and the confirmation checks expect.
     */
    static Client client1() {
        Client c = new Client();
        c.setId("c1");
        c.setName("王五");
        c.setMobilePhone("13700000002");
        return c;
    }

    /** An address as OrderAddressActivity returns it (id 2312 marks it chosen). */
    static ReceiveAddress address() {
        ReceiveAddress a = new ReceiveAddress();
        a.setId(2312L);
        a.setReceiverName("王五");
        a.setMobile("13700000002");
        // The area ids 11, 1101 and 110105 match the province, city and district the address test
        // reads back from the server's lists.
        a.setProvince(new Area("11", "北京"));
        a.setCity(new Area("1101", "北京市"));
        a.setCounty(new Area("110105", "朝阳区"));
        a.setAddress("建国路1号");
        return a;
    }

    /**
     * Keeps the submit reply; the field is volatile so a reply set from another thread is seen by
     * the waiting loop.
     */
    public static class Submitted {
        volatile SubmitOrderResponse reply;

        @Subscribe
        public void onEvent(SubmitOrderResponse r) { reply = r; }
    }

    /** Two 净水器A型 for client c1, placed through OrderApi as the confirmation screen does; the new order's id. */
    static String placeOrder() {
        Submitted s = new Submitted();
        // Registering only for this call keeps the subscriber from catching submit replies from
        // later screens.
        EventBus.getDefault().register(s);
        // The detail test later reads back this 2598.00 price and the address from address().
        OrderApi.submitOrder("2598.00", "12-2A", "c1", address(), OrderConfirmType.FaceToFace);
        waitFor(() -> s.reply != null);
        EventBus.getDefault().unregister(s);
        // A non-zero code fails the test with the server's message as the assertion text.
        assertEquals(s.reply.getMsg(), 0, s.reply.getCode());
        return s.reply.getData();
    }

    /** The order's row in the given tab of MyOrderActivity, or null. */
    static View orderRow(MyOrderActivity a, Class<?> tab, String orderId) {
        // Searches only fragments of exactly that class whose views exist; subclasses of tab are
        // not matched.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass() != tab || f.getView() == null) continue;
            ListView list = (ListView) f.getView().findViewById(R.id.list_view);
            for (int i = 0; i < rows(list); i++) {
                // Rows are matched by their visible order-number text, so the prefix must match
                // the adapter's formatting.
                if (("订单号：" + orderId).equals(text(row(list, i), R.id.order_id))) return row(list, i);
            }
        }
        return null;
    }

    @Test
    public void chooseProductsThenCheckoutShowsServerPrices() {
        // Opened for client c1 and project 1, whose seeded catalogue fills two rows.
        ProductschoiceActivity choose = open(ProductschoiceActivity.class, new Intent().putExtra("client", client1()).putExtra("projectId", "1"));
        ListView list = (ListView) choose.findViewById(R.id.list_view);
        waitFor(() -> rows(list) == 2);
        click(choose, R.id.btn_commit);
        assertEquals("请至少选择一个产品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choose).getNextStartedActivity());

        // pro_msg selects the product and tv_add and tv_minus change its count: two adds and one
        // minus leave 2.
        View row = row(list, 0);
        row.findViewById(R.id.pro_msg).performClick();
        row.findViewById(R.id.tv_add).performClick();
        row.findViewById(R.id.tv_add).performClick();
        row.findViewById(R.id.tv_minus).performClick();
        // no idle: the price reply goes to the screen this click opens
        choose.findViewById(R.id.btn_commit).performClick();
        OrderConfirmationActivity confirm = open(OrderConfirmationActivity.class, next(choose, OrderConfirmationActivity.class));
        // The price comes from the server's reply: 2598.00 for the two units.
        waitForText(confirm, R.id.payPrice, "¥2598.00");
        assertEquals("共2件商品", text(confirm, R.id.good_number));
        assertEquals("×2", text(((ViewGroup) confirm.findViewById(R.id.ly_product)).getChildAt(0), R.id.tv_product_count));

        // a load-more the server fails on asks for the same page again next time
        JSONArray products = server.store().seed.getJSONArray("products");
        int seeded = products.size();
        // Nine more products give project 1 eleven in all, so the first page shows 10 and one is
        // left for the load-more.
        for (int i = 0; i < 9; i++) products.add(JSONObject.parseObject("{productId:'9" + i + "',projectId:'1',name:'配件" + i + "',unitPrice:'10.00'}"));
        try {
            ProductschoiceActivity more = open(ProductschoiceActivity.class, new Intent().putExtra("client", client1()).putExtra("projectId", "1"));
            ListView moreList = (ListView) more.findViewById(R.id.list_view);
            waitFor(() -> rows(moreList) == 10);
            // The non-object entry makes the server's page request fail with 500; removing it lets
            // the retry succeed.
            products.add("bad");
            click(more, R.id.xlistview_footer_hint);
            waitForToast("服务器错误(500)");
            products.remove("bad");
            click(more, R.id.xlistview_footer_hint);
            // Reaching 11 rows shows the retry asked for the page after the first 10 again rather
            // than skipping past it.
            waitFor(() -> rows(moreList) == 11);
        } finally {
            // Drops the added entries even when the test fails, so other tests see the seeded
            // catalogue.
            products.subList(seeded, products.size()).clear();
        }
    }

    @Test
    public void confirmNeedsAnAddressThenStoresTheOrderAndOpensPay() {
        // Opened without an address, so the screen asks for one in a dialog at once.
        OrderConfirmationActivity confirm = open(OrderConfirmationActivity.class, new Intent().putExtra("client", client1()));
        assertEquals("请去添加收货地址", text(dialog(), R.id.tv_message));
        clickDialog(R.id.btn_left);
        // The price request is made directly, and its reply reaches the open confirmation screen,
        // which shows the server's 209.00 pay price and 10.00 delivery price.
        OrderApi.calcProductPrice("13-1A");
        waitForText(confirm, R.id.payPrice, "¥209.00");
        assertEquals("¥10.00", text(confirm, R.id.tv_deliveryPrice));

        int before = server.store().orders.size();
        // With no address, confirming only shows a dialog and stores no order, as the unchanged
        // order count shows.
        click(confirm, R.id.tv_order_confirmation);
        assertTrue(dialog().isShowing());
        assertEquals(before, server.store().orders.size());
        clickDialog(R.id.btn_right);
        // Result code 2312 with the address extra is what OrderAddressActivity returns on save, as
        // the address test checks.
        shadowOf(confirm).receiveResult(next(confirm, OrderAddressActivity.class), 2312, new Intent().putExtra("address", address()));
        assertEquals("北京 北京市 朝阳区 建国路1号", text(confirm, R.id.address).trim());

        click(confirm, R.id.confirm_type);
        // Picks the second row of the delivery-way list; the stored order later reads Warehouse.
        row((ListView) dialog().findViewById(R.id.listview), 1).findViewById(R.id.tv_title).performClick();
        click(confirm, R.id.tv_order_confirmation);
        // The submit reply arrives later; peek waits without consuming the intent that next reads.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = next(confirm, OrderPayActivity.class);
        // The orderConFig value 32 is passed on to the pay screen, and the pay tests open it with
        // the same value.
        assertEquals(32, pay.getIntExtra("orderConFig", 0));
        JSONObject order = server.store().orders.get(pay.getStringExtra("orderId"));
        assertEquals("209.00", order.getString("payPrice"));
        assertEquals("c1", order.getString("customerId"));
        assertEquals("Warehouse", order.getString("deliveryWay"));
    }

    /**
     * Reads the toast at once, so it fits only checks the screen makes without a request.
     */
    static void save(Activity a, String toast) {
        click(a, R.id.btn_save);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits for a new dialog so an older one left as the latest is not read, checks its title,
     * clicks the matching item, then checks the field shows the chosen name.
     */
    static void pick(Activity a, int id, String title, String name) {
        Dialog before = dialog();
        click(a, id);
        waitFor(() -> dialog() != before);
        assertEquals(title, text(dialog(), R.id.tv_title));
        ListView list = (ListView) dialog().findViewById(R.id.listview);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        assertEquals(name, text(a, id));
    }

    @Test
    public void addressChecksEachFieldAndPicksAreasFromTheServer() {
        // Only the receiver name is given, so the name starts filled and the other fields start
        // empty.
        ReceiveAddress given = new ReceiveAddress();
        given.setReceiverName("王五");
        OrderAddressActivity a = open(OrderAddressActivity.class, new Intent().putExtra("receiveAddress", given));
        TextView name = (TextView) a.findViewById(R.id.name), phone = (TextView) a.findViewById(R.id.phone);
        // Fields are emptied or filled one at a time so each save stops at the next check in
        // order: name, phone, province, city, district, street.
        name.setText("");
        save(a, "请输入收件人");
        name.setText("王五");
        phone.setText("1370000");
        save(a, "请输入正确的手机号码");
        phone.setText("13700000002");
        save(a, "请选择省份");
        // The city field cannot be clicked until a province is chosen.
        assertFalse(a.findViewById(R.id.tv_city_txt).isClickable());
        pick(a, R.id.tv_area_txt, "请选择省份", "北京");
        save(a, "请选择市份");
        pick(a, R.id.tv_city_txt, "请选择城市", "北京市");
        save(a, "请选择城区");
        pick(a, R.id.tv_quyu_txt, "请选择城区", "朝阳区");
        save(a, "请输入详细地址");
        ((TextView) a.findViewById(R.id.address)).setText("建国路1号");
        click(a, R.id.btn_save);
        // A complete save finishes with result code 2312 and puts the address in the result
        // intent.
        assertEquals(2312, shadowOf(a).getResultCode());
        ReceiveAddress back = (ReceiveAddress) shadowOf(a).getResultIntent().getSerializableExtra("address");
        // 朝阳区 picked from the server's list carries the id 110105.
        assertEquals(Long.valueOf(110105), back.getCounty().getId());
        assertEquals("北京 北京市 朝阳区 建国路1号", back.getDetailAddress().trim());
    }

    @Test
    public void payDrawsTheServersQrPollsAndOpensSuccessOncePaid() throws Exception {
        // placeOrder creates the order through the API, so the pay screen is opened directly with
        // its id.
        String id = placeOrder();
        OrderPayActivity pay = open(OrderPayActivity.class, new Intent().putExtra("orderId", id).putExtra("orderConFig", 32));
        // The wait ends once the QR image view is enabled, after which its drawable is read.
        waitFor(() -> pay.findViewById(R.id.pay_code).isEnabled());
        Bitmap qr = ((BitmapDrawable) ((ImageView) pay.findViewById(R.id.pay_code)).getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] px = new int[w * h];
        qr.getPixels(px, 0, w, 0, 0, w, h);
        // Decoding the bitmap with ZXing proves the drawn code holds the server's qrCode text, not
        // just that some image is shown.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        assertEquals(server.store().orders.get(id).getString("qrCode"), read);

        click(pay, R.id.query_state);
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertEquals("订单未支付成功，请重新支付！", text(dialog(), R.id.com_alert_messge));
        int polls = 0;   // the query's reply replaces the pending poll: one chain goes on
        // Reflection reads the main queue's pending message chain, because Looper offers no public
        // way to count the messages waiting for one handler.
        Field queue = MessageQueue.class.getDeclaredField("mMessages"), next = Message.class.getDeclaredField("next");
        queue.setAccessible(true);
        next.setAccessible(true);
        for (Message m = (Message) queue.get(getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
            // Only messages aimed at the pay screen's mHander with what 1932 are counted.
            if (m.getTarget() == pay.mHander && m.what == 1932) polls++;
        }
        assertEquals(1, polls);
        // Thirty seconds of polling an unpaid order must not open the success screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(shadowOf(pay).getNextStartedActivity());

        server.markPaid(id);
        // Each check advances the looper by one second so the polls run; the wait ends once a poll
        // sees the paid state and starts the next screen.
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(pay).peekNextStartedActivity() != null;
        });
        // The success screen receives the orderConFig value 32 in its form extra.
        assertEquals(32, next(pay, OrderPaySuccessActivity.class).getIntExtra("form", 0));
    }

    @Test
    public void paySuccessLeadsToMyOrdersOrMainAndClosesTheCart() {
        // A product-choice screen is opened first so the test can check that success closes it as
        // well.
        ProductschoiceActivity cart = open(ProductschoiceActivity.class, new Intent());
        OrderPaySuccessActivity ok = open(OrderPaySuccessActivity.class, new Intent().putExtra("form", 32));
        click(ok, R.id.show_order);
        next(ok, MyOrderActivity.class);
        assertTrue(ok.isFinishing() && cart.isFinishing());
        // Without the form extra, the show-order button starts nothing.
        ok = open(OrderPaySuccessActivity.class, new Intent());
        click(ok, R.id.show_order);
        assertNull(shadowOf(ok).getNextStartedActivity());
        ok = open(OrderPaySuccessActivity.class, new Intent());
        // With no form extra, show_client still opens the main screen.
        click(ok, R.id.show_client);
        next(ok, MainActivity.class);
    }

    @Test
    public void myOrdersShowEachOrderUnderItsState() {
        // Two orders, one of which is then paid, so each should show under different tabs.
        String unpaid = placeOrder(), paid = placeOrder();
        server.markPaid(paid);
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
        // The tabs load separately, so the wait covers every row the checks below read.
        waitFor(() -> orderRow(orders, AllOrderFragment.class, paid) != null && orderRow(orders, WaitPayFragment.class, unpaid) != null
                && orderRow(orders, WaitDeliveryFragment.class, paid) != null);
        View row = orderRow(orders, AllOrderFragment.class, unpaid);
        assertEquals("待付款", text(row, R.id.order_state));
        // 2598.00 is the price placeOrder submits.
        assertEquals("实付款：¥2598.00", text(row, R.id.price));
        assertEquals("待发货", text(orderRow(orders, AllOrderFragment.class, paid), R.id.order_state));
        // A paid order leaves the wait-pay tab, and an unpaid one never shows under wait-delivery.
        assertNull(orderRow(orders, WaitPayFragment.class, paid));
        assertNull(orderRow(orders, WaitDeliveryFragment.class, unpaid));
    }

    @Test
    public void cancelAndDeleteAskFirstInListAndDetail() {
        String listed = placeOrder(), paidMeanwhile = placeOrder(), detailed = placeOrder();
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
        waitFor(() -> orderRow(orders, WaitPayFragment.class, paidMeanwhile) != null);
        orderRow(orders, WaitPayFragment.class, listed).findViewById(R.id.cancel_order).performClick();
        // btn_right dismisses the question, so the order stays WaitPay; the second attempt
        // confirms with btn_left.
        clickDialog(R.id.btn_right);
        assertEquals("WaitPay", state(listed));
        orderRow(orders, WaitPayFragment.class, listed).findViewById(R.id.cancel_order).performClick();
        clickDialog(R.id.btn_left);
        waitForToast("取消订单成功");
        assertEquals("Cancel", state(listed));
        // The all-orders tab refreshes separately, so the wait holds until that row shows the
        // cancelled state.
        waitFor(() -> {
            View row = orderRow(orders, AllOrderFragment.class, listed);
            return row != null && "已取消".equals(text(row, R.id.order_state));
        });
        orderRow(orders, AllOrderFragment.class, listed).findViewById(R.id.delete_order).performClick();
        clickDialog(R.id.btn_left);
        waitForToast("删除订单成功");
        assertFalse(server.store().orders.containsKey(listed));

        server.markPaid(paidMeanwhile); // the list still offers to cancel it: the server's refusal is shown
        orderRow(orders, WaitPayFragment.class, paidMeanwhile).findViewById(R.id.cancel_order).performClick();
        clickDialog(R.id.btn_left);
        waitForToast("只有待付款的订单可以取消");

        // Cancelled through the API first, so the detail screen opens on a cancelled order that
        // offers delete.
        OrderApi.cancelOrder(detailed);
        waitFor(() -> "Cancel".equals(state(detailed)));
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("order_id", detailed));
        waitForText(detail, R.id.order_state, "已取消");
        click(detail, R.id.btn_delete);
        clickDialog(R.id.btn_left);
        // Deleting from the detail screen closes it once the server has confirmed the deletion.
        waitFor(detail::isFinishing);
        assertFalse(server.store().orders.containsKey(detailed));
    }

    @Test
    public void detailShowsProductsAddressPricesAndCountdown() {
        String id = placeOrder();
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("order_id", id));
        waitForText(detail, R.id.order_state, "待付款");
        View product = ((ViewGroup) detail.findViewById(R.id.ly_product)).getChildAt(0);
        assertEquals("净水器A型", text(product, R.id.tv_product_type));
        assertEquals("×2", text(product, R.id.tv_product_count));
        assertEquals("北京 北京市 朝阳区 建国路1号", text(detail, R.id.tv_delivery_address));
        assertEquals("¥ 2598.00", text(detail, R.id.tv_totalPrice1));
        assertEquals("需付款：", text(detail, R.id.tv_pay_state_num));
        // The regex accepts 29 or 30 minutes left, allowing for seconds passed since the order was
        // placed.
        waitFor(() -> text(detail, R.id.timer_count).matches("00:(29|30):\\d\\d"));
        click(detail, R.id.btn_pay);
        assertEquals(id, next(detail, OrderPayActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void traceShowsCourierTrackNumberAndStepsFromTheServer() {
        // An unpaid order has no shipment, so the tracking screen only reports that it has not
        // been sent.
        open(LogisticalActivity.class, new Intent().putExtra("order_id", placeOrder()));
        waitForToast("订单尚未发货");

        String id = placeOrder();
        server.markPaid(id);
        // markDelivered gives the stored order a courier, a tracking number and express steps.
        server.markDelivered(id);
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
        waitFor(() -> orderRow(orders, AllOrderFragment.class, id) != null);
        orderRow(orders, AllOrderFragment.class, id).findViewById(R.id.trace_after).performClick();
        LogisticalActivity track = open(LogisticalActivity.class, next(orders, LogisticalActivity.class));
        waitForText(track, R.id.company, "中通快递");
        assertEquals(server.store().orders.get(id).getString("deliveryCode"), text(track, R.id.track_id));
        ListView steps = (ListView) track.findViewById(R.id.list_view);
        assertEquals(3, rows(steps));
        // Row 0 holds express entry 2 of 3, so the list shows the newest step first.
        assertEquals("派送中", text(row(steps, 0), R.id.tv_logistics_state));
        String time = server.store().orders.get(id).getJSONArray("express").getJSONObject(2).getString("time");   // yyyy-MM-dd HH:mm:ss
        // The date is the first 10 characters of the server time and the hour and minute are
        // characters 11 to 15.
        assertEquals(time.substring(0, 10), text(row(steps, 0), R.id.tv_time_day));
        assertEquals(time.substring(11, 16), text(row(steps, 0), R.id.tv_time_hour));
    }

    @Test
    public void receiptFromTheWaitReceiveRowMovesTheOrderToReceived() {
        String id = placeOrder();
        server.markPaid(id);
        server.markDelivered(id);
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
        // Switching to the wait-receive tab creates and fills that fragment's list.
        click(orders, R.id.to_receive);
        waitFor(() -> orderRow(orders, WaitReceiveFragment.class, id) != null);
        orderRow(orders, WaitReceiveFragment.class, id).findViewById(R.id.wait_to_receive).performClick();
        waitForToast("确认收货成功");
        assertEquals("SignReceiveGoods", state(id));
        // The received order leaves the wait-receive list once that list reloads.
        waitFor(() -> orderRow(orders, WaitReceiveFragment.class, id) == null);
    }
}
