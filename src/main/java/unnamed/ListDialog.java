/*
 * Dialog holding a list whose rows and click callbacks are added side by side. Each addItem
 * appends the label to the ArrayAdapter and the callback to the list at the same index. A row
 * click looks up the callback by position, calls it, then closes the dialog. The title row starts
 * hidden until addTitle runs, the close icon also dismisses, and the show and dismiss wrappers
 * ignore repeated calls.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表弹窗: 每次addItem追加行, 点击一行后回调并关闭
 */
public class ListDialog extends Dialog {
    private TextView titleView;
    private ArrayAdapter<String> adapter;
    /**
     * Index i holds the callback for adapter row i, which holds as long as rows are only added
     * through addItem.
     */
    private List<ItemClickCallback> callbacks = new ArrayList<>();

    public ListDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_range_list);
        getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setVisibility(View.GONE);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // Each row inflates dialog_list_item, and its label goes into the view with id tv_title.
        adapter = new ArrayAdapter<>(context, R.layout.dialog_list_item, R.id.tv_title);
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback gets the dialog and the clicked label, and runs before the dialog
                // is dismissed.
                callbacks.get(position).didClick(ListDialog.this, adapter.getItem(position));
                dismissDialog();
            }
        });
    }

    public void addTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void addItem(String[] labels, ItemClickListener listener) {
        // All labels share one listener, and an empty array adds nothing.
        for (String label : labels) {
            addItem(label, listener);
        }
    }

    public void addItem(String label, ItemClickCallback callback) {
        callbacks.add(callback);
        adapter.add(label);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface ItemClickCallback {
        void didClick(ListDialog dialog, String label);
    }

    /**
     * The same callback under the name the array form takes.
     */
    public interface ItemClickListener extends ItemClickCallback {
    }
}
