/*
 * Shows account records in a list, reusing AccountRecordAdapter's row layout and RecordHolder. A
 * record whose isMore is true keeps only the more text visible, and each tap goes to the listener
 * with the row's position and that flag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorravex.R;
import com.lorravex.bean.AccountRecord;

/**
 * The latest account records of the account tab. The record flagged as more is drawn as a
 * "查看更多" row, and a tap on it is reported with isMore true.
 */
public class AccountAdapter extends BaseListAdapter<AccountRecord> {

	private final Context context;
	private OnItemClickListener listener;

	public AccountAdapter(Context context) {
		this.context = context;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AccountRecordAdapter.RecordHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_account_record, parent, false);
			holder = new AccountRecordAdapter.RecordHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (AccountRecordAdapter.RecordHolder) convertView.getTag();
		}
		final AccountRecord record = getItem(position);
		// The more branch only changes visibility, while bind sets both views back for a normal
		// record, so a recycled row that last showed the more text is restored.
		if (record.isMore()) {
			holder.recordView.setVisibility(View.GONE);
			holder.moreView.setVisibility(View.VISIBLE);
		} else {
			holder.bind(record);
		}

		// A new listener is set on every bind because it captures position and record; without
		// this, a recycled view would report the row it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(position, record.isMore());
				}
			}
		});
		return convertView;
	}

	public interface OnItemClickListener {
		void onItemClick(int position, boolean isMore);
	}
}
