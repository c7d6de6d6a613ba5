/*
 * Drives the person screens end to end under Robolectric against the in-process server. It logs
 * the seeded seller in first, then reads the server's store to check what each screen sent.
 * keepSeller and restoreSeller bracket every test. The UI is driven through view clicks and shadow
 * calls. Replies that come back on other threads are awaited with the inherited waitFor helpers,
 * which pump the main looper. The view-tree search and the PNG and stream helpers at the end serve
 * the avatar and pay-code tests.
 */
package com.lorravex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lorravex.activity.AuthActivity;
import com.lorravex.activity.ForgetPayPassWordActivity;
import com.lorravex.activity.PayCodeActivity;
import com.lorravex.activity.PersonInfoActivity;
import com.lorravex.activity.SetPayPassWordActivity;
import com.lorravex.activity.TencentX5WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import unnamed.AvatarChangedEvent;
import unnamed.ImagePicker;
import unnamed.PrefUtil;
import unnamed.SystemApi;
import unnamed.UserManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person's own screens: profile and avatar, certification, pay code, trade password, web page. */
public class PersonTest extends ServerTestCase {
    /**
     * The live record held in the server's user map; tests assert on it directly once a screen's
     * request has been answered.
     */
    private JSONObject seller;
    /**
     * Snapshot of the record taken before each test, copied back by restoreSeller.
     */
    private JSONObject saved;

    /** These tests change the seeded seller; he is put back afterwards for the other parts' tests. */
    @Before
    public void keepSeller() {
        seller = server.store().users.get("1001");
        // A clone rather than the same reference, so field changes the screens make to seller
        // during the test do not reach the snapshot.
        saved = (JSONObject) seller.clone();
    }

    @After
    public void restoreSeller() {
        // Clears and refills the same object instead of putting the clone into the map, so
        // whatever holds seller still sees the current record. Holding the store's monitor keeps
        // other code that synchronizes on the store from running between the clear and the refill.
        synchronized (server.store()) {
            seller.clear();
            seller.putAll(saved);
        }
    }

    /**
     * Counts avatar-changed events posted on the bus; editProfileAndAvatar polls the count to
     * learn that the upload has finished.
     */
    public static class AvatarListener {
        public int events;

        @Subscribe
        public void onEventMainThread(AvatarChangedEvent event) {
            events++;
        }
    }

