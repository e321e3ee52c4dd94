/*
 * Runs the first step of a measurement: the user enters an area code, then picks a species and an
 * assortment, and these go into the injected WoodManager. The fragment then replaces itself with
 * MeasureFragment in containerNote. onCreateView binds the views and injects fields. onViewCreated
 * fills both spinners from woodManager and prefills the address from its current area code. Saving
 * a non-empty area code hides the address card and shows the assortment card, so the two steps
 * appear one after another on the same screen.
 */
package pl.com.valtator.fcaliper.note;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.common.Utils;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.notebook.R;

public class MainParamsFragment extends Fragment {

    @Inject
    WoodManager woodManager;

    @BindView(R.id.spinnerType)
    AppCompatSpinner spinnerType;

    @BindView(R.id.spinnerAssortment)
    AppCompatSpinner spinnerAssortment;

    @BindView(R.id.address)
    EditText address;

    @BindView(R.id.addressLay)
    CardView addressLay;

    @BindView(R.id.sortmentLay)
    CardView sortmentLay;

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment MainParamsFragment.
     */
    public static MainParamsFragment newInstance() {
        // The arguments bundle is empty, and nothing in this class reads it back.
        MainParamsFragment fragment = new MainParamsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_params, container, false);
        ButterKnife.bind(this, v);
        // woodManager is injected only here; onViewCreated runs after this returns and can rely on it.
        NotApp.component.inject(this);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinners need the injected woodManager, so they are filled here and not while the
        // view is being built.
        setupSpinners();
        address.setText(woodManager.getAreaCode());
    }

    private void setupSpinners() {
        // The same item layout is used for the closed spinner and for its dropdown rows.
        ArrayAdapter<String> speciesAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.custom_spinner_item, woodManager.listSpeciesNames());
        speciesAdapter.setDropDownViewResource(R.layout.custom_spinner_item);
        spinnerType.setAdapter(speciesAdapter);

        // The assortment list depends on the current measure type, which GeneralOptionsFragment
        // sets to STANDING or LYING, so the choices differ between those two modes.
        ArrayAdapter<String> sortmentAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.custom_spinner_item,
                woodManager.listSortymentNames(woodManager.getMeasureType()));
        sortmentAdapter.setDropDownViewResource(R.layout.custom_spinner_item);
        spinnerAssortment.setAdapter(sortmentAdapter);

    }

    @OnClick
    public void saveAddressBtn() {
        final String areaCodeInput = address.getText().toString();
        // Empty input only shows the check-data toast, and the cards and areaCode stay unchanged.
        // Input of a single space is not empty, so it is saved.
        if (areaCodeInput.isEmpty()) {
            Utils.hideKeyboard(getActivity());
            Toast.makeText(getContext(), getString(R.string.check_data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), getString(R.string.saved) + areaCodeInput,
                    Toast.LENGTH_SHORT).show();
            // The field is written directly, and the cards are swapped only after a successful
            // save.
            woodManager.areaCode = areaCodeInput;
            addressLay.setVisibility(CardView.GONE);
            sortmentLay.setVisibility(CardView.VISIBLE);
            Utils.hideKeyboard(getActivity());
        }
    }

    @OnClick
    public void saveTypeAction() {
        // Both selections are read before anything is written to woodManager.
        final String species = spinnerType.getSelectedItem().toString();
        final String sortiment = spinnerAssortment.getSelectedItem().toString();
        // An empty name leaves woodManager's earlier value in place. The assortment goes through
        // selectSortyment, while the species is a plain field write.
        if (!sortiment.isEmpty()) {
            woodManager.selectSortyment(sortiment);
        }
        if (!species.isEmpty()) {
            woodManager.species = species;
        }
        // No back-stack entry is added, so Back does not return to this fragment after the
        // replace.
        getFragmentManager().beginTransaction()
                .replace(R.id.containerNote, MeasureFragment.newInstance())
                .commit();
    }
}
