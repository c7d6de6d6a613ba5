/*
 * List adapter that binds each OrderProduct to a recycled row showing name, description, price,
 * quantity and a check box. Rows reuse a view holder kept in the view's tag, and every bind
 * attaches the click listeners again so they act on the current position. The quantity buttons and
 * the check box write straight back into the product from getItem, so the backing list holds the
 * user's edits.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.R;
import com.lorravex.bean.OrderProduct;

public class OrderProductAdapter extends BaseListAdapter<OrderProduct> {

	private final Context context;
	private ProductActionListener actionListener;

	public OrderProductAdapter(Context context) {
		this.context = context;
	}

	public void setOnActionClickListener(ProductActionListener actionListener) {
		this.actionListener = actionListener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final OrderProduct product = getItem(position);
		ProductViewHolder holder;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_product_schoice, null);
			holder = new ProductViewHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			// 缓存存在就不必重新findViewById
			holder = (ProductViewHolder)convertView.getTag();
		}

		// Final copy so the anonymous listeners can reach this row's views.
		final ProductViewHolder captured = holder;
		holder.nameView.setText(product.getName());
		holder.descView.setText(product.getDesc());
		holder.priceView.setText("¥" + product.getUnitPrice());
		// Both branches set visibility because a recycled row may still carry the previous item's
		// state.
		if (product.isCanAddBtn()) {
		    holder.addCountLayout.setVisibility(View.VISIBLE);
		} else {
            holder.addCountLayout.setVisibility(View.GONE);		    
		}
		// The text always comes from getNum, so the +/- handlers can parse it back as a number.
		holder.numberView.setText(product.getNum() + "");
		holder.checkBox.setChecked(product.isCheck());

		holder.minusView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 若数量>1，减1并更新到条目
				int num = Integer.valueOf(captured.numberView.getText().toString());
				// The lower bound is 1, so a tap at 1 does nothing; example: 3 becomes 2 in both
				// the text and the item.
				if (num > 1) {
					num = Integer.valueOf(captured.numberView.getText().toString()) - 1;
					captured.numberView.setText(num + "");
					getItem(position).setNum(num);

				}
			}
		});
		holder.addView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 若数量>0，加1并更新到条目
				int num = Integer.valueOf(captured.numberView.getText().toString());
				// Only a positive count can grow, so a row bound with 0 stays at 0; example: 2
				// becomes 3.
				if (num > 0) {
					num = Integer.valueOf(captured.numberView.getText().toString()) + 1;
					captured.numberView.setText(num + "");
					getItem(position).setNum(num);
				}
			}
		});

		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The CheckBox flips its own checked state on click, so flipping the item keeps
				// view and model in step, since the bind above set them equal.
				getItem(position).setCheck(!getItem(position).isCheck());
			}
		});

		// 产品信息的点击事件
		holder.productMsgLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// performClick runs the box's own toggle and its listener, so tapping the info
				// area acts like tapping the box.
				captured.checkBox.performClick();
			}
		});

		return convertView;
	}

	/**
	 * Looks up the child views of item_product_schoice once per inflated row.
	 */
	public class ProductViewHolder {
		private final CheckBox checkBox;
		private final TextView nameView;
		private final TextView descView;
		private final TextView priceView;
		private final TextView minusView;
		private final TextView addView;
		private final TextView numberView;
		private final LinearLayout addCountLayout;
		private final LinearLayout productMsgLayout;

		public ProductViewHolder(View view) {
			this.checkBox = (CheckBox)view.findViewById(R.id.cb_item);
			this.nameView = (TextView)view.findViewById(R.id.tv_product_name);
			this.descView = (TextView)view.findViewById(R.id.tv_product_desc);
			this.priceView = (TextView)view.findViewById(R.id.tv_price);
			this.minusView = (TextView)view.findViewById(R.id.tv_minus);
			this.addView = (TextView)view.findViewById(R.id.tv_add);
			this.numberView = (TextView)view.findViewById(R.id.tv_number);
			this.addCountLayout = (LinearLayout)view.findViewById(R.id.ly_add_count);
			this.productMsgLayout = (LinearLayout)view.findViewById(R.id.pro_msg);
		}
	}

	public interface ProductActionListener {
		public void onItemClick(int position);
	}





}
