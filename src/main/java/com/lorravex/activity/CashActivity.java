/*
 * Withdraws money from the account balance to a bank card. initData requests withdrawal info, and
 * the result handler fills in the balance, the amount hint and the trade-password flag, then shows
 * either the card row or the no-card row and records cardId. Tapping commit runs a chain of
 * checks; if all of them pass, it opens a payment-password dialog, and the completed password
 * triggers the withdrawal request. A successful result closes the dialog, refreshes the main
 * account and finishes the screen. Card selection and password setup come back through
 * onActivityResult, which updates cardId or hasTradePwd.
 */
package com.lorravex.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.bean.BankCard;
import com.lorravex.bean.DrawInfo;
import com.lorravex.enumclass.Bank;
import com.lorravex.extend.CustomToolBarActivity;

import java.math.BigDecimal;

import unnamed.DecimalInputFilter;
import unnamed.DrawInfoRequest;
import unnamed.HashUtil;
import unnamed.MyAccountApi;
import unnamed.PayPasswordDialog;
import unnamed.TakeCashRequest;
import unnamed.ToastUtil;
import unnamed.UiUtils;
import de.greenrobot.event.Subscribe;

public class CashActivity extends CustomToolBarActivity {
    /**
     * Created anew on each showPayDialog call. The success handler dismisses whichever dialog was
     * created last.
     */
    PayPasswordDialog moneyDialog;

    /**
     * Intent extra key, sent as true to the card list screen when it is opened from here.
     */
    public static final String cfTc = "cfTc";

