/*
 * Hosts a bottom-tab screen. Tabs 0 to 2 show cached fragments inside vp_container, and tab 3
 * opens ProductschoiceActivity instead. A tab click, initData and some "from" intent extras all go
 * first through showTabFragment, which picks or creates the fragment and swaps it in with
 * switchFragment, and then through selectTab, which recolours the nav icons and labels.
 * selectedTab, currentFragment and fragmentCache hold the state these steps share. The activity
 * also handles exit on the back key, passes every touch event to registered interceptors and asks
 * for storage and phone-state permissions at startup.
 */
package com.lorravex.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.extend.BaseActivity;
import com.lorravex.fragment.main.AccountFragment;
import com.lorravex.fragment.main.ClientFragment;
import com.lorravex.fragment.main.PersonFragment;
import com.lorravex.widget.WindowInsetsFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppUpdater;
import unnamed.DoubleButtonDialog;
import unnamed.ExitUtil;
import unnamed.NotifyManager;
import unnamed.PrefUtil;
import unnamed.SystemApi;
import unnamed.ToastUtil;
import unnamed.TouchInterceptor;

public class MainActivity extends BaseActivity {
  @Bind(R.id.vp_container) WindowInsetsFrameLayout vpContainer;
  @Bind(R.id.main_nav) LinearLayout mainNav;
  @Bind(R.id.img_client) ImageView imgClient;
  @Bind(R.id.tv_client) TextView tvClient;
  @Bind(R.id.rl_client) RelativeLayout rlClient;
  @Bind(R.id.img_account) ImageView imgAccount;
  @Bind(R.id.tv_account) TextView tvAccount;
  @Bind(R.id.rl_account) RelativeLayout rlAccount;
  @Bind(R.id.img_person) ImageView imgPerson;
  @Bind(R.id.tv_persion) TextView tvPersion;
  @Bind(R.id.rl_persion) RelativeLayout rlPersion;
  @Bind(R.id.img_order) ImageView imgOrder;
  @Bind(R.id.tv_order) TextView tvOrder;

  /**
   * -1 means no tab is shown yet, so the first showTabFragment(0) is not mistaken for a repeat tap
   * on the current tab.
   */
  int selectedTab = -1;
  /**
   * Holds the fragment most recently added or shown; switchFragment hides it before showing the
   * next one.
   */
  private Fragment currentFragment = null;
  /**
   * Keyed by "tab_client", "tab_account" and "tab_person". Each fragment is built once and then
   * reused, so its state survives tab switches.
   */
  private HashMap<String, Fragment> fragmentCache; // Fragment cache
  /**
   * dispatchTouchEvent walks this list for every touch. Null entries are skipped.
   */
  private List<TouchInterceptor> touchListeners = new ArrayList<TouchInterceptor>();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestRequiredPermissions();
    // A "from" value of -1 triggers SystemApi.getConfig. The extra is then reset to 0, so a later
    // read of the same intent, such as in onResume, does not see -1 again.
    if (getIntent().getIntExtra("from", 0) == -1) {
      getIntent().putExtra("from", 0);
      SystemApi.getConfig(this);
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_main;
  }

  /**
   * Both calls are needed because showTabFragment never touches the nav styling, and selectTab
   * never changes the fragment.
   */
  @Override public void initData() {
    showTabFragment(0);
    selectTab(0);
  }

