package unnamed;

import android.content.Context;

/**
 * 选择弹窗: ListDialog with a callback that receives this dialog type
 */
public class SelectDialog extends ListDialog {

    public SelectDialog(Context context, int theme) {
        super(context, theme);
    }

    public void addItem(String label, final OnItemClick listener) {
        addItem(label, new ItemClickCallback() {
            @Override
            public void didClick(ListDialog dialog, String item) {
                listener.didClick(SelectDialog.this, item);
            }
        });
    }

    public interface OnItemClick {
        void didClick(SelectDialog dialog, String item);
    }
}