    //是否已经设置过交易密码
    private boolean hasTradePwd = false;
    //可用余额
    private BigDecimal availableMoney = BigDecimal.ZERO;
    //银行卡 id
    private Long cardId = 0L;


    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @Bind(R.id.tv_bank_card_name)
    TextView tvBankCardName;
    @Bind(R.id.tv_card_number)
    TextView tvCardNumber;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @Bind(R.id.rl_no_card)
    RelativeLayout rlNoCard;
    @Bind(R.id.ed_cash_money)
    EditText edCashMoney;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.btn_left)
    Button btnLeft;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash;
    }


    @Override
    public void initData() {
        initView();
        //提现信息
        MyAccountApi.checkDrawInfo();
    }

    @OnClick({R.id.btn_left, R.id.btn_commit, R.id.rl_bank_card, R.id.rl_no_card})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_commit:
                commitCash();
                break;
            case R.id.rl_bank_card:
            case R.id.rl_no_card:
                // Both card rows lead to the same card list, whether or not a card is already
                // shown.
                final Intent intent = new Intent(MyApplication.getInstance(), BankCardListActivity.class);
                intent.putExtra(cfTc, true);
                // Uses request code 23. onActivityResult switches on the result code, and a result
                // of 23 whose data carries 'cardInfo' replaces the displayed card and cardId.
                startActivityForResult(intent, 23);
                break;
        }
    }


    /**
     * 显示交易密码输入框
     *
     * @param money
     */
    private void showPayDialog(String money) {
        moneyDialog = new PayPasswordDialog(this, R.style.TransparentDialog);

        moneyDialog.setTitleMoney(money);
        // Touching outside the dialog does not close it.
        moneyDialog.setCanceledOnTouchOutside(false);
        moneyDialog.setOnPasswordCompleteListener(new PayPasswordDialog.OnPasswordCompleteListener() {
            @Override
            public void onPasswordComplete(String tag) {
                // tag is the entered password. It is passed on as the trade password of the
                // withdrawal request, together with the field's current text and cardId.
                requestTakeCash(tag);
            }
        });
        moneyDialog.showDialog();
    }


    /**
     * 初始化视图
     */
    private void initView() {
        setTitle("提现");
        btnCommit.setText("提现");
        // Limits typing to decimal input; the two-decimal format is checked again by
        // HashUtil.isAmount on commit.
        edCashMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }



    /**
     * 提现信息
     */
    @Subscribe
    public void onEventMainThread(DrawInfoRequest response) {
        // Code 0 updates the screen, code 1 shows the server message, and any other code is
        // ignored without feedback.
        switch (response.getCode()) {
            case 0:
              updateDrawInfo(response);
                break;
            case 1:
                ToastUtil.showToast(this, response.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * 获取的提现信息
     *
     * @param request
     */
    private void updateDrawInfo(DrawInfoRequest request) {
        DrawInfo drawInfo = request.getData();
        //金额
        edCashMoney.setHint(drawInfo.getAvailableFee());
        //可用余额 ： #0000元
        tvBalance.setText(String.format("可用余额%s元", drawInfo.getAvailableFee()));

        hasTradePwd = drawInfo.isHasTradePwd();
        try {
            // If availableFee cannot be parsed, availableMoney keeps its previous value. That
            // value is ZERO before the first successful parse, so commitCash then reports
            // insufficient funds.
            availableMoney = new BigDecimal(drawInfo.getAvailableFee());
        } catch (Exception e) {
            //ignore
        }

        //是否认证、是否有银行卡
        boolean certificated = drawInfo.isCertificated();
        boolean hasCard = drawInfo.isHasCard();
        //是否认证
        if (!certificated) {
            // The authentication dialog is shown, but the method carries on, so the balance and
            // card are still displayed.
            UiUtils.authDialogShow(this);
        }

        // Without a card, cardId is left as it was (0 on first load), which keeps commitCash
        // stopping at the card check.
        if (!hasCard) {
            //没有银行卡
            rlBankCard.setVisibility(View.GONE);
            rlNoCard.setVisibility(View.VISIBLE);
        } else {
            //有银行卡
            showBankCard(drawInfo);
        }
    }



    /**
     * 显示银行卡
     *
     * @param bankCard
     */
    private void showBankCard(BankCard bankCard) {

        Long id = bankCard.getId();
        Bank mainBank = bankCard.getBank();
        String bankName = bankCard.getBankName();
        String cardNo = bankCard.getCardNo();
        // Keeps the last four characters; for example, a card number ending in 6789 shows as 6789.
        // A cardNo shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException.
        String cardNumber = cardNo.substring(cardNo.length() - 4);
        String cardType = bankCard.getCardType();

        setBankCardView(id, mainBank, bankName, cardNumber, cardType);
    }

    /**
     * 显示银行卡
     *
     * @param drawInfo
     */
    private void showBankCard(DrawInfo drawInfo) {

        Long id = drawInfo.getCardId();
        Bank mainBank = drawInfo.getMainBank();
        String bankName = drawInfo.getBankName();
        String cardNo = drawInfo.getCardNo();
        String cardType = drawInfo.getCardType();

        // Unlike the BankCard overload, this one passes cardNo unchanged, so the text after 尾号 is
        // whatever the info response holds.
        setBankCardView(id, mainBank, bankName, cardNo, cardType);
    }

    /**
     * 显示银行卡
     *
     * @param id
     * @param mainBank
     * @param bankName
     * @param cardNumber
     * @param cardType
     */
    private void setBankCardView(Long id, Bank mainBank, String bankName, String cardNumber, String cardType) {


        rlBankCard.setVisibility(View.VISIBLE);
        rlNoCard.setVisibility(View.GONE);

        // The only place cardId is set. commitCash checks it, and requestTakeCash sends it.
        cardId = id;
        tvBankCardName.setText(bankName);
        tvCardNumber.setText(String.format("尾号%s %s", cardNumber, cardType));
        // getPath is used as the drawable resource id of the bank logo.
        int path = mainBank.getPath();
        mainBank.getBackGroundPath();
        ivBankLogo.setImageResource(path);
    }


    /**
     * 接收页面返回后的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode: 22 comes back from the password screen and 23
        // from the card list. Any other code, including the platform's OK and cancelled results,
        // changes nothing.
        switch (resultCode) {
            case 22:
                //设置密码界面返回
                hasTradePwd = true;
                break;

            case 23:
                //选择卡界面返回
                if (data != null) {
                    BankCard bankCard = (BankCard) data.getSerializableExtra("cardInfo");
                    showBankCard(bankCard);
                }
                break;

        }

    }

    /**
     * 提交提现
     */
    private void commitCash() {
        //判断银行卡
        if (cardId == 0) {
            ToastUtil.showToast(this, "请选择银行卡");
            return ;
        }

        // The checks run in a fixed order, and the first failure shows a toast and returns: card
        // chosen, text not empty, positive balance, password set, at most two decimals, non-zero,
        // not above balance.
        String text = UiUtils.getTextValue(edCashMoney);
        //判断输入框内容
        if (HashUtil.isEmpty(text)) {
            ToastUtil.showToast(this, "请输入金额");
            return ;
        }

        // The balance is checked before the password step, so a user with nothing to withdraw is
        // not sent off to set a password.
        if (availableMoney.compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtil.showToast(this, "您的可提取金额不足");
            return ;
        }

        //判断是否设置密码
        if (!hasTradePwd) {
            // When the password screen returns result 22, hasTradePwd becomes true, but the user
            // must tap commit again, because nothing resumes the withdrawal.
            Intent intent = new Intent(this, SetPayPassWordActivity.class);
            startActivityForResult(intent, 22);
            return ;
        }

        //判断输入金额是否为钱的格式
        if (!HashUtil.isAmount(text)) {
            ToastUtil.showToast(this, "请输入最多包含两位小数的金额");
            return ;
        }

        BigDecimal money = new BigDecimal(text);
        // compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero here.
        if (money.compareTo(BigDecimal.ZERO) == 0) {
            ToastUtil.showToast(this, "金额必须大于零");
            return ;
        }
        //判断金额是否大于可提取金额
        if (money.compareTo(availableMoney) > 0) {
            ToastUtil.showToast(this, "金额大于可提取金额");
            return ;
        }

        //显示数字输入框
        showPayDialog(text);


    }

    /**
     *
     * @param tradePwd 交易密码
     */
    private void requestTakeCash(String tradePwd){
        //提交提现网络请求
        MyAccountApi.takeCash(UiUtils.getTextValue(edCashMoney), tradePwd, cardId);
    }

    /**
     * 提现结果
     *
     * @param response
     */
    @Subscribe
    public void onEventMainThread(TakeCashRequest response) {
        switch (response.getCode()) {
            case 0:
                // On success the dialog is closed and the keyboard hidden before the screen
                // finishes. On code 1 the dialog stays open while the server message is shown.
                moneyDialog.dismissDialog();
                //隐藏软键盘
                UiUtils.hideSoftInput(edCashMoney);

                //提现成功
                ToastUtil.showToast(this, "提现成功");
                // Requests the main account data again after the withdrawal, then closes this
                // screen.
                MyAccountApi.myMainAccount();
                finish();
                break;
            case 1:
                ToastUtil.showToast(this, response.getMsg());
                break;
            default:
                break;
        }
    }

}
