/*
 * Drives the welcome, login, register, forgotten-password and main screens against the test
 * server. It checks the toast each input error raises and the server state each success leaves
 * behind. Every test builds its activities with Robolectric and acts through the click, type and
 * pick helpers. It follows navigation by taking the next started intent from the shadow and
 * building the following screen from it. Changes to shared seed data, such as the version code or
 * added users, are undone in finally blocks or in dropNewUsers, since the store is shared with
 * other test classes.
 */
package com.lorravex;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lorravex.activity.ForgetPwdActivity;
import com.lorravex.activity.LoginActivity;
import com.lorravex.activity.MainActivity;
import com.lorravex.activity.ProductschoiceActivity;
import com.lorravex.activity.RegisterActivity;
import com.lorravex.activity.welcomeActivity;
import com.lorravex.fragment.main.AccountFragment;
import com.lorravex.fragment.main.ClientFragment;
import com.lorravex.fragment.main.PersonFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.GuideDbHelper;
import unnamed.PrefUtil;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guide pages, log in, register, forgotten password, main tabs, person tab, app update. */
public class LoginTest extends ServerTestCase {
    /** Users made here (phones 1361234xxxx) would join the seeded seller's team of other tests. */
    @After
    public void dropNewUsers() {
        // Matches users by phone prefix, so every user a test here adds must use a 1361234 number;
        // the seeded seller and the other seeded users are kept.
        server.store().users.values().removeIf(u -> u.getString("phone").startsWith("1361234"));
    }

