/*
 * Robolectric tests for the project pages, project documents and PDFs, the client list and form,
 * and the sales steps, all against the in-memory server store, with every test logged in as the
 * seller. The helpers find list rows by exact text after a forced layout, take the next started
 * intent and check its target, and click buttons in the latest dialog. Many tests move from one
 * screen to the next by opening the intent the previous screen started. Tests that add clients,
 * files or seed changes to the shared store remove or restore them, so later tests still see the
 * seed.
 */
package com.lorravex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorravex.activity.FindClientActivity;
import com.lorravex.activity.MainActivity;
import com.lorravex.activity.PDFActivity;
import com.lorravex.activity.ProductschoiceActivity;
import com.lorravex.activity.ProjectActivity;
import com.lorravex.activity.ProjectDocumentActivity;
import com.lorravex.activity.SaleManActivity;
import com.lorravex.activity.SaleProcessActivity;
import com.lorravex.activity.SaleProcessActivity_;
import com.lorravex.activity.SaleProcessInfoActivity;
import com.lorravex.bean.Project;
import com.lorravex.bean.ProjectStep;
import com.lorravex.fragment.client.ClientInfoActivity;
import com.lorravex.fragment.client.ClientManagerActivity;
import com.lorravex.fragment.client.ProjectFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Projects, documents, clients and sales steps, against the server replacement. */
public class ClientsTest extends ServerTestCase {

    @Before
    public void login() {
        loginAsSeller();
    }

