/*
 * Specializes RemovableListAdapter so each row's tap goes to a RemoveEntryClickListener, built
 * with the row's position, this adapter and the row's holder. Callers set removeListener directly
 * after construction, as the test does.
 */
package app.ui.list.adapter;

import android.view.View;

import java.util.List;

import unnamed.RemoveEntryClickListener;

/**
 * Rows of entries; removeListener hears of each entry removed.
 */
public class EntryListAdapter extends RemovableListAdapter {
    public OnEntryRemovedListener removeListener;

    public EntryListAdapter(List<Row> items) {
        super(items);
    }

    @Override
    protected View.OnClickListener removeClick(int position, ViewHolder holder) {
        return new RemoveEntryClickListener(0, position, this, holder);
    }

    public interface OnEntryRemovedListener {
        void onEntryRemoved(Object payload, String key);
    }
}
