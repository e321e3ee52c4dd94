/*
 * Shows wood names, one row each, and turns a row's button clicks into bus events. Each view
 * holder gets the adapter itself as its listener, so a click comes back through onEdit or
 * onDelete. setWoods replaces the names and also records the measure type, and onDelete reuses
 * that stored type.
 */
package pl.com.valtator.fcaliper.show;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import pl.com.valtator.fcaliper.common.DeleteWoodsEvent;
import pl.com.valtator.fcaliper.common.EditWoodsByAddressEvent;
import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.notebook.R;

public class WoodAdapter extends RecyclerView.Adapter<WoodViewHolder> implements WoodActionListener {

    Bus bus;

    /**
     * Stays null until setWoods first runs, so a delete before that posts a null measure type.
     */
    private MeasureType measureType;
    /**
     * Owned by the adapter; setWoods copies names in rather than keeping the caller's list.
     */
    private List<String> woods = new ArrayList<>();

    public WoodAdapter(Bus bus) {
        this.bus = bus;
    }

    @Override
    public WoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing this makes every row report its clicks back to this adapter.
        return new WoodViewHolder(inflater.inflate(R.layout.wood_main_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(WoodViewHolder holder, int position) {
        holder.setName(woods.get(position));
    }

    @Override
    public int getItemCount() {
        return woods.size();
    }

    public void setWoods(List<String> woodNames, MeasureType measureType) {
        this.measureType = measureType;
        // Clearing first replaces the rows instead of appending to them.
        woods.clear();
        woods.addAll(woodNames);
        notifyDataSetChanged();
    }

    @Override
    public void onEdit(String name) {
        // The edit event carries only the name, with no measure type.
        bus.post(new EditWoodsByAddressEvent(name));
    }

    @Override
    public void onDelete(String name) {
        // Uses the measure type from the latest setWoods call, not one tied to the row that was
        // clicked.
        bus.post(new DeleteWoodsEvent(name, measureType));
    }
}
