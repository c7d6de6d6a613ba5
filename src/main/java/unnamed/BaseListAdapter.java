/*
 * Holds the items of a ListView adapter and calls notifyDataSetChanged after each change; the
 * position also serves as the item id.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter的基础类, 子类只需实现getView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    private List<T> items = new ArrayList<>();

    /**
     * Keeps its own copy, so the caller's list is never cleared or appended to by the adapter.
     */
    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Appends to the adapter's own copy; a null list leaves the items unchanged but still
     * notifies.
     */
    public void addItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void remove(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changing it directly skips notifyDataSetChanged.
     */
    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Throws for a position outside 0 to getCount() - 1.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
