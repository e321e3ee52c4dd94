/*
 * Wires SettingsFragment's views. The radio group goes into a fragment field, while three buttons
 * are bound only to click handlers: saveUnit, onClick and onClickManageSpecies. Because those
 * buttons have no fields on the fragment, their views are kept here so unbind can remove the
 * listeners.
 */
package pl.com.valtator.fcaliper.settings;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View saveUnitBtnView;

  private View manageSortBtnView;

  private View manageSpeciesBtnView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Each required lookup fails at once with the quoted method name if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.saveUnitBtn, "method 'saveUnit'");
    saveUnitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveUnit();
      }
    });
    // The local view is reused for each button, so its matching field is saved before the next
    // lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.manageSortBtn, "method 'onClick'");
    manageSortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.manageSpeciesBtn, "method 'onClickManageSpecies'");
    manageSpeciesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickManageSpecies();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;

    // Clearing the listeners drops each anonymous class's captured reference to the fragment.
    saveUnitBtnView.setOnClickListener(null);
    saveUnitBtnView = null;
    manageSortBtnView.setOnClickListener(null);
    manageSortBtnView = null;
    manageSpeciesBtnView.setOnClickListener(null);
    manageSpeciesBtnView = null;
  }
}
