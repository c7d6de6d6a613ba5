/*
 * Drives the registration screen: the user picks between a Seller form (sale_man) and a Leader
 * form (principal), requests a verification code, picks a province and city from server lists, and
 * submits after validation. Requests go out through TeamApi and SystemApi without waiting, and the
 * @Subscribe onEventMainThread methods handle the replies and update the UI. The fields userType,
 * selectingProvince, useVoiceCode and cityIds carry state between a click and the event that
 * answers it, so each click handler sets them before its request is made.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.bean.Area;
import com.lorravex.enumclass.SmsType;
import com.lorravex.enumclass.UserType;
import com.lorravex.extend.CustomToolBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DialogUtil;
import unnamed.AreaListResponse;
import unnamed.HashUtil;
import unnamed.ValidCodeResult;
import unnamed.RegisterResult;
import unnamed.SystemApi;
import unnamed.TeamApi;
import unnamed.EmojiInputFilter;
import unnamed.PrefUtil;
import unnamed.ToastUtil;
import unnamed.UiUtils;
import de.greenrobot.event.Subscribe;
import unnamed.AreaData;
import unnamed.ValidCodeTimer;

/**
 * 注册
 */
public class RegisterActivity extends CustomToolBarActivity {
    @Bind(R.id.ed_phone)
    EditText edPhone;
    @Bind(R.id.ed_pwd)
    EditText edPwd;
    @Bind(R.id.ed_re_pwd)
    EditText edRePwd;
    @Bind(R.id.ed_valid)
    EditText edValid;
    @Bind(R.id.get_valid)
    TextView getValid;
    @Bind(R.id.ed_recommend)
    EditText edRecommend;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.principal)
    TextView principal;
    @Bind(R.id.sale_man)
    TextView saleMan;
    @Bind(R.id.rl_recommend)
    LinearLayout rlRecommend;
    @Bind(R.id.tv_pro_txt)
    TextView edProvince;
    @Bind(R.id.tv_city_txt)
    TextView edCity;
    //密码输入框
    @Bind(R.id.rl_pwd)
    RelativeLayout ryPwd;
    //确认密码输入框
    @Bind(R.id.rl_re_pwd)
    RelativeLayout ryRePwd;
    @Bind(R.id.cut_line_pwd)
    LinearLayout cutLinePwd;
    @Bind(R.id.cut_line_re_pwd)
    LinearLayout cutLineRePwd;
    @Bind(R.id.provinceLayout)
    RelativeLayout provinceLayout;
    @Bind(R.id.provinceCityLine)
    LinearLayout provinceCityLine;
    @Bind(R.id.cityLayout)
    RelativeLayout cityLayout;

    //省份城市列表选择对话框
    private String[] listItems;
    //城市的ID缓存
    private Map<String, Long> cityIds;
    //进行省份还是城市的选择
    private boolean selectingProvince;
    /**
     * Selects which form rules apply: Seller requires a recommender number and skips the password
     * checks, while Leader requires matching passwords. It starts as Seller in initData and
     * changes only when sale_man or principal is clicked.
     */
    private UserType userType;
    /**
     * Created lazily on the first successful code request and reused afterwards; onStop cancels it
     * but keeps the instance, so a later success restarts the same timer.
     */
    private ValidCodeTimer countDownTimer;
    //是否使用语音验证码
    private boolean useVoiceCode;
    @Bind(R.id.register_checkbox)
    CheckBox registerCheckBox;
    @Bind(R.id.register_agreement)
    TextView registerAgreement;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        // userType starts as Seller here; the toggle styling and the visibility of the fields
        // change only on the sale_man and principal clicks.
        setTitle(R.string.title_regist);
        btnCommit.setText(R.string.register);
        userType = UserType.Seller;
        // setFilters replaces any filters the EditText already had, so each password input carries
        // only this EmojiInputFilter.
        edPwd.setFilters(new InputFilter[]{new EmojiInputFilter(this, 20)});
        edRePwd.setFilters(new InputFilter[]{new EmojiInputFilter(this, 20)});
    }

    @OnClick({R.id.get_valid, R.id.sale_man, R.id.tv_pro_txt, R.id.tv_city_txt, R.id.btn_commit, R.id.principal,
            R.id.register_agreement, R.id.register_tv})
    @Override
    public void onClick(View v) {
        // The base class sees the click first; the switch then dispatches on the view id, and ids
        // outside the cases do nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.get_valid:
                if (HashUtil.checkPhoneNum(this, edPhone)) {
                    requestValidCode();
                }
                break;
            case R.id.btn_commit:
                submitRegister();
                break;

            // Seller mode highlights sale_man, shows the recommender row and hides both password
            // rows and their separator lines; the password fields keep any text typed earlier.
            case R.id.sale_man://门店员工
                saleMan.setBackgroundResource(R.drawable.bg_round_blue);
                principal.setBackgroundResource(R.drawable.bg_transparent);
                saleMan.setTextColor(Color.parseColor("#ffffff"));
                principal.setTextColor(Color.parseColor("#359ff1"));
                rlRecommend.setVisibility(View.VISIBLE);
                ryPwd.setVisibility(View.GONE);
                ryRePwd.setVisibility(View.GONE);
                cutLinePwd.setVisibility(View.GONE);
                cutLineRePwd.setVisibility(View.GONE);
                provinceLayout.setVisibility(View.VISIBLE);
                cityLayout.setVisibility(View.VISIBLE);
                provinceCityLine.setVisibility(View.VISIBLE);
                userType = UserType.Seller;
                break;

            // Leader mode mirrors the Seller case: the password rows and separators become
            // visible, the recommender row is hidden, and a toast says who this role is for.
            case R.id.principal://门店负责人
                principal.setBackgroundResource(R.drawable.bg_round_blue);
                saleMan.setBackgroundResource(R.drawable.bg_transparent);
                principal.setTextColor(Color.parseColor("#ffffff"));
                saleMan.setTextColor(Color.parseColor("#359ff1"));
                rlRecommend.setVisibility(View.GONE);
                ryPwd.setVisibility(View.VISIBLE);
                ryRePwd.setVisibility(View.VISIBLE);
                cutLinePwd.setVisibility(View.VISIBLE);
                cutLineRePwd.setVisibility(View.VISIBLE);
                provinceLayout.setVisibility(View.VISIBLE);
                cityLayout.setVisibility(View.VISIBLE);
                provinceCityLine.setVisibility(View.VISIBLE);
                userType = UserType.Leader;
                ToastUtil.showToast(this, "负责人为公司内部员工");
                break;

            case R.id.tv_pro_txt:
                showProvinceList();
                break;
            case R.id.tv_city_txt:
                showCityList();
                break;

            case R.id.register_tv:
                // Clicking the register_tv label toggles the agreement checkbox as if the box
                // itself were tapped.
                registerCheckBox.performClick();
                break;
            case R.id.register_agreement:
                Intent intent = new Intent(RegisterActivity.this, TencentX5WebActivity.class);
                intent.putExtra("title", "用户注册协议");
                intent.putExtra("url", "http://www.company.example/sale/policy/registerPolicy.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * 注册
     */
    private void submitRegister() {
        // checkInput shows its own toast on failure, so a false result just returns.
        if (!checkInput()) return;
        Map<String, String> map = new HashMap<>(0);
        map.put("userType", userType.toString());        //注册用户类型
        map.put("userName", UiUtils.getTextValue(edPhone));        //注册账号
        map.put("password", UiUtils.getTextValue(edPwd));          //密码
        // Both ids are found by the names shown in the province and city views, so
        // AreaData.provinceIds and cityIds must still hold the lists those names were picked from.
        map.put("provinceId", AreaData.provinceIds.get(UiUtils.getTextValue(edProvince)) + "");  //省份id
        map.put("cityId", cityIds.get(UiUtils.getTextValue(edCity)) + "");         //城市id
        map.put("code", UiUtils.getTextValue(edValid));            //验证码
        map.put("guestNo", UiUtils.getTextValue(edRecommend));     //推荐人
        // Sends without waiting; RegisterResult events are handled by the subscriber below.
        TeamApi.register(map);
    }

    private void requestValidCode() {
        // Focus moves to the code field in both branches. In voice mode the user must first
        // confirm a dialog that shows the number stored under vmsShowNumber; cancelling only
        // dismisses it and sends nothing.
        edValid.requestFocus();
        if (useVoiceCode) {
            final DialogUtil.DialogBuilder dialog = new DialogUtil.DialogBuilder(this);
            dialog.view(R.layout.dialog_valid_yuyin);
            dialog.widthDimenRes(R.dimen.dp_280);
            dialog.height(ViewGroup.LayoutParams.WRAP_CONTENT);
            ((TextView) dialog.getView(R.id.content)).setText(String.format("我们将以电话形式告知您验证码，您可能会接到%s的来电，请放心接听",
                    PrefUtil.getStringData("vmsShowNumber")));
            dialog.addViewOnclick(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.build().dismiss();
                }
            });
            dialog.addViewOnclick(R.id.commit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.build().dismiss();
                    sendValidCode();
                }
            });
            dialog.build().show();
        } else {
            sendValidCode();
        }
    }

    private void sendValidCode() {
        ToastUtil.showToast(this, "正在获取验证码......");
        // The third argument is the inverse of useVoiceCode, so it is true in SMS mode and false
        // once the timer has switched to voice mode. The phone text is trimmed before sending.
        TeamApi.getValidCode(edPhone.getText().toString().trim(), SmsType.Register.toString(), !useVoiceCode);
    }

    @Override
    public void onStop() {
        // Cancelling here stops the countdown when the screen leaves the foreground; the timer
        // object is kept for reuse.
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 检测输入数据的有效性
     */
    private boolean checkInput() {
        // Checks run in a fixed order and stop at the first failure, each with a toast: phone,
        // province, city, passwords (Leader only), verification code, recommender (Seller only),
        // then the agreement checkbox.
        if (!HashUtil.checkPhoneNum(this, edPhone)) return false;
        if (HashUtil.isEmpty(edProvince.getText().toString())) {
            ToastUtil.showToast(this, "请输入省份");
            return false;
        }
        if (HashUtil.isEmpty(edCity.getText().toString())) {
            ToastUtil.showToast(this, "请输入城市");
            return false;
        }
        if (!userType.isSeller()) {//门店员工取消密码确认
            if (HashUtil.isEmpty(edPwd.getText().toString())) {
                ToastUtil.showToast(this, "请输入密码");
                return false;
            }
            if (HashUtil.isEmpty(edRePwd.getText().toString())) {
                ToastUtil.showToast(this, "请再次输入密码");
                return false;
            }
            // The passwords are compared after trimming, so "abc " and "abc" count as equal, while
            // the emptiness checks above use the untrimmed text.
            if (!edPwd.getText().toString().trim().equals(edRePwd.getText().toString().trim())) {
                ToastUtil.showToast(this, "两次输入的密码不一致");
                return false;
            }
        }
        if (!HashUtil.checkValidCode(this, edValid)) return false;
        if (userType.isSeller()) {//门店员工需校验推荐人号码
            if (HashUtil.isEmpty(edRecommend.getText().toString())) {
                ToastUtil.showToast(this, "请输入推荐人号码");
                return false;
            }
            if (!HashUtil.isMobile(edRecommend.getText().toString())) {
                ToastUtil.showToast(this, "请输入正确的推荐人号码");
                return false;
            }
        }
        if (!registerCheckBox.isChecked()) {
            ToastUtil.showToast(this, "阅读并同意注册协议");
            return false;
        }
        return true;
    }

    @Subscribe
    public void onEventMainThread(ValidCodeResult result) {
        // Code 0 starts the countdown and code 1 shows the server message; any other code is
        // ignored.
        switch (result.getCode()) {
            case 0:
                ToastUtil.showToast(this, "发送成功");
                if (countDownTimer == null) {
                    countDownTimer = new ValidCodeTimer(getValid, 60000L, 1000L);
                }
                // The finish listener is set again on every success and switches between SMS and
                // voice mode. Example: the first code goes by SMS with useVoiceCode false. When
                // that countdown ends, the label offers voice and useVoiceCode becomes true, so
                // the next request shows the confirm dialog, and the following finish switches
                // back to SMS.
                countDownTimer.setFinishListen(new ValidCodeTimer.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        if (useVoiceCode) {
                            getValid.setText("获取短信验证码");
                            useVoiceCode = false;
                        } else {
                            getValid.setText("获取语音验证码");
                            useVoiceCode = true;
                        }
                    }
                });
                countDownTimer.start();
                break;
            case 1:
                ToastUtil.showToast(this, result.getMsg());
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(RegisterResult result) {
        switch (result.getCode()) {
            case 0:
                // On success the screen closes and the caller receives result code 1231; a failure
                // keeps the screen open and shows the server message.
                setResult(1231);
                finish();
                break;
            case 1:
                ToastUtil.showToast(this, result.getMsg());
                break;
        }
    }


    /**
     * 显示省份选择列表
     */
    private void showProvinceList() {
        // selectingProvince is set before the request because the AreaListResponse subscriber
        // reads it to choose the view and the id map. The city text is cleared because a city
        // chosen earlier may not belong to the new province.
        selectingProvince = true;
        edCity.setText("");
        SystemApi.getArea(null);
    }

    /**
     * 显示城市选择列表
     */
    private void showCityList() {
        // A city list needs a chosen province; its id is looked up in AreaData.provinceIds by the
        // province name shown on screen.
        if (HashUtil.isEmpty(edProvince.getText().toString())) {
            ToastUtil.showToast(this, "请先选择省份");
            return;
        }
        selectingProvince = false;
        edProvince.getText().toString();
        SystemApi.getArea(AreaData.provinceIds.get(edProvince.getText().toString()));
    }

    @Subscribe
    public void onEventMainThread(AreaListResponse event) {
        // empty is read before the loop, so province ids are stored only while the shared map has
        // none, and later province lists add nothing. Example: a first province reply with 3 areas
        // adds 3 entries; a second reply adds none.
        boolean empty = AreaData.provinceIds.isEmpty();
        // cityIds is replaced on every response, including province lists and error replies, so
        // the ids from an earlier city list are lost until the next city list arrives.
        cityIds = new HashMap<>(0);
        String hint = "请选择" + (selectingProvince ? "省份" : "城市");
        // targetText goes to the list dialog together with the hint, and selectingProvince decides
        // whether it is the province view or the city view.
        TextView targetText = selectingProvince ? edProvince : edCity;
        switch (event.getCode()) {
            case 0:
                List<String> list = new ArrayList<>();
                for (Area model : event.getData()) {
                    list.add(model.getName());
                    if (!selectingProvince) {
                        cityIds.put(model.getName(), model.getId());
                    } else if (empty) {
                        AreaData.provinceIds.put(model.getName(), model.getId());
                    }
                }
                // The array is sized exactly to the list, so toArray fills this same array, which
                // stays in listItems.
                listItems = new String[list.size()];
                UiUtils.showListDialog(this, targetText, hint, list.toArray(listItems));
                break;
            case 1://系统错误
                ToastUtil.showToast(this, event.getMsg());
                break;
        }
    }

}
