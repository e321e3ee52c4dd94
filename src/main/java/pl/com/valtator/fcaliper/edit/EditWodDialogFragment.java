/*
 * Lets the user edit one stored Wood in a dialog and save it through WoodRepository. onViewCreated
 * fills the fields in display units and keeps each shown text as an original string. onClick
 * compares the current texts and spinner choices against those strings and converts changed values
 * back to stored units. It then recomputes thickness for lying sortyments and calls updateWood. On
 * success it sets the edited flags in PrefsState, calls the optional Refreshable and closes the
 * dialog.
 */
package pl.com.valtator.fcaliper.edit;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Date;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.common.Conversions;
import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.fcaliper.common.ThicknessType;
import pl.com.valtator.fcaliper.common.Unit;
import pl.com.valtator.fcaliper.common.Utils;
import pl.com.valtator.fcaliper.common.db.Sortyment;
import pl.com.valtator.fcaliper.common.db.Wood;
import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.fcaliper.data.WoodRepository;
import pl.com.valtator.notebook.R;

public class EditWodDialogFragment extends DialogFragment
{

    @BindView(R.id.countMeasureTv)
    EditText countMeasureTv;

    @BindView(R.id.diameterEt)
    EditText diameterEt;

    @BindView(R.id.heightEt)
    EditText heightEt;

    @BindView(R.id.areaCodeEt)
    EditText areaCodeEt;

    @Inject
    WoodRepository woodRepository;

    @Inject
    WoodManager woodManager;

    @BindView(R.id.diameterTv)
    TextView diameterTv;

    @BindView(R.id.widthTv)
    TextView widthTv;

    @BindView(R.id.widthEt)
    EditText widthEt;

    @BindView(R.id.widthLay)
    LinearLayout widthLay;

    @BindView(R.id.heightTv)
    TextView heightTv;

    @Inject
    PrefsState prefsState;

    private Wood wood;
    /**
     * Each original string is the exact text first put in its field, or the stored name. onClick
     * treats any text difference as a change, so typing "12.0" over "12" counts as an edit.
     */
    private String originalNr;
    private String originalDiameter;
    private String originalHeight;
    private String originalAreaCode;
    private String originalSpecies;
    private String originalAssortment;
    /**
     * This is read once in onViewCreated, and onClick converts diameters back with the same value.
     */
    private Unit unit;

    @BindView(R.id.spinnerAssortment)
    AppCompatSpinner spinnerAssortment;

    @BindView(R.id.spinnerSpecies)
    AppCompatSpinner spinnerSpecies;

    private Refreshable finishListener = null;
    /**
     * Stays null unless the width row was shown, and onClick relies on that to pick the diameter
     * conversion.
     */
    private String originalWidth = null;

    /**
     * The Wood is passed as a Serializable argument, so it comes back with the fragment's
     * arguments when the fragment is re-created.
     */
    public static EditWodDialogFragment newInstance(Wood wood)
    {
        Bundle args = new Bundle();

        EditWodDialogFragment fragment = new EditWodDialogFragment();
        args.putSerializable("woodKey123", wood);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        wood = (Wood) getArguments().getSerializable("woodKey123");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_edit_wod, container, false);

        // Views are bound and dependencies injected here, before onViewCreated, which needs
        // woodRepository and woodManager.
        ButterKnife.bind(this, rootView);
        NotApp.component.inject(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        originalNr = String.valueOf(wood.getNr());
        countMeasureTv.setText(originalNr);
        Float width = wood.getWidth();

        unit = woodRepository.getUnit();

        // For standing wood, the diameter field shows the stored diameter, divided by CM_PER_INCH
        // when the unit is CAL. Height shows the stored value / 100, so 1250 gives "12.5".
        if(wood.getMeasureType() == MeasureType.STANDING)
        {
            diameterTv.setText(getString(R.string.dbh, unit.name().toLowerCase()));
            if(unit == Unit.CAL)
                originalDiameter = String.valueOf(wood.getDiameter() / Conversions.CM_PER_INCH);
            else
                originalDiameter = String.valueOf(wood.getDiameter());

            originalHeight = String.valueOf(wood.getHeight() / 100);

        } else
        {
            heightTv.setText(getString(R.string.length));
            originalHeight = String.valueOf(wood.getHeight() / 100);

            // A lying piece with a width shows width / 100 and reuses the diameter field, labelled
            // as height, for diameter / 100. Without a width, the diameter is shown as for a
            // standing piece.
            if(width != null)
            {
                widthLay.setVisibility(View.VISIBLE);
                originalWidth = String.valueOf(width / 100);
                widthEt.setText(originalWidth);

                diameterTv.setText(getString(R.string.height));
                originalDiameter = String.valueOf(wood.getDiameter() / 100);
            } else
            {
                diameterTv.setText(getString(R.string.diam_unit, unit.name().toLowerCase()));
                if(unit == Unit.CAL)
                    originalDiameter = String.valueOf(wood.getDiameter() / Conversions.CM_PER_INCH);
                else
                    originalDiameter = String.valueOf(wood.getDiameter());
            }
        }

        diameterEt.setText(originalDiameter);
        heightEt.setText(originalHeight);

        originalAreaCode = wood.getAreaCode();
        areaCodeEt.setText(originalAreaCode);

        originalSpecies = wood.getSpecies();
        originalAssortment = wood.getSortyment();

        ArrayAdapter<String> speciesAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_item, woodManager.listSpeciesNames());
        speciesAdapter.setDropDownViewResource(R.layout.custom_spinner_item);
        spinnerSpecies.setAdapter(speciesAdapter);
        Utils.selectSpinnerItem(spinnerSpecies, wood.getSpecies());

