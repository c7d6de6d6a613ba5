/*
 * Shows the user's orders as four swipeable pages with a row of tab labels above them, keeping the
 * highlighted label in step with the visible page. A tab click moves the pager, and both that and
 * a swipe end in helpers that reset every label to black and color one. The page order built in
 * createFragments, the indices passed to setCurrentItem and the cases in selectTab must all agree.
 * The back button either closes the screen or opens the main screen, depending on the "from" extra
 * read at start-up.
 */
package com.lorravex.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.activity.MainActivity;
import com.lorravex.extend.BasePagerFragment;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.order.adaper.FragmentPageAdapter;
import com.lorravex.order.fragment.AllOrderFragment;
import com.lorravex.order.fragment.WaitDeliveryFragment;
import com.lorravex.order.fragment.WaitPayFragment;
import com.lorravex.order.fragment.WaitReceiveFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends CustomToolBarActivity {

    @Bind(R.id.btn_left)
    Button btnLeft;

    @Bind(R.id.all_order)
    TextView tvAllOrder;

    @Bind(R.id.to_pay)
    TextView tvToPay;

    @Bind(R.id.to_dispatch)
    TextView tvToDelivery;

    @Bind(R.id.to_receive)
    TextView tvToReceive;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private FragmentPageAdapter pagerAdapter;

    /**
     * Holds the value of the "from" extra, which is 0 when the extra is absent; any nonzero value
     * makes back simply finish.
     */
    private int fromSource;

    @Override
    public void initData() {
        setTitle("我的订单");
        setLeftButton(R.drawable.nav_icon_back);
        pagerAdapter = new FragmentPageAdapter(getSupportFragmentManager(), createFragments());
        viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive: on page 0, pages 1 and 2 stay
        // built and page 3 is released, while on page 1 or 2 all four are kept.
        viewPager.setOffscreenPageLimit(2);
        // The first page shows at start without a selection event, so its label is highlighted
        // here by hand.
        tvAllOrder.setTextColor(Color.parseColor("#5AD6FD"));
        viewPager.addOnPageChangeListener(new PageChangeListener());

        fromSource = getIntent().getIntExtra("from", 0);
    }

    @Override
    @OnClick({R.id.all_order, R.id.to_pay, R.id.to_dispatch, R.id.to_receive, R.id.btn_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                if (fromSource != 0) {
                    finish();
                } else {
                    // When no source was given, the main screen is started with "from" set to 1;
                    // this activity itself is not finished in this branch.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
                break;
            case R.id.all_order:
                selectAllTab();
                break;
            case R.id.to_pay:
                selectPayTab();
                break;
            case R.id.to_dispatch:
                selectDeliveryTab();
                break;
            case R.id.to_receive:
                selectReceiveTab();
                break;
            default:
                break;
        }
    }

    private void selectAllTab() {
        // Tab clicks move the pager, and moving to a new page also fires onPageSelected, so the
        // labels are recolored a second time through selectTab with the same result.
        viewPager.setCurrentItem(0, true);
        resetTabColors();
        tvAllOrder.setTextColor(Color.parseColor("#5AD6FD"));
    }

    /**
     * Resets all four labels to black so that the helper calling it can then color exactly one.
     */
    private void resetTabColors() {
        tvAllOrder.setTextColor(Color.parseColor("#000000"));
        tvToDelivery.setTextColor(Color.parseColor("#000000"));
        tvToPay.setTextColor(Color.parseColor("#000000"));
        tvToReceive.setTextColor(Color.parseColor("#000000"));
    }

    private void selectPayTab() {
        viewPager.setCurrentItem(1, true);
        resetTabColors();
        tvToPay.setTextColor(Color.parseColor("#5AD6FD"));
    }

    private void selectDeliveryTab() {
        viewPager.setCurrentItem(2, true);
        resetTabColors();
        tvToDelivery.setTextColor(Color.parseColor("#5AD6FD"));
    }

    private void selectReceiveTab() {
        viewPager.setCurrentItem(3, true);
        resetTabColors();
        tvToReceive.setTextColor(Color.parseColor("#5AD6FD"));
    }

    private List<BasePagerFragment> createFragments() {
        List<BasePagerFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AllOrderFragment());
        fragmentList.add(new WaitPayFragment());
        fragmentList.add(new WaitDeliveryFragment());
        fragmentList.add(new WaitReceiveFragment());

        return fragmentList;
    }

    /**
     * Maps a page index from the pager to the matching tab helper; indices outside 0 to 3 leave
     * the labels unchanged.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                selectAllTab();
                break;
            case 1:
                selectPayTab();
                break;
            case 2:
                selectDeliveryTab();
                break;
            case 3:
                selectReceiveTab();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
