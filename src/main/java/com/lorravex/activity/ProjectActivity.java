/*
 * Shows every project from a single, unpaged request to ProjectClientApi. The result arrives as an
 * event on the main thread and replaces the whole list each time. Pull-to-refresh sends the same
 * request again. Tapping a row opens ProjectFragment with the matching Project passed in the
 * intent.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.bean.Project;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.fragment.client.ProjectFragment;
import com.lorravex.widget.XListView;

import java.util.ArrayList;

import unnamed.ProjectAdapter;
import unnamed.ProjectClientApi;
import unnamed.ProjectListResponse;
import unnamed.ToastUtil;
import de.greenrobot.event.Subscribe;

/**
 * 产品列表Activity
 */
public class ProjectActivity extends CustomToolBarActivity {

    @Bind(R.id.list_view)
    XListView xListView;

    /**
     * The same data the adapter shows; the item click handler indexes into it, so it must mirror
     * the adapter's order.
     */
    private ArrayList<Project> projects;
    private ProjectAdapter adapter;

    @Override
    public void initData() {

        setTitle("产品列表");

        initView();
        loadProjects();
    }

    private void loadProjects() {
        ProjectClientApi.getProjects();
    }

    private void initView() {
        // 允许加载更多的
        xListView.setPullLoadEnable(true);
        //设置列表项间的间隔
        xListView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_20));
        projects = new ArrayList<>();
        adapter = new ProjectAdapter(this);
        xListView.setAdapter(adapter);
        // This later call sets the final state, so load-more is off and only pull-to-refresh
        // triggers a reload.
        xListView.setPullLoadEnable(false);        // 设置不允许加载更多
        xListView.setPullRefreshEnable(true);        // 设置允许刷新
        xListView.setFooterViewBg(getResources().getColor(R.color.common_bg));
        xListView.setHeaderViewBg(getResources().getColor(R.color.common_bg));
        xListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadProjects(); // 下拉刷新，重新加载
            }

            @Override
            public void onLoadMore() {
                // The API takes no page number, so load-more would fetch the full list again, just
                // as refresh does.
                loadProjects();
            }
        });

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("---", id + "---" + position);
                Intent intent;
                intent = new Intent(ProjectActivity.this, ProjectFragment.class);
                // Row positions run one ahead of the data, so position 1 maps to projects.get(0).
                intent.putExtra("project", projects.get(position - 1));
                startActivity(intent);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(ProjectListResponse projectListResponse) {
        // Both indicators stop before the code is inspected, so every response ends the spinner.
        xListView.stopRefresh();
        xListView.stopLoadMore();
        switch (projectListResponse.getCode()) {

            case 0:
                // Each success replaces the list instead of adding to it, so repeated refreshes
                // never duplicate rows.
                projects.clear();
                projects.addAll(projectListResponse.getData());
                adapter.setItems(projects);
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), projectListResponse.getMsg());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project;
    }
}