  /**
   * The parameter shadows the field: this.selectedTab is the tab currently shown. Index 3 starts
   * the other activity and leaves the fragment, the field and the status bar as they are. Any
   * value outside 0..3 does nothing.
   */
  public void showTabFragment(int selectedTab) {
    //先判断tab
    if (selectedTab == 3) {
      Intent intent = new Intent(this, ProductschoiceActivity.class);
      startActivity(intent);
      return;
    } else if (selectedTab > -1 && selectedTab < 3) {
      // For example, with the field at 1 and an argument of 1, nothing runs, so the fragment
      // transaction and the status bar styling are not applied again.
      if (this.selectedTab != selectedTab) {//如果不是tab自己点击自己，就切换tab
        Fragment f = null;//从缓存中获取
        String fragmentKey = "";
        if (fragmentCache == null) {
          fragmentCache = new HashMap<String, Fragment>();
        }
        switch (selectedTab) {
          case 0: {
            fragmentKey = "tab_client";
            f = fragmentCache.get(fragmentKey);
            if (f == null) {//如果没有缓存，就要新建一个Fragment，并放进缓存fragmentCache中
              f = new ClientFragment();
              fragmentCache.put(fragmentKey, f);
            }
            break;
          }
          case 1: {
            fragmentKey = "tab_account";
            f = fragmentCache.get(fragmentKey);
            if (f == null) {
              f = new AccountFragment();
              fragmentCache.put(fragmentKey, f);
            }
            break;
          }
          case 2: {
            fragmentKey = "tab_person";
            f = fragmentCache.get(fragmentKey);
            if (f == null) {
              f = new PersonFragment();
              fragmentCache.put(fragmentKey, f);
            }
            break;
          }
        }
        // 记录下现在要显示的下标
        this.selectedTab = selectedTab;
        switchFragment(f);
        updateFragmentVisibility(f);
        // Tab 1 turns light mode off and gets an orange status bar. Tabs 0 and 2 use light mode
        // with a white status bar.
        setUseFullScreenMode(true);
        if (selectedTab == 1) {
          setLightMode(false);
          setStatusBarColor(R.color.orange);
        } else {
          setLightMode(true);
          setStatusBarColor(R.color.white);
        }
      }
    }
  }

  /**
   * The first time a fragment is shown it is added to vp_container, and the current one is hidden
   * if there is one. Later it is only hidden or shown, so fragment views are kept rather than
   * rebuilt. commitAllowingStateLoss lets the commit go through even after the activity's state
   * has been saved.
   */
  public void switchFragment(Fragment targetFragment) {
    if (targetFragment == null) return;
    FragmentManager fm = getSupportFragmentManager();
    // 从后台开启一个事务，用来对fragment操作
    FragmentTransaction ft = fm.beginTransaction();
    if (!targetFragment.isAdded()) {
      //先判断是否被add过
      if (currentFragment != null) {
        ft.hide(currentFragment).add(R.id.vp_container, targetFragment);
      } else {
        ft.add(R.id.vp_container, targetFragment);
      }
    } else {
      ft.hide(currentFragment).show(targetFragment);
    }
    //当前的Fragment赋给currentFragment，到下次在切换时，当前就会变成上次切换的
    currentFragment = targetFragment;
    // 事务执行提交
    ft.commitAllowingStateLoss();
  }

  /**
   * Only the shown fragment is marked visible; every other cached fragment is cleared.
   */
  private void updateFragmentVisibility(Fragment f) {
    f.setUserVisibleHint(true);
    // With a single cached fragment the loop is skipped, because f is the only entry.
    if (fragmentCache.size() > 1) {
      for (Fragment fragment : fragmentCache.values()) {
        if (fragment != f) {
          fragment.setUserVisibleHint(false);
        }
      }
    }
  }

  /**
   * Only indexes 0 to 2 change the styling. For example, after a tap on the order row,
   * selectTab(3) matches no case, so the previously selected tab stays highlighted.
   */
  public void selectTab(int selectedTab) {
    switch (selectedTab) {
      case 0:
        imgClient.setSelected(true);
        imgPerson.setSelected(false);
        imgAccount.setSelected(false);
        imgOrder.setSelected(false);
        tvClient.setTextColor(Color.parseColor("#F9A636"));
        tvAccount.setTextColor(Color.parseColor("#B7B7B7"));
        tvPersion.setTextColor(Color.parseColor("#B7B7B7"));
        tvOrder.setTextColor(Color.parseColor("#B7B7B7"));
        break;
      case 1:
        imgClient.setSelected(false);
        imgAccount.setSelected(true);
        imgPerson.setSelected(false);
        imgOrder.setSelected(false);
        tvClient.setTextColor(Color.parseColor("#B7B7B7"));
        tvPersion.setTextColor(Color.parseColor("#B7B7B7"));
        tvOrder.setTextColor(Color.parseColor("#B7B7B7"));
        tvAccount.setTextColor(Color.parseColor("#F9A636"));
        break;
      case 2:
        imgClient.setSelected(false);
        imgAccount.setSelected(false);
        imgOrder.setSelected(false);
        imgPerson.setSelected(true);
        tvClient.setTextColor(Color.parseColor("#B7B7B7"));
        tvAccount.setTextColor(Color.parseColor("#B7B7B7"));
        tvOrder.setTextColor(Color.parseColor("#B7B7B7"));
        tvPersion.setTextColor(Color.parseColor("#F9A636"));
        break;
    }
  }

