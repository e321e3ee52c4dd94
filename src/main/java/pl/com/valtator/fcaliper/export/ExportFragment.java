/*
 * Screen that writes the stored wood records to a semicolon-separated CSV file on external storage
 * and then offers the file to a viewer app. One click handler serves two buttons and picks lying
 * or standing measurements from the clicked view's id. The file name is read on the UI thread,
 * exportCsv runs on a background thread, and the outcome is reported back on the UI thread. The
 * csvFile field carries the written file from the export to the code that opens it. unit and
 * dateFormat are set in onCreateView, so they must exist before any export runs.
 */
package pl.com.valtator.fcaliper.export;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import pl.com.valtator.fcaliper.data.WoodRepository;
import pl.com.valtator.notebook.R;

public class ExportFragment extends Fragment {
  /**
   * Source of the wood list and the measurement unit; NotApp.component.inject fills it in
   * onCreateView, so it is null before then.
   */
  @Inject
  WoodRepository woodRepository;
  @Inject
  WoodManager    woodManager;
  @Inject
  PrefsState     prefsState;
  @BindView(R.id.csvLay)
  LinearLayout   csvLay;
  /**
   * Name typed by the user, captured in onPreExecute on the UI thread so the background export
   * never reads the EditText.
   */
  private String               fileName;
  @BindView(R.id.nameCsvEt)
  EditText                     nameCsvEt;
  /**
   * Set by exportCsv on the worker thread before the file is opened, then read by handleResult on
   * the UI thread to build the viewer Intent.
   */
  private File                 csvFile;
  @BindView(R.id.waitLayout)
  FrameLayout                  waitLayout;
  /**
   * Read once when the view is created, so a unit change in the repository only reaches exports
   * after the view is inflated again.
   */
  private Unit                 unit;

  /**
   * Handed to the Utils export helpers, which format dates as month/day/year hour:minute.
   */
  private SimpleDateFormat     dateFormat;

  /**
   * The arguments bundle is empty, so the fragment carries no configuration.
   */
  public static ExportFragment newInstance() {
    Bundle arguments = new Bundle();
    ExportFragment fragment = new ExportFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Returns the view for this fragment's UI.
   *
   * @param inflater  The LayoutInflater object that can be used to inflate
   * any views in the fragment
   * @param container If non-null, this is the parent view that the fragment's
   * UI is attached to. The fragment should not add the view itself,
   * but this can be used to generate the LayoutParams of the view
   * @param state     If non-null, this fragment is being re-constructed
   * from a previous saved state as given here
   */
  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle state) {
    View result =
        inflater.inflate(R.layout.fragment_export, container, false);
    ButterKnife.bind(this, result);
    // Injection has to come before the next line, because getUnit needs woodRepository to be set.
    NotApp.component.inject(this);
    unit = woodRepository.getUnit();
    dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
    return result;
  }

  private void showWaitLayout() {
    waitLayout.setVisibility(View.VISIBLE);
  }

  private void hideWaitLayout() {
    waitLayout.setVisibility(View.GONE);
  }

  /**
   * The view binding routes both export buttons here. The view id picks the measure type, and any
   * other id leaves it null so no task starts.
   */
  @OnClick
  public void onClickExportCSVBtn(View view) {
    MeasureType measureType = null;
    switch (view.getId()) {
    case R.id.csvExportBtn:
      measureType = MeasureType.LYING;
      break;
    case R.id.csvExportStandingBtn:
      measureType = MeasureType.STANDING;
      break;
    }
    if (measureType != null) {
      // Copied into a final local so the anonymous task can capture it.
      final MeasureType finalMeasureType = measureType;
      // The Boolean result is true only when exportCsv reached the end of its try block.
      new AsyncTask<Void, Void, Boolean>() {
        @Override
        protected void onPreExecute() {
          super.onPreExecute();
          // onPreExecute runs on the UI thread before doInBackground, so reading the EditText is
          // allowed here; the value reaches the worker through the fileName field.
          showWaitLayout();
          ExportFragment.this.fileName =
              nameCsvEt.getText().toString();
        }

        @Override
        protected void onPostExecute(Boolean result) {
          handleResult(result);
        }

        protected void handleResult(Boolean result) {
          // The screen may be gone by now: nothing is shown then.
          if (!isAdded()) return;
          // Only reached while the fragment is attached, so getContext and getString below have a
          // host.
          hideWaitLayout();
          if (result) {
            Toast.makeText(getContext(), getString(R.string.generated_succesfully),
                Toast.LENGTH_LONG).show();
            // Asks any app that handles text/csv to open the file by its file URI. If no app
            // handles it, the exception is only logged and the success toast has already been
            // shown.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(csvFile), "text/csv");
            try {
              startActivity(intent);
            } catch (ActivityNotFoundException e) {
              e.printStackTrace();
            }
          } else {
            Toast.makeText(getContext(), R.string.error_occured,
                Toast.LENGTH_LONG).show();
          }
          super.onPostExecute(result);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
          return exportInBackground(params);
        }

        protected Boolean exportInBackground(Void... params) {
          // Runs on the worker thread and reads fileName, which onPreExecute set before
          // doInBackground started.
          return exportCsv(ExportFragment.this.fileName, finalMeasureType);
        }
      }.execute();
    }
  }

  /**
   * Returns true on success; any exception is logged and gives false. For example, the name
   * "plot1" gives <external storage>/fc_export_plot1.csv, while an empty name gives
   * fc_export_.csv. A FileOutputStream built this way replaces an existing file of the same name.
   */
  public boolean exportCsv(String fileName, MeasureType measureType) {
    FileOutputStream fileOutputStream = null;
    try {
      csvFile = new File(Environment.getExternalStorageDirectory() + "/" +
          "fc_export_" + fileName + ".csv");
      fileOutputStream = new FileOutputStream(csvFile);
      // UTF-8 byte order mark
      fileOutputStream.write(0xEF);
      fileOutputStream.write(0xBB);
      fileOutputStream.write(0xBF);
      // The writer wraps the same stream that received the three raw bytes above, so the text
      // follows them. Columns are separated by semicolons.
      com.csv.CsvWriter csvWriter = new com.csv.CsvWriter(
          new OutputStreamWriter(fileOutputStream), ';');

      List<Wood> woods = woodRepository.listWoods();
      // Lying exports write roller woods and then block woods into one file from the same list.
      // Standing exports write standing woods and also receive the target file.
      if (measureType == MeasureType.LYING) {
        Context context = NotApp.component.getApp();
        Utils.exportRollerWoods(csvWriter,
            0, woods, context, woodManager,
            dateFormat, unit);
        Utils.exportBlockWoods(csvWriter,
            0, woods, context, woodManager,
            dateFormat);
      } else {
        Utils.exportStandingWoods(csvWriter,
            0, woods, NotApp.component.getApp(), unit,
            dateFormat, csvFile);
      }
      // The writer is closed only on the success path; on failure, only the raw stream is closed
      // in the finally block.
      csvWriter.close();
      return true;
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      // Releases the file also when the export failed part way.
      try {
        if (fileOutputStream != null) fileOutputStream.close();
      } catch (IOException exception) {
        exception.printStackTrace();
      }
    }
    return false;
  }

}
