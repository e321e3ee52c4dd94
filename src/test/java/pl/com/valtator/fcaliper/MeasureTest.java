/*
 * Robolectric tests of the measuring flow. A user first chooses the area code, species and
 * sortyment on MainParamsFragment, then enters dimensions on MeasureFragment and saves Wood rows.
 * The tests check the stored values, the conversion from inches, the refusal of bad input with a
 * toast, and the free version's limit on saved woods. The helpers woods, save, text and
 * assertLimitStopsSaving are reused by the other test classes; woods returns every user's woods,
 * and the tests index it in save order.
 */
package pl.com.valtator.fcaliper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.com.valtator.fcaliper.Screens.click;
import static pl.com.valtator.fcaliper.Screens.root;
import static pl.com.valtator.fcaliper.Screens.type;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.fcaliper.common.db.DbHelper;
import pl.com.valtator.fcaliper.common.db.Wood;
import pl.com.valtator.fcaliper.note.MainParamsFragment;
import pl.com.valtator.fcaliper.note.MeasureFragment;
import pl.com.valtator.fcaliper.note.NoteActivity;
import pl.com.valtator.notebook.R;

@RunWith(RobolectricTestRunner.class)
public class MeasureTest {

    static List<Wood> woods() throws Exception {
        // A new DbHelper on the application context reads the same database that the screens
        // write.
        return new DbHelper(RuntimeEnvironment.getApplication()).getWoodDao().queryForAll();
    }

    /**
     * Types diameter and height into the measure form and clicks save; click runs the main looper,
     * so the save and its toasts have finished when this returns.
     */
    static void save(NoteActivity note, String diameter, String height) {
        type(root(note), R.id.diameterEt, diameter);
        type(root(note), R.id.heightEt, height);
        click(root(note), R.id.save);
    }

    static String text(NoteActivity note, int id) {
        return ((TextView) note.findViewById(id)).getText().toString();
    }

    @Test
    public void newMeasurementRefusesEmptyAreaThenOpensMeasuringWithChoices() {
        DrawerActivity drawer = Screens.newUser("anna");
        click(Screens.shown(drawer, R.id.containerDrawer).getView(), R.id.lyingWoodBtn);
        NoteActivity note = Screens.follow(drawer, NoteActivity.class);
        assertTrue(Screens.shown(note, R.id.containerNote) instanceof MainParamsFragment);
        // Saving an empty area code is refused with the check_data toast, and the sortyment choice
        // stays hidden.
        click(root(note), R.id.saveAddressBtn);
        assertEquals(note.getString(R.string.check_data), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, note.findViewById(R.id.sortmentLay).getVisibility());

        type(root(note), R.id.address, "12a");
        click(root(note), R.id.saveAddressBtn);
        assertEquals(View.VISIBLE, note.findViewById(R.id.sortmentLay).getVisibility());
        ((Spinner) note.findViewById(R.id.spinnerType)).setSelection(2);
        ((Spinner) note.findViewById(R.id.spinnerAssortment)).setSelection(2);
        // Spinner positions are zero-based, so position 2 picks the third species (Fir) and the
        // third sortyment (C1).
        click(root(note), R.id.saveTypeBtn);

        assertTrue(Screens.shown(note, R.id.containerNote) instanceof MeasureFragment);
        assertEquals("12a", text(note, R.id.addressEt));
        assertEquals("Fir", ((Spinner) note.findViewById(R.id.spinnerType)).getSelectedItem());
        assertEquals("C1", ((Spinner) note.findViewById(R.id.spinnerSortiment)).getSelectedItem());
        // C1 takes a width, so the width field is shown on the measure screen.
        assertEquals(View.VISIBLE, note.findViewById(R.id.widthLay).getVisibility());
    }

    @Test
    public void savesStandingWoodAndAdvancesCounters() throws Exception {
        NoteActivity note = Screens.newMeasurement(Screens.newUser("anna"), R.id.standingWoodBtn, "A-7", "A2");
        // countMeasureTv holds the Nr the next save will use, which starts at 1.
        assertEquals("1", text(note, R.id.countMeasureTv));
        save(note, "31.5", "22");

        Wood wood = woods().get(0);
        assertEquals("A-7", wood.getAreaCode());
        assertEquals("Pine", wood.getSpecies());
        assertEquals("A2", wood.getSortyment());
        assertEquals(1, wood.getNr());
        assertEquals(31.5f, wood.getDiameter(), 0.001);
        // Height is stored multiplied by 100: 22 entered becomes 2200.
        assertEquals(2200f, wood.getHeight(), 0.001);
        assertEquals(MeasureType.STANDING, wood.getMeasureType());
        assertTrue(wood.getCreatedAt() != null);
        // Standing woods get no thickness.
        assertNull(wood.getThickness());
        // measure_count_tv counts the saved woods, while countMeasureTv moves on to the next Nr.
        assertEquals("1", text(note, R.id.measure_count_tv));
        assertEquals("2", text(note, R.id.countMeasureTv));

        // successSound is private, so it is read by reflection; it can play only because
        // newMeasurement registered media info for the sound resource.
        Field sound = MeasureFragment.class.getDeclaredField("successSound");
        sound.setAccessible(true);
        assertTrue(((MediaPlayer) sound.get(Screens.shown(note, R.id.containerNote))).isPlaying());
    }

