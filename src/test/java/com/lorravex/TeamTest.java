/*
 * Checks the seller's team screens against the in-process server: the member list with masked
 * phones and remarks, and a member's sales figures, clients and subordinates. Each test logs in
 * first, and the list-row helpers come from ClientsTest. fromTeamList opens the list, presses one
 * of a row's action views and returns the intent that starts, which the test then opens.
 * Assertions read both the screens and the server store.
 */
package com.lorravex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorravex.activity.ClientActivity;
import com.lorravex.activity.SaleChildActivity;
import com.lorravex.activity.SaleDetailActivity;
import com.lorravex.activity.SaleManActivity;
import com.lorravex.activity.SaleManInfoActivity;
import com.lorravex.activity.SaleProcessActivity;
import com.lorravex.fragment.client.ClientInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.lorravex.ClientsTest.next;
import static com.lorravex.ClientsTest.open;
import static com.lorravex.ClientsTest.row;
import static com.lorravex.ClientsTest.text;
import static com.lorravex.ClientsTest.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The sales team of the seeded seller 13800000000 (2001 李四 remark 天河区域, 2002 王芳). */
public class TeamTest extends ServerTestCase {

    @Before
    public void login() {
        loginAsSeller();
    }

    /** The team list's row action (channel_Sale, client or channel_colleague) on the row showing label. */
    static Intent fromTeamList(int action, String label, Class<?> target) {
        // The row is found by its shown label, which for a member with a remark is the remark
        // rather than the name.
        SaleManActivity team = open(SaleManActivity.class, new Intent());
        waitRow(team, label).findViewById(action).performClick();
        return next(team, target);
    }

    @Test
    public void saveARemarkAndSeeItListed() {
        SaleManActivity team = open(SaleManActivity.class, new Intent());
        // The list masks the middle four digits of the phone; the info screen below shows it in
        // full.
        assertEquals("139****0001", ((TextView) waitRow(team, "天河区域").findViewById(R.id.phone)).getText().toString());
        waitRow(team, "王芳").performClick();
        ShadowActivity.IntentForResult edit = shadowOf(team).getNextStartedActivityForResult();
        // The list opens the info screen for a result with request code 121. After saving, the
        // info screen finishes with result code 121.
        assertEquals(121, edit.requestCode);
        SaleManInfoActivity info = open(SaleManInfoActivity.class, edit.intent);
        waitForText(info, R.id.name, "王芳");
        assertEquals("13900000002", text(info, R.id.phone));
        TextView remarks = (TextView) info.findViewById(R.id.remarks);
        // The field holds at most 8 characters: the 9-character text is cut to its first 8.
        // Appending one more while it is full shows the length toast.
        remarks.setText("华东区域的新销售员");
        assertEquals("华东区域的新销售", remarks.getText().toString());
        remarks.append("员");
        waitFor(() -> ShadowToast.showedToast("最大长度8"));
        remarks.setText("华东区域");
        click(info, R.id.tv_right);
        waitFor(info::isFinishing);
        assertEquals(121, shadowOf(info).getResultCode());
        // Remarks are stored per pair of seller id and member id.
        assertEquals("华东区域", server.store().remarks.get("1001/2002"));
        // Handing the 121 result back makes the list show the save toast and reload. After that
        // the row shows the remark instead of the name.
        shadowOf(team).receiveResult(edit.intent, 121, null);
        waitForToast("保存备注成功");
        waitRow(team, "华东区域");
        assertNull(row(team, "王芳"));
        // Removes the remark so other tests see the seeded list.
        server.store().remarks.remove("1001/2002");
    }

    @Test
    public void salesSummaryTotalsComeFromStoredOrders() {
        SaleDetailActivity detail = open(SaleDetailActivity.class, fromTeamList(R.id.channel_Sale, "天河区域", SaleDetailActivity.class));
        assertEquals("李四销售详情", detail.getTitle().toString());
        // 2001's paid orders: 净水器A型 1299.00 + 滤芯套装 199.00, and 2 x 滤芯套装 398.00
        waitForText(detail, R.id.tv_sale_number, "销售额:￥1896.00");
        // 1299.00 + 199.00 + 398.00 = 1896.00 is the total awaited above, and the volume of 2
        // matches the two orders.
        assertEquals("销售量:2", text(detail, R.id.tv_sale_total));
        // A monthly row is found by its ¥398.00 amount, and its divider view is GONE.
        View month = waitRow(detail, "¥398.00");
        assertEquals(View.GONE, month.findViewById(R.id.line).getVisibility());
        // Switching to the third tab must move the selection off the first. With the same orders,
        // it must still show a volume of 2.
        click(detail, R.id.btn3);
        waitFor(() -> detail.findViewById(R.id.btn3).isSelected() && !detail.findViewById(R.id.btn1).isSelected());
        waitForText(detail, R.id.tv_sale_total, "销售量:2");
    }

    @Test
    public void salesmansClientsWithTotalReadOnlyPageAndProcess() {
        ClientActivity clients = open(ClientActivity.class, fromTeamList(R.id.client, "天河区域", ClientActivity.class));
        assertEquals("李四客户列表", clients.getTitle().toString());
        View row = waitRow(clients, "陈晨");
        // The total counts the one client of this member.
        assertEquals("总人数:1", text(clients, R.id.tv_total));
        row.findViewById(R.id.show).performClick();
        ClientInfoActivity info = open(ClientInfoActivity.class, next(clients, ClientInfoActivity.class));
        waitForText(info, R.id.phone, "13700000004");
        // A client page opened from another member's list hides the commit button, so it is
        // read-only.
        assertEquals(View.GONE, info.findViewById(R.id.btn_commit).getVisibility());
        row.performClick();
        SaleProcessActivity process = open(SaleProcessActivity.class, next(clients, SaleProcessActivity.class));
        assertEquals("家用净水器销售流程", process.getTitle().toString());
        // Placing an order in another member's sales process is refused with a toast.
        waitRow(process, "下单").performClick();
        waitForToast("很抱歉！你不能代替销售人员下单");
    }

    @Test
    public void subordinatesWithTotal() {
        SaleChildActivity children = open(SaleChildActivity.class, fromTeamList(R.id.channel_colleague, "天河区域", SaleChildActivity.class));
        assertEquals("李四下级销售人员", children.getTitle().toString());
        // Subordinates' phones are masked like those on the team list.
        assertEquals("137****0001", ((TextView) waitRow(children, "赵六").findViewById(R.id.sale_phone)).getText().toString());
        assertEquals("总人数:1", text(children, R.id.tv_total));
    }
}
