package com.lorravex.order.activity;

import android.widget.TextView;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.widget.XListView;

import unnamed.LogisticsStepAdapter;
import unnamed.OrderApi;
import unnamed.OrderExpressRequest;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

/**
 * Shows the tracking steps of a shipment in a list, plus an event handler that reports messages as
 * toasts.
 */
public class LogisticalActivity extends CustomToolBarActivity {

    @Bind(R.id.company)
    TextView tvCompany;

    @Bind(R.id.track_id)
    TextView tvTrackId;

    @Bind(R.id.list_view)
    XListView listView;

    private LogisticsStepAdapter adapter;

    @Override
    public void initData() {
        initViews();
        // The reply to loadTrackData fills the adapter created in initViews, so the two calls must
        // stay in this order.
        loadTrackData();
    }

    private void initViews() {
        setTitle("物流追踪");
        setLeftButton(R.drawable.nav_icon_back);
        adapter = new LogisticsStepAdapter(this);
        // Both pull-to-load-more and pull-to-refresh are off, so the list shows only the batch from
        // the reply.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setAdapter(adapter);
    }

    private void loadTrackData() {
        OrderApi.getMyOrderExpressInfo(getIntent().getStringExtra("order_id"));
    }

    @Subscribe
    public void onEventMainThread(OrderExpressRequest event) {
        // Code 0 shows the company, the track number and the steps; code 1 shows the event message.
        switch (event.getCode()) {
            case 0:
                tvCompany.setText(event.getData().getExpress());
                tvTrackId.setText(event.getData().getTrackNum());
                adapter.setItems(event.getData().getList());
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance().getApplicationContext(), event.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistical;
    }
}
