/*
 * Shows the recorded woods for one forest address and measure type as a list, lets each row be
 * edited in a child dialog or deleted, and exports the same set of woods to a CSV file. The
 * address and type come from the arguments bundle built by newInstance and are read in
 * onViewCreated, so listing, export and delete all depend on that step having run. The export runs
 * as a background task that writes exportFile, then the UI thread opens that file. refresh reloads
 * the list only when a shared preferences flag says woods were edited.
 */
package pl.com.valtator.fcaliper.edit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.fcaliper.common.Unit;
import pl.com.valtator.fcaliper.common.Utils;
import pl.com.valtator.fcaliper.common.db.Wood;
import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.notebook.R;

public class ListWoodsFragment extends Fragment implements Refreshable, WoodActionListener  {

	@Inject
	WoodManager woodManager;

	@Inject
	PrefsState prefsState;

	@BindView(R.id.measureTypeTv)
	TextView measureTypeTv;

	@BindView(R.id.forestAddressTv)
	TextView forestAddressTv;

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	@BindView(R.id.waitLayout)
	FrameLayout waitLayout;

	/**
	 * Read from the arguments in onViewCreated; loadWoods and exportCsv use both to choose which
	 * woods are listed or written.
	 */
	private MeasureType measureType;
	private String forestAddress;
	private WoodListAdapter adapter;
	/**
	 * Month/day/year with 24-hour time, handed to the export helpers together with the writer.
	 */
	private SimpleDateFormat dateFormat;
	/**
	 * Written by exportCsv on the background thread and read afterwards in showResult on the UI
	 * thread to open the file.
	 */
	private File exportFile;
	private String exportFileName;
	private Unit unit;

