/*
 * Shows a radio group for the measuring unit and writes the choice back through the injected
 * WoodManager when saveUnit runs, confirming with a toast. onViewCreated preselects the calBtn
 * button when the stored unit is CAL. Two further click handlers each start another activity from
 * the fragment's context. woodManager is injected inside onCreateView, so every handler relies on
 * the view having been created first.
 */
package pl.com.valtator.fcaliper.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.common.Unit;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.notebook.R;

public class SettingsFragment extends Fragment {

  @Inject
  WoodManager woodManager;

  @BindView(R.id.radioGroup)
  RadioGroup radioGroup;

  /**
   * Arguments are an empty bundle; the fragment reads nothing from them.
   */
  public static SettingsFragment newInstance() {
    Bundle args = new Bundle();
    SettingsFragment fragment = new SettingsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_settings, container, false);
    ButterKnife.bind(this, view);
    // Injection runs here, after binding, so woodManager can be used from onViewCreated onward but
    // not earlier.
    NotApp.component.inject(this);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Only the CAL case is checked here; for any other stored unit the group keeps whatever
    // checked state the layout gives it.
    boolean isCalUnit = woodManager.getUnit() == Unit.CAL;
    if (isCalUnit) {
      radioGroup.check(R.id.calBtn);
    }
  }

  @OnClick
  public void saveUnit() {
    // Any id other than calBtn saves CM, including -1 when no button is checked.
    if (radioGroup.getCheckedRadioButtonId() == R.id.calBtn) {
      woodManager.setUnit(Unit.CAL);
    } else {
      woodManager.setUnit(Unit.CM);
    }
    // The toast follows setUnit directly, so it shows regardless of what the save does.
    Toast.makeText(getContext(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
  }

  @OnClick
  public void onClick() {
    Context context = getContext();
    Intent intent = new Intent(context, SortymentActivity.class);
    context.startActivity(intent);
  }

  @OnClick
  public void onClickManageSpecies() {
    Context context = getContext();
    Intent intent = new Intent(context, ManageSpeciesActivity.class);
    context.startActivity(intent);

  }
}
