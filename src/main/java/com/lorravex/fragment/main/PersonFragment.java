/*
 * Shows the signed-in user's profile screen: name, phone, avatar, app version, and a row of
 * actions that open other screens, copy a shared download link, check for updates or log out.
 * Views are injected by the generated ViewBinder, initData fills them once, and a single onClick
 * dispatches every tap by view id. Server replies arrive as event-bus events handled on the main
 * thread; they update preferences, refresh the profile views or finish the host activity. The
 * stored version_code preference, compared against 116, is shared by initData, the update row and
 * the version reply handler.
 */
package com.lorravex.fragment.main;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.activity.BankCardListActivity;
import com.lorravex.activity.LoginActivity;
import com.lorravex.activity.PayCodeActivity;
import com.lorravex.activity.PersonInfoActivity;
import com.lorravex.activity.SaleManActivity;
import com.lorravex.bean.Config;
import com.lorravex.bean.User;
import com.lorravex.extend.BaseFragment;
import com.lorravex.order.activity.MyOrderActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.AvatarChangedEvent;
import unnamed.CacheManager;
import unnamed.AppVersionResponse;
import unnamed.DialogUtil;
import unnamed.LogoutResult;
import unnamed.UpdateInfoResult;
import unnamed.PrefUtil;
import unnamed.ScreenUtil;
import unnamed.SystemApi;
import unnamed.HashUtil;
import unnamed.TeamApi;
import unnamed.ToastUtil;
import unnamed.AppUpdater;
import unnamed.UserManager;
import unnamed.UiUtils;
import de.greenrobot.event.Subscribe;
import unnamed.LoginResult;

public class PersonFragment extends BaseFragment {

