/*
 * Shows the welcome guide pages, then opens LoginActivity. initData requests guides sized to the
 * screen height in dp. It builds pages from the guides GuideDbHelper already holds, or from two
 * bundled images when there are none, then adds one dot per page and attaches the pager. The
 * screen is left by tapping the skip label, by swiping left a quarter screen on the last page, or,
 * for saved guides with a skip count, by a one-second timer whose ticks skipHandler turns into
 * label updates and page turns. currentPage, 1-based, is shared by the page callback, the touch
 * listener and the handler.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.adapter.ViewPagerAdapter;
import com.lorravex.bean.GuideBean;
import com.lorravex.extend.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.DisplayUtil;
import unnamed.GuideDbHelper;
import unnamed.SystemApi;

public class welcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.tv_jump)
    TextView tvJump;
    @Bind(R.id.wl_viewpager)
    ViewPager viewPager;
    @Bind(R.id.dot_Layout)
    LinearLayout layout;


    /**
     * 轮播图片数据源
     */
    int[] guideImages = new int[]{R.drawable.welcome_1, R.drawable.welcome_2};

    /**
     * One view per page, in pager order; its size is the page count used by the dots, the swipe
     * check and the countdown.
     */
    private ArrayList<ImageView> imageViews;
    /**
     * 轮播点
     */
    private ImageView[] dotViews;
    private ViewPagerAdapter pagerAdapter;
    /**
     * 1-based number of the shown page, set to position + 1 in onPageSelected.
     */
    int currentPage = 1;

    private LinearLayout.LayoutParams dotLayoutParams;
    private int hideVisibility = View.GONE;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Ticks since startTimer last ran; each restart resets it, so every page with a skip count
     * runs its own countdown.
     */
    private long elapsedSeconds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setUseFullScreenMode(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * Stopping the timer first keeps later ticks from calling goToLogin again after the activity
     * has finished.
     */
    private void goToLogin() {
        stopTimer();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


    @Override
    public void initData() {
        // The window height is converted from pixels to dp for the request; the pages built below
        // use only guides already in GuideDbHelper.
        SystemApi.getGuide(DisplayUtil.px2dip(this, DisplayUtil.getWindowHeight(this)));
        tvJump.setVisibility(View.GONE);
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            // Kept per listener so the up event can measure the swipe against the down position.
            float downX, upX;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = motionEvent.getX();
                        int widthPixels = DisplayUtil.getWindowWidth(getApplicationContext());
                        // A left swipe of at least a quarter of the window width on the last page
                        // goes to login. On a 1080-pixel-wide screen, downX 900 and upX 600 give
                        // 300, which reaches 270.
                        if (currentPage == imageViews.size() && (downX - upX) >= widthPixels / 4) {
                            Log.i("---", "进入了触摸");
                            goToLogin();
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the ViewPager, so normal paging still works.
                return false;
            }
        });

        // Pages must exist before initDots and the adapter, since both read imageViews.
        initPages();
        initDots();

        viewPager.addOnPageChangeListener(this);
        pagerAdapter = new ViewPagerAdapter(imageViews);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 开启跳过按钮更新倒计时定时器
     */
    private void startTimer() {
        // Cancels any running countdown first. A cancelled Timer or TimerTask cannot be scheduled
        // again, so after stopTimer both null checks pass and fresh objects are made.
        stopTimer();
        if (null == timer) {
            timer = new Timer();
        }
        if (null == timerTask) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's own thread, so it only posts a message;
                    // skipHandler does the view work on the main thread.
                    Message message = new Message();
                    message.what = 1;
                    skipHandler.sendMessage(message);
                }
            };
        }
        elapsedSeconds = 0;
        // The first tick fires at once, then one comes every 1000 ms, so the first tick brings
        // elapsedSeconds to 1.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 关闭跳过按钮更新定时器
     */
    private void stopTimer() {
        // Does nothing when no timer runs; nulling both fields is what lets startTimer build new
        // ones.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private void initPages() {
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        imageViews = new ArrayList<>();
        guides = GuideDbHelper.getInstance(this).queryData();
        // Saved guides take priority. Their bitmaps are cropped to fill, and the first guide
        // decides whether the skip label shows and whether the countdown starts. Bundled images
        // are stretched instead, and the label's visibility is then set only in onPageSelected.
        if (guides.size() > 0) {
            for (GuideBean item : guides) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                imageView.setImageBitmap(item.getImag());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);   //居中剪切展示
                imageViews.add(imageView);
            }
            tvJump.setVisibility(guides.get(0).isSkipBtn() ? View.VISIBLE : hideVisibility);
            if (guides.get(0).getSkipNum() != 0) {
                startTimer();
            }
        } else {
            for (int i = 0; i < guideImages.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                imageView.setImageResource(guideImages[i]);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageViews.add(imageView);
            }
        }
    }

    private void initDots() {
        // Dots appear only with two or more pages. With one page dotViews stays null, which is why
        // onPageSelected repeats this size check before using it.
        if (imageViews.size() > 1) {
            dotLayoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_10), getResources().getDimensionPixelSize(R.dimen.dp_10));
            // The margins are raw pixels, while the dot size comes from a dp dimension.
            dotLayoutParams.setMargins(10, 0, 10, 0);
            dotViews = new ImageView[imageViews.size()];
            for (int i = 0; i < imageViews.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(dotLayoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setImageResource(R.drawable.dotselector);
                // The first dot starts selected to match the pager opening on page 0.
                if (i == 0) {
                    imageView.setSelected(true);
                } else {
                    imageView.setSelected(false);
                }
                dotViews[i] = imageView;
                layout.addView(dotViews[i]);
            }
        }
    }

    @Override
    @OnClick(R.id.tv_jump)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jump:
                // Follows the same steps as goToLogin: stop ticks, open login, finish.
                stopTimer();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer and dropping queued ticks after destruction keeps the handler from
        // updating views of a finished activity.
        stopTimer();
        skipHandler.removeCallbacksAndMessages(null);
        getWindow().setBackgroundDrawable(null);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e("--", "onPageSelected " + position);
        // For saved guides each page sets its own skip label and restarts the countdown if it has
        // a skip count. On a page without one, ticks from an earlier timer still arrive, but the
        // handler ignores them.
        if (guides.size() > 0) {
            tvJump.setVisibility(guides.get(position).isSkipBtn() ? View.VISIBLE : hideVisibility);  //确定是否展示跳过按钮
            if (guides.get(position).getSkipNum() != 0) {
                startTimer();
            }
        } else {
            // With bundled images the skip label shows only on the last page.
            tvJump.setVisibility(position == imageViews.size() - 1 ? View.VISIBLE : hideVisibility);
        }
        currentPage = position + 1;
        // dotViews exists only when there are two or more pages, as built in initDots.
        if (imageViews.size() > 1) {
            for (int i = 0; i < dotViews.length; i++) {
                if (position == i) {
                    dotViews[i].setSelected(true);
                    dotViews[i].setLayoutParams(dotLayoutParams);
                    dotViews[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    dotViews[i].setSelected(false);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_page;
    }


    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views.
     */
    Handler skipHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            elapsedSeconds++;   //已经过去的秒数
            if (guides.size() > 0) {
                // guides and imageViews share order, so the 1-based currentPage minus one picks
                // the shown page's guide.
                GuideBean guide = guides.get(currentPage - 1);
                if (guide.getSkipNum() != 0) {   //启动倒计时
                    // With isSkipNumBtn the label also shows the seconds left. For a skip count of
                    // 3, ticks 1, 2 and 3 show 2s, 1s and 0s.
                    tvJump.setText("跳过" + (guide.isSkipNumBtn() ? guide.getSkipNum() - elapsedSeconds + "s" : ""));   //更新跳过按钮的文字
                    // The skip count is non-zero here, so the modulo is defined. When it reaches
                    // 0, for example at tick 3 with a count of 3, the page turns, or on the last
                    // page the screen leaves for login.
                    if (elapsedSeconds % guide.getSkipNum() == 0) {
                        if (currentPage >= imageViews.size()) goToLogin();
                        else {
                            // setCurrentItem takes a 0-based index, so passing the 1-based
                            // currentPage moves one page forward. onPageSelected then restarts the
                            // countdown if that page has a skip count.
                            viewPager.setCurrentItem(currentPage);
                        }
                    }
                }

            }
        }
    };
    /**
     * Filled by initPages from GuideDbHelper; its order matches imageViews, so one page position
     * indexes both.
     */
    private List<GuideBean> guides;
}
