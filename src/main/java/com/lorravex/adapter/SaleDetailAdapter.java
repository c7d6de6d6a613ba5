/*
 * Renders one row per sale order with its date and total, and below them one nested product line
 * for each entry in the order's product list. The nested lines are inflated fresh on every getView
 * into the row's products container, using the Context given at construction.
 */
package com.lorravex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorravex.R;
import com.lorravex.bean.SaleOrderDetail;
import com.lorravex.bean.SaleOrderProduct;

import unnamed.BaseListAdapter;

public class SaleDetailAdapter extends BaseListAdapter<SaleOrderDetail> {

    /**
     * Used only to inflate the nested product lines; the row itself is inflated from the parent's
     * context.
     */
    private Context context;

    public SaleDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_sale_detail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        SaleOrderDetail item = getItem(position);
        holder.saleTime.setText(item.getDate());
        // The total is shown as a currency sign in front of its raw value, with no number
        // formatting.
        holder.saleNumber.setText("￥" + item.getTotalPrice());

        // Clears product lines left by a recycled row before adding this order's; without it,
        // lines from an earlier order would stay above the new ones.
        holder.saleProducts.removeAllViews();
        for (int j = 0; j < item.getOrderList().size(); j++) {
            SaleOrderProduct product = item.getOrderList().get(j);
            View v = LayoutInflater.from(context).inflate(R.layout.item_sale_product, null);
            TextView time = (TextView) v.findViewById(R.id.sale_product_time);
            TextView name = (TextView) v.findViewById(R.id.sale_product_name);
            TextView price = (TextView) v.findViewById(R.id.sale_product_money);
            View line = v.findViewById(R.id.line);

            name.setText(product.getName());
            time.setText(product.getCreateTime());
            price.setText("¥" + product.getTotalPrice());
            // The first product line hides its separator, so separators fall only between lines:
            // three products show two.
            if (j == 0) {
                line.setVisibility(View.GONE);
            }
            holder.saleProducts.addView(v);
        }

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.item)
        LinearLayout itemView;
        @Bind(R.id.sale_time)
        TextView saleTime;
        @Bind(R.id.sale_type)
        TextView saleType;
        @Bind(R.id.sale_nuber)
        TextView saleNumber;
        @Bind(R.id.sale_products)
        LinearLayout saleProducts;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
