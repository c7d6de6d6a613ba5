/*
 * Binds account records to item_account_record rows through RecordHolder. The holder is made once
 * per inflated row and kept in the view's tag, so recycled rows skip the findViewById lookups.
 * Each bind sets a new click listener, so a tap reports the row's current position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorravex.R;
import com.lorravex.bean.AccountRecord;

/**
 * Lists account records (资金明细); a tap on a row reports its position.
 */
public class AccountRecordAdapter extends BaseListAdapter<AccountRecord> {

	private final Context context;
	private OnItemClickListener listener;

	public AccountRecordAdapter(Context context) {
		this.context = context;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecordHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_account_record, parent, false);
			holder = new RecordHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}
		holder.bind(getItem(position));

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(position);
				}
			}
		});
		return convertView;
	}

	/**
	 * The views of one item_account_record row; AccountAdapter uses it too.
	 */
	static class RecordHolder {
		/**
		 * recordView and moreView are package-visible so AccountAdapter can switch them for its
		 * more row.
		 */
		final View recordView;
		final TextView moreView;
		private final TextView contentView;
		private final TextView timeView;
		private final TextView feeView;
		private final TextView statusView;

		RecordHolder(View view) {
			recordView = view.findViewById(R.id.ll_record);
			moreView = (TextView) view.findViewById(R.id.tv_more);
			contentView = (TextView) view.findViewById(R.id.tv_content);
			timeView = (TextView) view.findViewById(R.id.tv_time);
			feeView = (TextView) view.findViewById(R.id.tv_fee);
			statusView = (TextView) view.findViewById(R.id.tv_status);
		}

		/**
		 * Shows the record part and hides the more text first, since the row may be recycled from
		 * AccountAdapter's more row. The sign comes from the content's isAdd, and the fee is shown
		 * with two decimals: a fee of 12.5 with isAdd false gives -12.50. String.format uses the
		 * default locale, so the decimal mark follows it.
		 */
		void bind(AccountRecord record) {
			recordView.setVisibility(View.VISIBLE);
			moreView.setVisibility(View.GONE);
			contentView.setText(record.getContent().getName());
			timeView.setText(TimeUtils.formatFullTime(record.getCreateTime()));
			feeView.setText((record.getContent().isAdd() ? "+" : "-") + String.format("%.2f", record.getFee()));
			statusView.setText(record.getStatus().getName());
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}
}
