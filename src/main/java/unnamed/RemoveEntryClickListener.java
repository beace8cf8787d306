/*
 * Removes one entry from an EntryListAdapter when a row is clicked. If the adapter has a removal
 * listener, it first gets the row's payload and the entry's key, and then the entry is deleted and
 * the list redrawn. The index is fixed at construction, so it must still point at the same entry
 * when the click arrives.
 */
package unnamed;

import android.view.View;

import app.ui.list.adapter.EntryListAdapter;

public final class RemoveEntryClickListener implements View.OnClickListener {

    public final int mode;
    public final int position;
    /**
     * Held as Object and cast to EntryListAdapter on each click, so any other type throws
     * ClassCastException there.
     */
    public final Object owner;
    public final Object item;

    @Override
    public final void onClick(View view) {
        // Both modes remove the entry at the captured position and refresh the adapter.
        switch (this.mode) {
            case 0: {
                EntryListAdapter owner = (EntryListAdapter) this.owner;
                EntryListAdapter.OnEntryRemovedListener listener = owner.removeListener;
                if (listener != null) {
                    // The key is read before the remove below, because afterwards this index holds
                    // the next entry or lies past the end.
                    listener.onEntryRemoved(((EntryListAdapter.ViewHolder) this.item).payload, (owner).items.get(this.position).key);
                }

                ((EntryListAdapter) this.owner).items.remove(this.position);
                ((EntryListAdapter) this.owner).notifyDataSetChanged();
                break;
            }

            case 1: {
                EntryListAdapter owner = (EntryListAdapter) this.owner;
                EntryListAdapter.OnEntryRemovedListener listener = owner.removeListener;
                if (listener != null) {
                    listener.onEntryRemoved(((EntryListAdapter.ViewHolder) this.item).payload, (owner).items.get(this.position).key);
                }

                ((EntryListAdapter) this.owner).items.remove(this.position);
                ((EntryListAdapter) this.owner).notifyDataSetChanged();
                break;
            }

            default: {
                // For any mode other than 0 or 1, throw null raises a NullPointerException.
                throw null;
            }
        }
    }

    public RemoveEntryClickListener(int mode, int position, Object owner, Object item) {
        this.mode = mode;
        this.position = position;
        this.owner = owner;
        this.item = item;
    }
}
