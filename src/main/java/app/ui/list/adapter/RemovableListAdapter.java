/*
 * Base for tappable lists of Row key and payload pairs. Each row is a plain TextView showing the
 * key. Binding stores the row's payload on the holder and installs the click listener that the
 * subclass's removeClick builds for that position. The items list is held, not copied, so a
 * removal made through it is seen both by getItemCount and by whoever passed the list in.
 */
package app.ui.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists rows by key; a tap on a row removes it through the click listener that removeClick gives.
 */
public abstract class RemovableListAdapter extends RecyclerView.Adapter<RemovableListAdapter.ViewHolder> {
    public final List<Row> items;

    protected RemovableListAdapter(List<Row> items) {
        this.items = items;
    }

    protected abstract View.OnClickListener removeClick(int position, ViewHolder holder);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Row row = items.get(position);
        holder.payload = row.payload;
        ((TextView) holder.itemView).setText(row.key);
        // The listener is rebuilt on every bind, so it carries the position current at that bind.
        holder.itemView.setOnClickListener(removeClick(position, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Row {
        public final String key;
        public final Object payload;

        public Row(String key, Object payload) {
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
