/*
 * Finds the RecyclerView and TabLayout in the fragment's view and stores them on the fragment's
 * fields; unbind sets both back to null. The binding keeps a reference to the fragment until
 * unbind, and unbind works only once.
 */
package pl.com.valtator.fcaliper.show;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class ListFragment_ViewBinding implements Unbinder {
    private ListFragment target;

    public ListFragment_ViewBinding(ListFragment target, View source) {
        this.target = target;

        // A missing view or one of the wrong type throws, with the quoted field name in the
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ListFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes any later unbind fail at the check above.
        this.target = null;

        target.recyclerView = null;
        target.tabLayout = null;
    }
}
