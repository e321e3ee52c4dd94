/*
 * Robolectric tests of the export and settings sections and of the sortyment and species list
 * screens. They run on the data from BrowseTest.userWithWoods or on the defaults created for a new
 * user, and read the lists with BrowseTest.rows. The tests cover the CSV content, the CAL unit
 * saved on the user, adding, editing and deleting sortyments and species through their dialogs,
 * and refusing empty names.
 */
package pl.com.valtator.fcaliper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.com.valtator.fcaliper.Screens.click;
import static pl.com.valtator.fcaliper.Screens.root;
import static pl.com.valtator.fcaliper.Screens.type;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import pl.com.valtator.fcaliper.common.ThicknessType;
import pl.com.valtator.fcaliper.common.db.DbHelper;
import pl.com.valtator.fcaliper.common.db.Sortyment;
import pl.com.valtator.fcaliper.note.NoteActivity;
import pl.com.valtator.fcaliper.settings.ManageSpeciesActivity;
import pl.com.valtator.fcaliper.settings.SortymentActivity;
import pl.com.valtator.notebook.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static List<String> items(AppCompatActivity activity) {
        // Each list row's name is in itemTv.
        return BrowseTest.rows(root(activity), R.id.itemTv);
    }

    /** Opens the add or edit dialog of a list screen and returns its form. */
    private static View dialog(AppCompatActivity activity, String tag) {
        // Idles first, so the dialog fragment committed by the click is attached and has a view
        // before it is looked up by tag.
        Screens.idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    @Test
    public void exportWritesLyingAndStandingWoodsOfTheUser() throws Exception {
        DrawerActivity drawer = BrowseTest.userWithWoods();
        Screens.open(drawer, R.id.nav_export);
        type(root(drawer), R.id.nameCsvEt, "may");
        // The full export holds only lying woods: roller rows B1 and B2 under one header, then the
        // block under its own header; the file name is fc_export_ plus the typed name.
        click(root(drawer), R.id.csvExportBtn);
        assertEquals(List.of(
                "Nr;Area code;Species;Sortyment;Diameter [CM];Length;Thickness;Date",
                "0;A;Pine;B1;30,0;4,0;0,28;" + BrowseTest.AFTERNOON,
                "1;C;Pine;B2;20,0;3,0;0,09;" + BrowseTest.AFTERNOON,
                "Nr;Area code;Species;Sortyment;Height;Length;Width;Thickness;Date",
                "0;A;Pine;C1;0,5;2,0;0,4;0,24;" + BrowseTest.AFTERNOON), BrowseTest.csv(BrowseTest.exported("fc_export_may.csv")));
        assertEquals(drawer.getString(R.string.generated_succesfully), ShadowToast.getTextOfLatestToast());

        type(root(drawer), R.id.nameCsvEt, "june");
        // The standing export writes DBH and Height in cm for areas A and B, numbered from 0.
        click(root(drawer), R.id.csvExportStandingBtn);
        assertEquals(List.of(
                "Nr;Area code;Species;Sortyment;DBH [CM];Height;Date",
                "0;A;Pine;A1;30,0;20,0;" + BrowseTest.AFTERNOON,
                "1;B;Pine;A2;25,0;18,0;" + BrowseTest.AFTERNOON), BrowseTest.csv(BrowseTest.exported("fc_export_june.csv")));
    }

    @Test
    public void unitIsSavedOnTheUserAndShownInExportAndNextTime() throws Exception {
        DrawerActivity drawer = BrowseTest.userWithWoods();
        Screens.useUnitCal(drawer);
        // Saving the unit shows the saved toast.
        assertEquals(drawer.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        Screens.open(drawer, R.id.nav_export);
        type(root(drawer), R.id.nameCsvEt, "cal");
        click(root(drawer), R.id.csvExportStandingBtn);
        List<String> lines = BrowseTest.csv(BrowseTest.exported("fc_export_cal.csv"));
        // With the CAL unit, the exported header says DBH [CAL].
        assertEquals("Nr;Area code;Species;Sortyment;DBH [CAL];Height;Date", lines.get(0));
        assertTrue(lines.get(1).startsWith("0;A;Pine;A1;11,0;20,0;"));

        Screens.open(drawer, R.id.nav_settings);
        // Reopening settings shows CAL still checked, so the unit was stored.
        assertEquals(R.id.calBtn, ((RadioGroup) drawer.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        click(root(drawer), R.id.manageSortBtn);
        // The manage buttons start the sortyment and species screens.
        assertEquals(SortymentActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        click(root(drawer), R.id.manageSpeciesBtn);
        assertEquals(ManageSpeciesActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sortymentsAreListedByTypeAddedEditedAndDeleted() throws Exception {
        DrawerActivity drawer = Screens.newUser("anna");
        SortymentActivity sortyments = Robolectric.buildActivity(SortymentActivity.class).setup().get();
        // Tab 0 lists the default standing sortyments, and tab 1 the default lying ones.
        assertEquals(List.of("A1", "A2"), items(sortyments));
        Screens.selectTab(sortyments, 1);
        assertEquals(List.of("B1", "B2", "C1", "C2"), items(sortyments));

        click(root(sortyments), R.id.addBtn);
        View form = dialog(sortyments, "sortymentDetailsDialog");
        type(form, R.id.nameEt, "D1");
        click(form, R.id.lyingBtn);
        // Choosing lying reveals the roller or block choice.
        assertEquals(View.VISIBLE, form.findViewById(R.id.radioGroupCount).getVisibility());
        click(form, R.id.blockBtn);
        click(form, R.id.saveBtn);
        // D1 is saved as a lying block and appended to the lying tab.
        assertEquals(List.of("B1", "B2", "C1", "C2", "D1"), items(sortyments));

        click(BrowseTest.row(root(sortyments), 0), R.id.saveEditedBtn);
        form = dialog(sortyments, "sortymentDetailsDialog");
        assertEquals(View.VISIBLE, form.findViewById(R.id.radioGroupCount).getVisibility());
        type(form, R.id.nameEt, "B9");
        click(form, R.id.saveBtn);
        Sortyment edited = (Sortyment) new DbHelper(drawer).getSortymentDao().queryForEq("name", "B9").get(0);
        // Renaming B1 to B9 keeps its Roller thickness type.
        assertEquals(ThicknessType.Roller, edited.getThicknessType());
        click(BrowseTest.row(root(sortyments), 1), R.id.deleteBtn);
        // Row 1 was B2, so deleting it leaves B9, C1, C2 and D1; the standing tab is unchanged.
        assertEquals(List.of("B9", "C1", "C2", "D1"), items(sortyments));
        Screens.selectTab(sortyments, 0);
        assertEquals(List.of("A1", "A2"), items(sortyments));

        NoteActivity note = Screens.newMeasurement(drawer, R.id.lyingWoodBtn, "X", "D1");
        assertEquals("D1", ((Spinner) note.findViewById(R.id.spinnerSortiment)).getSelectedItem());
        // The new block sortyment can be chosen when measuring and asks for a width.
        assertEquals(View.VISIBLE, note.findViewById(R.id.widthLay).getVisibility());
    }

    @Test
    public void speciesOfTheUserAreAddedEditedAndDeleted() {
        Screens.newUser("piotr");
        Screens.newUser("anna");
        ManageSpeciesActivity species = Robolectric.buildActivity(ManageSpeciesActivity.class).setup().get();
        // Although two users exist, anna sees one set of the eight default species, so species are
        // kept per user.
        assertEquals(List.of("Pine", "Spruce", "Fir", "Larch", "Oak", "Beech", "Birch", "Alder"), items(species));

        click(root(species), R.id.addBtn);
        View form = dialog(species, "dialManagetag");
        type(form, R.id.nameEt, "Ash");
        click(form, R.id.saveBtn);
        click(BrowseTest.row(root(species), 0), R.id.saveEditedBtn);
        form = dialog(species, "dialManagetag");
        type(form, R.id.nameEt, "Scots pine");
        click(form, R.id.saveBtn);
        click(BrowseTest.row(root(species), 1), R.id.deleteBtn);
        // Ash was appended, Pine was renamed to Scots pine in place, and Spruce, the second row,
        // was deleted.
        assertEquals(List.of("Scots pine", "Fir", "Larch", "Oak", "Beech", "Birch", "Alder", "Ash"), items(species));
    }

    @Test
    public void emptyNamesAreRefused() {
        Screens.newUser("anna");
        SortymentActivity sortyments = Robolectric.buildActivity(SortymentActivity.class).setup().get();
        click(root(sortyments), R.id.addBtn);
        // Saving the add dialog with an empty name shows check_data, keeps the dialog open and
        // adds nothing.
        click(dialog(sortyments, "sortymentDetailsDialog"), R.id.saveBtn);
        assertEquals(sortyments.getString(R.string.check_data), ShadowToast.getTextOfLatestToast());
        assertTrue(sortyments.getSupportFragmentManager().findFragmentByTag("sortymentDetailsDialog").isAdded());
        assertEquals(List.of("A1", "A2"), items(sortyments));

        ShadowToast.reset();
        ManageSpeciesActivity species = Robolectric.buildActivity(ManageSpeciesActivity.class).setup().get();
        click(BrowseTest.row(root(species), 0), R.id.saveEditedBtn);
        View form = dialog(species, "dialManagetag");
        type(form, R.id.nameEt, "");
        click(form, R.id.saveBtn);
        assertEquals(species.getString(R.string.check_data), ShadowToast.getTextOfLatestToast());
        // An empty edited species name is refused the same way, and the first species keeps its
        // name Pine.
        assertFalse(species.getSupportFragmentManager().findFragmentByTag("dialManagetag").isRemoving());
        assertEquals("Pine", items(species).get(0));
    }
}
