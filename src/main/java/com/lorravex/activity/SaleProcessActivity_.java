/*
 * Shows a project's sales steps briefly and then moves on to client management for that project.
 * initData requests the steps for the Project from the intent. A successful
 * ProjectStepListResponse fills the list and starts a five-second countdown on the skip label.
 * Either the countdown ending or a tap on skip opens ClientManagerActivity and closes this screen.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.adapter.SaleProcessAdapter;
import com.lorravex.bean.Project;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.fragment.client.ClientManagerActivity;
import com.lorravex.widget.XListView;

import unnamed.ProjectClientApi;
import unnamed.ProjectStepListResponse;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

public class SaleProcessActivity_ extends CustomToolBarActivity {

    @Bind(R.id.jump)
    TextView jump;
    @Bind(R.id.rl_start_dot)
    RelativeLayout rlStartDot;
    @Bind(R.id.list_view)
    XListView listView;

    private SaleProcessAdapter adapter;
    private Project project;


    @Override
    public void initData() {
        setOnlyTitle(R.string.sale_process);
        adapter = new SaleProcessAdapter(true);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        project = (Project) getIntent().getSerializableExtra("project");
        ProjectClientApi.getProjectStep("", project.getId());
    }

    /**
     * Null until the first successful load; a skip before then starts the next screen with no
     * timer to cancel.
     */
    private SkipCountDownTimer skipTimer;

    @OnClick(R.id.jump)
    public void onClick() {
        //跳过功能
        if (skipTimer != null) {
            // Cancelling first stops onFinish from opening client management a second time.
            skipTimer.cancel();
        }
        //进入客户管理页面
        jumpToClientManager();
    }

    private void jumpToClientManager() {
        startActivity(new Intent(this, ClientManagerActivity.class).putExtra("project", project));
        finish();
    }

    @Subscribe
    public void onEventMainThread(ProjectStepListResponse event) {
        switch (event.getCode()) {
            case 0:
                rlStartDot.setVisibility(View.VISIBLE);
                adapter.setItems(event.getData());
                // A new timer is made on each success. With 5000 ms and 1000 ms ticks, onTick
                // shows whole seconds left, and onFinish jumps after about five seconds.
                skipTimer = new SkipCountDownTimer(jump, 5000, 1000);
                skipTimer.start();
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), event.getMsg());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_process_;
    }

    class SkipCountDownTimer extends CountDownTimer {

        private TextView label;

        public SkipCountDownTimer(TextView label, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.label = label;
        }

        @Override
        public void onFinish() {
            cancel();
            jumpToClientManager();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2600 ms left is shown as 2.
            label.setText(millisUntilFinished / 1000 + " 跳过");
        }
    }
}
