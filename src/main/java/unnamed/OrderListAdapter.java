/*
 * Renders OrderSummary rows for an order list and turns taps into position-based calls on one
 * OrderActionListener. getView reuses rows through an OrderViewHolder kept in the view tag, fills
 * order id, titles, item count and price, and then shows at most one of five state-specific action
 * layouts, chosen by the item's FrontState. Every click handler is re-attached on each getView
 * call, so it captures the row's current position rather than the one it was first built for. The
 * listener is set through setOnActionClickListener, and while it is null, taps do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.R;

public class OrderListAdapter extends BaseListAdapter<OrderSummary> {

    private Context context = null;
    private OrderActionListener actionListener;

    public OrderListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final OrderSummary item = getItem(position);

        final OrderViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_order_state, null);
            holder = new OrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        //订单号
        holder.orderIdText.setText("订单号：" + item.getOrderId());
        holder.titleText.setText(item.getfTitle());
        holder.descText.setText(item.getsTitle());
        // With more than one item the description gets a suffix to show that the order holds
        // several items; for a goods count of 3 the count line reads "共3件商品".
        if(item.getGoodsNum() > 1) {
            holder.descText.append(" 等多件");
        }
        holder.goodsNumText.setText("共" + item.getGoodsNum() + "件商品");
        // pro_price is a format string from resources, and payPrice is substituted into it, so its
        // placeholder must match payPrice's type.
        holder.priceText.setText(
                String.format(context.getString(R.string.pro_price), item.getPayPrice())
        );

        // All five state layouts are hidden first, because a recycled row may still show the
        // layout of the order it held before. INVISIBLE keeps their space in the layout, unlike
        // GONE. A state that matches no case below leaves all five hidden.
        holder.waitPayLayout.setVisibility(View.INVISIBLE);
        holder.waitDeliveryLayout.setVisibility(View.INVISIBLE);
        holder.waitReceiveLayout.setVisibility(View.INVISIBLE);
        holder.receivedLayout.setVisibility(View.INVISIBLE);
        holder.cancelledLayout.setVisibility(View.INVISIBLE);

        // The label comes from the FrontState value itself, so label and visible layout always
        // follow the same state.
        holder.orderStateText.setText(item.getFrontState()
                                          .getName());

        switch (item.getFrontState()) {
            case WaitPay:
                holder.waitPayLayout.setVisibility(View.VISIBLE);
                break;
            case WaitDelivery:
                holder.waitDeliveryLayout.setVisibility(View.VISIBLE);
                break;
            case WaitReceive:
                holder.waitReceiveLayout.setVisibility(View.VISIBLE);
                break;
            case SignReceiveGoods:
                holder.receivedLayout.setVisibility(View.VISIBLE);
                break;
            case Cancel:
                holder.cancelledLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        //点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDetail(position);
                }
            }
        });

        holder.cancelOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onCancel(position);
                }
            }
        });

        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onPay(position);
                }
            }
        });

        // Here the whole wait-to-receive layout is clickable and reports onReceive, rather than
        // one button inside it.
        holder.waitReceiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onReceive(position);
                }
            }
        });

        // Three separate trace buttons, presumably placed in different state layouts, all report
        // the same onTrace call.
        holder.traceBeforeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onTrace(position);
                }
            }
        });
        holder.traceAfterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onTrace(position);
                }
            }
        });
        holder.traceAfterHasButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onTrace(position);
                }
            }
        });
        holder.deleteOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDelete(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Only one listener is kept; a later call replaces it, and passing null disables all
     * callbacks.
     */
    public void setOnActionClickListener(OrderActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Holds the row's text fields, the five state layouts and the six action buttons found once
     * per inflated row.
     */
    public class OrderViewHolder {
        private TextView orderIdText;
        private TextView orderStateText;

        private TextView titleText;
        private TextView descText;
        private TextView goodsNumText;
        private TextView priceText;

        private LinearLayout waitPayLayout;
        private LinearLayout waitDeliveryLayout;
        private LinearLayout waitReceiveLayout;
        private LinearLayout receivedLayout;
        private LinearLayout cancelledLayout;

        private Button cancelOrderButton;
        private Button payButton;
        private Button traceBeforeButton;
        private Button traceAfterButton;
        private Button deleteOrderButton;

        private Button traceAfterHasButton;


        public OrderViewHolder(View convertView) {

            this.orderIdText = (TextView) convertView.findViewById(R.id.order_id);
            this.orderStateText = (TextView) convertView.findViewById(R.id.order_state);

            this.titleText = (TextView) convertView.findViewById(R.id.tv_name);
            this.descText = (TextView) convertView.findViewById(R.id.tv_desc);
            this.goodsNumText = (TextView) convertView.findViewById(R.id.good_number);
            this.priceText = (TextView) convertView.findViewById(R.id.price);

            this.waitPayLayout = (LinearLayout) convertView.findViewById(R.id.wait_to_pay);
            this.waitDeliveryLayout = (LinearLayout) convertView.findViewById(R.id.wait_to_delivery);
            this.waitReceiveLayout = (LinearLayout) convertView.findViewById(R.id.wait_to_receive);

            this.receivedLayout = (LinearLayout) convertView.findViewById(R.id.has_received);
            this.cancelledLayout = (LinearLayout) convertView.findViewById(R.id.has_cancel);

            this.cancelOrderButton = (Button) convertView.findViewById(R.id.cancel_order);
            this.payButton = (Button) convertView.findViewById(R.id.pay);
            this.traceBeforeButton = (Button) convertView.findViewById(R.id.trace_before);
            this.traceAfterButton = (Button) convertView.findViewById(R.id.trace_after);
            this.deleteOrderButton = (Button) convertView.findViewById(R.id.delete_order);

            this.traceAfterHasButton = (Button) convertView.findViewById(R.id.trace_after_has);
        }
    }

    /**
     * Each callback gets the adapter position of the tapped row; the receiver maps it back to an
     * order with getItem.
     */
    public interface OrderActionListener {
        void onDetail(int position);

        void onCancel(int position);

        void onPay(int position);

        void onReceive(int position);

        void onTrace(int position);

        void onDelete(int position);

    }

}
