/*
 * Looks up each view of the measure layout and assigns it to the matching MeasureFragment field,
 * failing when an id is missing or has the wrong type. It also wires four views to the fragment's
 * click handlers through debouncing listeners, which drop rapid repeat clicks. unbind clears the
 * fields and listeners; a second call throws IllegalStateException.
 */
package pl.com.valtator.fcaliper.note;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.com.valtator.notebook.R;

public class MeasureFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what marks the bindings as cleared.
   */
  private MeasureFragment target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View viewSave;

  private View viewSaveEdited;

  private View viewGoToMeasure;

  private View viewHideRegister;

  public MeasureFragment_ViewBinding(final MeasureFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in its message.
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    target.countMeasureEt = Utils.findRequiredViewAsType(source, R.id.countMeasureTv, "field 'countMeasureEt'", EditText.class);
    target.heightEt = Utils.findRequiredViewAsType(source, R.id.heightEt, "field 'heightEt'", EditText.class);
    target.diameterEt = Utils.findRequiredViewAsType(source, R.id.diameterEt, "field 'diameterEt'", EditText.class);
    target.diameterTv = Utils.findRequiredViewAsType(source, R.id.diameterTv, "field 'diameterTv'", TextView.class);
    target.currentCountTv = Utils.findRequiredViewAsType(source, R.id.measure_count_tv, "field 'currentCountTv'", CustomFontTextView.class);
    target.btStateimg = Utils.findRequiredViewAsType(source, R.id.bt_state_img, "field 'btStateimg'", ImageView.class);
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.heightTv, "field 'heightTv'", TextView.class);
    target.widthEt = Utils.findRequiredViewAsType(source, R.id.widthEt, "field 'widthEt'", EditText.class);
    target.widthLay = Utils.findRequiredViewAsType(source, R.id.widthLay, "field 'widthLay'", LinearLayout.class);
    target.waitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'waitLayout'", FrameLayout.class);
    target.itemList = Utils.findRequiredViewAsType(source, R.id.itemList, "field 'itemList'", LinearLayout.class);
    target.devicesLay = Utils.findRequiredViewAsType(source, R.id.devicesLay, "field 'devicesLay'", ScrollView.class);
    // save is both a field and a click target, so it is found once and then cast to its field
    // type.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", CustomFontTextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same onClick handles saveEditedBtn, so it tells the two apart by view id.
        target.onClick(v);
      }
    });
    target.registerInfo = Utils.findRequiredViewAsType(source, R.id.registerInfo, "field 'registerInfo'", RelativeLayout.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", AppCompatSpinner.class);
    target.spinnerSortiment = Utils.findRequiredViewAsType(source, R.id.spinnerSortiment, "field 'spinnerSortiment'", AppCompatSpinner.class);
    // saveEditedBtn, goToMeasureBtn and hideRegViewBtn have no fields; only their views are kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.saveEditedBtn, "method 'onClick'");
    viewSaveEdited = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToMeasureBtn, "method 'onClickSkipDevice'");
    viewGoToMeasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSkipDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.hideRegViewBtn, "method 'onClickHideRegister'");
    viewHideRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHideRegister();
      }
    });
  }

  @Override
  public void unbind() {
    MeasureFragment target = this.target;
    // Reading the target before clearing it lets unbind null the fields and fail on a repeated
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressEt = null;
    target.countMeasureEt = null;
    target.heightEt = null;
    target.diameterEt = null;
    target.diameterTv = null;
    target.currentCountTv = null;
    target.btStateimg = null;
    target.heightTv = null;
    target.widthEt = null;
    target.widthLay = null;
    target.waitLayout = null;
    target.itemList = null;
    target.devicesLay = null;
    target.save = null;
    target.registerInfo = null;
    target.spinnerType = null;
    target.spinnerSortiment = null;

    // Removing the listeners stops later clicks from calling a fragment whose views have been
    // cleared.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSaveEdited.setOnClickListener(null);
    viewSaveEdited = null;
    viewGoToMeasure.setOnClickListener(null);
    viewGoToMeasure = null;
    viewHideRegister.setOnClickListener(null);
    viewHideRegister = null;
  }
}
