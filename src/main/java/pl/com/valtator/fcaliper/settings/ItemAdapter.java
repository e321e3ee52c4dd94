/*
 * A generic RecyclerView adapter that keeps its own list of items of type S and hands each one to
 * an ItemViewHolder together with one shared listener of type T. The listener's runtime type picks
 * the row layout when holders are created, so a single adapter class serves both sortyment and
 * species screens. setItems swaps in a whole new list and redraws every row.
 */
package pl.com.valtator.fcaliper.settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pl.com.valtator.notebook.R;

public class ItemAdapter<S, T> extends RecyclerView.Adapter<ItemViewHolder> {
    private final T listener;
    /**
     * The adapter owns this list; setItems copies elements into it, so later changes to the
     * caller's list are not seen until setItems runs again.
     */
    private List<S> items = new ArrayList<>();

    public ItemAdapter(T listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder<S, T> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Sortyment listeners get the sortyment row layout, all others the species row layout
        if (listener instanceof SortymentActionListener) {
            return new ItemViewHolder<>(inflater.inflate(R.layout.sortment_main_item, parent, false), listener);
        } else {
            return new ItemViewHolder<>(inflater.inflate(R.layout.species_main_item, parent, false), listener);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Raw holder type: bind receives the item as an object, and position stays below
        // getItemCount because both read the same list.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<S> items) {
        // Clearing before addAll replaces the list rather than appending, so calling setItems
        // twice with three items leaves three rows, not six.
        this.items.clear();
        this.items.addAll(items);
        // Redraws all rows without per-item change notices, so no insert or remove animations run.
        notifyDataSetChanged();
    }
}
