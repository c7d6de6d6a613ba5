/*
 * Shows the user's main account: five balance figures in the header and a list of account records
 * below it, with pull-to-refresh. initData sizes the header, creates the adapter, wires the
 * listeners and sends the first request through MyAccountApi.myMainAccount. The result arrives as
 * a MyMainAccountRequest event in onEventMainThread, which clears the loading flag and, on
 * success, fills the text views and the shared records list. A touch interceptor registered with
 * the host MainActivity switches the refresh gesture on or off depending on where a drag starts
 * and how far the list is scrolled.
 */
package com.lorravex.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.activity.AccountCashDetailActivity;
import com.lorravex.activity.AccountExtractDetailActivity;
import com.lorravex.activity.AccountIncomeDetailActivity;
import com.lorravex.activity.CashActivity;
import com.lorravex.activity.MainActivity;
import com.lorravex.bean.AccountRecord;
import com.lorravex.bean.MyMainAccount;
import com.lorravex.bean.UserAccount;
import com.lorravex.dialog.CommAlertDialog;
import com.lorravex.enumclass.AccountContent;
import com.lorravex.extend.BaseFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountAdapter;
import unnamed.MyAccountApi;
import unnamed.MyMainAccountRequest;
import unnamed.TouchInterceptor;
import unnamed.ScreenUtil;
import unnamed.ToastUtil;
import de.greenrobot.event.Subscribe;

/**
 * 账户管理
 */
