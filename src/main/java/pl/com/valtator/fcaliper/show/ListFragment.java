/*
 * Lists wood records by area code for one measure type, which the tab bar switches: position 0
 * means STANDING, any other position LYING. The adapter receives the Otto bus, and this fragment
 * subscribes only between onResume and onPause, where edit events open EditActivity and delete
 * events ask for confirmation before deleting and reloading. measureType is state shared by the
 * tab handler, reloadList and the edit handler. On resume, a PrefsState flag set elsewhere forces
 * one reload and is then cleared.
 */
package pl.com.valtator.fcaliper.show;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.common.DeleteWoodsEvent;
import pl.com.valtator.fcaliper.common.EditWoodsByAddressEvent;
import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.fcaliper.edit.EditActivity;
import pl.com.valtator.notebook.R;

public class ListFragment extends Fragment implements TabLayout.OnTabSelectedListener {

  public static ListFragment newInstance() {
    Bundle args = new Bundle();
    ListFragment fragment = new ListFragment();
    fragment.setArguments(args);
    return fragment;
  }
  @Inject
  WoodManager woodManager;

  @Inject
  PrefsState prefsState;

  @Inject
  Bus bus;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.tabLayout)
  TabLayout tabLayout;

  private WoodAdapter adapter;

  /**
   * Starts as STANDING so the first reloadList in onViewCreated, before any tab callback, loads
   * standing records.
   */
  private MeasureType measureType = MeasureType.STANDING;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inject before the view is built: onViewCreated passes bus into the adapter and reads
    // woodManager right away.
    NotApp.component.inject(this);
    View view = inflater.inflate(R.layout.fragment_list, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adapter = new WoodAdapter(bus);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    tabLayout.setOnTabSelectedListener(this);
    reloadList();
  }

  /**
   * Replaces the adapter's contents wholesale; callable only after onViewCreated has created the
   * adapter, otherwise adapter is null.
   */
  private void reloadList() {
    adapter.setWoods(woodManager.listAreaCodes(measureType), measureType);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registering here and unregistering in onPause means bus events posted while the fragment is
    // paused are not delivered to it.
    bus.register(this);
    if (prefsState.getAreaCodeEdited()) {
      reloadList();
      // Clearing the flag after reloading means one edit causes one reload, not one on every later
      // resume.
      prefsState.setAreaCodeEdited(false);
    }
  }

  @Override
  public void onPause() {
    bus.unregister(this);
    super.onPause();
  }

  @Subscribe
  public void showEditWoodActivity(EditWoodsByAddressEvent event) {
    // Passes the fragment's current measureType, not a type carried by the event.
    EditActivity.start(getContext(), event.getAddress(), measureType);
  }

  @Subscribe
  public void onDeleteWoodsEvent(final DeleteWoodsEvent event) {
    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int whichButton) {
        // Deletion uses the event's own measure type, which can differ from the tab being shown;
        // the list is then reloaded for the current tab.
        woodManager.deleteWoods(event.getAddress(), event.getMeasureType());
        reloadList();
        dialog.dismiss();
      }
    });
    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
      }
    });
    builder.setIcon(R.drawable.delete_icon);
    builder.setMessage(getString(R.string.want_delete));
    builder.create().show();
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // For example, selecting position 1 sets LYING; a third tab at position 2 would also map to
    // LYING.
    if (tab.getPosition() == 0) {
      measureType = MeasureType.STANDING;
    } else {
      measureType = MeasureType.LYING;
    }
    reloadList();
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  /**
   * Reselecting the current tab does nothing, so it does not refresh the list.
   */
  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }
}
