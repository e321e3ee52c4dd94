/*
 * Wires SortymentEditDialogFragment's views. Five fields are looked up as their declared types.
 * The save button becomes both a field and the trigger for onClickSaveBtn, and the lying and
 * standing radio buttons are bound only to onClick. Each listener passes the clicked view through,
 * so the fragment can tell the buttons apart by id. The three clickable views are held here so
 * unbind can detach their listeners after the fragment's fields are nulled.
 */
package pl.com.valtator.fcaliper.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class SortymentEditDialogFragment_ViewBinding implements Unbinder {
  private SortymentEditDialogFragment target;

  private View saveBtnView;

  private View lyingBtnView;

  private View standingBtnView;

  public SortymentEditDialogFragment_ViewBinding(final SortymentEditDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioGroupCount = Utils.findRequiredViewAsType(source, R.id.radioGroupCount, "field 'radioGroupCount'", RadioGroup.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.thicknessTv = Utils.findRequiredViewAsType(source, R.id.thicknessTv, "field 'thicknessTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClickSaveBtn'");
    // castView reuses the view already found for the click handler and checks that it is a
    // TextView.
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveBtn(v);
      }
    });
    // Both radio buttons share one onClick handler, and the fragment switches on the view id.
    view = Utils.findRequiredView(source, R.id.lyingBtn, "method 'onClick'");
    lyingBtnView = view;
    // Debouncing drops quick repeat clicks; this listener also runs when populateFields calls
    // performClick on the lying button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.standingBtn, "method 'onClick'");
    standingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SortymentEditDialogFragment target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.radioGroup = null;
    target.radioGroupCount = null;
    target.typeTv = null;
    target.thicknessTv = null;
    target.saveBtn = null;

    // Removing the listeners drops the references the anonymous classes hold to the fragment.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    lyingBtnView.setOnClickListener(null);
    lyingBtnView = null;
    standingBtnView.setOnClickListener(null);
    standingBtnView = null;
  }
}