        // The assortment spinner lists only sortyments with the same thickness type as the current
        // one, so this dialog cannot move a piece to a sortyment of another thickness type.
        ThicknessType thicknessTypeFound = woodManager.findSortyment(wood.getSortyment()).getThicknessType();
        ArrayAdapter<String> sortymentAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_item,
                woodManager.listSortymentNamesByThickness(thicknessTypeFound));

        sortymentAdapter.setDropDownViewResource(R.layout.custom_spinner_item);
        spinnerAssortment.setAdapter(sortymentAdapter);
        Utils.selectSpinnerItem(spinnerAssortment, wood.getSortyment());
    }


    @OnClick(R.id.save)
    public void onClick()
    {
        // dataChange only decides whether lastUpdateAt and thickness are refreshed. updateWood
        // runs whether or not anything changed.
        boolean dataChange = false;
        try
        {
            String newNr = countMeasureTv.getText().toString();
            if(!originalNr.equalsIgnoreCase(newNr))
            {
                // Non-numeric or empty text throws NumberFormatException, here and in every parse
                // below. The catch leaves the dialog open with a toast.
                wood.setNr(Long.valueOf(newNr));
                dataChange = true;
            }
            String newDiameter = diameterEt.getText().toString();
            if(!newDiameter.equalsIgnoreCase(originalDiameter))
            {
                // This must mirror onViewCreated. For a lying piece with width, the shown text was
                // diameter / 100, so it is multiplied back by 100. Otherwise the CAL division is
                // undone, so "5" in CAL is stored as 5 * CM_PER_INCH.
                if(wood.getMeasureType() == MeasureType.LYING && originalWidth != null)
                {
                    wood.setDiameter(Float.parseFloat(newDiameter) * 100);
                } else
                {
                    if(unit == Unit.CAL)
                        wood.setDiameter(Float.parseFloat(newDiameter) * Conversions.CM_PER_INCH);
                    else
                        wood.setDiameter(Float.parseFloat(newDiameter));
                }
                dataChange = true;
            }
            String newHeight = heightEt.getText().toString();
            if(!newHeight.equalsIgnoreCase(originalHeight))
            {
                // Height was shown divided by 100, so the typed value is scaled back, and "12.5"
                // is stored as 1250.
                wood.setHeight(Float.parseFloat(newHeight) * 100);
                dataChange = true;
            }
            // Width is checked only when the Wood already has one, which matches the width row
            // shown in onViewCreated.
            if(wood.getWidth() != null)
            {
                String newWidth = widthEt.getText().toString();
                if(!newWidth.equalsIgnoreCase(originalWidth))
                {
                    wood.setWidth(Float.parseFloat(newWidth) * 100);
                    dataChange = true;
                }
            }
        } catch(NumberFormatException e)
        {
            Toast.makeText(getContext(), R.string.check_data, Toast.LENGTH_SHORT).show();
            return;
        }
        // If a parse above throws, the text and spinner fields below are never written to wood.
        // Numeric values parsed before the failing field are already set on wood.
        String newAreaCode = areaCodeEt.getText().toString();
        boolean areaCodeChanged = false;
        if(!newAreaCode.equalsIgnoreCase(originalAreaCode))
        {
            wood.setAreaCode(newAreaCode);
            areaCodeChanged = true;
            dataChange = true;
        }

        String newSpecies = spinnerSpecies.getSelectedItem().toString();
        if(!newSpecies.equalsIgnoreCase(originalSpecies))
        {
            wood.setSpecies(newSpecies);

            dataChange = true;
        }

        String newAssortment = spinnerAssortment.getSelectedItem().toString();
        if(!newAssortment.equalsIgnoreCase(originalAssortment))
        {
            wood.setSortyment(newAssortment);
            dataChange = true;
        }
        if(dataChange)
        {
            wood.setLastUpdateAt(new Date());
            // The sortyment is looked up by the name now set on wood, so a changed assortment
            // brings in the new sortyment's measure type and thickness type.
            Sortyment sortymentFound = woodManager.findSortyment(wood.getSortyment());

            if(sortymentFound.getMeasureType() == MeasureType.LYING)
            {
                Float thickness;


                // Block sortyments pass height, width and diameter, each / 100, to
                // calculateWeight. Other sortyments pass the stored diameter and height / 100 to
                // calculateVolume. The result becomes thickness, which getThickness rounds to two
                // decimals.
                if(sortymentFound.getThicknessType() == ThicknessType.Block)
                {
                    thickness = Utils.calculateWeight(wood.getHeight() / 100f, wood.getWidth() / 100f, wood.getDiameter() / 100f);
                } else
                {
                    thickness = Utils.calculateVolume(wood.getDiameter(), wood.getHeight() / 100f);

                }
                wood.setThickness(thickness);
            }
        }
        boolean update = woodRepository.updateWood(wood);

        if(update)
        {
            Toast.makeText(getContext(), R.string.update_success, Toast.LENGTH_SHORT).show();

            // These flags are set only after a successful update. The area-code flag is set only
            // when the area code changed.
            prefsState.setWoodsEdited(true);
            if(areaCodeChanged)
            {
                prefsState.setAreaCodeEdited(true);
            }
            // The listener is optional; without setFinishListener the dialog just closes.
            if(finishListener != null)
                finishListener.refresh();
            dismiss();

        } else
        {
            // On failure the dialog stays open and neither PrefsState flag is set.
            Toast.makeText(getContext(), R.string.update_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Call this before the user saves. The listener is a plain field, so it is not restored when
     * the fragment is re-created.
     */
    public void setFinishListener(Refreshable finishListener)
    {
        this.finishListener = finishListener;
    }
}
