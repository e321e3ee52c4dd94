/*
 * Holds one row of the settings item lists: it shows the name of a Sortyment or Species and
 * forwards taps on the row's edit and delete buttons to a listener. The constructor binds the
 * views and registers itself as their click handler. bind stores the item each time the row is
 * reused, so onClick acts on the last bound item. The listener type parameter is unchecked and is
 * cast at click time according to the item's runtime class.
 */
package pl.com.valtator.fcaliper.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.com.valtator.fcaliper.common.db.Sortyment;
import pl.com.valtator.fcaliper.common.db.Species;
import pl.com.valtator.notebook.R;

public class ItemViewHolder<S, T> extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    @BindView(R.id.saveEditedBtn)
    ImageButton editButton;

    @BindView(R.id.deleteBtn)
    ImageButton deleteButton;

    @BindView(R.id.itemTv)
    TextView nameTv;

    private S item;

    /**
     * Cast to SortymentActionListener or SpeciesActionListener in onClick, so it must be the
     * listener kind that matches the items bound to this holder.
     */
    private final T listener;

    public ItemViewHolder(View view, T listener) {
        super(view);
        ButterKnife.bind(this, view);
        this.listener = listener;
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    /**
     * An item of any other class leaves the text showing whatever name the previous bound item
     * set.
     */
    public void bind(S item) {
        this.item = item;
        if (item instanceof Sortyment) {
            nameTv.setText(((Sortyment) item).getName());
        } else if (item instanceof Species) {
            nameTv.setText(((Species) item).getName());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.saveEditedBtn) {
            // Any item that is not a Sortyment, including one never bound, takes the Species
            // branch.
            if (item instanceof Sortyment) {
                ((SortymentActionListener) listener).onEdit((Sortyment) item);
            } else {
                ((SpeciesActionListener) listener).onEdit((Species) item);
            }
        } else if (view.getId() == R.id.deleteBtn) {
            if (item instanceof Sortyment) {
                ((SortymentActionListener) listener).onDelete((Sortyment) item);
            } else {
                ((SpeciesActionListener) listener).onDelete((Species) item);
            }
        }
    }

}
