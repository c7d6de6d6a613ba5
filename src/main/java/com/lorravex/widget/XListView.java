/*
 * ListView that adds a pull-down header and a load-more footer, started by a tap or by scrolling,
 * and reports both through IXListViewListener. While the first row is visible, touch moves grow
 * the header; on release it either starts a refresh at full height or collapses. The refreshing,
 * loading and noMore flags gate each other, and only stopRefresh and stopLoadMore clear the first
 * two.
 */
package com.lorravex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.R;

/**
 * ListView with a pull-to-refresh header and a load-more footer. It owns exactly one header
 * (position 0) and one footer (the last position).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * 下拉高度与手指移动距离之比
     */
    private static final float OFFSET_RATIO = 1.8f;

    private View headerView;
    private View headerContent;
    private TextView headerHint;
    private View footerView;
    private TextView footerHint;
    /**
     * 头部完全展开的高度, 超过它松手就刷新
     */
    private int headerHeight;

    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing = false;
    private boolean loading = false;
    private boolean noMore = false;
    private float lastY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 60dp in pixels; at a density of 3 that is 180 px.
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(R.layout.xlistview_header, this, false);
        headerContent = headerView.findViewById(R.id.xlistview_header_content);
        headerHint = (TextView) headerView.findViewById(R.id.xlistview_header_hint);
        // Added with no data and not selectable, so it holds position 0 but ignores item clicks.
        addHeaderView(headerView, null, false);

        footerView = inflater.inflate(R.layout.xlistview_footer, this, false);
        footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint);
        footerHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footerView, null, false);
        // The list listens to its own scroll state; a later setOnScrollListener by a caller would
        // replace this and end scroll-triggered load-more.
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            // Also collapses a header that was partly pulled when refresh is switched off.
            setHeaderVisibleHeight(0);
        }
    }

    /**
     * Off hides the footer's text; the footer itself stays, so getFooterViewsCount is still 1.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footerHint.setVisibility(enable ? View.VISIBLE : View.GONE);
        updateFooter();
    }

    /**
     * true shows "没有更多了" and stops load-more until set back to false.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        updateFooter();
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderVisibleHeight(0);
        headerHint.setText("下拉刷新");
    }

    public void stopLoadMore() {
        loading = false;
        updateFooter();
    }

    public void setHeaderViewBg(int color) {
        headerView.setBackgroundColor(color);
    }

    public void setFooterViewBg(int color) {
        footerView.setBackgroundColor(color);
    }

    /**
     * Adds a footer above this list's own load-more footer.
     */
    public void addFooterViewBeforeFootView(View view) {
        // Removing and re-adding keeps the load-more footer last, so getCount() - 1 in
        // onScrollStateChanged still points at it.
        removeFooterView(footerView);
        addFooterView(view);
        addFooterView(footerView, null, false);
    }

    private void updateFooter() {
        if (loading) {
            footerHint.setText("正在加载...");
        } else if (noMore) {
            footerHint.setText("没有更多了");
        } else {
            footerHint.setText("查看更多");
        }
    }

    private void startLoadMore() {
        // One guard for both the tap and the scroll path; while loading, further triggers are
        // ignored until stopLoadMore.
        if (!pullLoadEnable || noMore || loading || refreshing) {
            return;
        }
        loading = true;
        updateFooter();
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setHeaderVisibleHeight(int height) {
        // Negative heights clamp to 0, so pushing up past the top leaves the header closed.
        headerContent.getLayoutParams().height = Math.max(height, 0);
        headerContent.requestLayout();
    }

    private int getHeaderVisibleHeight() {
        return headerContent.getLayoutParams().height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // With no recorded down, the first move sets the reference and counts as zero
                // movement.
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Grows only at the top, and only when pulling down or when the header is already
                // open, so an upward move can shrink an open header.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // A finger moving 90 px down adds 50 px of header (90 / 1.8).
                    setHeaderVisibleHeight(getHeaderVisibleHeight() + (int) (deltaY / OFFSET_RATIO));
                    headerHint.setText(getHeaderVisibleHeight() >= headerHeight ? "松开刷新数据" : "下拉刷新");
                    setSelection(0);
                    // Consuming the move keeps the list from scrolling while the header changes.
                    return true;
                }
                break;
            default:
                // Any action other than down and move, UP and CANCEL included, ends the gesture.
                lastY = -1;
                if (pullRefreshEnable && !refreshing && getHeaderVisibleHeight() > 0) {
                    // Only UP at or past headerHeight refreshes; CANCEL, or UP below it, collapses
                    // the header.
                    if (getHeaderVisibleHeight() >= headerHeight && ev.getAction() == MotionEvent.ACTION_UP) {
                        refreshing = true;
                        // Snaps an over-pulled header back to exactly headerHeight while
                        // refreshing.
                        setHeaderVisibleHeight(headerHeight);
                        headerHint.setText("正在刷新...");
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderVisibleHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and the footer, so with 10 rows it is 12 and the footer is
        // position 11; reaching it while idle starts load-more.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