	/**
	 * These keys must match the ones read in onViewCreated; a mismatch there would yield a null
	 * address or type.
	 */
	public static ListWoodsFragment newInstance(String forestAddress, MeasureType measureType) {
		Bundle args = new Bundle();
		args.putString("woodAddressKey", forestAddress);
		args.putSerializable("measureTypekey", measureType);
		ListWoodsFragment fragment = new ListWoodsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NotApp.component.inject(this);
		setHasOptionsMenu(true);
		// The unit is captured once here for the export; the adapter reads it again from
		// woodManager in onViewCreated.
		unit = woodManager.getUnit();
		dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list_woods, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		adapter = new WoodListAdapter(this, getContext(), woodManager.getUnit());
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setHasFixedSize(false);

		// getArguments() is non-null only when the fragment was built by newInstance, or given
		// arguments some other way; otherwise this line throws.
		forestAddress = getArguments().getString("woodAddressKey");
		forestAddressTv.setText(getString(R.string.address_m, forestAddress));
		measureType = (MeasureType) getArguments().getSerializable("measureTypekey");
		// Any type other than LYING, including null, is labelled as standing wood.
		int typeString = measureType == MeasureType.LYING ? R.string.lying_wood : R.string.standing_wood;
		measureTypeTv.setText(getString(R.string.measure_type, getString(typeString)));
		// Runs after the adapter is set, because loadWoods fills the adapter directly.
		loadWoods();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.export_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.exportMenuItem) {
			// The task's steps run in order: the wait overlay and file name on the UI thread, the
			// CSV writing off it, then the result back on the UI thread.
			new AsyncTask<Void, Void, Boolean>() {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					showWaitLayout();
					// The millisecond timestamp keeps each export's name distinct; for example,
					// address "A1" gives "A1_" followed by the current time in milliseconds.
					exportFileName = forestAddress + "_" + System.currentTimeMillis();

				}

				@Override
				protected Boolean doInBackground(Void... params) {
					return exportCsv(exportFileName);
				}

				@Override
				protected void onPostExecute(Boolean result) {
					showResult(result);
				}

				protected void showResult(Boolean result) {
					// The screen may be gone by now: nothing is shown then.
					if (!isAdded()) return;
					hideWaitLayout();
					if (result) {
						Toast.makeText(getContext(),
								getString(R.string.generated_succesfully),
								Toast.LENGTH_LONG).show();
						Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
						// The file URI and the text/csv type let an installed viewer open the
						// export; if there is no viewer, the exception is only logged and the
						// success toast stays.
						intent.setDataAndType(Uri.fromFile(exportFile), "text/csv");
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					} else
						Toast.makeText(getContext(),
								R.string.error_occured, Toast.LENGTH_LONG).show();
					super.onPostExecute(result);
				}


			}.execute();
		}
		// The export item also falls through to this call, so its return value comes from the
		// superclass rather than being true.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * @return True if data exported without any exception
	 */
	public boolean exportCsv(String fileName) {
		FileOutputStream fos = null;
		try {
			// The file goes to the root of external storage, named "<fileName>.csv".
			exportFile = new File(Environment.getExternalStorageDirectory() + "/" + fileName + ".csv");

			fos = new FileOutputStream(exportFile);
			// UTF-8 byte order mark
			fos.write(0xef);
			fos.write(0xbb);
			fos.write(0xbf);

			// Fields are separated by semicolons.
			com.csv.CsvWriter csvWriter = new com.csv.CsvWriter(new OutputStreamWriter(fos), ';');
			// Uses the same query as loadWoods, so the export draws on the woods the list shows.
			List<Wood> woodList = woodManager.listWoods(forestAddress, measureType);

			// Lying woods are written in two passes into one writer, the roller helper first and
			// then the block helper; any other type goes to the standing helper, which also
			// receives the file.
			if (measureType == MeasureType.LYING) {
				Context context = NotApp.component.getApp();
				Utils.exportRollerWoods(csvWriter, 0, woodList, context, woodManager, dateFormat, unit);
				Utils.exportBlockWoods(csvWriter, 0, woodList, context, woodManager, dateFormat);
			} else {
				Utils.exportStandingWoods(csvWriter, 0, woodList, NotApp.component.getApp(), unit, dateFormat, exportFile);
			}

			csvWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Releases the file also when the export failed part way.
			try {
				if (fos != null) fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return true;
	}

	private void showWaitLayout() {
		waitLayout.setVisibility(View.VISIBLE);
	}

	private void hideWaitLayout() {
		waitLayout.setVisibility(View.GONE);
	}

	/**
	 * Replaces the adapter's whole list with a fresh query; called at view creation, after a
	 * delete and on refresh.
	 */
	private void loadWoods() {
		adapter.setWoods(woodManager.listWoods(forestAddress, measureType));
	}

	@Override
	public void editWood(Wood wood) {
		// A dialog left under the same tag is removed in the same transaction before the new one
		// is shown, so only one edit dialog exists under that tag.
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		Fragment prev = getChildFragmentManager().findFragmentByTag("dialogFragment");
		if (prev != null) {
			ft.remove(prev);
		}
		// The back stack entry lets the back button reverse the transaction and dismiss the
		// dialog.
		ft.addToBackStack(null);

		EditWodDialogFragment fragment = EditWodDialogFragment.newInstance(wood);
		// This fragment is passed as the dialog's finish listener.
		fragment.setFinishListener(this);
		fragment.show(ft, "dialogFragment");
	}

	@Override
	public void deleteWood(Wood wood) {
		// On success the list is queried again so the deleted row disappears; on failure the list
		// is left as it is.
		boolean success = woodManager.deleteWood(wood);
		if (success) {
			Toast.makeText(getContext(), getContext().getString(R.string.delete), Toast.LENGTH_LONG).show();
			loadWoods();
		} else {
			Toast.makeText(getContext(), getContext().getString(R.string.error_occured), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void refresh() {
		// The list reloads only while the woods-edited flag is set. Clearing the flag makes later
		// calls do nothing until something sets it again.
		if (prefsState.getWoodsEdited()) {
			loadWoods();
			prefsState.setWoodsEdited(false);
		}
	}
}
