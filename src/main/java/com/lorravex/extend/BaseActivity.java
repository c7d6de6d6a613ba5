/*
 * Shared base for the app's screens: it styles the status bar before creation, inflates the
 * subclass layout from getLayoutId, binds views with ButterKnife, registers with EventBus, and
 * runs initData once creation has finished. Lifecycle callbacks log the class name, report resume
 * and pause to Umeng analytics, and keep ActivityStack updated. Navigation calls add slide
 * animations, and back presses are debounced and routed through dismiss. Every live instance is
 * registered with EventBus, so each one receives the login-expired, config, go-main and
 * guide-image events handled below and reacts to them on its own.
 */
package com.lorravex.extend;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.activity.LoginActivity;
import com.lorravex.activity.MainActivity;
import com.lorravex.bean.Config;
import com.lorravex.bean.GuideBean;
import com.lorravex.bean.GuideBeans;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import de.greenrobot.event.ThreadMode;

import unnamed.CacheManager;
import unnamed.DoubleButtonDialog;
import unnamed.ConfigResponse;
import unnamed.GoMainEvent;
import unnamed.LoginExpiredEvent;
import unnamed.GuideBeansResponse;
import unnamed.ActivityStack;
import unnamed.GuideDbHelper;
import unnamed.HttpLog;
import unnamed.PrefUtil;
import unnamed.ClickUtil;
import unnamed.ScreenUtil;
import unnamed.AppUpdater;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * @类 名: BaseActivity.java
 * @描 述: 所有Activity类的基础类   抽象类
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * 全局保持的activity对象
     */
    public Activity mActivity;

    /**
     * 是否使用全屏模式
     */
    private boolean fullScreenMode = false;

    /**
     * Colour resource used for the status bar when full-screen mode is off; setStatusBarColor
     * reapplies it at once.
     */
    private int statusBarColor = R.color.white;

    /**
     * When true, setStatusBar asks ScreenUtil for a light status bar.
     */
    private boolean lightMode = true;

    /**
     * 获取类名
     */
    public String getName() {
        // Simple class name, for example "MainActivity" for a subclass of that name, used as the
        // tag in every lifecycle log call.
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        HttpLog.d(getName());
        // The status bar is styled before super.onCreate and setContentView, so a subclass must
        // set its style fields before this point, for example in field initialisers, for them to
        // affect this first pass.
        setStatusBar();
        super.onCreate(savedInstanceState);
        // 设置布局
        mActivity = this;
        // The layout is set first and ButterKnife.bind runs after it, so the views exist when
        // fields are injected.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // From here on this instance receives the @Subscribe methods below, until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest intent rather than
        // the one that created the activity.
        setIntent(intent);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        HttpLog.d(getName());
        super.onPostCreate(savedInstanceState);
        // initData runs after onCreate, onStart and any state restore, so bound views and restored
        // state are available to it.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        HttpLog.d(getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        HttpLog.d(getName());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        HttpLog.d(getName());
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        HttpLog.d(getName());
        super.onRestart();
    }

    @Override
    public void onResume() {
        HttpLog.d(getName());
        super.onResume();
        MobclickAgent.onResume(this);
        // The activity is added on every resume; finishActivity in onDestroy is the matching
        // removal.
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    public void onPause() {
        HttpLog.d(getName());
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        HttpLog.d(getName());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        HttpLog.d(getName());
        super.onDestroy();
        // Removal from the stack, unbinding and EventBus unregistration come after
        // super.onDestroy, so no further event reaches this instance.
        ActivityStack.getInstance().finishActivity(this);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Applies the forward slide right after the platform starts the new activity, replacing
        // the default transition.
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Same forward slide for activities started for a result through this overload.
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the closing slide replaces the default exit transition.
        this.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
    }

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled. During a rapid repeat it returns false, leaving
        // the event unhandled. Back repeats are reported handled, and every other key goes to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (ClickUtil.isContinuousClick()) {
                return false;
            }
            this.dismiss();
            return true;

        } else {
            return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Back-key hook called by onKeyDown; subclasses can override it to close something else first,
     * and the default simply finishes.
     */
    public void dismiss() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isContinuousClick()) {
            return;
        }

    }

    /**
     * Created on the first LoginExpiredEvent and reused afterwards, so repeated events show the
     * same dialog again instead of stacking new ones.
     */
    private DoubleButtonDialog loginExpiredDialog;

    // 在其他设备登陆或登陆信息过期
    @Subscribe
    public void onEventMainThread(LoginExpiredEvent event) {
        // Removes the push alias saved under "umeng_befor_alias" with the app's alias type; the
        // callback only logs whether it succeeded.
        PushAgent.getInstance(BaseActivity.this).deleteAlias(PrefUtil.getStringData("umeng_befor_alias"), MyApplication.ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e("umeng", "删除别名：" + isSuccess);
            }
        });
        if (loginExpiredDialog == null) {
            loginExpiredDialog = new DoubleButtonDialog(this, R.style.dialog_parent_style);
            loginExpiredDialog.setCanceledOnTouchOutside(false);
            // With both cancel options off, back presses and outside taps cannot close the dialog,
            // and the key listener also consumes the search key, so the button is the only way
            // out.
            loginExpiredDialog.setCancelable(false);
            loginExpiredDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_SEARCH;
                }
            });
            // 设置标题和按钮
            loginExpiredDialog.setTitle("登录信息过期或账号在其他机器登录！");
            // Only the left button is shown.
            loginExpiredDialog.getBtnRight().setVisibility(View.GONE);
            loginExpiredDialog.setLeftBtn("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed, the login screen opened and this activity finished, in
                    // that order.
                    loginExpiredDialog.dismissDialog();
                    // 启动到登录界面
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
        loginExpiredDialog.showDialog();
    }

    @Subscribe
    public void onEventMainThread(ConfigResponse event) {
        // Only a response whose code is 0 is applied; any other code leaves the cached values
        // untouched.
        if (event.getCode() == 0) {
            Config data = event.getData();
            // Each config value is cached in preferences under a fixed key for use elsewhere.
            PrefUtil.setData("app_url", data.getAppUrl());
            PrefUtil.setData("version_code", data.getVersionCode());
            PrefUtil.setData("update_content", data.getContent());
            PrefUtil.setData("is_background_up", data.isForceup());
            PrefUtil.setData("shape_url", data.getSharePageUrl());
            PrefUtil.setData("vmsShowNumber", data.getVmsShowNumber());
            PrefUtil.setData("payCodeUrl", data.getPayCodeUrl());
            PrefUtil.setData("imageUrlPath", data.getImageUrlPath());

            // The download is skipped on the login screen and when the stored version_code is 116
            // or less; for example, 117 received on any other screen starts AppUpdater.
            if (!(mActivity instanceof LoginActivity) && PrefUtil.getIntData("version_code") > 116) {
                AppUpdater.getInstance().downloadApk(this);
            }

        }
    }

    public void setStatusBar() {
        // Styling applies only on API 23 and newer; older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Full-screen mode makes the bar transparent; otherwise it is painted with
            // statusBarColor.
            if (this.isFullScreenMode()) {
                ScreenUtil.transparencyBar(this);
            } else {
                ScreenUtil.setStatusBarColor(this, this.getStatusBarColor());
            }
            if (this.isLightMode()) {
                // Called only while light mode is on, so the flag passed here is always true;
                // turning light mode off later does not undo an earlier light setting.
                ScreenUtil.setLightStatusBar(this, this.isLightMode(), this.isFullScreenMode());
            }
        }
    }

    protected boolean isFullScreenMode() {
        return fullScreenMode;
    }

    public void setUseFullScreenMode(boolean fullScreenMode) {
        // Only stored; it takes effect on the next setStatusBar call, which onCreate makes before
        // the layout is set.
        this.fullScreenMode = fullScreenMode;
    }

    public void setStatusBarColor(int statusBarColor) {
        // Unlike the other setters, this one reapplies the style immediately.
        this.statusBarColor = statusBarColor;
        this.setStatusBar();
    }

    protected int getStatusBarColor() {
        return statusBarColor;
    }

    public void setLightMode(boolean lightMode) {
        // Only stored, like setUseFullScreenMode.
        this.lightMode = lightMode;
    }

    protected boolean isLightMode() {
        return lightMode;
    }

    // #################下级跳--如果栈中的第一个activity就是该activity,则跳到主界面进行操作      ##################
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(GoMainEvent event) {
        // Only the activity at the bottom of ActivityStack opens MainActivity; every other
        // registered activity ignores the event.
        if (ActivityStack.getInstance().getFirstActivity() == mActivity) {
            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.putExtra("from", 9);
            startActivity(intent);
        }
    }


    // 版本更新的时候先删除本地的所有数据，根据服务器返回的版本号，再得到所有的数据
    @Subscribe(threadMode = ThreadMode.Async)
    public void onGuideEvent(final GuideBeansResponse event) {
        // Runs on an EventBus background thread (ThreadMode.Async), so the database and preference
        // work here happens off the main thread and no views may be touched.
        if (event.getCode() == 0) {
            Log.e("引导页oldCode", PrefUtil.getIntData("guideCode") + "---");
            final GuideBeans bean = event.getData();
            // The guide cache is rebuilt when the server version is above guideCode or the stored
            // row count differs from the image count. For example, server 5 with stored 4
            // rebuilds, and server 5 with stored 5 but 3 rows for 4 images rebuilds too.
            if (bean.getAppVersionCode() > PrefUtil.getIntData("guideCode") || GuideDbHelper.getInstance(this).querySize() != bean.getImags().size()) {
                GuideDbHelper.getInstance(this).deleteAllTable();
                // The new version is saved before any image loads; a failed load below lowers it
                // again.
                PrefUtil.setData("guideCode", bean.getAppVersionCode());

                for (final GuideBean guide : bean.getImags()) {
                    CacheManager.getInstance().loadImage(guide.getImageUrl(), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // Storing one below the server version, for example 4 for 5, makes the
                            // next response pass the version check and reload the whole set.
                            PrefUtil.setData("guideCode", bean.getAppVersionCode() - 1);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            guide.setImag(loadedImage);
                            // Each image that loads is stored together with its bitmap, through a
                            // helper built from the application context rather than this activity.
                            GuideDbHelper.getInstance(getApplication()).addOrUpData(guide);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                        }
                    });
                }
            }
        }
    }


}
