/*
 * Lists the user's bank cards with a trailing add entry. Each load asks for the main bank data,
 * and the MyMainBankResponse event rebuilds cardList and hands it to the adapter. Taps go through
 * onItemClick, which starts adding a card, opens the detail screen, or, when the screen was opened
 * for selection, returns the card to the caller. A long press asks to unbind the card; a
 * successful unbind or a return from the add screen reloads the list.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.bean.BankCard;
import com.lorravex.bean.MyMainBank;
import com.lorravex.extend.CustomToolBarActivity;
import com.lorravex.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BankCardAdapter;
import unnamed.BankCardApi;
import unnamed.DoubleButtonDialog;
import unnamed.MyMainBankResponse;
import unnamed.UnBindBankCardRequest;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;
import unnamed.UiUtils;

public class BankCardListActivity extends CustomToolBarActivity implements BankCardAdapter.OnItemClickListener {

    @Bind(R.id.list_view)
    XListView listView;
    private BankCardAdapter adapter;
    /**
     * Replaced in initList and on every successful load; adapter positions are used as indices
     * into this list.
     */
    private List<BankCard> cardList = new ArrayList<>(1);
    /**
     * Read from the cfTc extra on each load; when true, tapping a card returns it instead of
     * opening its details.
     */
    private boolean fromSelect = false;
    /**
     * Set only by a code 0 main bank response; until then it stays false, so the add entry shows
     * the verification prompt.
     */
    private boolean certified = false;//是否实名认证


    @Override
    public void initData() {
        setTitle("银行卡");
        initList();
        loadCards();
        setListeners();
    }


    private void loadCards() {
        Intent intent = getIntent();
        fromSelect = intent.getBooleanExtra("cfTc", false);
        BankCardApi.myMainBank();
    }

    private void initList() {
        cardList = new ArrayList<>();
        adapter = new BankCardAdapter(this);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        adapter.setOnItemClickListener(this);
    }

    private void setListeners() {
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The indicator is stopped right after the request is issued, not when the
                // response event arrives.
                loadCards();
                listView.stopRefresh();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void onItemClick(int position, boolean isAdd) {
        if (isAdd) {
            if (certified) {
                Intent intent = new Intent(MyApplication.getInstance(), AddBankCardActivity.class);
                // Request code 1111 is matched in onActivityResult, which reloads whatever result
                // code comes back.
                startActivityForResult(intent, 1111);
            } else {
                UiUtils.authDialogShow(this);
            }
        } else {
            BankCard info = cardList.get(position);
            Intent intent = new Intent();
            intent.putExtra("cardInfo", info);
            if (!fromSelect) {
                intent.setClass(BankCardListActivity.this, BankCardDetailActivity.class);
                startActivity(intent);
            } else {
                Log.e("000",info.getBankName());
                // The selecting caller receives result code 23 with the card under cardInfo, and
                // then the list closes.
                setResult(23, intent);
                finish();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111) {
            loadCards();
        }

    }

    @Override
    public void onItemLongClick(final int position) {
        showDeleteDialog(position);
    }

    private void showDeleteDialog(final int position) {
        final DoubleButtonDialog dialog = new DoubleButtonDialog(this, R.style.TransparentDialog);
        dialog.setTitle("是否删除该银行卡？");
        dialog.setLeftBtn("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the card when confirm is pressed, using the position captured when the
                // dialog opened.
                BankCardApi.unBindBankCard(cardList.get(position).getId());
                dialog.dismissDialog();
            }
        });
        dialog.setRightBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();
    }


    @Subscribe
    public void onEventMainThread(MyMainBankResponse response) {
        switch (response.getCode()) {
            case 0:
                // The last entry is always an add item: it stands alone when the user is not
                // verified, or follows the server's cards.
                BankCard addInfo = new BankCard();
                addInfo.setAddItem(true);
                cardList = new ArrayList<>();
               MyMainBank mainBank  =response.getData() ;
                certified = mainBank.isCertificated() ;
                if (!certified) {//未实名认证
                    cardList.add(addInfo);
                    adapter.setItems(cardList);
                    // An unverified user sees only the add entry and is prompted to verify right
                    // away.
                    UiUtils.authDialogShow(this);
                } else {
                    cardList = mainBank.getResult();
                    if (cardList == null) {
                        cardList = new ArrayList<>(1);
                    }
                    // Adds the placeholder only if the list is empty or does not already end with
                    // an add item; for example, server cards [A, B] become [A, B, add], and null
                    // becomes [add].
                    if (cardList.size() < 1 || !cardList.get(cardList.size() - 1).isAddItem()) {
                        cardList.add(addInfo);
                    }
                    adapter.setItems(cardList);
                }

                break;
            case 1:
                ToastUtil.showToast(this, response.getMsg());
                break;
        }
    }


    @Subscribe
    public void onEventMainThread(UnBindBankCardRequest result) {
        switch (result.getCode()) {
            case 0:
                ToastUtil.showToast(this, "解绑成功");
                // Reloads so the removed card drops out of the list.
                loadCards();
                break;
            case 1:
                ToastUtil.showToast(this, result.getMsg());
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_list;
    }
}
