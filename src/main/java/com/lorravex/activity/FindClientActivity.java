/*
 * Shows guidance for finding a project's client information and lets the user confirm it or go on
 * to client management. initData asks ProjectClientApi for the info, and the reply is handled as a
 * ClientInfoResponse event: it fills the description and shows btnNext if the info is already
 * confirmed, otherwise btnFinish. Pressing btnFinish sends a confirmation, and a successful
 * ConfirmClientInfoResult leads to the same ClientManagerActivity hand-off that btnNext triggers.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.bean.Project;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.fragment.client.ClientManagerActivity;

import unnamed.ClientInfoResponse;
import unnamed.ConfirmClientInfoResult;
import unnamed.ProjectClientApi;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

public class FindClientActivity extends CustomToolBarActivity {

    /**
     * Read from the "project" intent extra in initData and needed by every request and by the
     * hand-off, so the extra must be present.
     */
    private Project project;
    @Bind(R.id.description)
    TextView description;
    @Bind(R.id.btn_finish)
    Button btnFinish;
    @Bind(R.id.btn_next)
    Button btnNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_client;
    }

    @Override
    public void initData() {
        setTitle("查找客户信息");
        project = (Project) getIntent().getSerializableExtra("project");
        ProjectClientApi.findClientInfo(project.getId());
    }

    @Override
    @OnClick({R.id.btn_finish, R.id.btn_next})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_finish:
                ProjectClientApi.confirmFindClientInfo(project.getId());
                break;
            case R.id.btn_next:
                goToClientManager();
                break;
        }
    }

    private void goToClientManager() {
        startActivity(new Intent(this, ClientManagerActivity.class).putExtra("project", project));
        // Closing this screen after starting ClientManagerActivity keeps it out of the back stack.
        finish();
    }

    @Subscribe
    public void onEventMainThread(ClientInfoResponse response) {
        // Code 0 is success and code 1 shows the server message. Any other code is ignored and
        // leaves both buttons as they were.
        switch (response.getCode()) {
            case 0:
                description.setText(response.getData().getGuideDescrip());
                if (response.getData().isConfirmed()) {
                    btnNext.setVisibility(View.VISIBLE);
                } else {
                    btnFinish.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), response.getMsg());
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(ConfirmClientInfoResult response) {
        switch (response.getCode()) {
            case 0:
                goToClientManager();
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), response.getMsg());
                break;
            default:
                break;
        }
    }
}