    @Test
    public void savesLyingRollerInInchesAndBlockWithWeight() throws Exception {
        DrawerActivity drawer = Screens.newUser("anna");
        Screens.useUnitCal(drawer);
        Screens.open(drawer, R.id.nav_measure);

        NoteActivity roller = Screens.newMeasurement(drawer, R.id.lyingWoodBtn, "L1", "B1");
        save(roller, "10", "4");
        Wood wood = woods().get(0);
        // With the CAL unit, 10 is read as inches and stored as 10 × 2.54 = 25.4 cm; the height 4
        // is stored as 400 and the roller gets thickness 0.2.
        assertEquals(25.4f, wood.getDiameter(), 0.001);
        assertEquals(400f, wood.getHeight(), 0.001);
        assertEquals(0.2f, wood.getThickness(), 0.001);
        assertEquals(MeasureType.LYING, wood.getMeasureType());

        NoteActivity block = Screens.newMeasurement(drawer, R.id.lyingWoodBtn, "L1", "C1");
        // A new note screen for the same area L1 continues the numbering at 2.
        assertEquals("2", text(block, R.id.countMeasureTv));
        type(root(block), R.id.widthEt, "0.4");
        save(block, "0.5", "2");
        wood = woods().get(1);
        assertEquals(0.24f, wood.getThickness(), 0.001);
        // The block's width 0.4 and height 0.5 are stored ×100 as 40 and 50 in the width and
        // diameter fields, its length 2 as 200, and its thickness is 0.24.
        assertEquals(40f, wood.getWidth(), 0.001);
        assertEquals(50f, wood.getDiameter(), 0.001);
        assertEquals(200f, wood.getHeight(), 0.001);
    }

    @Test
    public void refusesUsedNrEmptyZeroAndNegativeInput() throws Exception {
        NoteActivity note = Screens.newMeasurement(Screens.newUser("anna"), R.id.lyingWoodBtn, "Z", "C2");
        type(root(note), R.id.widthEt, "1");
        save(note, "1", "1");
        assertEquals(1, woods().size());

        // Entering Nr 1 again for area Z is refused, since that number is already used in the
        // area.
        type(root(note), R.id.countMeasureTv, "1");
        save(note, "1", "1");
        assertEquals("That nr already exist for this area code", ShadowToast.getTextOfLatestToast());

        // Each row is Nr, diameter, height and width, and each has exactly one empty, zero or
        // negative value that must be refused.
        String[][] bad = {{"2", "", "1", "1"}, {"2", "1", "0", "1"}, {"2", "-1", "1", "1"}, {"2", "1", "1", ""}, {"2", "1", "1", "0"}, {"", "1", "1", "1"}};
        for (String[] input : bad) {
            // Clearing toasts each round ensures that the check_data toast asserted below came
            // from this input.
            ShadowToast.reset();
            type(root(note), R.id.countMeasureTv, input[0]);
            type(root(note), R.id.widthEt, input[3]);
            save(note, input[1], input[2]);
            assertEquals(note.getString(R.string.check_data), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(1, woods().size());
        // None of the refused saves is stored or counted.
        assertEquals("1", text(note, R.id.measure_count_tv));
    }

    @Test
    public void areaSpeciesAndSortymentChangedOnMeasureScreenTakeEffect() throws Exception {
        NoteActivity note = Screens.newMeasurement(Screens.newUser("anna"), R.id.standingWoodBtn, "A", "A1");
        type(root(note), R.id.addressEt, "B");
        ((Spinner) note.findViewById(R.id.spinnerType)).setSelection(4);
        ((Spinner) note.findViewById(R.id.spinnerSortiment)).setSelection(1);
        click(root(note), R.id.saveEditedBtn);
        save(note, "20", "10");

        Wood wood = woods().get(0);
        assertEquals("B", wood.getAreaCode());
        assertEquals("Oak", wood.getSpecies());
        assertEquals("A2", wood.getSortyment());
    }

    /** Saves the 19 woods the free version takes, then checks that the next is refused. */
    static void assertLimitStopsSaving(NoteActivity note) throws Exception {
        for (int i = 0; i < 19; i++) {
            // Each save uses the next Nr from the counter, so the 19 saves don't collide.
            save(note, "20", "10");
        }
        assertEquals(19, woods().size());
        assertEquals(View.GONE, note.findViewById(R.id.registerInfo).getVisibility());

        // The twentieth save is refused without a toast check, and the register panel is shown
        // instead.
        save(note, "20", "10");
        assertEquals(19, woods().size());
        assertEquals(View.VISIBLE, note.findViewById(R.id.registerInfo).getVisibility());
    }

    @Test
    public void freeVersionStopsSavingPastItsLimitAndShowsRegisterPanel() throws Exception {
        NoteActivity note = Screens.newMeasurement(Screens.newUser("anna"), R.id.standingWoodBtn, "A", "A1");
        assertLimitStopsSaving(note);
        // The hide button closes the register panel again.
        click(root(note), R.id.hideRegViewBtn);
        assertEquals(View.GONE, note.findViewById(R.id.registerInfo).getVisibility());
    }
}
