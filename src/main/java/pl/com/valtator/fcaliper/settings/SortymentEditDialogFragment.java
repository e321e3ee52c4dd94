/*
 * Dialog that adds a new sortyment or edits the existing one passed in the fragment arguments. A
 * null argument switches mode to adding and relabels the save button. Otherwise the fields are
 * filled from the sortyment and the measure type controls are hidden, because readFields writes
 * the measure type only when adding. On save, readFields copies the controls into the sortyment,
 * the repository adds or updates it, and a RefreshListEvent on the bus tells the open list to
 * reload before the dialog closes. The lying and standing buttons show or hide the thickness
 * controls.
 */
package pl.com.valtator.fcaliper.settings;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.fcaliper.common.ThicknessType;
import pl.com.valtator.fcaliper.common.db.Sortyment;
import pl.com.valtator.fcaliper.data.WoodRepository;
import pl.com.valtator.notebook.R;

public class SortymentEditDialogFragment extends DialogFragment {

    @Inject
    Bus bus;
    @Inject
    WoodRepository woodRepository;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioGroupCount)
    RadioGroup radioGroupCount;
    @BindView(R.id.thicknessTv)
    TextView thicknessTv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.saveBtn)
    TextView saveBtn;
    /**
     * Read from the arguments in onCreate. It stays null in add mode until a save replaces it with
     * a new instance.
     */
    private Sortyment sortyment;
    // 1: editing an existing sortyment, 2: adding a new one
    private int mode = 1;

    /**
     * The sortyment is kept as a Serializable in the arguments, so the dialog can read it back
     * when the fragment is created; a stored null means add mode.
     */
    public static SortymentEditDialogFragment newInstance(Sortyment sortyment) {
        Bundle args = new Bundle();
        args.putSerializable("sortyment_key", sortyment);
        SortymentEditDialogFragment fragment = new SortymentEditDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sortyment = (Sortyment) getArguments().getSerializable("sortyment_key");

        // Supplies bus and woodRepository, which onClickSaveBtn uses.
        NotApp.component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_sortyment,
                container, false);
        // Binding must come before onViewCreated, which reads saveBtn and the other views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mode changes only here, after the views exist, because add mode also relabels saveBtn.
        if (sortyment == null) {
            mode = 2;
            saveBtn.setText(getString(R.string.add));
        } else {
            populateFields();
        }
    }

    private void populateFields() {
        nameEt.setText(sortyment.getName());
        // A standing sortyment has no thickness, so all type and thickness controls are hidden.
        if (sortyment.getMeasureType() == MeasureType.STANDING) {
            radioGroup.setVisibility(View.GONE);
            typeTv.setVisibility(View.GONE);
            thicknessTv.setVisibility(View.GONE);
            radioGroupCount.setVisibility(View.GONE);
        } else {
            // Checks the hidden lying choice, which readFields reads, and shows the thickness
            // controls.
            radioGroup.findViewById(R.id.lyingBtn).performClick();
            radioGroup.setVisibility(View.GONE);
            typeTv.setVisibility(View.GONE);
        }
        // Only Block is checked explicitly; any other thickness leaves radioGroupCount's choice as
        // the layout set it.
        if (sortyment.getThicknessType() == ThicknessType.Block) {
            radioGroupCount.check(R.id.blockBtn);
        }
    }

    @OnClick(R.id.saveBtn)
    public void onClickSaveBtn(View view) {
        // In add mode a fresh Sortyment replaces the null field before the name check, so an empty
        // name returns without saving and the dialog stays open.
        if (mode == 2) {
            sortyment = new Sortyment();
            if (nameEt.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), getString(R.string.check_data),
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // In edit mode there is no empty-name check, so whatever nameEt holds is written.
        readFields();

        if (mode == 2) {
            woodRepository.addSortyment(sortyment);
        } else {
            woodRepository.updateSortyment(sortyment);
        }
        // Posting before dismiss lets the list activity, registered on the bus while resumed,
        // reload its items.
        bus.post(new RefreshListEvent());
        this.dismiss();
    }

    /**
     * Derives measure type and thickness from the two radio groups. Example: lying plus roller
     * gives LYING with Roller; lying with any other count choice, or none, gives Block; standing,
     * or no type choice, gives STANDING with None. The measure type is written only in add mode,
     * and thickness is written in both modes.
     */
    private void readFields() {
        sortyment.setName(nameEt.getText().toString());
        MeasureType type;
        ThicknessType thickness;
        if (radioGroup.getCheckedRadioButtonId() == R.id.lyingBtn) {
            type = MeasureType.LYING;
            thickness = radioGroupCount.getCheckedRadioButtonId() == R.id.rollerBtn ? ThicknessType.Roller
                    : ThicknessType.Block;
        } else {
            type = MeasureType.STANDING;
            thickness = ThicknessType.None;
        }
        if (mode == 2) {
            sortyment.setMeasureType(type);
        }
        sortyment.setThicknessType(thickness);
    }

    /**
     * performClick in populateFields also reaches this handler, which is how editing a lying
     * sortyment shows the thickness choices.
     */
    @OnClick({R.id.lyingBtn, R.id.standingBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyingBtn:
                radioGroupCount.setVisibility(View.VISIBLE);
                thicknessTv.setVisibility(View.VISIBLE);
                break;
            case R.id.standingBtn:
                radioGroupCount.setVisibility(View.GONE);
                thicknessTv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

}
