/*
 * Lets the user review a cart before ordering: it shows prices and product rows, collects a
 * delivery address and a delivery type, and submits the order. Data arrives by events. A
 * CartResponse fills the prices, the product rows, and the amount and product string that
 * submission sends. A SubmitOrderResponse moves on to payment. The address is chosen in a separate
 * screen started for a result, and the order can only be submitted once that address has a nonzero
 * id.
 */
package com.lorravex.order.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.activity.OrderAddressActivity;
import com.lorravex.bean.Cart;
import com.lorravex.bean.Client;
import com.lorravex.bean.OrderProduct;
import com.lorravex.bean.ReceiveAddress;
import com.lorravex.enumclass.OrderConfirmType;
import com.lorravex.extend.BaseActivity;

import java.util.List;

import unnamed.ActivityStack;
import unnamed.ClearCartEvent;
import unnamed.ConfirmDialog;
import de.greenrobot.event.EventBus;
import unnamed.OptionListDialog;
import unnamed.OrderApi;
import unnamed.CartResponse;
import unnamed.SubmitOrderResponse;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

/**
 * 订单确认页面
 */

public class OrderConfirmationActivity extends BaseActivity {

    @Bind(R.id.ly_product)
    LinearLayout lyProduct;

    @Bind(R.id.tv_goodsPrice)
    TextView goodsPrice;

    @Bind(R.id.tv_deliveryPrice)
    TextView deliveryPrice;

    @Bind(R.id.totalPrice)
    TextView totalPrice;

    @Bind(R.id.payPrice)
    TextView payPrice;

    @Bind(R.id.good_number)
    TextView goodNumber;

    @Bind(R.id.tv_order_confirmation)
    TextView confirmOrder;

    @Bind(R.id.address_non)
    LinearLayout addressNon;

    @Bind(R.id.address_msg)
    RelativeLayout addressMsg;

    @Bind(R.id.address_name)
    TextView addressName;

    @Bind(R.id.address_phone)
    TextView addressPhone;

    @Bind(R.id.address)
    TextView address;

    @Bind(R.id.btn_left_delete)
    TextView leftDelete;

    @Bind(R.id.confirm_type)
    TextView confirmType;

    /**
     * Product string from the last CartResponse; it stays null until one arrives and is sent
     * unchanged on submit.
     */
    private String productStr;

    Client client;

    ReceiveAddress receiveAddress;

    /**
     * Pay price text from the last CartResponse, sent with the order; it is null before any cart
     * data arrives.
     */
    private String payAmount;

    private String clientId;

    /**
     * Starts as face-to-face, and the label shows this default until the user picks another type.
     */
    private OrderConfirmType deliveryType = OrderConfirmType.FaceToFace;

    private OptionListDialog deliveryDialog;

    @Override
    public void initData() {
        setTitle("订单确认");
        client = (Client) getIntent().getSerializableExtra("client");

        if (client != null) {
            clientId = client.getId();
        }

        // Only name and phone are copied from the client; the id that hasAddress checks is not set
        // here, so the picker result must supply it.
        receiveAddress = new ReceiveAddress();

        if (client != null) {
            addressNon.setVisibility(View.VISIBLE);
            receiveAddress.setReceiverName(client.getName());
            receiveAddress.setMobile(client.getMobilePhone());

        } else {
            addressMsg.setVisibility(View.GONE);
        }

        confirmType.setText(deliveryType.getType());

        // The add-address prompt is shown on every start, even when a client supplied name and
        // phone.
        showAddressDialog();
    }

    @Override
    @OnClick({R.id.btn_left, R.id.btn_left_delete, R.id.tv_order_confirmation, R.id.confirm_type, R.id.address_non, R.id.address_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_msg:
            case R.id.address_non:
                openAddressPicker();
                break;
            case R.id.btn_left_delete:
                EventBus.getDefault().post(new ClearCartEvent());
                finish();
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.confirm_type:
                showDeliveryTypeDialog();
                break;
            case R.id.tv_order_confirmation:
                // Submission is refused until an address with a nonzero id exists; the prompt
                // offers the picker instead.
                if (!hasAddress()) {
                    showAddressDialog();
                    return;
                }
                submitOrder();
                break;
            default:
                break;
        }
    }

