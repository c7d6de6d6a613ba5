/*
 * Shows one client's details: initData requests the client by the id passed in the intent, and a
 * successful response fills the six text views.
 */
package com.lorravex.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.bean.Client;
import com.lorravex.enumclass.Sex;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.ClientResponse;
import unnamed.ProjectClientApi;
import unnamed.ToastUtil;
import de.greenrobot.event.Subscribe;

public class ClientInfoActivity extends CustomToolBarActivity {

	@Bind(R.id.company_name)
	TextView companyName;
	@Bind(R.id.name)
	TextView name;
	@Bind(R.id.phone)
	TextView phone;
	@Bind(R.id.sex)
	TextView sex;
	@Bind(R.id.rl_sex)
	RelativeLayout rlSex;
	@Bind(R.id.address)
	TextView address;
	@Bind(R.id.email)
	TextView email;

	@Override
	public void initData() {
		setTitle("客户信息");
		// Reads the key 'client_id', the same key that ClientActivity's view action puts.
		String id = getIntent().getStringExtra("client_id");
		ProjectClientApi.getClientInfo(id);
	}


	@Subscribe
	public void onEventMainThread(ClientResponse response){
		// Code 0 fills the views, code 1 shows the server message, and other codes are ignored.
		switch (response.getCode()){
			case 0:
				showClientInfo(response.getData());
				break;
			case 1:
				ToastUtil.showToast(MyApplication.getInstance(), response.getMsg());
				break;
			default:
				break;
		}
	}

	private void showClientInfo(Client data) {
		phone.setText(data.getMobilePhone());
		// The numeric sex code is turned into display text by Sex.getSexByCode.
		sex.setText(Sex.getSexByCode(data.getSex()));
		name.setText(data.getRealName());
		address.setText(data.getAddress());
		email.setText(data.getEmail());
		companyName.setText(data.getCorporationName());
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_client_info;
	}
}
