/*
 * Specializes RemovableListAdapter so each row's tap goes to a RemoveItemClickListener, built with
 * the row's position, this adapter and the row's holder. Callers set removeListener directly after
 * construction, as the test does.
 */
package app.ui.list.adapter;

import android.view.View;

import java.util.List;

import unnamed.RemoveItemClickListener;

/**
 * Rows of items; removeListener hears of each item removed.
 */
public class ItemListAdapter extends RemovableListAdapter {
    public OnItemRemovedListener removeListener;

    public ItemListAdapter(List<Row> items) {
        super(items);
    }

    @Override
    protected View.OnClickListener removeClick(int position, ViewHolder holder) {
        return new RemoveItemClickListener(0, position, this, holder);
    }

    public interface OnItemRemovedListener {
        void onItemRemoved(Object payload, String key);
    }
}
