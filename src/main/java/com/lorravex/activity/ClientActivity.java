/*
 * Lists the clients of one salesperson passed in the launching intent, one page at a time.
 * loadFirstPage and the list's refresh and load-more callbacks all request the current page. The
 * response handler replaces the adapter items when that page is 1, appends them otherwise, and
 * then advances page. Adapter callbacks open a client's details, an editor, or the client's sale
 * progress.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.adapter.ClientManagerAdapter;
import com.lorravex.bean.Client;
import com.lorravex.bean.SaleMan;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.widget.XListView;

import java.util.List;

import unnamed.HashUtil;
import unnamed.PagedClientResponse;
import unnamed.ProjectClientApi;
import unnamed.ToastUtil;
import de.greenrobot.event.Subscribe;

public class ClientActivity extends CustomToolBarActivity {

	@Bind(R.id.list_view)
	XListView listView;
    @Bind(R.id.tv_total)
    TextView tvTotal;
	private ClientManagerAdapter adapter;
	//页数
	private int page;

	//业务员
	private SaleMan saleMan;

	@Override
	public void initData() {
		// The intent must carry a SaleMan under 'sale_man'. initAdapter and every page request
		// read it, so it has to be set before they run.
		saleMan = (SaleMan) getIntent().getSerializableExtra("sale_man");
		initAdapter();
		setListeners();
		loadFirstPage();
	}

	/**
	 * 为ListView设置适配器
	 */
	private void initAdapter() {
		String title = saleMan.getName();
		title = HashUtil.isNotEmpty(title) ? title : "";
		setTitle(title + "客户列表");
		adapter = new ClientManagerAdapter(true);
        listView.setAdapter(adapter);
	}


	/**
	 * 为视图设置监听器
	 */
	private void setListeners() {
        //客户操作按钮回调
		adapter.setOnActionClickListener(new ClientManagerAdapter.ClientActionListener() {
            //查看
            @Override
            public void select(int position) {

				Intent intent = new Intent(MyApplication.getInstance(), ClientInfoActivity.class);
				// Opens the ClientInfoActivity in this package with the key 'client_id'. edit
				// below opens a same-named class from the fragment package with the key
				// 'clientId'.
				intent.putExtra("client_id", adapter.getItem(position).getId());
				startActivity(intent);
            }

            //编辑
            @Override
            public void edit(int position) {
                Intent intent = new Intent(ClientActivity.this, com.lorravex.fragment.client.ClientInfoActivity.class);
                intent.putExtra("clientId", adapter.getItem(position).getId());
                startActivity(intent);
            }

            @Override
            public void delete(int position) {
            }

            //点击item查看项目进度
            @Override
            public void itemClick(int position) {
				// A client with an empty project id has no progress to show, so only a toast
				// appears.
				String projId = adapter.getItem(position).getProjectId();
				if(HashUtil.isEmpty(projId)){
					ToastUtil.showToast(MyApplication.getInstance(), "该客户没有项目");
				}else{
					Intent intent = new Intent(MyApplication.getInstance(), SaleProcessActivity.class);
					intent.putExtra("client", adapter.getItem(position));
					startActivity(intent);
				}
            }
        });

		//刷新加载
		listView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				//列表刷新
				page = 1;
				// page was just reset to 1, so the response replaces the list instead of appending
				// to it.
				loadNextPage();
			}

			@Override
			public void onLoadMore() {
				loadNextPage();
			}
		});
	}

	/**
	 * 加载第一页数据
	 */
	private void loadFirstPage() {
		page = 1;
		ProjectClientApi.getClient(saleMan.getId(), "",page);
	}

	/**
	 * 加载更多数据
	 */
	private void loadNextPage() {
		ProjectClientApi.getClient(saleMan.getId(), "",page);
	}


	@Subscribe
	public void onEventMainThread(PagedClientResponse response) {
		switch (response.getCode()) {
			case 0:
				List<Client> clients = response.getData().getResult();
				// page still holds the number that was requested, since it only advances below.
				// Example: the first load requests page 1, replaces the items and moves page to 2;
				// load-more then appends page 2 and moves page to 3. On code 1 page stays put, so
				// the next load asks for the same page again.
				if (page == 1) {
					adapter.setItems(clients);
				} else {
					//追加数据
					adapter.addItems(clients);
				}
				// Load-more stays enabled only while the server reports another page.
				listView.setPullLoadEnable(response.getData().isHasNextPage());
				//页数增加
				page++;
                tvTotal.setText("总人数:"+response.getData().getTotalCount());
				break;
			case 1:
				ToastUtil.showToast(MyApplication.getInstance(), response.getMsg());
				break;
			default:
				break;
		}
		//停止刷新
		listView.stopRefresh();
		// Both indicators are stopped after every response, success or error, whichever gesture
		// started the load.
		listView.stopLoadMore();
	}



	@Override
	public int getLayoutId() {
		return R.layout.activity_client;
	}
}
