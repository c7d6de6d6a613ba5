/*
 * Edits a delivery address and returns it to the caller as the activity result. initData fills the
 * form from an optional ReceiveAddress extra and builds an AreaPicker over the province, city and
 * county labels. Tapping a label asks AreaApi for the child areas of the level above it, and the
 * list comes back as an AreaListResponse event that opens the picker's dialog. Saving checks the
 * fields in order, copies the form and the picker's ids into the address, returns it under
 * "address" with result code 2312 and finishes.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.bean.Area;
import com.lorravex.bean.ReceiveAddress;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.AreaApi;
import unnamed.AreaListResponse;
import unnamed.AreaPicker;
import unnamed.EmojiInputFilter;
import de.greenrobot.event.Subscribe;
import unnamed.HashUtil;
import unnamed.ToastUtil;
import unnamed.UiUtils;

/**
 * 下单之收货地址选择模块
 */
public class OrderAddressActivity extends CustomToolBarActivity {
  @Bind(R.id.name) EditText name;
  @Bind(R.id.phone) EditText phone;
  @Bind(R.id.address) EditText edDetailedAddress;
  @Bind(R.id.tv_area_txt) TextView tvProvince;
  @Bind(R.id.tv_city_txt) TextView tvCity;
  @Bind(R.id.tv_quyu_txt) TextView tvCounty;

  /**
   * Null when the caller passes no address; in that case saveAddress creates one.
   */
  private ReceiveAddress receiveAddress;

  /**
   * Ordered province, city, county, which matches indexes 0 to 2 of the values array that
   * saveAddress reads from the picker.
   */
  private static final String[] addressLevelNames = { "省份", "城市", "城区" };
  private AreaPicker areaPicker;

  @Override public int getLayoutId() {
    return  R.layout.activity_order_address;
  }

  @Override public void initData() {
    setTitle("收货地址");
    // setFilters replaces any filters already on these fields with the single EmojiInputFilter.
    name.setFilters(new InputFilter[] { new EmojiInputFilter(this, 8) });
    edDetailedAddress.setFilters(new InputFilter[] { new EmojiInputFilter(this, 50) });
    // The extra is absent for a new address, so the cast gives null and the form stays blank.
    receiveAddress = (ReceiveAddress) getIntent().getSerializableExtra("receiveAddress");
    if(receiveAddress!= null){
      name.setText(receiveAddress.getReceiverName());
      phone.setText(receiveAddress.getMobile());
      // Each area level is checked on its own, so a partial address fills only the labels it has.
      if(receiveAddress.getProvince()!=null){
        tvProvince.setText(receiveAddress.getProvince().getName());
      }
      if(receiveAddress.getCity()!=null){
        tvCity.setText(receiveAddress.getCity().getName());
      }
      if(receiveAddress.getCounty()!=null){
        tvCounty.setText(receiveAddress.getCounty().getName());
      }
      edDetailedAddress.setText(receiveAddress.getAddress());
    }
    initAreaPicker();
  }

  private void initAreaPicker() {
    areaPicker =
        new AreaPicker(this, addressLevelNames, tvProvince, tvCity, tvCounty);
    // An id of 0 counts as a new address, and the picker starts with no preselected values.
    if (receiveAddress == null || receiveAddress.getId() == 0) {
      return;
    }
    Long[] values = {
        receiveAddress.getProvince().getId(), receiveAddress.getCity().getId(),
        receiveAddress.getCounty().getId()
    };
    areaPicker.setValues(values);
  }

  @Override @OnClick({R.id.btn_save,R.id.tv_area_txt,R.id.tv_city_txt, R.id.tv_quyu_txt })
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.btn_save:
        saveAddress();
        break;
      case R.id.tv_area_txt:
        // The province list is fetched for whatever parent value the picker reports for
        // tvProvince. City and county refuse when their parent value is below 1. For example,
        // tapping county before any city is picked shows a toast and sends no request.
        AreaApi.getAreaList(areaPicker.getParentValue(tvProvince));
        break;
      case R.id.tv_city_txt:
        if (areaPicker.getParentValue(tvCity) < 1) {
          ToastUtil.showToast(this, "请选择省份");
          return;
        }
        AreaApi.getAreaList(areaPicker.getParentValue(tvCity));
        break;
      case R.id.tv_quyu_txt:
        if (areaPicker.getParentValue(tvCounty) < 1) {
          ToastUtil.showToast(this, "请选择城市");
          return;
        }
        AreaApi.getAreaList(areaPicker.getParentValue(tvCounty));
        break;
    }
  }

  /**
   * The greenrobot EventBus delivers the response on the main thread. Only code 0 opens the
   * dialog; any other code is dropped without a message.
   */
  @Subscribe public void onEventMainThread(AreaListResponse rsp) {
    if (rsp.getCode() == 0) {
      areaPicker.showListDialog(rsp.getData());
    }
  }

  private void saveAddress() {
    if (!validateInput()) {
      return;
    }
    if (receiveAddress == null) {
      receiveAddress = new ReceiveAddress();
    }
    // Every saved address gets id 2312. If the result is passed back in later, initAreaPicker sees
    // a nonzero id and preloads the picker.
    receiveAddress.setId(2312L);

    // Indexes 0, 1 and 2 hold the province, city and county ids, paired here with the text shown
    // on each label.
    String[] values = areaPicker.getValues();
    receiveAddress.setReceiverName(name.getText().toString());
    receiveAddress.setMobile(phone.getText().toString());
    receiveAddress.setProvince(new Area(values[0], UiUtils.getTextValue(tvProvince)));
    receiveAddress.setCity(new Area(values[1], UiUtils.getTextValue(tvCity)));
    receiveAddress.setCounty(new Area(values[2], UiUtils.getTextValue(tvCounty)));
    receiveAddress.setAddress(UiUtils.getTextValue(edDetailedAddress));

    Intent intent = new Intent();
    intent.putExtra("address", receiveAddress);
    // The caller must check for result code 2312, not RESULT_OK, to read the "address" extra.
    setResult(2312, intent);
    finish();
  }
  /**
   * Checks run in form order, and the first failure returns false, so only one problem is reported
   * per save. The phone check is left to HashUtil.checkPhoneNum, and no toast is shown here when
   * it fails.
   */
  private boolean validateInput() {
    if (HashUtil.isEmpty(name.getText().toString())) {
      ToastUtil.showToast(this, "请输入收件人");
      return false;
    }
    if (!HashUtil.checkPhoneNum(this, phone)) return false;

    if (HashUtil.isEmpty(tvProvince.getText().toString())) {
      ToastUtil.showToast(this, "请选择省份");
      return false;
    }
    if (HashUtil.isEmpty(tvCity.getText().toString())) {
      ToastUtil.showToast(this, "请选择市份");
      return false;
    }
    if (HashUtil.isEmpty(tvCounty.getText().toString())) {
      ToastUtil.showToast(this, "请选择城区");
      return false;
    }
    if (HashUtil.isEmpty(edDetailedAddress.getText().toString())) {
      ToastUtil.showToast(this, "请输入详细地址");
      return false;
    }
    return true;
  }
}
