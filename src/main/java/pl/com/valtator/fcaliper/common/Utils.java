/*
 * Static helpers for the UI, the measurement formulas and CSV export. Each export method writes a
 * header row built from string resources and then one row per matching wood. Decimal values have
 * their dot replaced by a comma. Lying woods are split by the ThicknessType of their sortyment,
 * which is looked up by name through WoodManager.findSortyment. The nr argument is only a starting
 * value: it is counted up per written row and not returned, so a caller chaining exports must work
 * out the next start itself.
 */
package pl.com.valtator.fcaliper.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.csv.CsvWriter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import pl.com.valtator.fcaliper.common.db.Wood;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.notebook.R;

public class Utils {

    /**
     * Casts the adapter to ArrayAdapter<String> and selects the first entry matching item
     * case-insensitively; the selection is left unchanged when nothing matches.
     */
    public static void selectSpinnerItem(Spinner spinner, String item) {
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equalsIgnoreCase(item)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        // A bare View stands in when nothing has focus, so a window token can still be asked for.
        if (currentFocusedView == null)
            currentFocusedView = new View(activity);
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }


    /**
     * Cylinder volume pi*d²*h/4 with d divided by 100; e.g. d=20, h=10 gives pi*400*10/40000 ≈
     * 0.314.
     */
    public static float calculateVolume(Float diameter, float height) {
        return (float) (Math.PI * diameter * diameter * height / 40000f);
    }

    public static void exportStandingWoods(CsvWriter csvWriter, int nr, List<Wood> woods, Context context, Unit unit, SimpleDateFormat sdf, File data) {
        int cols[] = {R.string.nr, R.string.area_code, R.string.species_name, R.string.sortyment, R.string.dbh, R.string.height, R.string.date};
        String[] row = new String[cols.length];
        int i = 0;
        for (int col : cols) {
            if (col == R.string.dbh) {
                // The dbh header is a format string that receives the unit name, e.g. CM or CAL.
                row[i] = context.getString(R.string.dbh, unit.name());
            } else {
                row[i] = context.getString(col);
            }
            i++;
        }
        // The same row array is overwritten for every wood after the header is written.
        csvWriter.writeRow(row);

        for (Wood w : woods) {
            if (w.getMeasureType() == MeasureType.STANDING ) {
                row[0] = String.valueOf(nr);
                nr++;
                row[1] = w.getAreaCode();
                row[2] = w.getSpecies();
                row[3] = w.getSortyment();
                float diameter = w.getDiameter();
                if (unit == Unit.CAL) {
                    diameter = diameter / Conversions.CM_PER_INCH;
                }
                // Math.floor returns a double, so 30 cm in CAL becomes 11.81, then 11.0, then
                // "11,0".
                row[4] = String.valueOf(Math.floor(diameter)).replace('.', ',');
                // Height is divided by 100, e.g. 2350 becomes "23,5".
                row[5] = String.valueOf(w.getHeight() / 100f).replace('.', ',');
                row[6] =  sdf.format(w.getCreatedAt());
                csvWriter.writeRow(row);
            }
        }
    }

    public static void exportBlockWoods(CsvWriter csvWriter, int nr, List<Wood> woods, Context context, WoodManager manager, SimpleDateFormat sdf) {
        int cols[] = {R.string.nr, R.string.area_code, R.string.species_name, R.string.sortyment, R.string.height, R.string.length, R.string.width, R.string.thickness_unit, R.string.date};
        String[] row = new String[cols.length];
        int i = 0;
        for (int col : cols) {
            row[i] = context.getString(col);
            i++;
        }
        csvWriter.writeRow(row);

        for (Wood w : woods) {
            // Only lying woods whose sortyment, found by name across all types, has Block
            // thickness are exported.
            if (w.getMeasureType() == MeasureType.LYING &&
                    manager.findSortyment(w.getSortyment()).getThicknessType() == ThicknessType.Block) {
                row[0] = String.valueOf(nr);
                row[1] = w.getAreaCode();
                row[2] = w.getSpecies();
                row[3] = w.getSortyment();
                // The stored diameter fills the height column, the stored height the length column
                // and the width the width column, each divided by 100.
                row[4] = String.valueOf(w.getDiameter() / 100f).replace('.', ',');
                row[5] = String.valueOf(w.getHeight() / 100f).replace('.', ',');
                row[6] = String.valueOf(w.getWidth() / 100f).replace('.', ',');
                // Thickness is written without scaling.
                row[7] = String.valueOf(w.getThickness()).replace('.', ',');
                row[8] =  sdf.format(w.getCreatedAt());
                csvWriter.writeRow(row);
                nr++;
            }
        }
    }

    public static void exportRollerWoods(CsvWriter csvWriter, int nr, List<Wood> woods, Context context, WoodManager manager, SimpleDateFormat sdf, Unit unit) {
        int cols[] = {R.string.nr, R.string.area_code, R.string.species_name, R.string.sortyment, R.string.diam_unit, R.string.length, R.string.thickness_unit, R.string.date};
        String[] row = new String[cols.length];
        int i = 0;
        for (int col : cols) {
            if (col == R.string.diam_unit) {
                row[i] = context.getString(R.string.diam_unit, unit.name());
            } else {
                row[i] = context.getString(col);
            }
            i++;
        }
        csvWriter.writeRow(row);

        for (Wood w : woods) {
            if (w.getMeasureType() == MeasureType.LYING &&
                    manager.findSortyment(w.getSortyment()).getThicknessType() == ThicknessType.Roller) {
                row[0] = String.valueOf(nr);
                row[1] = w.getAreaCode();
                row[2] = w.getSpecies();
                row[3] = w.getSortyment();
                // In CM the diameter is only floored; in CAL it is first divided by 2.54, e.g. 50
                // becomes 19.68 and then "19,0".
                row[4] = String.valueOf(Math.floor(unit == Unit.CM ? w.getDiameter() : w.getDiameter() / Conversions.CM_PER_INCH)).replace('.', ',');
                row[5] = String.valueOf(w.getHeight() / 100f).replace('.', ',');
                row[6] = String.valueOf(w.getThickness()).replace('.', ',');
                row[7] =  sdf.format(w.getCreatedAt());
                csvWriter.writeRow(row);
                nr++;
            }
        }
    }


    /**
     * Product of the three sizes times 0.6; e.g. 2 × 0.5 × 0.1 gives 0.06.
     */
    public static float calculateWeight(float height, float width, float thickness) {
        return height * width * thickness * 0.6F;
    }

}
