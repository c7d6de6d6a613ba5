package com.lorravex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.activity.LoginActivity;
import com.lorravex.activity.PersonInfoActivity;
import com.lorravex.widget.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ApiUrls;
import unnamed.DoubleButtonDialog;
import unnamed.FileCallback;
import unnamed.HttpUtils;
import unnamed.ListDialog;
import unnamed.TeamApi;
import unnamed.UserManager;
import unnamed.UserResponseTwo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Framework rules: BaseRequest's envelope, HttpUtils downloads, ListDialog, XListView. */
public class FrameworkTest extends ServerTestCase {
    private UserResponseTwo info;

    @Subscribe
    public void onInfo(UserResponseTwo event) {
        info = event;
    }

    @Test
    public void envelopeSuccessReachesSubscriberData() {
        loginAsSeller();
        EventBus.getDefault().register(this);
        TeamApi.getInfo();
        waitFor(() -> info != null);
        assertEquals(0, info.getCode());
        assertEquals("张三", info.getData().getRealName());
        assertEquals("示范销售公司", info.getData().getCorporation());
    }

    @Test
    public void envelopeFailureMessageIsToasted() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone)).setText(SELLER_PHONE);
        ((EditText) login.findViewById(R.id.ed_pass)).setText("wrong1");
        click(login, R.id.btn_commit);
        waitForToast("用户名或密码不正确");
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void staleTokenLogsOutAndDialogLeadsToLogin() {
        loginAsSeller();
        server.store().users.get("1001").put("token", "stale");
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(PersonInfoActivity.class, new Intent(app, PersonInfoActivity.class)).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DoubleButtonDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserManager.getInstance().isLogin());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录信息过期或账号在其他机器登录！", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_left).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        waitFor(() -> true);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void downloadReportsProgressAndWritesWholeFile() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl");
        final List<Float> progress = new ArrayList<>();
        final Object[] result = new Object[3];
        class Callback extends FileCallback {
            Callback(String name) {
                super(dir.getPath(), name);
            }

            @Override
            public void onResponse(boolean isFromCache, File file, Request request, Response response) {
                result[0] = file;
                result[1] = response.header("Content-Length");
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float p, long networkSpeed) {
                progress.add(p);
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                result[2] = e;
            }
        }
        HttpUtils.get(ApiUrls.FILE_URL + "/doc/p1-intro.pdf").tag(this).execute(new Callback("intro.pdf"));
        waitFor(() -> result[0] != null || result[2] != null);
        assertNull(result[2]);
        File file = (File) result[0];
        assertEquals(1f, progress.get(progress.size() - 1), 0f);
        assertEquals(Long.parseLong((String) result[1]), file.length());
        assertArrayEquals(server.store().files.get("/doc/p1-intro.pdf"), Files.readAllBytes(file.toPath()));

        result[0] = null;
        HttpUtils.get(ApiUrls.FILE_URL + "/doc/missing.pdf").execute(new Callback("missing.pdf"));
        waitFor(() -> result[2] != null);
        assertNull(result[0]);
    }

    @Test
    public void listDialogAccumulatesRowsAndDismissesAfterTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListDialog dialog = new ListDialog(activity, R.style.TransparentDialog);
        dialog.addTitle("请选择城市");
        final List<String> tapped = new ArrayList<>();
        for (final String city : new String[]{"北京", "上海", "广州"}) {
            dialog.addItem(city, (d, label) -> tapped.add(city + "/" + label));
        }
        dialog.showDialog();
        ListView list = (ListView) dialog.findViewById(R.id.listview);
        ArrayAdapter<?> adapter = (ArrayAdapter<?>) list.getAdapter();
        assertEquals(3, adapter.getCount());
        list.performItemClick(adapter.getView(1, null, list), 1, 1);
        assertEquals("[上海/上海]", tapped.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void xListViewPagingCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XListView list = new XListView(activity, null);
        final int[] calls = new int[2];
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                calls[0]++;
            }

            @Override
            public void onLoadMore() {
                calls[1]++;
            }
        });
        TextView footer = (TextView) list.findViewById(R.id.xlistview_footer_hint);
        footer.performClick();
        footer.performClick();
        assertEquals("one load while loading", 1, calls[1]);
        list.stopLoadMore();
        footer.performClick();
        assertEquals(2, calls[1]);
        list.stopLoadMore();
        list.setPullLoadEnable(false);
        footer.performClick();
        assertEquals(2, calls[1]);

        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400, 0));
        assertEquals("pull down past the header refreshes", 1, calls[0]);
    }
}
