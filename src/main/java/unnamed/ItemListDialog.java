package unnamed;

import android.content.Context;

/**
 * The same dialog as SelectDialog, with a callback that receives this dialog type.
 */
public class ItemListDialog extends SelectDialog {

    public ItemListDialog(Context context, int theme) {
        super(context, theme);
    }

    public void addItem(String label, final ItemClickListener listener) {
        addItem(label, new OnItemClick() {
            @Override
            public void didClick(SelectDialog dialog, String text) {
                listener.didClick(ItemListDialog.this, text);
            }
        });
    }

    public interface ItemClickListener {
        void didClick(ItemListDialog dialog, String text);
    }
}
