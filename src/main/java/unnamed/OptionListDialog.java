/*
 * Shows a dialog with an optional title, a close icon and a list of text rows. A tap on a row
 * reports its label to a listener and then closes the dialog. The constructor inflates the layout,
 * wires the ListView to an ItemAdapter and hooks the close icon to dismissDialog. The setters,
 * addTitle and addItem return the dialog so calls can chain, and they should run before
 * showDialog. ItemAdapter.getView binds each row through a ViewHolder and attaches the handler
 * that calls ItemClickListener.didClick.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表弹窗
 */
public class OptionListDialog extends Dialog {

    /**
     * showDialog casts this to Activity, so the dialog must be built with an Activity context.
     */
    private Context context;
    private ItemAdapter adapter;
    /**
     * Mirrors the adapter's contents and is rebuilt on every addItem call.
     */
    private List<ListItem> items = new ArrayList<>();
    private ListView listView;
    private TextView titleView;
    private RelativeLayout titleBg;
    private final ImageView closeImg;

    /**
     * The theme id also goes to the adapter as its resource. The adapter's getView inflates its
     * own row layout instead.
     */
    public OptionListDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // Must run before the findViewById calls below, because they search this content view.
        setContentView(R.layout.dialog_range_list); // 自定义的xml
        getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
        adapter = new ItemAdapter(context, theme);
        titleBg = (RelativeLayout) findViewById(R.id.title_bg);
        listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);
        titleView = (TextView) findViewById(R.id.tv_title);
        // The title stays hidden until addTitle is given non-empty text.
        titleView.setVisibility(View.GONE);
        closeImg = (ImageView) findViewById(R.id.img_close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissDialog does nothing and returns false when the dialog is not showing.
                dismissDialog();
            }
        });
    }

    /**
     * The value is passed to setBackgroundColor, so it is read as a color int.
     */
    public OptionListDialog setTitleBg(int backgroundResource) {
        titleBg.setBackgroundColor(backgroundResource);
        return this;
    }

    public OptionListDialog setCloseImg(int resource) {
        closeImg.setImageResource(resource);
        return this;
    }

    /**
     * Changes the existing params in place. It takes effect on the next layout pass, so call it
     * before show.
     */
    public OptionListDialog setListHeight() {
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Replaces whatever height the params held, so the list sizes to its rows.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return this;
    }

    /**
     * A null or empty title hides the view. The color is applied in both cases.
     */
    public OptionListDialog addTitle(String title, int color) {
        if (null != title && title.length() > 0) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        titleView.setTextColor(color);
        return this;
    }

    /**
     * Same as addTitle(String, int), but leaves the text color unchanged.
     */
    public OptionListDialog addTitle(String title) {
        if (null != title && title.length() > 0) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Replaces all rows. Each ListItem holds the whole label array, and one item is added per
     * label. getView picks labels[position], so row i shows label[i]. Example: {"A","B"} gives two
     * items that share the array, and row 1 shows "B". A null array throws.
     */
    public OptionListDialog addItem(String[] label, ItemClickListener listener) {
        // Both are cleared, so rows from an earlier call never remain alongside the new ones.
        items.clear();
        adapter.clear();
        for (int i = 0; i < label.length; i++) {
            ListItem item = new ListItem(label, listener);
            items.add(item);
        }
        adapter.addAll(items);
        return this;
    }

    /**
     * 显示dialog
     */
    public boolean showDialog() {
        // Returns false without showing when the dialog is already up or the Activity is
        // finishing, so no window is added over an Activity that is going away.
        if (!isShowing() && !((Activity) context).isFinishing()) {
            show();
            return true;
        } else {
            return false;
        }
    }

    public boolean dismissDialog() {
        if (isShowing()) {
            // Any exception from dismiss is swallowed, and true is still returned.
            try {
                dismiss();
            } catch (Exception e) {
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Receives the dialog and the label of the clicked row.
     */
    public interface ItemClickListener {
        void didClick(OptionListDialog listDialog, String label);
    }

    /**
     * ArrayAdapter over ListItem rows. getView inflates its own row layout and ignores the
     * resource passed to the constructor.
     */
    class ItemAdapter extends ArrayAdapter<ListItem> {
        LayoutInflater inflater;

        ItemAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A recycled row reuses the ViewHolder stored in its tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.dialog_list_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final ListItem item = getItem(position);
            // The label index equals the row index only because addItem adds exactly one item per
            // label.
            viewHolder.titleView.setText(item.labels[position]);
            // A new listener is set on every bind, so a recycled row always reports its current
            // position.
            viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ListItem item = getItem(position);
                    // With a null listener, a click does nothing and the dialog stays open.
                    // Otherwise the callback runs before the dialog is dismissed.
                    if (item.listener != null) {
                        item.listener.didClick(OptionListDialog.this, item.labels[position]);
                        dismissDialog();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the row's text view, so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {

        TextView titleView;

        public ViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holds a reference to the caller's array rather than a copy. The private constructor means
     * only addItem creates instances.
     */
    public static class ListItem {
        private ItemClickListener listener;
        private String[] labels;

        private ListItem(String[] label, ItemClickListener listener) {
            this.labels = label;
            this.listener = listener;
        }

    }
}
