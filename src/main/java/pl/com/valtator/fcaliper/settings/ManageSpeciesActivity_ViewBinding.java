/*
 * Wires ManageSpeciesActivity's views. It finds the tab layout, list, toolbar and add button in
 * the source view and assigns them to the activity's fields, and it routes add-button clicks to
 * the activity's onClick through a debouncing listener. The add button view is kept in its own
 * field so unbind can detach its listener after the activity's fields are nulled. Unbind may run
 * only once.
 */
package pl.com.valtator.fcaliper.settings;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class ManageSpeciesActivity_ViewBinding implements Unbinder {
  private ManageSpeciesActivity target;

  private View addBtnView;

  public ManageSpeciesActivity_ViewBinding(final ManageSpeciesActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, so the error description names both.
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", ImageButton.class);
    addBtnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManageSpeciesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.addBtn = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
