/*
 * Turns a list of Wood records into list rows. It keeps its own copy of the woods, builds display
 * strings for each row from string resources and the chosen unit, and hands them, with the action
 * listener, to a WoodListViewHolder. setWoods swaps the whole list and redraws every row.
 */
package pl.com.valtator.fcaliper.edit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pl.com.valtator.fcaliper.common.Conversions;
import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.fcaliper.common.Unit;
import pl.com.valtator.fcaliper.common.db.Wood;
import pl.com.valtator.notebook.R;

public class WoodListAdapter extends RecyclerView.Adapter {

	private final WoodActionListener listener;
	/**
	 * A private list filled by setWoods, so later changes to the caller's list do not reach the
	 * rows.
	 */
	private ArrayList<Wood> woods = new ArrayList<>();
	private Context context;
	/**
	 * Fixed at construction; a later unit change needs a new adapter.
	 */
	private final Unit unit;


	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return createHolder(viewGroup, viewType);
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int item) {
		// The cast holds because createHolder is the only place holders are made.
		bindHolder((WoodListViewHolder) viewHolder, item);
	}

	public WoodListAdapter(WoodActionListener listener, Context context, Unit unit) {
		this.listener = listener;
		this.context = context;
		this.unit = unit;
	}

	public WoodListViewHolder createHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.wood_list_item, parent, false);
		return new WoodListViewHolder(view);
	}

	public void bindHolder(WoodListViewHolder holder, int itemPosition) {
		Wood wood = woods.get(itemPosition);
		String type = context.getString(R.string.type_m, wood.getSpecies());
		String sortyment = context.getString(R.string.sortyment_m, wood.getSortyment());
		float dia = wood.getDiameter();
		// With CAL the diameter is divided by Conversions.CM_PER_INCH before display; the block
		// height below uses the raw value instead.
		if (unit == Unit.CAL)
			dia /= Conversions.CM_PER_INCH;
		String thickness = wood.getThickness() != null ?
				context.getString(R.string.thickness_m, wood.getThickness()) : null;
		String height;
		String dimen;
		String width = null;
		if (wood.getMeasureType() == MeasureType.STANDING) {
			// The stored height is divided by 100; for example, 2350 shows as "23.5".
			height = context.getString(R.string.height_m, String.valueOf(wood.getHeight() / 100f));
			dimen = context.getString(R.string.dbh_m, String.valueOf(dia)) +
					"[" + unit.name().toLowerCase() + "]";
		} else {
			height = context.getString(R.string.length_m, String.valueOf(wood.getHeight() / 100f));
			// A non-null width marks a block, whose diameter field is shown as a height divided by
			// 100; otherwise it is a roller, shown with a unit-suffixed diameter such as "[cal]".
			if (wood.getWidth() != null) {
				//Block
				dimen = context.getString(R.string.height_m, String.valueOf(wood.getDiameter() / 100f));
				width = context.getString(R.string.width_m, String.valueOf(wood.getWidth().floatValue() / 100f));
			} else {//Roller
				dimen = context.getString(R.string.diameter_m, String.valueOf(dia)) +
						"[" + unit.name().toLowerCase() + "]";
			}
		}

		String measure = context.getString(R.string.nr_m, String.valueOf(wood.getNr()));

		holder.bind(wood, type, sortyment, height, dimen, measure, width, thickness);
		// The listener is set on every bind, so recycled holders always point to it.
		holder.setListener(listener);
	}

	@Override public int getItemCount() {
		return woods.size();
	}

	public void setWoods(List<Wood> woods) {
		this.woods.clear();
		this.woods.addAll(woods);
		// Redraws all rows, because no finer-grained change is reported.
		notifyDataSetChanged();
	}
}