    /** A list row (after a layout pass) holding a TextView with exactly this text, or null. */
    static View row(Activity a, String text) {
        ListView list = (ListView) a.findViewById(R.id.list_view);
        // A fixed 480x4000 pass makes the list create child views without a window. Only rows that
        // fit in those 4000 px are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * A depth-first search for a TextView with exactly this text. Visibility is not checked, so
     * hidden rows still match.
     */
    static boolean has(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    static View waitRow(Activity a, String text) {
        waitFor(() -> row(a, text) != null);
        // Searched again after the wait, so the row comes from a fresh layout.
        return row(a, text);
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static Intent next(Activity a, Class<?> expected) {
        // This takes the intent off the queue and fails at once if it targets another class.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** The "project" extra as ProjectActivity hands it on. */
    static Intent withProject() {
        // A minimal project with id "1", enough for the screens that read the "project" extra.
        Project p = new Project();
        p.setId("1");
        p.setName("家用净水器");
        return new Intent().putExtra("project", p);
    }

    @Test
    public void clientTabOpensProductsAndChannel() {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.project);
        next(main, ProjectActivity.class);
        click(main, R.id.qudao);
        next(main, SaleManActivity.class);
    }

    @Test
    public void projectListOpensProjectPageAndItsEntries() {
        ProjectActivity list = open(ProjectActivity.class, new Intent());
        View row = waitRow(list, "家用净水器");
        ListView lv = (ListView) list.findViewById(R.id.list_view);
        // The row's adapter position is used, so the item click matches what a tap on that row
        // would report.
        lv.performItemClick(row, lv.getPositionForView(row), 0);
        // ProjectFragment is opened as an activity, from the intent the list started.
        ProjectFragment page = open(ProjectFragment.class, next(list, ProjectFragment.class));
        assertEquals("家用净水器产品详情", page.getTitle().toString());
        row(page, "家用净水器客户管理").findViewById(R.id.rl_project_name).performClick();
        assertEquals("1", ((Project) next(page, ClientManagerActivity.class).getSerializableExtra("project")).getId());
        row(page, "家用净水器客户管理").findViewById(R.id.rl_document).performClick();
        assertEquals("1", next(page, ProjectDocumentActivity.class).getStringExtra("projectId"));
    }

    @Test
    public void documentsOpenOnlineOneAndDownloadTheOther() {
        // Granted before the screen opens, because the download writes to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProjectDocumentActivity docs = open(ProjectDocumentActivity.class, new Intent().putExtra("projectId", "1"));
        waitRow(docs, "产品手册").performClick();
        Intent pdf = next(docs, PDFActivity.class);
        assertEquals("/doc/p1-manual.pdf", pdf.getStringExtra("pdf"));
        assertEquals("Vertical", pdf.getStringExtra("cross"));

        // Downloads are saved under lorraVex on external storage, using the document's name.
        File file = new File(Environment.getExternalStorageDirectory(), "lorraVex/销售话术.pdf");
        row(docs, "销售话术").performClick();
        // Confirms the download.
        clickDialog(R.id.btn_left);
        waitForToast("下载完成");
        // The saved file must be exactly as long as the bytes the store serves.
        assertTrue(file.length() > 0 && file.length() == server.store().files.get("/doc/p1-talk.pdf").length);
        // The second dialog offers to open the file, and confirming it starts an ACTION_VIEW
        // intent.
        clickDialog(R.id.btn_left);
        assertEquals(Intent.ACTION_VIEW, shadowOf(docs).getNextStartedActivity().getAction());
        row(docs, "销售话术").performClick();
        // A document already on disk is not fetched again. The toast names the folder, and the
        // open dialog follows.
        waitForToast("文件已存在" + file.getParent() + "文件夹");
        assertEquals("是否打开文件", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void pdfDownloadsAndShowsPageCount() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A minimal PDF with two page objects, so after the download the page label reads "1/2".
        server.store().files.put("/doc/p1-two.pdf", "%PDF-1.4\n<</Type /Page>>\n<</Type /Page>>\n%%EOF".getBytes());
        Intent intent = new Intent().putExtra("pdf", "/doc/p1-two.pdf").putExtra("name", "价格表").putExtra("cross", "Vertical");
        PDFActivity pdf = open(PDFActivity.class, intent);
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.ll_download).getVisibility());
        click(pdf, R.id.rl_fileDownload);
        waitForText(pdf, R.id.text, "1/2");   // opens on the first page
        assertTrue(new File(Environment.getExternalStorageDirectory(), "lorraVex/价格表.pdf").exists());
        // a second visit shows the stored file without downloading
        PDFActivity again = open(PDFActivity.class, intent);
        // No click and no wait: a file already stored shows its page count as soon as the activity
        // is set up.
        assertEquals("1/2", text(again, R.id.text));
        // a file the server lacks: the error shows and the download can be tapped again
        PDFActivity missing = open(PDFActivity.class, new Intent(intent).putExtra("pdf", "/doc/missing.pdf").putExtra("name", "缺失"));
        click(missing, R.id.rl_fileDownload);
        waitForText(missing, R.id.fileDownload, "下载出错");
        // After an error the download row can be tapped again.
        assertTrue(missing.findViewById(R.id.rl_fileDownload).isClickable());
    }

    @Test
    public void addListEditAndDeleteAClient() {
        ClientManagerActivity manager = open(ClientManagerActivity.class, withProject());
        waitRow(manager, "王五");
        click(manager, R.id.iv_right);
        ShadowActivity.IntentForResult add = shadowOf(manager).getNextStartedActivityForResult();
        // Adding a client uses 2132 as both the request code and the form's result code.
        assertEquals(2132, add.requestCode);
        ClientInfoActivity form = open(ClientInfoActivity.class, add.intent);
        ((TextView) form.findViewById(R.id.name)).setText("孙七");
        ((TextView) form.findViewById(R.id.phone)).setText("13700000009");
        click(form, R.id.btn_commit);
        waitFor(form::isFinishing);
        assertEquals(2132, shadowOf(form).getResultCode());
        // Delivering the result back is what makes the manager reload and show the new client.
        shadowOf(manager).receiveResult(add.intent, 2132, null);
        waitRow(manager, "孙七").findViewById(R.id.edit).performClick();

        Intent edit = shadowOf(manager).getNextStartedActivityForResult().intent;
        String id = edit.getStringExtra("clientId");
        // The edit intent carries the store id, so the saved phone can be checked on the server
        // side.
        assertEquals("13700000009", server.store().clients.get(id).getString("mobilePhone"));
        form = open(ClientInfoActivity.class, edit);
        waitForText(form, R.id.phone, "13700000009");
        ((TextView) form.findViewById(R.id.name)).setText("孙小七");
        ((TextView) form.findViewById(R.id.address)).setText("北京市东城区1号");
        click(form, R.id.btn_commit);
        waitFor(form::isFinishing);
        assertEquals("北京市东城区1号", server.store().clients.get(id).getString("address"));

        waitRow(manager, "孙小七").findViewById(R.id.delete).performClick();
        // Confirms the delete dialog.
        clickDialog(R.id.btn_left);
        waitFor(() -> row(manager, "孙小七") == null);
        assertNull(server.store().clients.get(id));
    }

    @Test
    public void orderFromClientListNeedsAChosenClientWithPhone() {
        // A client with an empty phone, used to trigger the phone check. It is removed when the
        // test ends.
        server.store().clients.put("c90", new JSONObject().fluentPut("id", "c90").fluentPut("uid", "1001").fluentPut("projectId", "1")
                .fluentPut("realName", "吴九").fluentPut("mobilePhone", "").fluentPut("sex", 0));
        ClientManagerActivity manager = open(ClientManagerActivity.class, withProject());
        waitRow(manager, "吴九");
        // The first tap switches the list into choosing mode. The later taps try to place an order
        // with the current choice.
        click(manager, R.id.rl_add);
        assertEquals("选择客户", manager.getTitle().toString());
        click(manager, R.id.rl_add);
        waitForToast("请选择客户");
        row(manager, "吴九").performClick();
        click(manager, R.id.rl_add);
        waitForToast("客户信息没有填写手机号码");
        row(manager, "王五").performClick();
        click(manager, R.id.rl_add);
        assertEquals("1", next(manager, ProductschoiceActivity.class).getStringExtra("projectId"));
        server.store().clients.remove("c90");
    }

    @Test
    public void clientFormChecksSexAndReadOnlyMode() {
        // Only a projectId is given, so the form creates a new client for project 2.
        ClientInfoActivity form = open(ClientInfoActivity.class, new Intent().putExtra("projectId", "2"));
        click(form, R.id.btn_commit);
        waitForToast("姓名不能为空");
        ((TextView) form.findViewById(R.id.name)).setText("周八");
        ((TextView) form.findViewById(R.id.phone)).setText("12345");
        click(form, R.id.btn_commit);
        // A five-digit phone is refused.
        waitForToast("请输入正确手机号码");
        ((TextView) form.findViewById(R.id.phone)).setText("");
        click(form, R.id.rl_sex);
        ListView sexes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Position 2 in the sex dialog is 女, saved as sex 2.
        sexes.performItemClick(null, 2, 2);
        assertEquals("女", text(form, R.id.sex));
        click(form, R.id.btn_commit);
        waitFor(form::isFinishing);
        JSONObject saved = null;
        // Finds the new client by name, since the form does not report the id it was given.
        for (JSONObject c : server.store().clients.values()) if ("周八".equals(c.getString("realName"))) saved = c;
        assertEquals(2, saved.getIntValue("sex"));

        // Opened with only a clientId, the form shows that client read-only.
        ClientInfoActivity view = open(ClientInfoActivity.class, new Intent().putExtra("clientId", "c2"));
        waitForText(view, R.id.name, "刘洋");
        assertEquals("女", text(view, R.id.sex));
        assertEquals(View.GONE, view.findViewById(R.id.btn_commit).getVisibility());
        assertFalse(view.findViewById(R.id.name).isEnabled());
    }

    /** The client list's row tap, as the app opens the sales process of 王五 (c1). */
    static SaleProcessActivity processOfWangWu() {
        ClientManagerActivity manager = open(ClientManagerActivity.class, withProject());
        waitRow(manager, "王五").performClick();
        // The row tap opens the sales process through an intent, which is opened here in turn.
        SaleProcessActivity process = open(SaleProcessActivity.class, next(manager, SaleProcessActivity.class));
        waitRow(process, "初次拜访");
        return process;
    }

    @Test
    public void salesProcessListsStepsAndOrderStepOpensProductChoice() {
        SaleProcessActivity process = processOfWangWu();
        assertEquals("家用净水器销售流程", process.getTitle().toString());
        assertEquals(View.VISIBLE, process.findViewById(R.id.rl_start_dot).getVisibility());
        // The order row is laid out as GONE, but row() still finds it because has() ignores
        // visibility.
        assertEquals(View.GONE, row(process, "下单").getVisibility());
        row(process, "下单").performClick();
        assertEquals("1", next(process, ProductschoiceActivity.class).getStringExtra("projectId"));
        assertTrue(process.isFinishing());
        // the hidden order row, recycled for another step, is shown again
        ListView list = (ListView) process.findViewById(R.id.list_view);
        View orderRow = row(process, "下单");
        // Passing the hidden row as the convertView for position 0 shows that the adapter sets
        // rows visible again when reusing them.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, orderRow, list).getVisibility());
    }

    @Test
    public void confirmAStepWithAChosenOption() {
        SaleProcessActivity process = processOfWangWu();
        waitRow(process, "安装回访").performClick();
        SaleProcessInfoActivity info = open(SaleProcessInfoActivity.class, next(process, SaleProcessInfoActivity.class));
        waitForText(info, R.id.description, "安装完成后回访客户。");
        ViewGroup options = (ViewGroup) info.findViewById(R.id.flowLayout);
        assertEquals(3, options.getChildCount());
        // Clicking the second option selects index 1.
        options.getChildAt(1).performClick();
        assertEquals("[1]", ((MultiLineChooseLayout) options).getAllItemSelectedIndex().toString());   // one option at a time
        ((TextView) info.findViewById(R.id.comment)).setText("安装顺利 ");
        click(info, R.id.btn_commit);
        waitForToast("保存成功");
        assertTrue(info.isFinishing());
        JSONObject stored = server.store().progress.get("c1/s4");
        // The store keeps the option's value, 4, not its index 1. The comment is trimmed before
        // saving.
        assertEquals("[4]", stored.getJSONArray("checks").toJSONString());
        assertEquals("安装顺利", stored.getString("comment"));
        // the step list reloads; reopening offers 修改 and keeps the saved option when saved again
        waitFor(() -> ((ProjectStep) ((ListView) process.findViewById(R.id.list_view)).getAdapter().getItem(3)).isIsConfirmed());
        row(process, "安装回访").performClick();
        SaleProcessInfoActivity again = open(SaleProcessInfoActivity.class, next(process, SaleProcessInfoActivity.class));
        waitForText(again, R.id.btn_commit, "修改");
        click(again, R.id.btn_commit);
        waitFor(again::isFinishing);
        // Saving again without touching the options keeps the earlier choice.
        assertEquals("[4]", server.store().progress.get("c1/s4").getJSONArray("checks").toJSONString());
    }

    @Test
    public void projectGuideHandsTheProjectOn() {
        FindClientActivity guide = open(FindClientActivity.class, withProject());
        waitForText(guide, R.id.description, "先了解客户家庭用水情况，再推荐合适的机型。");
        assertEquals(View.GONE, guide.findViewById(R.id.btn_next).getVisibility());
        // a confirmation the server refuses shows its message and stays
        JSONArray projects = server.store().seed.getJSONArray("projects");
        // With the first seeded project removed, the server answers that the project does not
        // exist.
        Object project = projects.remove(0);
        try {
            click(guide, R.id.btn_finish);
            waitForToast("项目不存在");
        } finally {
            // Put back at the same index even if the wait fails, so later tests see the seed
            // unchanged.
            projects.add(0, project);
        }
        assertFalse(guide.isFinishing());
        click(guide, R.id.btn_finish);
        waitFor(guide::isFinishing);
        // Confirmations are kept as "uid/projectId".
        assertTrue(server.store().guideConfirmed.contains("1001/1"));
        assertEquals("1", ((Project) next(guide, ClientManagerActivity.class).getSerializableExtra("project")).getId());

        FindClientActivity confirmed = open(FindClientActivity.class, withProject());
        // Once the guide has been confirmed, a new visit shows btn_next instead.
        waitFor(() -> confirmed.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
        click(confirmed, R.id.btn_next);
        assertEquals("1", ((Project) next(confirmed, ClientManagerActivity.class).getSerializableExtra("project")).getId());
    }

    @Test
    public void processPreviewHandsTheProjectOn() {
        SaleProcessActivity_ preview = open(SaleProcessActivity_.class, withProject());
        waitFor(() -> text(preview, R.id.jump).endsWith(" 跳过"));   // the skip label counts down first
        assertFalse(preview.isFinishing());
        // Moving the main looper on by five seconds lets the countdown finish, which closes the
        // preview and opens the client list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(preview::isFinishing);
        waitRow(open(ClientManagerActivity.class, next(preview, ClientManagerActivity.class)), "王五");
    }
}
