/*
 * Shows one salesperson's profile and lets the user edit and save a remark. initData requests the
 * profile by the id in the intent and adds a save button. The SaleManInfoResponse event fills the
 * fields. save sends the remark text, and the SaleManRemarkResult event that follows closes the
 * screen.
 */
package com.lorravex.activity;

import android.graphics.Color;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.lorravex.R;
import com.lorravex.bean.User;
import com.lorravex.enumclass.Sex;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.EmojiInputFilter;
import unnamed.SaleManRemarkResult;
import de.greenrobot.event.Subscribe;
import unnamed.TeamApi;
import unnamed.ToastUtil;
import unnamed.SaleManInfoResponse;

public class SaleManInfoActivity extends CustomToolBarActivity {

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.company)
    TextView company;
    @Bind(R.id.remarks)
    EditText remarks;
    private String saleManId;

    @Override
    public void initData() {
        setTitle("销售人员");
        saleManId = getIntent().getStringExtra("sale_man_id");
        TeamApi.getSaleManInfo(saleManId);
        setRightButton("保存", Color.parseColor("#34BFFA"));
        // setFilters replaces any filters set by the layout with this single EmojiInputFilter.
        remarks.setFilters(new InputFilter[]{new EmojiInputFilter(mActivity, 8)});
    }

    @Override
    public void save() {
        // Sends the remark exactly as typed, including an empty string.
        TeamApi.setSaleManRemark(saleManId, remarks.getText().toString());
    }

    @Subscribe
    public void onEventMainThread(SaleManRemarkResult event) {
        switch (event.getCode()) {
            case 0:
                // Result code 121 is what SaleManActivity compares with its request code before it
                // shows a toast and refreshes its list.
                setResult(121);
                finish();
                break;
            case 1:
                ToastUtil.showToast(this, event.getMsg());
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(SaleManInfoResponse event) {
        switch (event.getCode()) {
            case 0:
                User data = event.getData();
                name.setText(data.getRealName());
                company.setText(data.getCorporation());
                sex.setText(Sex.getSexByCode(data.getSex()));
                phone.setText(data.getPhone());
                // The remark is prefilled, so saving without edits sends the stored value again.
                remarks.setText(data.getRemarks());
                break;
            case 1:
                ToastUtil.showToast(this, event.getMsg());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_man_info;
    }
}
