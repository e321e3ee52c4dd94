/*
 * Dialog that adds a new species or renames an existing one. The species comes from the fragment
 * arguments. A null species means add mode, which onViewCreated sets along with the save button
 * label; otherwise the name field is filled from the species. onClick rejects an empty name, then
 * creates or updates the species through the repository, posts a RefreshListEvent and closes.
 */
package pl.com.valtator.fcaliper.settings;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import java.sql.SQLException;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.common.db.Species;
import pl.com.valtator.fcaliper.data.WoodRepository;
import pl.com.valtator.notebook.R;

public class SpeciesEditDialogFragment extends DialogFragment {

    @Inject
    Bus bus;

    @Inject
    WoodRepository woodRepository;

    @BindView(R.id.nameEt)
    EditText nameEt;

    @BindView(R.id.saveBtn)
    TextView saveBtn;

    /**
     * Null until onCreate, and null in add mode until a valid save replaces it with a new Species.
     */
    private Species species;
    // 1: editing an existing species, 2: adding a new one
    private int mode = 1;

    /**
     * Null is a valid argument and selects add mode.
     */
    public static SpeciesEditDialogFragment newInstance(Species species) {
        Bundle args = new Bundle();
        args.putSerializable("speciesKey", species);
        SpeciesEditDialogFragment fragment = new SpeciesEditDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        species = (Species) getArguments().getSerializable("speciesKey");

        // Supplies bus and woodRepository before any save.
        NotApp.component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_species,
                container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (species == null) {
            mode = 2;
            saveBtn.setText(getString(R.string.add));
        } else {
            nameEt.setText(species.getName());
        }
    }

    @OnClick(R.id.saveBtn)
    public void onClick() {
        String name = nameEt.getText().toString();
        // The empty check comes first in both modes, so an empty name saves nothing and the dialog
        // stays open.
        if (name.isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.check_data),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // In add mode a new Species is created only after the name passes the check.
        if (mode == 2) {
            species = new Species();
        }

        species.setName(name);

        if (mode == 2) {
            woodRepository.addSpecies(species);
        } else {
            // updateSpecies may throw SQLException; the error toast is shown, and the refresh post
            // and dismiss below still run.
            try {
                woodRepository.updateSpecies(species);
            } catch (SQLException e) {
                Toast.makeText(getContext(), getString(R.string.error_occured),
                        Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        bus.post(new RefreshListEvent());
        this.dismiss();
    }

}
