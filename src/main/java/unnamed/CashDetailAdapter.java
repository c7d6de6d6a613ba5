/*
 * Fills item_cash_detail rows with each CashDetail's state, looking the text view up on every bind
 * because no holder is kept.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorravex.R;
import com.lorravex.bean.CashDetail;

/**
 * Lists withdrawal entries with their state: 1 处理中, 2 成功.
 */
public class CashDetailAdapter extends BaseListAdapter<CashDetail> {

	private final Context context;

	public CashDetailAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_cash_detail, parent, false);
		}
		TextView stateView = (TextView) convertView.findViewById(R.id.tv_state);
		// Any state other than 1, not only 2, shows 成功.
		stateView.setText(getItem(position).getState() == 1 ? "处理中" : "成功");
		return convertView;
	}
}
