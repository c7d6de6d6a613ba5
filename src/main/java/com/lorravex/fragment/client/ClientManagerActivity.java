/*
 * Lists a project's clients page by page and lets the user add, edit, delete, open or pick a
 * client. The project comes from the intent extra "project". Requests go out through
 * ProjectClientApi and answers come back as bus events, with pageNo shared between both sides. A
 * successful PagedClientResponse stores the received page plus one, so the next load fetches the
 * following page. The add row toggles a selection mode that, when confirmed, sends the chosen
 * client to product choice. Edit results and refresh events reload from page 1, while a successful
 * delete removes the row locally.
 */
package com.lorravex.fragment.client;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.activity.ProductschoiceActivity;
import com.lorravex.activity.SaleProcessActivity;
import com.lorravex.adapter.ClientManagerAdapter;
import com.lorravex.bean.Client;
import com.lorravex.bean.Project;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.widget.XListView;

import java.util.List;

import unnamed.ClearCartEvent;
import unnamed.ClientRefreshResponse;
import unnamed.DoubleButtonDialog;
import unnamed.HashUtil;
import unnamed.PageResult;
import unnamed.PagedClientResponse;
import unnamed.EditClientResult;
import unnamed.DeleteClientResult;
import unnamed.ProjectClientApi;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;
import unnamed.UserManager;

public class ClientManagerActivity extends CustomToolBarActivity {

    @Bind(R.id.list_view)
    XListView listView;
    private ClientManagerAdapter adapter;
    /**
     * Page number the next loadClients call requests. Callers set it to 1 for a fresh load, and
     * only a successful PagedClientResponse moves it forward.
     */
    private int pageNo;
    private Project project;
    private Client selectedClient;
    @Bind(R.id.rl_btn_text)
    TextView rlBtnText;
    @Bind(R.id.rl_btn_img)
    ImageView rlBtnImg;

    /**
     * Order matters: initListeners registers on the adapter that initView creates, and
     * loadFirstPage sets the project that the listeners and the right button read.
     */
    @Override
    public void initData() {
        initView();
        initListeners();
        loadFirstPage();
    }

    private void initView() {
        setTitle("客户管理");
        setRightButton(R.drawable.icon_add_o);
        adapter = new ClientManagerAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * The right button means two things. In selection mode it leaves the mode and restores the
     * normal toolbar, the same steps back takes in onKeyDown. Otherwise it opens
     * ClientInfoActivity with a projectId and no clientId, so the form adds a new client.
     */
    @Override
    public void onRightClick() {
        if (adapter.isSelect()) {
            adapter.setSelect();
            setRightButton(R.drawable.icon_add_o);
            showLeftButton();
            rlBtnText.setText("下单");
            setTitle("客户管理");
            rlBtnImg.setVisibility(View.VISIBLE);
        } else {
            Intent intent = new Intent(this, ClientInfoActivity.class);
            intent.putExtra("projectId", project.getId());
            startActivityForResult(intent, 2132);
        }
    }

    private void initListeners() {
        adapter.setOnActionClickListener(new ClientManagerAdapter.ClientActionListener() {
            @Override
            public void edit(int position) {
                Intent intent = new Intent(ClientManagerActivity.this, ClientInfoActivity.class);
                intent.putExtra("projectId", project.getId());
                intent.putExtra("clientId", adapter.getItem(position).getId());
                startActivityForResult(intent, 2132);
            }

            @Override
            public void delete(final int position) {
                final DoubleButtonDialog dialog = new DoubleButtonDialog(ClientManagerActivity.this, R.style.TransparentDialog);
                dialog.setTitle("确定删除该客户？");
                // selectedClient is kept for DeleteClientResult to remove. A second delete
                // confirmed before the reply overwrites it.
                dialog.setLeftBtn("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedClient = adapter.getItem(position);
                        ProjectClientApi.deleteClientInfo(selectedClient.getId());
                        dialog.dismissDialog();
                    }
                });
                dialog.setRightBtn("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialog();
                    }
                });
                // Only the two buttons close the delete dialog; touching outside it does nothing.
                dialog.setCanceledOnTouchOutside(false);
                dialog.showDialog();
            }