    @Test
    public void guidePagesSkipToLoginAndStoreServerGuides() {
        // On a first launch the pager has two pages, and the skip button is hidden on page 0 and
        // shown once page 1 is current.
        welcomeActivity welcome = Robolectric.buildActivity(welcomeActivity.class).setup().get();
        View skip = welcome.findViewById(R.id.tv_jump);
        ViewPager pager = welcome.findViewById(R.id.wl_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, skip.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // The wait makes sure all three server guides are stored in the local database before the
        // second launch reads them.
        waitFor(() -> GuideDbHelper.getInstance(welcome).querySize() == 3);
        click(welcome, R.id.tv_jump);
        assertStarted(welcome, LoginActivity.class);
        assertTrue(welcome.isFinishing());
        // next launch: the three stored guides, the first one's skip button shown at once
        ActivityController<welcomeActivity> again = Robolectric.buildActivity(welcomeActivity.class).setup();
        assertEquals(3, ((ViewPager) again.get().findViewById(R.id.wl_viewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, again.get().findViewById(R.id.tv_jump).getVisibility());
        again.destroy();   // stops its page timer
    }

    @Test
    public void loginChecksServerMessageThenMain() {
        // Each click below fills one more field, so the toasts come in check order: empty phone,
        // malformed phone, empty password, then the server's wrong-credentials reply.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_commit);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the phone-format check on the device, so the toast is read at once
        // with no waiting.
        type(login, R.id.ed_phone, "1380000");
        click(login, R.id.btn_commit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_phone, SELLER_PHONE);
        click(login, R.id.btn_commit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_pass, "000000");
        click(login, R.id.btn_commit);
        // The wrong password is only refused by the server, so this check waits for the toast
        // instead of reading it at once.
        waitForToast("用户名或密码不正确");
        assertFalse(UserManager.getInstance().isLogin());
        logIn(login, SELLER_PHONE, SELLER_PASSWORD);
        assertEquals("1001", UserManager.getInstance().getUser().getUid());
        // The session token kept on the client must be the same one the server stored for uid
        // 1001.
        assertEquals(server.store().users.get("1001").getString("token"), UserManager.getInstance().getUser().getToken());
        // a logged-in user goes straight on
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // assertStarted consumes the started intent; the from extra must be -1, and 0 is the
        // default read when the extra is absent.
        assertEquals(-1, assertStarted(again, MainActivity.class).getIntExtra("from", 0));
        assertTrue(again.isFinishing());
    }

    @Test
    public void registerSellerThenLogIn() {
        // The 1361234 prefix lets dropNewUsers remove this user after the test.
        String phone = "13612340001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        Intent open = assertStarted(login, RegisterActivity.class);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        // Province and then city are picked from dialogs whose lists come from the server; pick
        // waits for each list before clicking.
        click(reg, R.id.tv_pro_txt);
        pick("北京");
        click(reg, R.id.tv_city_txt);
        pick("北京市");
        type(reg, R.id.ed_phone, phone);
        click(reg, R.id.get_valid);
        waitForToast("发送成功");
        // The verification code is read back from the test server instead of arriving by SMS.
        type(reg, R.id.ed_valid, server.lastCode(phone));
        // A recommender phone the server does not know is entered first, so the agreement check
        // and the server's unknown-recommender refusal both show before the valid submit.
        type(reg, R.id.ed_recommend, "13700000009");
        click(reg, R.id.btn_commit);
        // The agreement box starts unchecked, so this commit is refused on the device and its
        // toast is read at once.
        assertEquals("阅读并同意注册协议", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.register_tv);
        click(reg, R.id.btn_commit);
        waitForToast("推荐人不存在");
        type(reg, R.id.ed_recommend, SELLER_PHONE);
        click(reg, R.id.btn_commit);
        // A successful registration finishes RegisterActivity with result code 1231.
        waitFor(reg::isFinishing);
        assertEquals(1231, shadowOf(reg).getResultCode());
        // Robolectric does not deliver the result on its own, so it is handed to the login screen,
        // which then shows the success toast.
        shadowOf(login).receiveResult(open, 1231, null);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JSONObject user = server.store().userByPhone(phone);
        assertEquals("Seller", user.getString("userType"));
        assertEquals(SELLER_PHONE, user.getString("guestNo"));
        // The stored ids follow the picked names: 北京 gave 11 and 北京市 gave 1101.
        assertEquals(11L, user.getLongValue("provinceId"));
        assertEquals(1101L, user.getLongValue("cityId"));
        // The password is taken from the server's record, since the test never typed one for this
        // user.
        logIn(login, phone, user.getString("password"));
    }

    @Test
    public void forgotPasswordStoresTheNewOne() {
        String phone = "13612340002";
        // Clones user 2002 so the new record has every field the server expects; only uid, phone
        // and password differ, and the 1361234 phone lets dropNewUsers remove it.
        JSONObject user = (JSONObject) server.store().users.get("2002").clone();
        user.fluentPut("uid", "5002").fluentPut("phone", phone).put("password", "123456");
        server.store().users.put("5002", user);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget);
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, assertStarted(login, ForgetPwdActivity.class)).setup().get();
        type(forget, R.id.ed_phone, phone);
        click(forget, R.id.get_valid);
        waitForToast("发送成功");
        type(forget, R.id.ed_valid_code, server.lastCode(phone));
        type(forget, R.id.ed_pwd, "abc123");
        // Mismatched passwords are refused on the device, so the toast is read without waiting.
        type(forget, R.id.ed_re_pwd, "abc124");
        click(forget, R.id.btn_commit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.ed_re_pwd, "abc123");
        click(forget, R.id.btn_commit);
        waitForToast("密码修改成功");
        assertTrue(forget.isFinishing());
        // user is the same object put into the store, so the server's password change is visible
        // through it.
        assertEquals("abc123", user.getString("password"));
        logIn(login, phone, "abc123");
    }

    @Test
    public void mainTabsOrderShortcutAndDoubleBackExit() {
        // The wait checks that the main screen stored the share page's address, built from the
        // test server's base URL, under the shape_url preference.
        loginAsSeller();
        MainActivity main = openMain();
        waitFor(() -> server.baseUrl().concat("share.html").equals(PrefUtil.getStringData("shape_url")));
        // assertShown requires the named fragment to be visible and every other added fragment to
        // be hidden.
        assertShown(main, ClientFragment.class);
        click(main, R.id.rl_account);
        assertShown(main, AccountFragment.class);
        click(main, R.id.rl_persion);
        assertShown(main, PersonFragment.class);
        click(main, R.id.rl_client);
        assertShown(main, ClientFragment.class);
        // The order tab opens the product-choice screen instead of switching fragments.
        click(main, R.id.rl_order);
        assertStarted(main, ProductschoiceActivity.class);
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));   // left to the system
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns with a toast, and a second press right after finishes
        // the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void personTabShowsUserVersionAndLogsOut() {
        loginAsSeller();
        MainActivity main = openMain();
        click(main, R.id.rl_persion);
        // The fragment's view is fetched once and reused, so the checks after switching tabs read
        // that same view.
        View person = fragment(main, PersonFragment.class).getView();
        assertEquals("张三", text(person, R.id.name));
        assertEquals(SELLER_PHONE, text(person, R.id.phone));
        click(main, R.id.rl_client);
        click(main, R.id.rl_persion);
        assertEquals("1.1.6", text(person, R.id.tv_version_num));
        // The seed config's versionCode is 116, matching the shown 1.1.6, so no newer version is
        // reported.
        person.findViewById(R.id.rl_update).performClick();
        waitForToast("当前已经是最新版本");
        // a newer version while a download runs only says so
        server.store().seed.getJSONObject("config").put("versionCode", 117);
        try {
            PrefUtil.setData("apk_downloading", true);
            person.findViewById(R.id.rl_update).performClick();
            waitForToast("更新中......");
        } finally {
            // Resets the version code even when the toast never comes, since the seed config is
            // shared with other tests.
            server.store().seed.getJSONObject("config").put("versionCode", 116);
        }
        // Logging out must clear both the local session and the token the server holds for 1001,
        // and return to the login screen.
        person.findViewById(R.id.btn_commit).performClick();
        waitFor(main::isFinishing);
        assertStarted(main, LoginActivity.class);
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(server.store().users.get("1001").get("token"));
    }

    @Test
    public void newVersionIsDownloadedAndInstallOffered() {
        // Raising versionCode above 116 makes the main screen's startup check offer an update;
        // finally puts it back for the other tests.
        JSONObject config = server.store().seed.getJSONObject("config");
        config.put("versionCode", 117);
        try {
            loginAsSeller();
            MainActivity main = openMain();
            // shown is true once the latest dialog is on screen, which here is the update offer.
            waitFor(LoginTest::shown);
            Dialog offer = ShadowDialog.getLatestDialog();
            View view = offer.getWindow().getDecorView();
            assertEquals("发现新版本", text(view, R.id.tv_title));
            assertEquals("立即下载", text(view, R.id.btn_right));
            offer.findViewById(R.id.btn_right).performClick();
            // The download starts once the offer is accepted; the wait ends when a different
            // dialog, the install offer, is showing.
            waitFor(() -> ShadowDialog.getLatestDialog() != offer && shown());
            // The file is named after the version code, so 117 gives 117.apk in the external cache
            // directory.
            File apk = new File(main.getExternalCacheDir(), "117.apk");
            // Its length must equal the length of the server's stored apk bytes, which shows the
            // whole file was written.
            assertEquals(server.store().files.get("/apk/sale.apk").length, apk.length());
            NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
            // The finished download is reported in notification id 1001, and its title is read
            // from the notification's extras.
            assertEquals("下载成功", shadowOf(nm).getNotification(1001).extras.getString("android.title"));
            Dialog install = ShadowDialog.getLatestDialog();
            assertEquals("马上安装", text(install.getWindow().getDecorView(), R.id.btn_right));
            install.findViewById(R.id.btn_right).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The install button starts a view intent with the package-archive MIME type.
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("application/vnd.android.package-archive", intent.getType());
        } finally {
            config.put("versionCode", 116);
        }
    }

    /**
     * The from extra of -1 matches the intent the login screen sends for a user who is already
     * logged in.
     */
    private MainActivity openMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", -1);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Logs in through the login screen: MainActivity opened, session stored. */
    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_pass, password);
        click(login, R.id.btn_commit);
        // The login reply arrives later, so the wait ends once any activity is started; peek
        // leaves that intent for assertStarted to consume.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertStarted(login, MainActivity.class);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(phone, UserManager.getInstance().getUser().getPhone());
    }

    /**
     * Consumes the next started intent, so a second call reads the one after it; if nothing was
     * started, next is null and a NullPointerException fails the test.
     */
    private static Intent assertStarted(Activity from, Class<?> target) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Sets the text directly with no key events or focus changes, since the screens read their
     * fields on click.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the latest dialog to show a non-empty list, clicks every row whose item equals
     * label, then idles the main looper so the click's work completes.
     */
    private static void pick(String label) {
        waitFor(() -> shown() && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getCount() > 0);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // A label with no match clicks nothing and raises no error here.
        for (int i = 0; i < list.getCount(); i++) if (label.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /**
     * Returns the first added fragment of the type, or fails the test with the class name when
     * none is added.
     */
    private static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError(type.getName());
    }

    /**
     * Each added fragment must be visible exactly when it is of the type, so a single mismatch
     * fails the check.
     */
    private static void assertShown(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) assertEquals(type.isInstance(f), !f.isHidden());
    }
}
