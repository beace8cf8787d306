package app.ui.list.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.RemoveItemClickListener;

/**
 * Lists items by key; a tap on a row removes it and tells removeListener first.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {
    public final List<Item> items;
    public OnItemRemovedListener removeListener;

    public ItemListAdapter(List<Item> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = items.get(position);
        holder.payload = item.payload;
        ((TextView) holder.itemView).setText(item.key);
        holder.itemView.setOnClickListener(new RemoveItemClickListener(0, position, this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemRemovedListener {
        void onItemRemoved(Object payload, String key);
    }

    public static final class Item {
        public final String key;
        public final Object payload;

        public Item(String key, Object payload) {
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
