/*
 * Renders each ExpressTrack as one row of a delivery-tracking timeline. getView inflates
 * item_logistical_step only when no recycled view is passed in, and keeps the row's child views in
 * a StepViewHolder stored as the view's tag. It then fills state, info, date and time from the
 * item. Row 0 gets its own icon and orange text, every other row is grey, and the connecting line
 * is hidden on the last row. Items and their count come from BaseListAdapter through getItem and
 * getItems.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravex.R;

public class LogisticsStepAdapter extends BaseListAdapter<ExpressTrack> {

    private Context context = null;

    public LogisticsStepAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StepViewHolder holder;

        ExpressTrack item = getItem(position);

        // A null convertView means the list has no row to recycle, so one is inflated and its
        // holder is attached as the tag; later calls for a reused row read that tag back instead
        // of repeating findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_logistical_step, null);

            holder = new StepViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StepViewHolder) convertView.getTag();
        }

        holder.stateText.setText(item.getState());
        holder.infoText.setText(item.getInfo());
        // The time comes as "yyyy-MM-dd HH:mm:ss": the day column shows the date, the hour column HH:mm.
        holder.dayText.setText(item.getTime().substring(0, 10));
        holder.hourText.setText(item.getTime().substring(11, 16));

        Log.i("fuck", position + "");
        // Both branches set the icon and all four colors, because a recycled row keeps the
        // previous row's styling.
        if (position == 0) {
            holder.icon.setImageResource(R.drawable.jg_my_logistics_yuandianh);

            holder.stateText.setTextColor(Color.parseColor("#DE7708"));
            holder.infoText.setTextColor(Color.parseColor("#DE7708"));
            holder.dayText.setTextColor(Color.parseColor("#DE7708"));
            holder.hourText.setTextColor(Color.parseColor("#DE7708"));

        } else {
            holder.icon.setImageResource(R.drawable.jg_my_logistics_yuandiann);

            holder.stateText.setTextColor(Color.parseColor("#999999"));
            holder.infoText.setTextColor(Color.parseColor("#999999"));
            holder.dayText.setTextColor(Color.parseColor("#999999"));
            holder.hourText.setTextColor(Color.parseColor("#999999"));
        }

        // Only the last item hides its connector; with 3 items, position 2 gets GONE. The else
        // branch is needed because a recycled last row would otherwise stay hidden.
        if (getItems().size() - 1 == position) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Caches the six child views of one row so getView can rebind data without searching the
     * layout each time.
     */
    class StepViewHolder {

        private ImageView icon;
        private View line;

        private TextView infoText;
        private TextView dayText;
        private TextView hourText;
        private TextView stateText;

        public StepViewHolder (View convertView) {

            this.icon = (ImageView) convertView.findViewById(R.id.img);
            this.line = convertView.findViewById(R.id.line);
            this.infoText = (TextView) convertView.findViewById(R.id.info);
            this.dayText = (TextView) convertView.findViewById(R.id.tv_time_day);
            this.hourText = (TextView) convertView.findViewById(R.id.tv_time_hour);
            this.stateText = (TextView) convertView.findViewById(R.id.tv_logistics_state);
        }
    }

}
