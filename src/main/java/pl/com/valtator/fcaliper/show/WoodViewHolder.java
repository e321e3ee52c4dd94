/*
 * Holds one wood row: a name label plus edit and delete buttons. Both buttons share one click
 * handler, which tells them apart by view id and reports the row's current name to the listener.
 */
package pl.com.valtator.fcaliper.show;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.com.valtator.notebook.R;

class WoodViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

    @BindView(R.id.addressItemTv)
    TextView nameTv;

    @BindView(R.id.saveEditedBtn)
    ImageButton editButton;

    @BindView(R.id.deleteBtn)
    ImageButton deleteButton;

    /**
     * The row's current name, set by setName on each bind; it is null if a click comes before the
     * first bind.
     */
    private String name;
    private WoodActionListener listener;

    public WoodViewHolder(View view, WoodActionListener listener) {
        super(view);
        // The views must be bound before the listeners are set, because the button fields are null
        // until this call.
        ButterKnife.bind(this, view);
        this.listener = listener;
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    public void setName(String name) {
        this.name = name;
        nameTv.setText(name);
    }

    @Override
    public void onClick(View v) {
        // Compares view ids, so the buttons must keep the ids used in the bindings; any other id
        // is ignored.
        if (v.getId() == R.id.saveEditedBtn) {
            listener.onEdit(name);
        } else if (v.getId() == R.id.deleteBtn) {
            listener.onDelete(name);
        }
    }
}