    @Bind(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tv_version_num)
    TextView tvVersionNum;
    @Bind(R.id.iv_version_tips)
    ImageView ivVersionTips;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.rl_download_links)
    RelativeLayout rlDownloadLinks;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * Created on the first successful download-link click and reused on later clicks; each click
     * sets its layout, width, height and message again.
     */
    DialogUtil.DialogBuilder dialog;

    @Override
    public void initData() {
        tvTitleBarTitle.setText("个人中心");
        btnCommit.setText("退出登录");

        // 设置ToolBar 高度
        int padding = ScreenUtil.getStatusBarHeight(getActivity());
        // The toolbar height is the dp_48 dimension plus the status bar height, leaving room for
        // the status bar; e.g. 144 px + 72 px gives 216 px.
        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.dp_48);
        rlToolbar.getLayoutParams().height = toolbarHeight + padding ;


        // Fills the same three profile views from the same user as refreshUserInfo.
        User user = UserManager.getInstance().getUser();
        name.setText(user.getRealName());
        phone.setText(user.getPhone());
        CacheManager.getInstance().displayImage(user.getIcon(), avatar);

        //版本号
        tvVersionNum.append("1.1.6");

        // Shows the update tip only when the stored version_code is above 116; the
        // AppVersionResponse handler writes that value.
        if (PrefUtil.getIntData("version_code") > 116){
            ivVersionTips.setVisibility(View.VISIBLE);
        }

    }


    @OnClick({
            R.id.btn_commit,
            R.id.rl_banks,
            R.id.rl_download_links,
            R.id.rl_my_order,
            R.id.rl_person,
            R.id.rl_pay_code,
            R.id.rl_sale_man,
            R.id.rl_update
    })
    public void onClick(View view) {
        // Each bound id has its own case, so the view id alone picks the action.
        switch (view.getId()) {
            case R.id.rl_banks: //银行卡
                startActivity(new Intent(getActivity(), BankCardListActivity.class));
                break;
            case R.id.rl_pay_code: //支付码
                startActivity(new Intent(getActivity(), PayCodeActivity.class));
                break;
            case R.id.btn_commit: //退出登录
                logout();
                break;
            case R.id.rl_person: //个人信息
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.rl_download_links://链接下载
                // Reads the link from the shape_url preference; an empty value shows the failure
                // toast instead of copying.
                String shareUrl=PrefUtil.getStringData("shape_url");
                // Gravity is set before the branch, so the failure toast is centred as well.
                ToastUtil.setGravity(Gravity.CENTER,0,0);
                if(HashUtil.isNotEmpty(shareUrl)) {
                    UiUtils.copy(shareUrl,getActivity());
                    if (dialog==null) {
                        dialog  = new DialogUtil.DialogBuilder(getContext());
                    }
                    dialog.view(R.layout.dialog_alert_msg);
                    dialog.widthDimenRes(R.dimen.dp_280);
                    dialog.height(ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView msg = (TextView)dialog.getView(R.id.com_alert_messge);
                    msg.setText("下载链接已复制成功，快去粘贴分享吧");
                    msg.setTextColor(getResources().getColor(R.color.text_black));
                    msg.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dp_15));
                    // The OK button dismisses the dialog returned by build, from the same builder
                    // that shows it below.
                    dialog.addViewOnclick(R.id.com_alert_ok,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.build().dismiss();
                        }
                    });
                    dialog.build().show();
                }else {
                    ToastUtil.showToast(getActivity(), "下载链接复制失败");
                }

                break;
            case R.id.rl_my_order://我的团单
                // Uses the application context and passes from=1 to MyOrderActivity.
                Intent intent=new Intent(MyApplication.getInstance(), MyOrderActivity.class);
                intent.putExtra("from",1);
                startActivity(intent);
                break;

            case R.id.rl_update://更新
                // Above 116 a newer version is already known: a download in progress
                // (apk_downloading true) only shows a toast, otherwise the APK download starts. At
                // 116 or below it requests version info instead, and the AppVersionResponse
                // handler applies the same check to the fresh data.
                if (PrefUtil.getIntData("version_code") > 116) {
                    if (PrefUtil.getBooleanData("apk_downloading")) {
                        ToastUtil.showToast(getActivity(), "更新中......");
                    } else {
                        AppUpdater.getInstance().downloadApk(getActivity());
                    }
                } else {
                    SystemApi.getAppVersionUrl(getActivity());
                }
                break;

            case R.id.rl_sale_man://我的业务员
                startActivity(new Intent(getActivity(), SaleManActivity.class));
                break;
        }
    }

    /**
     * This only sends the logout request. Local sign-out happens in the LogoutResult handler
     * when the reply has code 0.
     */
    private void logout() {
        TeamApi.logout();
    }

    @Subscribe
    public void onEventMainThread(LogoutResult event) {
        // Code 0 clears the local session: analytics profile sign-off, user cleared, login screen
        // opened and host activity finished. Code 1 shows the server message, and any other code
        // is ignored.
        switch (event.getCode()) {
            case 0:
                MobclickAgent.onProfileSignOff();
                UserManager.getInstance().logout();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                break;
            case 1:
                ToastUtil.showToast(getActivity(), event.getMsg());
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(AppVersionResponse configEvent) {
        // Codes other than 0 and 1 leave the preferences and the UI untouched.
        switch (configEvent.getCode()) {
            case 0:
                final Config data = configEvent.getData();
                // The config is saved before the version check so that initData and the update
                // row read the latest version_code.
                PrefUtil.setData("app_url", data.getAppUrl());
                PrefUtil.setData("version_code", data.getVersionCode());
                PrefUtil.setData("update_content", data.getContent());
                PrefUtil.setData("is_background_up", data.isForceup());

                // Same decision as the update row, but on the fresh value. A reply with version
                // code 117 starts a download unless apk_downloading is set, while 116 or less
                // reports that the app is current.
                if (configEvent.getData().getVersionCode() > 116) {
                    if (PrefUtil.getBooleanData("apk_downloading")) {
                        ToastUtil.showToast(MyApplication.getInstance(), "更新中......");
                    } else {
                        AppUpdater.getInstance().downloadApk(getActivity());
                    }
                } else {
                    ToastUtil.showToast(getActivity(), "当前已经是最新版本");

                }
                break;
            case 1:
                ToastUtil.showToast(getActivity(), configEvent.getMsg());
                break;
        }
    }

    @Override
    @Subscribe
    public void onEventMainThread(LoginResult userEvent) {
        switch (userEvent.getCode()) {
            case 0:
                refreshUserInfo();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(AvatarChangedEvent avatarEvent) {
        User user = UserManager.getInstance().getUser();
        CacheManager.getInstance().displayImage(user.getIcon(), avatar);
    }

    @Subscribe
    public void onEventMainThread(UpdateInfoResult event) {
        switch (event.getCode()) {
            case 0:
                User user = UserManager.getInstance().getUser();
                name.setText(user.getRealName());
                phone.setText(user.getPhone());
                break;
        }
    }

    private void refreshUserInfo() {
        User user = UserManager.getInstance().getUser();
        name.setText(user.getRealName());
        phone.setText(user.getPhone());
        CacheManager.getInstance().displayImage(user.getIcon(), avatar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_person;
    }
}
