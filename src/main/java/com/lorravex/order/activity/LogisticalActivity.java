package com.lorravex.order.activity;

import android.widget.TextView;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpressInfoEvent;
import unnamed.ExpressTrack;
import unnamed.LogisticsStepAdapter;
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
    public void init() {
        initViews();
        // loadTrackData fills the adapter created in initViews, so the two calls must stay in this
        // order.
        loadTrackData();
    }

    private void initViews() {
        setTitle("物流追踪");
        setLeftButton(R.drawable.nav_icon_back);
        adapter = new LogisticsStepAdapter(this);
        // Both pull-to-load-more and pull-to-refresh are off, so the list shows only the batch set
        // in loadTrackData.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setAdapter(adapter);
    }

    private void loadTrackData() {

        List<ExpressTrack> trackList = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            ExpressTrack track = new ExpressTrack();
            if (i == 0) {
                track.setState("已签收");
                track.setInfo("快件已签收，签收人：快递代收点，感谢您使用中通快递，期待再次为您服务！");
            } else if (i == 1) {
                track.setState("派送中");
                track.setInfo("广州市棠下街道派件员：王先生1234567正在为你派送");
            } else {
                track.setState("派送中");
                track.setInfo("广州市棠下街道派件员：王先生1234567正在为你派送");
            }
            trackList.add(track);
        }

        // Entry 0 holds the signed-for state; entries 1 to 4 hold delivering states.
        adapter.setItems(trackList);
    }

    @Subscribe
    public void onEventMainThread(ExpressInfoEvent event) {
        // Only code 1 is handled, by showing the event message; every other code is ignored.
        switch (event.getCode()) {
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
