/*
 * GridView that, after each measure, pads a PaddableAdapter's items with filler items until the
 * count fills the last row. The column count comes from GridView's private mNumColumns field, read
 * by reflection; if that read fails, the value stays -1 and no padding happens. Adapters that do
 * not implement PaddableAdapter are left unchanged.
 */
package com.lorravex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.GridView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OptimizeGridView extends GridView {
    public OptimizeGridView(Context context) {
        super(context);
    }

    public OptimizeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptimizeGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // -1 marks an unknown column count until the reflection below succeeds.
        int mNumColumns = -1;

        // GridView keeps its column count in a private field
        try {
            Field field = android.widget.GridView.class.getDeclaredField("mNumColumns");
            field.setAccessible(true);
            mNumColumns = field.getInt(this);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (NoSuchFieldException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }

        if(mNumColumns != -1) {
            Adapter adapter = this.getAdapter();
            if(!(adapter instanceof PaddableAdapter)) {
                return;
            }

            // Example: 7 items in 3 columns leave 1 extra, so 2 filler items are added, giving 9.
            int extraItems = adapter.getCount() % mNumColumns;
            if(extraItems != 0) {
                int neededExtraNum = mNumColumns - extraItems;
                PaddableAdapter paddableAdapter = (PaddableAdapter)adapter;
                // The padded copy goes back through setItems; on the next measure the count
                // divides evenly, so no further padding is added.
                List items = new ArrayList();
                items.addAll(paddableAdapter.getItems());

                for(int i = 0; i < neededExtraNum; ++i) {
                    items.add(paddableAdapter.getNullItem());
                }

                paddableAdapter.setItems(items);
            }
        }

    }

    /**
     * Adapters that can be padded supply a filler item through getNullItem and can tell filler
     * from real items with isNullItem.
     */
    interface PaddableAdapter<T> {
        T getNullItem();

        List<T> getItems();

        void setItems(List<T> items);

        boolean isNullItem(T item);
    }
}