  /**
   * Maps row ids to tab indexes 0 to 3. An id not listed leaves selectedTab at 0.
   */
  @Override @OnClick({ R.id.rl_client, R.id.rl_persion, R.id.rl_account, R.id.rl_order })
  public void onClick(View v) {
    int selectedTab = 0;
    switch (v.getId()) {
      case R.id.rl_client:
        FragmentManager fm = getSupportFragmentManager();
        // popBackStackImmediate pops synchronously, so the count drops on each pass. With three
        // entries, the loop pops twice and leaves one.
        while (fm.getBackStackEntryCount() > 1) {
          fm.popBackStackImmediate();
        }
        selectedTab = 0;
        break;
      case R.id.rl_account:
        selectedTab = 1;
        break;
      case R.id.rl_persion:
        selectedTab = 2;
        break;
      case R.id.rl_order:
        selectedTab = 3;
        break;
    }
    showTabFragment(selectedTab);
    selectTab(selectedTab);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first Back event of a press (repeat count 0) acts. It pops the back stack when it
    // holds two or more entries, and otherwise shows the exit prompt.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      FragmentManager fm = getSupportFragmentManager();
      if (fm.getBackStackEntryCount() >= 2) {
        fm.popBackStackImmediate();
      } else {
        showExitDialog();
      }
      return true;
    }
    // Held back repeats stay consumed; every other key gets the system's handling.
    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
  }

  private void showExitDialog() {
    // While the "apk_downloading" pref is true, a dialog asks before exiting. The left button
    // exits, the right one dismisses, and touching outside does not close it. Otherwise
    // ExitUtil.exitForDoubleClick decides the exit.
    if (PrefUtil.getBooleanData("apk_downloading")) {
      final DoubleButtonDialog dialog = new DoubleButtonDialog(this, R.style.TransparentDialog);
      dialog.setTitle("应用正在更新，是否中断下载？");
      dialog.setLeftBtn("确认", new View.OnClickListener() {
        @Override public void onClick(View v) {
          ExitUtil.exit(MainActivity.this);
        }
      });
      dialog.setRightBtn("取消", new View.OnClickListener() {
        @Override public void onClick(View v) {
          dialog.dismissDialog();
        }
      });
      dialog.setCanceledOnTouchOutside(false);
      dialog.showDialog();
    } else {
      ExitUtil.exitForDoubleClick(this);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // 更新
    if (getIntent().getBooleanExtra("from_notification", false)) {
      if (PrefUtil.getBooleanData("apk_downloading")) {
        ToastUtil.showToast(this, "正在下载中...");
      }
    }
    Log.e("---", "-----" + getIntent().getIntExtra("from", 0));
    // onResume runs on every return to the activity. A "from" of 1 opens tab 2 and a 9 opens tab
    // 1, and the extra is reset to 0 so the same intent does not force that tab again on the next
    // resume.
    if (getIntent().getIntExtra("from", 0) == 1) {
      getIntent().putExtra("from", 0);
      showTabFragment(2);
      selectTab(2);
    } else if (getIntent().getIntExtra("from", 0) == 9) {
      getIntent().putExtra("from", 0);
      showTabFragment(1);
      selectTab(1);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Coming back from the notification settings screen starts the APK download through
    // AppUpdater.
    if (requestCode == NotifyManager.REQUEST_NOTIFICATION_SETTING) {
      AppUpdater.getInstance().downloadApk(this);
    }
  }

  // 把触摸事件分发给已注册的监听器
  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    // Every listener sees each event before normal dispatch. Their return values are ignored, so
    // they cannot stop the event from reaching the views.
    for (TouchInterceptor listener : touchListeners) {
      if (listener != null) {
        listener.onTouch(ev);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * ArrayList allows duplicates: a listener added twice gets each event twice, and one unregister
   * call removes only one copy. The list keeps a reference to every listener until it is
   * unregistered.
   */
  public void registerMyOnTouchListener(TouchInterceptor listener) {
    touchListeners.add(listener);
  }

  public void unregisterMyOnTouchListener(TouchInterceptor listener) {
    touchListeners.remove(listener);
  }

  private void requestRequiredPermissions() {
    // Below API 23 (M), permissions are granted at install time, so there is nothing to request at
    // runtime.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }
    String[] permissions = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
    };
    for (String permission : permissions) {
      // Each permission that is not granted triggers a request for the whole array with request
      // code 101.
      if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(permissions, 101);
      }
    }
  }
}