            @Override
            public void select(int position) {

            }

            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(MyApplication.getInstance(), SaleProcessActivity.class);
                intent.putExtra("project_name", project.getName());
                intent.putExtra("project_id", project.getId());
                intent.putExtra("customer_id", adapter.getItem(position).getId());
                intent.putExtra("client", adapter.getItem(position));
                startActivity(intent);
            }
        });
        // Pull to refresh restarts at page 1, while load more reuses pageNo, which already points
        // one past the last page received.
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadClients();
            }

            @Override
            public void onLoadMore() {
                loadClients();
            }
        });
    }

    /**
     * Reads the project again from the intent and resets to page 1, so a reload after returning
     * from ClientInfoActivity replaces the rows instead of appending.
     */
    private void loadFirstPage() {
        project = (Project) getIntent().getSerializableExtra("project");
        pageNo = 1;
        ProjectClientApi.getClient(UserManager.getInstance().getUser().getUid(), project.getId(), pageNo);
    }

    /**
     * Unlike loadFirstPage, this uses the project already held and whatever pageNo the caller
     * left.
     */
    private void loadClients() {
        ProjectClientApi.getClient(UserManager.getInstance().getUser().getUid(), project.getId(), pageNo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The client page answers with the request code as its result code
        if (requestCode == resultCode) {
            loadFirstPage();
        }
    }

    /**
     * The first press enters selection mode. The second press needs a selected row (a negative
     * getSelectPosition stops with a toast) and a mobile phone on that client before opening
     * product choice.
     */
    @OnClick(R.id.rl_add)
    public void onClick() {
        if (!adapter.isSelect()) {
            setTitle("选择客户");
            rlBtnText.setText("确定");
            rlBtnImg.setVisibility(View.GONE);
            adapter.setSelect();
            setRightButton("取消", getResources().getColor(R.color.blue_background));
            hideLeftButton();
        } else {
            if (adapter.getSelectPosition() < 0) {
                ToastUtil.showToast(this, "请选择客户");
                return;
            }
            Client client = adapter.getItem(adapter.getSelectPosition());
            if (HashUtil.isEmpty(client.getMobilePhone())) {
                ToastUtil.setGravity(Gravity.CENTER, 0, 0);
                ToastUtil.showToast(this, "客户信息没有填写手机号码");
                return;
            }
            Intent intent = new Intent(MyApplication.getInstance(), ProductschoiceActivity.class);
            intent.putExtra("client", client);
            // The projectId sent on comes from the client itself, not from the project this page
            // holds.
            intent.putExtra("projectId", client.getProjectId());
            startActivity(intent);
        }
    }

    @Subscribe
    public void onEventMainThread(ClientRefreshResponse event) {
        switch (event.getCode()) {
            case 0:
                pageNo = 1;
                loadClients();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(PagedClientResponse event) {
        switch (event.getCode()) {
            case 0:
                PageResult<Client> pageResult = event.getData();
                // pageNo follows the page number in the reply, not the one requested. For example,
                // a reply for page 1 replaces the rows and leaves pageNo at 2, so load more asks
                // for page 2, whose reply appends and leaves pageNo at 3.
                pageNo = pageResult.getPageNo();
                List<Client> list = pageResult.getResult();
                if (pageNo == 1) {
                    adapter.setItems(list);
                } else {
                    adapter.addItems(list);
                }
                // Load more is turned off when the reply says there is no next page.
                listView.setNoMore(!event.getData().isHasNextPage());
                pageNo++;
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), event.getMsg());
        }
        // Both indicators are stopped after every reply, whatever its code.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Subscribe
    public void onEventMainThread(DeleteClientResult event) {
        switch (event.getCode()) {
            case 0:
                // Removes the client remembered when the delete was confirmed; the reply itself
                // names no client.
                adapter.remove(selectedClient);
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), event.getMsg());
        }
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * A successful edit in ClientInfoActivity reaches this page both as this event and through
     * onActivityResult, so the list reloads from page 1 twice.
     */
    @Subscribe
    public void onEventMainThread(EditClientResult event) {
        switch (event.getCode()) {
            case 0:
                pageNo = 1;
                loadClients();
                break;
        }
    }

    /**
     * In selection mode, back runs the same restore as the right button; the default back handling
     * is reached only through super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && adapter.isSelect()) {
            adapter.setSelect();
            setRightButton(R.drawable.icon_add_o);
            showLeftButton();
            rlBtnText.setText("下单");
            setTitle("客户管理");
            rlBtnImg.setVisibility(View.VISIBLE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any ClearCartEvent closes this page, whatever it carries.
     */
    @Subscribe
    public void onEventMainThread(ClearCartEvent event){
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_client_manager;
    }
}