    private void showAddressDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(this, R.style.dialog_parent_style);
        confirmDialog.setMessage("请去添加收货地址");
        confirmDialog.setLeftBtn("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismissDialog();
            }
        });
        confirmDialog.setRightBtn("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismissDialog();
                openAddressPicker();
            }
        });
        confirmDialog.showDialog();
    }

    private void showDeliveryTypeDialog() {
        // The dialog is created once and reused, but its title, list height, close icon and items
        // are applied again on every open.
        if (deliveryDialog == null) {
            deliveryDialog = new OptionListDialog(this, R.style.dialog_parent_style);
        }
        deliveryDialog.setTitleBg(getResources().getColor(R.color.white));
        deliveryDialog.addTitle("选择发货方式", getResources().getColor(R.color.text_black));
        deliveryDialog.setListHeight();
        deliveryDialog.setCloseImg(R.drawable.close_gey);

        String[] items = new String[]{
                OrderConfirmType.FaceToFace.getType(),
                OrderConfirmType.Warehouse.getType()
        };

        deliveryDialog.addItem(items, new OptionListDialog.ItemClickListener() {
            @Override
            public void didClick(OptionListDialog listDialog, String type) {
                // Any choice other than the face-to-face label maps to warehouse, so the two
                // dialog items cover both enum values used here.
                deliveryType = type.equals(OrderConfirmType.FaceToFace.getType())
                        ? OrderConfirmType.FaceToFace
                        : OrderConfirmType.Warehouse;
                confirmType.setText(deliveryType.getType());
                deliveryDialog.dismissDialog();
            }
        });
        deliveryDialog.showDialog();
    }

    private void openAddressPicker() {
        Intent intent = new Intent(this, OrderAddressActivity.class);
        intent.putExtra("receiveAddress", receiveAddress);
        // The same request code is checked in onActivityResult to recognize the picker's reply.
        startActivityForResult(intent, 2312);
    }

    private boolean hasAddress() {
        // Compares the id with 0 only, so a name and phone alone do not count as an address.
        return receiveAddress.getId() != 0L;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 2312) {
            // Returning from the picker with any result reveals the clear-cart button.
            leftDelete.setVisibility(View.VISIBLE);
        }
        // The address is read only when the result code equals the request code, so the picker has
        // to reply with that same code. The panel then switches from the empty prompt to the
        // filled name, phone and detail address.
        if (requestCode == resultCode) {
            receiveAddress = (ReceiveAddress) data.getSerializableExtra("address");
            addressMsg.setVisibility(View.VISIBLE);
            addressNon.setVisibility(View.GONE);
            addressName.setText(receiveAddress.getReceiverName());
            addressPhone.setText(receiveAddress.getMobile());
            address.setText(receiveAddress.getDetailAddress());
        }
    }

    private void submitOrder() {
        // Sends the pay amount and product string kept from the last cart event, together with the
        // client id, address and delivery type; the reply comes back as a SubmitOrderResponse.
        OrderApi.submitOrder(payAmount, productStr, clientId, receiveAddress, deliveryType);
    }

    @Subscribe
    public void onEventMainThread(SubmitOrderResponse submitOrderEvent) {
        switch (submitOrderEvent.getCode()) {
            // Code 0 carries the new order id: the pay screen is opened with it, this screen
            // finishes, and ActivityStack's finishActivity is called as well. Code 1 shows the
            // message; other codes are ignored.
            case 0:
                Intent intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra("orderId", submitOrderEvent.getData());
                intent.putExtra("orderConFig", 32);
                startActivity(intent);
                finish();
                ActivityStack.getInstance().finishActivity();
                break;
            case 1:
                ToastUtil.showToast(this, submitOrderEvent.getMsg());
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(CartResponse productPriceEvent) {
        switch (productPriceEvent.getCode()) {
            case 0:
                bindCart(productPriceEvent.getData());
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), productPriceEvent.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * A null cart is ignored. Otherwise the product string and pay amount are kept for submission,
     * and each price is shown with a ¥ prefix, so a pay price of 12.5 becomes ¥12.5. The count
     * reads 共3件商品 for three items.
     */
    private void bindCart(Cart cart) {
        if (cart == null) return;
        productStr = cart.getPrdStr();
        payAmount = cart.getPayPrice().toString();

        goodsPrice.setText("¥" + cart.getGoodsPrice().toString());
        deliveryPrice.setText("¥" + cart.getDeliveryPrice().toString());
        totalPrice.setText("¥" + cart.getTotalPrice().toString());
        payPrice.setText("¥" + cart.getPayPrice().toString());
        goodNumber.setText("共" + cart.getTotalCount() + "件商品");
        addProducts(cart.getProductListList());
    }

    /**
     * Inflates one row per product and appends it to lyProduct; rows already there are kept, so
     * each call adds to what earlier calls added. The type slot shows the name, the name slot
     * shows the description, and the count reads like ×2.
     */
    private void addProducts(List<OrderProduct> products) {
        if (products == null) return;
        for (OrderProduct product : products) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_detail_product, null);
            TextView tvType = (TextView) view.findViewById(R.id.tv_product_type);
            TextView tvName = (TextView) view.findViewById(R.id.tv_product_name);
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_product_money);
            TextView tvCount = (TextView) view.findViewById(R.id.tv_product_count);

            tvType.setText(product.getName());
            tvName.setText(product.getDesc());
            tvPrice.setText("¥" + product.getUnitPrice());
            tvCount.setTextColor(getResources().getColor(R.color.orange));
            tvCount.setText("×" + product.getNum());

            lyProduct.addView(view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirmation;
    }
}
