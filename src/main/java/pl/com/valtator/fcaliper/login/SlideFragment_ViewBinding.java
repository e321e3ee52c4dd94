package pl.com.valtator.fcaliper.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import pl.com.valtator.fcaliper.common.Utils;

import pl.com.valtator.notebook.R;

public class SlideFragment_ViewBinding implements Unbinder {
  private SlideFragment target;

  public SlideFragment_ViewBinding(SlideFragment target, View source) {
    this.target = target;

    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    target.infoTV = Utils.findRequiredViewAsType(source, R.id.infoTV, "field 'infoTV'", TextView.class);
  }
}
