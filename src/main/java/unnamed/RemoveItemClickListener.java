/*
 * Deletes one entry from an ItemListAdapter when its row is clicked. If the adapter has a removal
 * listener, it is first told the row holder's payload and the entry's key, and then the entry is
 * removed and the adapter notified. Both the adapter and the ViewHolder are stored untyped and
 * cast at click time, and the captured position must still match the entry.
 */
package unnamed;

import android.view.View;

import app.ui.list.adapter.ItemListAdapter;

public final class RemoveItemClickListener implements View.OnClickListener {

    public final int mode;
    public final int position;
    public final Object owner;
    /**
     * Cast to ItemListAdapter.ViewHolder only when a listener is set, to read its payload.
     */
    public final Object item;

    @Override
    public final void onClick(View view) {
        // Both modes remove the entry at the captured position and refresh the adapter.
        switch (this.mode) {
            case 0: {
                ItemListAdapter owner = (ItemListAdapter) this.owner;
                ItemListAdapter.OnItemRemovedListener listener = owner.removeListener;
                if (listener != null) {
                    listener.onItemRemoved(((ItemListAdapter.ViewHolder) this.item).payload, (owner).items.get(this.position).key);
                }

                ((ItemListAdapter) this.owner).items.remove(this.position);
                ((ItemListAdapter) this.owner).notifyDataSetChanged();
                break;
            }

            case 1: {
                ItemListAdapter owner = (ItemListAdapter) this.owner;
                ItemListAdapter.OnItemRemovedListener listener = owner.removeListener;
                if (listener != null) {
                    // The key must be looked up before the remove below, or the listener would see
                    // the following entry's key or an index past the end.
                    listener.onItemRemoved(((ItemListAdapter.ViewHolder) this.item).payload, (owner).items.get(this.position).key);
                }

                ((ItemListAdapter) this.owner).items.remove(this.position);
                ((ItemListAdapter) this.owner).notifyDataSetChanged();
                break;
            }

            default: {
                // Only modes 0 and 1 are handled, and any other value ends in a
                // NullPointerException from throw null.
                throw null;
            }
        }
    }

    public RemoveItemClickListener(int mode, int position, Object owner, Object item) {
        this.mode = mode;
        this.position = position;
        this.owner = owner;
        this.item = item;
    }
}
