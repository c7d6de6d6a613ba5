/*
 * Shows the single project passed as the "project" extra as a one-row list under its image. The
 * image is loaded from a stored base path. The row's actions open either the project's documents
 * or ClientManagerActivity for that project. A PagedProjectResponse event can replace the rows
 * with page 1 of a result or append a later page.
 */
package com.lorravex.fragment.client;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.activity.ProjectDocumentActivity;
import com.lorravex.adapter.ProjectAdapter;
import com.lorravex.bean.Project;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheManager;
import unnamed.PagedProjectResponse;
import unnamed.PrefUtil;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

public class ProjectFragment extends CustomToolBarActivity implements ProjectAdapter.ProjectActionListener, XListView.IXListViewListener {

    @Bind(R.id.image)
    ImageView imageView;
    @Bind(R.id.list_view)
    ListView listView;
    private ProjectAdapter adapter;
    private int pageNo;
    private Project project;
    
    /**
     * setTitle runs last because project is set only inside loadProject; the title is the project
     * name followed by a fixed suffix.
     */
    @Override
    public void initData() {
        initView();
        initListeners();
        loadProject();
        setTitle(project.getName()+"产品详情");
    }

    private void initView() {
        listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_5));
        listView.setHeaderDividersEnabled(false);
        adapter = new ProjectAdapter();
        listView.setAdapter(adapter);
    }

    private void initListeners() {
        adapter.setOnActionClickListener(this);
    }

    private void loadProject() {
        project = (Project) getIntent().getSerializableExtra("project");
        // The image URL is the stored "imageUrlPath" preference joined directly to the project's
        // image path, with no separator added.
        CacheManager.getInstance().displayImage(PrefUtil.getStringData("imageUrlPath")+project.getPjImage(), imageView);
        // The adapter takes a list, so the one project is wrapped in a new single-item list.
        ArrayList<Project> list = new ArrayList<>();
        list.add(project);
        adapter.setItems(list);
    }

    /**
     * Same paging scheme as the client list: pageNo takes the reply's page number, page 1 replaces
     * the rows, later pages append, and pageNo then points one past the page received.
     */
    @Subscribe
    public void onEventMainThread(PagedProjectResponse event) {
        switch (event.getCode()) {
            case 0:
                pageNo = event.getData().getPageNo();
                List<Project> list = event.getData().getResult();
                if (pageNo == 1) {
                    adapter.setItems(list);
                } else {
                    adapter.addItems(list);
                }
                pageNo++;
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), event.getMsg());
        }
    }

    private void loadClients() {
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadClients();
    }

    @Override
    public void onLoadMore() {
        loadClients();
    }

    @Override
    public void onDocument(int position) {
        Intent intent = new Intent(MyApplication.getInstance(), ProjectDocumentActivity.class);
        // Documents are opened by project id only.
        intent.putExtra("projectId", adapter.getItem(position).getId());
        startActivity(intent);
    }

    @Override
    public void onProject(int position) {
        Intent intent = new Intent(MyApplication.getInstance(), ClientManagerActivity.class);
        // The whole Project is passed, and ClientManagerActivity reads it back from the same
        // "project" extra.
        intent.putExtra("project", adapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_project;
    }
}
