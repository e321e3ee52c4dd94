/*
 * Wires SpeciesEditDialogFragment's name field and save button and routes save taps to onClick
 * through a debouncing listener; a single unbind undoes this. The save button view is kept in its
 * own field so its listener can be detached after the fragment's fields are nulled.
 */
package pl.com.valtator.fcaliper.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.valtator.notebook.R;

public class SpeciesEditDialogFragment_ViewBinding implements Unbinder {
  private SpeciesEditDialogFragment target;

  private View saveBtnView;

  public SpeciesEditDialogFragment_ViewBinding(final SpeciesEditDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    // One required lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SpeciesEditDialogFragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.saveBtn = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
