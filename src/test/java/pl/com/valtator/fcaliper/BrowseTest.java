/*
 * Robolectric tests of the list screen, the edit screen and the CSV exports. The list screen shows
 * a user's area codes under a standing tab and a lying tab, and the edit screen lists the woods of
 * one area. The static helpers are shared with the other test classes. userWithWoods builds a
 * fixed data set through the real measuring screens. rows lays out a RecyclerView and reads one
 * text per child. csv checks and strips the byte order mark. exported waits for the background
 * export and then picks its file. The tests call rows before row, because the list has children
 * only after rows has laid it out.
 */
package pl.com.valtator.fcaliper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static pl.com.valtator.fcaliper.Screens.click;
import static pl.com.valtator.fcaliper.Screens.open;
import static pl.com.valtator.fcaliper.Screens.selectTab;
import static pl.com.valtator.fcaliper.Screens.type;

import android.app.Instrumentation;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.j256.ormlite.dao.Dao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.FutureTask;

import pl.com.valtator.fcaliper.common.db.DbHelper;
import pl.com.valtator.fcaliper.common.db.Wood;
import pl.com.valtator.fcaliper.edit.EditActivity;
import pl.com.valtator.notebook.R;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Expected Date column text for the creation time that userWithWoods gives every wood; it is
     * month first, since GregorianCalendar months are zero-based and month 5 prints as 06.
     */
    static final String AFTERNOON = "06/01/2026 15:30";

    /** A user with standing woods in areas A and B, and lying woods in A (Roller and Block) and C, measured in the afternoon. */
    static DrawerActivity userWithWoods() throws Exception {
        // Only "anna" owns these five woods, which is what lets later tests check that another
        // user's lists stay empty or untouched.
        DrawerActivity drawer = Screens.newUser("anna");
        // save takes diameter then height; for lying woods the second value is exported in the
        // Length column, so "4" here becomes 4,0 in the CSV.
        MeasureTest.save(Screens.newMeasurement(drawer, R.id.standingWoodBtn, "A", "A1"), "30", "20");
        MeasureTest.save(Screens.newMeasurement(drawer, R.id.standingWoodBtn, "B", "A2"), "25", "18");
        // A lying B1 wood is a Roller with no width; the other tests read its thickness as 0.28
        // for diameter 30 and length 4.
        MeasureTest.save(Screens.newMeasurement(drawer, R.id.lyingWoodBtn, "A", "B1"), "30", "4");
        var block = Screens.newMeasurement(drawer, R.id.lyingWoodBtn, "A", "C1");
        // The C1 block needs a width before saving, otherwise the measure screen refuses it; with
        // width 0.4, height 0.5 and length 2 its thickness is 0.24.
        type(Screens.root(block), R.id.widthEt, "0.4");
        MeasureTest.save(block, "0.5", "2");
        MeasureTest.save(Screens.newMeasurement(drawer, R.id.lyingWoodBtn, "C", "B2"), "20", "3");
        // A fresh DbHelper on the same context reaches the rows just saved, so each one can be
        // updated in place.
        Dao<Wood, Integer> dao = new DbHelper(drawer).getWoodDao();
        // One fixed creation time on every wood makes the exported Date column independent of when
        // the test runs.
        Date afternoon = new GregorianCalendar(2026, 5, 1, 15, 30).getTime();
        for (Wood wood : dao.queryForAll()) {
            wood.setCreatedAt(afternoon);
            dao.update(wood);
        }
        return drawer;
    }

    /**
     * The list gets child views only after it is measured and laid out; the 1000 by 5000 pixel box
     * is tall enough for every row of these small data sets, and a row outside it would be missing
     * from the result.
     */
    static List<String> rows(View root, int textId) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    /**
     * Reads a child from the last layout, so it returns null unless rows has already laid out this
     * list.
     */
    static View row(View root, int position) {
        return ((RecyclerView) root.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    /**
     * The export must start with the UTF-8 byte order mark EF BB BF; the rest is decoded and split
     * on CRLF, and split drops trailing empty strings, so a final line break adds no empty line.
     */
    static List<String> csv(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals((byte) 0xEF, bytes[0]);
        assertEquals((byte) 0xBB, bytes[1]);
        assertEquals((byte) 0xBF, bytes[2]);
        return List.of(new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8).split("\r\n"));
    }

    /** Waits for the exports' background tasks and runs what they show. */
    static void exportsDone() throws Exception {
        // SERIAL_EXECUTOR runs its tasks one at a time in submit order, so this no-op marker
        // finishes only after every export queued before it; get blocks until then, and idle runs
        // the toasts they posted.
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        marker.get();
        Screens.idle();
    }

    /** Waits for an export and returns its file. */
    static File exported(String prefix) throws Exception {
        exportsDone();
        // Takes the first file in external storage whose name starts with the prefix, and throws
        // if none does; listFiles order is unspecified, so a prefix must match only one file.
        return Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.startsWith(prefix))[0];
    }

    @Test
    public void tabsListAreaCodesOfTheirTypeAndEditOpensThatAreaAndType() throws Exception {
        DrawerActivity drawer = userWithWoods();
        open(drawer, R.id.nav_list);
        View root = Screens.root(drawer);
        // The standing tab lists each area once: A and B.
        assertEquals(List.of("A", "B"), rows(root, R.id.addressItemTv));
        selectTab(drawer, 1);
        // On the lying tab, A appears once although it holds two woods, so rows are distinct area
        // codes.
        assertEquals(List.of("A", "C"), rows(root, R.id.addressItemTv));

        // The edit button of the first lying row, area A, opens the edit screen for that area and
        // type.
        click(row(root, 0), R.id.saveEditedBtn);
        EditActivity edit = Screens.follow(drawer, EditActivity.class);
        View editRoot = Screens.root(edit);
        assertEquals(edit.getString(R.string.address_m, "A"), ((TextView) edit.findViewById(R.id.forestAddressTv)).getText().toString());
        // Only the two lying woods of area A appear, not the standing wood of A or the lying wood
        // of C.
        assertEquals(List.of("Nr: 2", "Nr: 3"), rows(editRoot, R.id.measureTv));
        assertEquals(List.of("Sortyment: B1", "Sortyment: C1"), rows(editRoot, R.id.sortmentTv));
        // The roller row shows its diameter in cm, while the block row shows its height instead.
        assertEquals(List.of("Diameter: 30.0[cm]", "Height: 0.5"), rows(editRoot, R.id.dimenTv));
        assertEquals(List.of("Thickness: 0.28", "Thickness: 0.24"), rows(editRoot, R.id.thicknessTv));
        // Position 1 is the block, the only one of the two rows with a width.
        assertEquals(View.VISIBLE, row(editRoot, 1).findViewById(R.id.widthTv).getVisibility());

        // A second user's list is empty, so areas are listed per user.
        DrawerActivity other = Screens.newUser("piotr");
        open(other, R.id.nav_list);
        assertEquals(List.of(), rows(Screens.root(other), R.id.addressItemTv));
    }

    @Test
    public void deleteAreaAsksAndRemovesThatAreaAndTypeOfThatUserOnlyAfterOk() throws Exception {
        // piotr's lying wood in area A shares area and type with anna's, so the delete below must
        // leave it; with anna's five woods there are six rows in all.
        MeasureTest.save(Screens.newMeasurement(Screens.newUser("piotr"), R.id.lyingWoodBtn, "A", "B1"), "35", "4");
        DrawerActivity drawer = userWithWoods();
        open(drawer, R.id.nav_list);
        View root = Screens.root(drawer);
        selectTab(drawer, 1);
        // Lays out the list so row can find its children.
        rows(root, R.id.addressItemTv);

        click(row(root, 0), R.id.deleteBtn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(drawer.getString(R.string.want_delete), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancel must not delete anything, so all six woods remain.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertEquals(6, MeasureTest.woods().size());

        click(row(root, 0), R.id.deleteBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // OK removes anna's two lying woods in A, leaving four; the one left first by query order
        // is piotr's, with diameter 35.
        assertEquals(List.of("C"), rows(root, R.id.addressItemTv));
        assertEquals(4, MeasureTest.woods().size());
        assertEquals(35f, MeasureTest.woods().get(0).getDiameter(), 0.001);
        selectTab(drawer, 0);
        // The standing woods of area A survive, so the delete is limited to the selected type.
        assertEquals(List.of("A", "B"), rows(root, R.id.addressItemTv));
    }

    /**
     * Opens the list, selects the tab, lays it out, and follows the edit button of the row at
     * index area to the EditActivity it starts.
     */
    private EditActivity editArea(DrawerActivity drawer, int tab, int area) {
        open(drawer, R.id.nav_list);
        View root = Screens.root(drawer);
        selectTab(drawer, tab);
        rows(root, R.id.addressItemTv);
        click(row(root, area), R.id.saveEditedBtn);
        return Screens.follow(drawer, EditActivity.class);
    }

    @Test
    public void editedWoodIsSavedWithNewThicknessAndDeletedWoodIsRemoved() throws Exception {
        DrawerActivity drawer = userWithWoods();
        // Tab 1, row 0 is the lying area A, holding the B1 roller and the C1 block.
        EditActivity edit = editArea(drawer, 1, 0);
        View root = Screens.root(edit);
        rows(root, R.id.measureTv);
        click(row(root, 0), R.id.saveEditedBtn);

        Fragment list = Screens.shown(edit, R.id.containerEdit);
        // The edit form is a DialogFragment held by the list fragment's child fragment manager
        // under this tag, not by the activity's.
        DialogFragment dialog = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("dialogFragment");
        View form = dialog.getView();
        assertEquals("30.0", ((TextView) form.findViewById(R.id.diameterEt)).getText().toString());
        // An empty diameter is refused with the check_data toast and the stored roller keeps 30;
        // index 2 is the third wood saved, the B1 roller.
        type(form, R.id.diameterEt, "");
        click(form, R.id.save);
        assertEquals(edit.getString(R.string.check_data), ShadowToast.getTextOfLatestToast());
        assertEquals(30f, MeasureTest.woods().get(2).getDiameter(), 0.001);
        type(form, R.id.diameterEt, "40");
        type(form, R.id.areaCodeEt, "D");
        click(form, R.id.save);
        // A valid save dismisses the dialog.
        assertFalse(dialog.isAdded());

        Wood wood = MeasureTest.woods().get(2);
        assertEquals(40f, wood.getDiameter(), 0.001);
        assertEquals("D", wood.getAreaCode());
        // The thickness is worked out again from the new diameter: 0.28 at 30 cm becomes 0.5 at 40
        // cm with the same length 4.
        assertEquals(0.5f, wood.getThickness(), 0.001);
        // The roller moved to area D, so only the block (Nr 3) stays in this area's list.
        assertEquals(List.of("Nr: 3"), rows(root, R.id.measureTv));

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming the main screen makes its list show the new area D next to A and C.
        instrumentation.callActivityOnPause(drawer);
        instrumentation.callActivityOnResume(drawer);
        Screens.idle();
        assertEquals(List.of("A", "C", "D"), rows(Screens.root(drawer), R.id.addressItemTv));

        click(row(root, 0), R.id.deleteBtn);
        // Deleting the last wood empties the edit list; four of the five woods remain.
        assertEquals(List.of(), rows(root, R.id.measureTv));
        assertEquals(4, MeasureTest.woods().size());
    }

    @Test
    public void unitCalShowsDiametersInInches() throws Exception {
        DrawerActivity drawer = userWithWoods();
        Screens.useUnitCal(drawer);
        EditActivity edit = editArea(drawer, 0, 0);
        // A 30 cm diameter is shown as 30 / 2.54 with the DBH label and the [cal] unit; area A on
        // the standing tab holds one wood.
        assertEquals(List.of("DBH: " + (30f / 2.54f) + "[cal]"), rows(Screens.root(edit), R.id.dimenTv));
    }

    @Test
    public void exportsFinishingAfterTheirScreenIsGoneShowNothing() throws Exception {
        DrawerActivity drawer = userWithWoods();
        EditActivity edit = editArea(drawer, 1, 0);
        open(drawer, R.id.nav_export);
        // Clearing old toasts makes the count below cover only these exports.
        ShadowToast.reset();
        org.robolectric.Shadows.shadowOf(edit).clickMenuItem(R.id.exportMenuItem);
        // Both screens are destroyed before their exports finish; the files are still written with
        // a header and rows, but no toast appears.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(edit);
        Screens.root(drawer).findViewById(R.id.csvExportBtn).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(drawer);
        assertEquals(4, csv(exported("A_")).size());
        // The export name field is empty here, so the full export file name has nothing between
        // the prefix and .csv.
        assertEquals(5, csv(exported("fc_export_.csv")).size());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void exportOfAnAreaWritesRollerThenBlockRows() throws Exception {
        DrawerActivity drawer = userWithWoods();
        EditActivity edit = editArea(drawer, 1, 0);
        org.robolectric.Shadows.shadowOf(edit).clickMenuItem(R.id.exportMenuItem);
        // An area export is named from the area code with an underscore; the roller section with
        // its header comes before the block section, numbers use a decimal comma, and Nr counts
        // from 0 within each section.
        List<String> lines = csv(exported("A_"));
        assertEquals(List.of(
                "Nr;Area code;Species;Sortyment;Diameter [CM];Length;Thickness;Date",
                "0;A;Pine;B1;30,0;4,0;0,28;" + AFTERNOON,
                "Nr;Area code;Species;Sortyment;Height;Length;Width;Thickness;Date",
                "0;A;Pine;C1;0,5;2,0;0,4;0,24;" + AFTERNOON), lines);
    }
}
