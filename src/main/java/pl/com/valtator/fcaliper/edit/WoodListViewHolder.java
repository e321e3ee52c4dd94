/*
 * Holds the text views of one wood row and fills them from strings the adapter prepared. It
 * forwards the row's edit and delete buttons to the listener, passing the wood from the last bind.
 * Both bind and setListener must run before a click.
 */
package pl.com.valtator.fcaliper.edit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.com.valtator.fcaliper.common.db.Wood;
import pl.com.valtator.notebook.R;

public class WoodListViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.typeTv)
	TextView typeTv;
	@BindView(R.id.thicknessTv)
	TextView thicknessTv;
	@BindView(R.id.widthTv)
	TextView widthTv;
	@BindView(R.id.dimenTv)
	TextView dimenTv;
	@BindView(R.id.measureTv)
	TextView measureTv;
	@BindView(R.id.heightTv)
	TextView heightTv;
	@BindView(R.id.sortmentTv)
	TextView sortmentTv;


	private WoodActionListener listener;

	private Wood wood;

	public WoodListViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void bind(Wood wood, String type, String sortyment, String height, String dimen, String measure, String width, String thickness) {
		this.wood = wood;
		typeTv.setText(type);
		sortmentTv.setText(sortyment);
		heightTv.setText(height);
		dimenTv.setText(dimen);
		// Width visibility follows the wood's own width field, not whether the width string is
		// null.
		if (wood.getWidth() != null) {
			widthTv.setVisibility(View.VISIBLE);
			widthTv.setText(width);
		}
		else
			widthTv.setVisibility(View.GONE);

		// A null thickness hides the view; because recycled rows reuse views, each branch sets
		// visibility explicitly.
		if (thickness != null) {
			thicknessTv.setVisibility(View.VISIBLE);
			thicknessTv.setText(thickness);
		}
		else
			thicknessTv.setVisibility(View.GONE);
		measureTv.setText(measure);
	}

	public void setListener(WoodActionListener listener) {
		this.listener = listener;
	}

	@OnClick(R.id.saveEditedBtn)
	public void editWood() {
		// Uses the wood from the latest bind, so a recycled row acts on its current record.
		listener.editWood(wood);
	}

	@OnClick(R.id.deleteBtn)
	public void deleteClick() {
		listener.deleteWood(wood);
	}

}
