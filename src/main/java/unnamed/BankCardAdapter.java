/*
 * Binds BankCard items to item_bank_card rows through a CardHolder kept in the view's tag. Each
 * bind picks either the add row or a card row and sets the matching visibility. It then attaches
 * new click and long-click listeners that capture the current position and card, since rows are
 * recycled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravex.R;
import com.lorravex.bean.BankCard;

/**
 * Lists bank cards on their bank's background, and the "add card" row. Taps report the position
 * and whether it is the add row; long presses are reported for card rows only.
 */
public class BankCardAdapter extends BaseListAdapter<BankCard> {

	private final Context context;
	private OnItemClickListener listener;

	public BankCardAdapter(Context context) {
		this.context = context;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CardHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false);
			holder = new CardHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CardHolder) convertView.getTag();
		}
		final BankCard card = getItem(position);
		if (card.isAddItem()) {
			holder.cardView.setVisibility(View.GONE);
			holder.addView.setVisibility(View.VISIBLE);
			// Clears any long-click listener left from a recycled card row, so the add row ignores
			// long presses.
			convertView.setOnLongClickListener(null);
		} else {
			holder.cardView.setVisibility(View.VISIBLE);
			holder.addView.setVisibility(View.GONE);
			// The background and the logo both come from resource ids given by the card's bank.
			holder.cardView.setBackgroundResource(card.getBank().getBackGroundPath());
			holder.logoView.setImageResource(card.getBank().getPath());
			holder.bankNameView.setText(card.getBankName());
			holder.cardTypeView.setText(card.getCardType());
			// Shows only the last four digits, so 6222021234567890 gives **** **** **** 7890;
			// cardNo must be at least four characters long.
			String cardNo = card.getCardNo();
			holder.cardNoView.setText("**** **** **** " + cardNo.substring(cardNo.length() - 4));
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (listener != null) {
						listener.onItemLongClick(position);
					}
					// Returning true consumes the long press, so no click follows it.
					return true;
				}
			});
		}

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// Tells the listener whether the tapped row was the add row, read from the
					// card captured at bind time.
					listener.onItemClick(position, card.isAddItem());
				}
			}
		});
		return convertView;
	}

	private static class CardHolder {
		private final View cardView;
		private final View addView;
		private final ImageView logoView;
		private final TextView bankNameView;
		private final TextView cardTypeView;
		private final TextView cardNoView;

		CardHolder(View view) {
			cardView = view.findViewById(R.id.rl_card);
			addView = view.findViewById(R.id.tv_add_card);
			logoView = (ImageView) view.findViewById(R.id.iv_bank_logo);
			bankNameView = (TextView) view.findViewById(R.id.tv_bank_name);
			cardTypeView = (TextView) view.findViewById(R.id.tv_card_type);
			cardNoView = (TextView) view.findViewById(R.id.tv_card_no);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int position, boolean isAdd);

		void onItemLongClick(int position);
	}
}