    @Test
    public void editProfileAndAvatar() throws Exception {
        loginAsSeller();
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // The profile is loaded from the server asynchronously, so the test waits for the name
        // before reading the other fields.
        waitForText(a, R.id.name, "张三");
        assertEquals("男", text(a, R.id.ed_sex));

        // avatar: a denied camera permission toasts; granted, the album is picked like the gallery does
        click(a, R.id.rl_avatar);
        // Tapping the avatar requests permissions instead of opening a picker. The three results
        // below are fed back under the request code checked here.
        assertEquals(3333, shadowOf(a).getLastRequestedPermission().requestCode);
        // -1 and 0 are PackageManager.PERMISSION_DENIED and PERMISSION_GRANTED. Here the camera is
        // refused and storage granted, which must still give the toast.
        a.onRequestPermissionsResult(3333, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1, 0});
        assertEquals("需要权限才能获取照片哦", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next assertion fail unless the second refusal shows its
        // own toast, instead of passing on the earlier one.
        ShadowToast.reset();
        a.onRequestPermissionsResult(3333, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0, -1});
        assertEquals("需要权限才能获取照片哦", ShadowToast.getTextOfLatestToast());   // storage refused: no picker either
        // Both granted: the activity shows its chooser dialog, whose album button starts the
        // picker for a result.
        a.onRequestPermissionsResult(3333, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0, 0});
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImagePicker.REQUEST_ALBUM, pick.requestCode);
        byte[] png = png();
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver answers reads of this uri with the PNG bytes, so the
        // activity can read the picked image through its resolver.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png));
        AvatarListener listener = new AvatarListener();
        // Registered before the result is delivered, so the event that ends the upload cannot be
        // missed.
        EventBus.getDefault().register(listener);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // The upload runs over HTTP off the main thread. Exactly one event marks its end, after
        // which the toast and the stored icon are checked.
        waitFor(() -> listener.events == 1);
        assertEquals(a.getString(R.string.upload_succ), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(png, read(new URL(seller.getString("icon")).openStream()));   // the server stores and serves it
        String local = UserManager.getInstance().getUser().getIcon();   // the session keeps the picked file
        assertTrue(local, local.startsWith("file://" + a.getCacheDir()));
        assertArrayEquals(png, Files.readAllBytes(Paths.get(local.substring(7))));

        // real name and sex, saved
        ((TextView) a.findViewById(R.id.name)).setText("王五");
        // Opens a dialog listing the sexes; clicking position 2 selects the entry that is saved as
        // sex 2 below.
        click(a, R.id.rl_sex);
        ListView sexes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        sexes.performItemClick(null, 2, 2);
        assertEquals("女", text(a, R.id.ed_sex));
        click(a, R.id.btn_commit);
        // Commit saves to the server and then finishes the activity, so finishing is the signal
        // that the record can be checked.
        waitFor(a::isFinishing);
        assertEquals("王五", seller.getString("realName"));
        assertEquals(2, seller.getIntValue("sex"));
    }

    @Test
    public void certification() {
        loginAsSeller();
        AuthActivity a = Robolectric.buildActivity(AuthActivity.class).setup().get();
        TextView name = (TextView) a.findViewById(R.id.tv_name), id = (TextView) a.findViewById(R.id.ed_idcard);
        // Bad inputs are checked locally in turn: first a name that is not Chinese, then an ID one
        // digit short of 18.
        name.setText("Tom");
        id.setText("110101199001011237");
        click(a, R.id.btn_commit);
        assertEquals("请输入你真实的中文姓名", ShadowToast.getTextOfLatestToast());
        name.setText("王五");
        id.setText("11010119900101123");
        click(a, R.id.btn_commit);
        assertEquals("请输入18位二代身份证号", ShadowToast.getTextOfLatestToast());
        // A valid 18-character ID ending in a lowercase x is accepted and stored with the X
        // upper-cased, as the last assertion shows.
        id.setText("11010519491231002x");
        click(a, R.id.btn_commit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();   // 确认
        // The confirm button sends the request. The success toast comes only after the server
        // replies; then the activity finishes and the seller record carries the certification.
        waitForToast("认证成功");
        assertTrue(a.isFinishing());
        assertTrue(seller.getBooleanValue("certified"));
        assertEquals("王五", seller.getString("certName"));
        assertEquals("11010519491231002X", seller.getString("idCard"));
    }

    @Test
    public void payCode() throws Exception {
        loginAsSeller();
        // This first screen is opened only so getConfig has an activity to run with. The pay-code
        // URL comes from the server config and is kept in preferences.
        PayCodeActivity first = Robolectric.buildActivity(PayCodeActivity.class).setup().get();
        SystemApi.getConfig(first);
        String url = server.baseUrl() + "pay/code";
        // Polls the preference until the config reply has stored the URL under payCodeUrl.
        waitFor(() -> url.equals(PrefUtil.getStringData("payCodeUrl", null)));
        // A second screen, built after the preference is set, draws its QR code from that URL.
        PayCodeActivity a = Robolectric.buildActivity(PayCodeActivity.class).setup().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.pay_code)).getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        // Copies the bitmap row by row (stride w) into an ARGB int array, the form
        // RGBLuminanceSource takes. ZXing then decodes it, and the decoded text is compared with
        // the URL.
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        assertEquals(url, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText());

        // Saving shows a dialog; shows searches its window's view tree for the success text.
        click(a, R.id.save_pay_code);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertTrue(shows(success.getWindow().getDecorView(), "保存成功"));   // layout_success
    }

    @Test
    public void setTradePassword() {
        loginAsSeller();
        SetPayPassWordActivity a = Robolectric.buildActivity(SetPayPassWordActivity.class).setup().get();
        TextView pwd = (TextView) a.findViewById(R.id.ed_password), again = (TextView) a.findViewById(R.id.ed_password_again);
        // Five digits are refused before the two fields are compared. Then two six-digit values
        // that differ in the last digit are refused.
        pwd.setText("12345");
        click(a, R.id.btn_commit);
        assertEquals("请输入6位数字的密码", ShadowToast.getTextOfLatestToast());
        pwd.setText("135790");
        again.setText("135791");
        click(a, R.id.btn_commit);
        assertEquals("密码与重复密码不一致", ShadowToast.getTextOfLatestToast());
        again.setText("135790");
        // Matching six-digit values go to the server. On success the activity finishes with result
        // code 22 and the store holds the new password.
        click(a, R.id.btn_commit);
        waitForToast("设置成功");
        assertTrue(a.isFinishing());
        assertEquals(22, shadowOf(a).getResultCode());
        assertEquals("135790", seller.getString("tradePwd"));

        // once set, the server's refusal is shown; backing out gives the caller result 1
        SetPayPassWordActivity b = Robolectric.buildActivity(SetPayPassWordActivity.class).setup().get();
        ((TextView) b.findViewById(R.id.ed_password)).setText("111111");
        ((TextView) b.findViewById(R.id.ed_password_again)).setText("111111");
        // The seller now has a password, so the server refuses a second one and the screen shows
        // that refusal as a toast.
        click(b, R.id.btn_commit);
        waitForToast("交易密码已设置");
        // Leaving through the bar's left button finishes with result code 1, distinct from the 22
        // of a successful set.
        click(b, R.id.btn_left);
        assertTrue(b.isFinishing());
        assertEquals(1, shadowOf(b).getResultCode());
    }

    @Test
    public void forgetTradePassword() {
        loginAsSeller();
        ForgetPayPassWordActivity a = Robolectric.buildActivity(ForgetPayPassWordActivity.class).setup().get();
        // The phone field is prefilled from the logged-in session.
        assertEquals(SELLER_PHONE, text(a, R.id.ed_phone));
        // Requests a verification code; the server records it per phone and lastCode reads it
        // back.
        click(a, R.id.tv_valid);
        waitForToast("发送成功");
        // The real code is read so the test can first enter one that surely differs (222222 when
        // the real one is 111111, otherwise 111111), and then the real one.
        String code = server.lastCode(SELLER_PHONE);
        ((TextView) a.findViewById(R.id.ed_pwd)).setText("246810");
        ((TextView) a.findViewById(R.id.ed_re_pwd)).setText("246810");
        ((TextView) a.findViewById(R.id.ed_valid_code)).setText(code.equals("111111") ? "222222" : "111111");
        click(a, R.id.btn_commit);
        // The server rejects the wrong code and the screen stays open for the retry with the real
        // one.
        waitForToast("验证码错误");
        ((TextView) a.findViewById(R.id.ed_valid_code)).setText(code);
        click(a, R.id.btn_commit);
        waitForToast("设置成功");
        assertTrue(a.isFinishing());
        assertEquals("246810", seller.getString("tradePwd"));
    }

    @Test
    public void webPage() {
        String url = server.baseUrl() + "agreement.html";
        // The bar title and the page address travel as intent extras; this screen needs no login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TencentX5WebActivity.class)
                .putExtra("title", "用户协议").putExtra("url", url);
        TencentX5WebActivity a = Robolectric.buildActivity(TencentX5WebActivity.class, intent).setup().get();
        assertEquals("用户协议", text(a, R.id.tv_bar_title));
        // web_view is a container whose first child is the platform WebView; its shadow records
        // loads and history.
        android.webkit.WebView engine = (android.webkit.WebView) ((ViewGroup) a.findViewById(R.id.web_view)).getChildAt(0);
        ShadowWebView web = shadowOf(engine);
        assertEquals(url, web.getLastLoadedUrl());
        // a link opens inside the view
        web.getWebViewClient().shouldOverrideUrlLoading(engine, url + "#2");
        assertEquals(url + "#2", web.getLastLoadedUrl());
        // Two history entries give the page exactly one step back.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(url + "#2");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back key is spent on the web history: goBack is called and the activity stays
        // open.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(a.isFinishing());
        // With that step used, the next back key finishes the activity.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search of the view tree for a TextView showing exactly text. The loop condition
     * also stops at views that are not groups, so leaves are never cast.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static byte[] png() throws Exception {
        // An 8 by 8 RGB image with one red pixel, encoded as PNG with the JVM's ImageIO, gives
        // small, valid image bytes to upload and compare.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFF0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Reads the stream to its end in 8 KB chunks, then closes it.
     */
    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