public class AccountFragment extends BaseFragment {
    @Bind(R.id.tv_account_balance)
    TextView tvAccountBalance; // 账户余额
    @Bind(R.id.tv_no_reach_amount)
    TextView tvCommingAmount; // 未到账金额
    @Bind(R.id.tv_reach_amount)
    TextView tvReachedAmount; // 已到账金额
    @Bind(R.id.tv_cash_amount)
    TextView tvAvailableAmount; // 可提现金额
    @Bind(R.id.tv_freeze_amount)
    TextView tvLockedAmount; // 冻结金额

    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.srefresh_account)
    SwipeRefreshLayout srefreshAccount;

    private AccountAdapter adapter;
    private List<AccountRecord> records;
    private CommAlertDialog accountProblemDialog;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * downY and lastY hold the y of the latest ACTION_DOWN and ACTION_MOVE; headerHeight is the
     * measured height of the two header blocks, all in pixels.
     */
    private float downY;
    private float lastY;
    private float headerHeight;


    @OnClick({R.id.tv_cash, R.id.tv_my_bank_card})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_cash: // 提现
                startActivity(new Intent(MyApplication.getInstance(), CashActivity.class));
                break;
            case R.id.tv_my_bank_card: // 我的银行卡
                // The dialog is built on the first tap and reused afterwards; its single button
                // only dismisses it.
                if (accountProblemDialog == null) {
                    accountProblemDialog = new CommAlertDialog(getActivity(),
                            R.style.dialog_parent_style);
                    accountProblemDialog.setBackground(R.drawable.shape_dialog_bg);
                    accountProblemDialog.setCanceledOnSide(false);
                    accountProblemDialog.setMessage(getString(R.string.account_problem), getResources().getColor(R.color.text_black),
                            getResources().getDimensionPixelSize(R.dimen.dp_14), Gravity.CENTER);
                    accountProblemDialog.setRightBtn("我知道了", getResources().getColor(R.color.orange),
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    accountProblemDialog.dismissDialog();
                                }
                            });
                }
                accountProblemDialog.showDialog(CommAlertDialog.Style.ONE_BUTTON);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_account;
    }

    @Override
    public void initData() {
        // The header height is 165dp in pixels plus the status bar height.
        llTop.getLayoutParams().height=getResources().getDimensionPixelSize(R.dimen.dp_165)+ScreenUtil.getStatusBarHeight(getActivity());
        // initAdapter must run before initListeners, which calls adapter.setOnItemClickListener
        // and would hit a null adapter otherwise; loadData runs last so the response finds records
        // and the adapter ready.
        initAdapter();
        initListeners();
        loadData();
    }

    private void initListeners() {
        adapter.setOnItemClickListener(new AccountAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, boolean isIncome) {
                if (isIncome) { // 跳转到收入明细
                    startActivity(new Intent(MyApplication.getInstance(), AccountIncomeDetailActivity.class));
                } else {
                    // position indexes records, the same list handed to the adapter in
                    // showAccount.
                    AccountRecord record = records.get(position);
                    AccountContent content = record.getContent();
                    // Draw records open the cash detail screen and any other content opens the
                    // extract detail screen; both get the record id as a String extra named
                    // accountId.
                    if (AccountContent.Draw.equals(content)) {
                        Intent intent = new Intent(MyApplication.getInstance(), AccountCashDetailActivity.class);
                        intent.putExtra("accountId", record.getId() + "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyApplication.getInstance(), AccountExtractDetailActivity.class);
                        intent.putExtra("accountId", record.getId() + "");
                        startActivity(intent);
                    }
                }
            }
        });
        srefreshAccount.setColorSchemeColors(getResources().getColor(R.color.orange));
        srefreshAccount.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // setRefreshing(false) runs right after the request is sent, so the spinner hides
                // before the response arrives; a pull while loading is still true sends nothing.
                loadData();
                srefreshAccount.setRefreshing(false);
            }
        });
        initTouchListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
        // Measuring with 0, 0 (unspecified size) yields heights before layout, so headerHeight is
        // the combined natural height of both blocks.
        llTop.measure(0,0);
        llBottom.measure(0, 0);
        headerHeight=llTop.getMeasuredHeight()+llBottom.getMeasuredHeight();
        ((MainActivity)getActivity()).registerMyOnTouchListener(new TouchInterceptor() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY=ev.getY();
                        // A touch starting below the header while the list is scrolled past its
                        // first item disables pull-to-refresh so the drag scrolls the list; any
                        // other down event enables it.
                        if(downY>headerHeight&&listView.getFirstVisiblePosition()>0) {
                            srefreshAccount.setEnabled(false);
                        }else{
                            srefreshAccount.setEnabled(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        lastY=ev.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only a downward drag of more than 25 pixels is re-checked; e.g. downY
                        // 400, lastY 430, headerHeight 300 and first visible position 0 enable
                        // refresh, while position 3 disables it.
                        if(lastY-downY>0&&Math.abs(lastY-downY)>25){
                            Log.e("--",downY+"--"+headerHeight+"--"+listView.getFirstVisiblePosition());
                            if (downY>headerHeight){
                                if(listView.getFirstVisiblePosition()>0) {
                                    srefreshAccount.setEnabled(false);
                                }else{
                                    srefreshAccount.setEnabled(true);
                                }
                            }else{
                                srefreshAccount.setEnabled(true);
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private boolean loading;

    private void loadData() {
        // The flag stops a second request from being sent while one is outstanding; only
        // onEventMainThread clears it.
        if (!loading) { // 加载我的账户
            loading = true;
            MyAccountApi.myMainAccount();
        }
    }

    private void initAdapter() {
        records = new ArrayList<>();
        adapter = new AccountAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    /**
     * 我的主账户
     */
    @Subscribe
    public void onEventMainThread(MyMainAccountRequest request) {
        // Cleared before the switch so a failure or an unknown code still lets the next loadData
        // send; code 0 shows the data, 1 toasts the message, others are ignored.
        this.loading = false;
        switch (request.getCode()) {
            case 0: // 加载成功
                showAccount(request.getData());
                break;
            case 1: // 加载失败
                ToastUtil.showToast(getActivity(), request.getMsg());
                break;

            default:
                break;
        }
    }

    private synchronized void showAccount(MyMainAccount myMainAccount) {
        UserAccount userAccount = myMainAccount.getAccount();
        // 主账户信息
        BigDecimal totalFee = userAccount.getTotalFee();
        BigDecimal commingFee = userAccount.getCommingFee();
        BigDecimal reachedFee = userAccount.getReachedFee();
        BigDecimal availableFee = userAccount.getAvailableFee();
        BigDecimal lockFee = userAccount.getLockFee();

        // %.2f rounds a BigDecimal half up to two decimals, e.g. 1234.565 becomes 1234.57.
        tvAccountBalance.setText(String.format("%.2f", totalFee));
        tvCommingAmount.setText(String.format("%.2f", commingFee));
        tvAvailableAmount.setText(String.format("%.2f", availableFee));
        tvLockedAmount.setText(String.format("%.2f", lockFee));

        SpannableString span = new SpannableString("已到账金额(元)" + "  " + String.format("%.2f", reachedFee));
        // Index 10 is where the amount starts: the label is 8 characters and the two spaces make
        // 10; for reachedFee 12.5 both spans cover positions 10 to 15, making "12.50" 16dp and
        // orange.
        span.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.dp_16)), 10, span.toString().length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 10, span.toString().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvReachedAmount.setText(span);

        // 列表数据
        List<AccountRecord> result = myMainAccount.getResult();
        // records is refilled in place because the item-click listener reads this same list.
        records.clear();
        records.addAll(result);
        // When more data exists, a blank record flagged with setMore(true) is appended, so records
        // holds result.size() + 1 entries.
        if (myMainAccount.isHasMoreData()) {
            AccountRecord moreRecord = new AccountRecord();
            moreRecord.setMore(true);
            records.add(moreRecord);
        }
        adapter.setItems(records);
    }

}
