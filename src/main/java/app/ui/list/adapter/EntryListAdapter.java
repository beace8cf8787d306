package app.ui.list.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.RemoveEntryClickListener;

/**
 * Lists entries by key; a tap on a row removes it and tells removeListener first.
 */
public class EntryListAdapter extends RecyclerView.Adapter<EntryListAdapter.ViewHolder> {
    public final List<Entry> items;
    public OnEntryRemovedListener removeListener;

    public EntryListAdapter(List<Entry> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Entry entry = items.get(position);
        holder.payload = entry.payload;
        ((TextView) holder.itemView).setText(entry.key);
        holder.itemView.setOnClickListener(new RemoveEntryClickListener(0, position, this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnEntryRemovedListener {
        void onEntryRemoved(Object payload, String key);
    }

    public static final class Entry {
        public final String key;
        public final Object payload;

        public Entry(String key, Object payload) {
            this.key = key;
            this.payload = payload;
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public Object payload;

        public ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
