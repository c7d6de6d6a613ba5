/*
 * Shows the sales steps of one client's project and routes each step click to ordering or to a
 * step detail screen. initData takes its ids either from a customer_id extra or from a Client
 * object and requests the steps. The ProjectStepListResponse event fills the adapter, and a
 * ConfirmProjectStepResult event sends the same request again. The first load and the reload
 * choose ids by the same customerId test, so the two branches must stay in step.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.adapter.SaleProcessAdapter;
import com.lorravex.bean.Client;
import com.lorravex.bean.ProjectStep;
import com.lorravex.enumclass.ProjectStepType;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.ConfirmProjectStepResult;
import unnamed.ProjectClientApi;
import unnamed.ProjectStepListResponse;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

public class SaleProcessActivity extends CustomToolBarActivity {

    @Bind(R.id.list_view)
    ListView listView;

    @Bind(R.id.rl_start_dot)
    RelativeLayout rlStartDot;
    private SaleProcessAdapter adapter;
    /**
     * Read from the intent and any of them may be null; a null customerId selects the Client-based
     * path.
     */
    private String projectId, projectName, customerId;
    private Client client;


    @Override
    public void initData() {
        adapter = new SaleProcessAdapter();
        listView.setAdapter(adapter);
        projectId = getIntent().getStringExtra("project_id");
        projectName = getIntent().getStringExtra("project_name");
        customerId = getIntent().getStringExtra("customer_id");
        client = (Client) getIntent().getSerializableExtra("client");
        // Without customer_id the client extra must be present, or the call to getProjectName
        // throws.
        if (customerId != null) {
            setTitle(projectName + "销售流程");
            ProjectClientApi.getProjectStep(customerId, projectId);
        } else {
            setTitle(client.getProjectName() + "销售流程");
            ProjectClientApi.getProjectStep(client.getId(), client.getProjectId());
        }
        adapter.setOnActionClickListener(new SaleProcessAdapter.ProcessActionListener() {
            @Override
            public void itemClick(int position) {
                ProjectStep item = adapter.getItem(position);
                if (ProjectStepType.Order.equals(item.getProjectStepType())) {
                    // Ordering needs projectId. When the screen was opened with only a Client,
                    // projectId is null, and the user is told they cannot order on the
                    // salesperson's behalf.
                    if (projectId == null) {
                        ToastUtil.showToast(getApplicationContext(), "很抱歉！你不能代替销售人员下单");
                        return;
                    }
                    Intent intent = new Intent(MyApplication.getInstance(), ProductschoiceActivity.class);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("client", client);
                    startActivity(intent);
                    // This screen closes after starting product choice, so going back skips the
                    // step list.
                    SaleProcessActivity.this.finish();
                } else {
                    // Steps that are not orders open the detail screen with every id this screen
                    // holds, some of which may be null.
                    Intent intent = new Intent(MyApplication.getInstance(), SaleProcessInfoActivity.class);
                    intent.putExtra("client", client);
                    intent.putExtra("projectStep_id", item.getId());
                    intent.putExtra("customer_id", customerId);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(ProjectStepListResponse event) {
        switch (event.getCode()) {
            case 0:
                // Made visible on each successful load along with the new steps; error codes leave
                // it as it was.
                rlStartDot.setVisibility(View.VISIBLE);
                adapter.setItems(event.getData());
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), event.getMsg());
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(ConfirmProjectStepResult event) {
        switch (event.getCode()) {
            case 0:
                // A successful step action reloads the list with the same ids as the first load.
                if (customerId != null) {
                    ProjectClientApi.getProjectStep(customerId, projectId);
                } else {
                    ProjectClientApi.getProjectStep(client.getId(), client.getProjectId());
                }
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), event.getMsg());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_process;
    }
}
