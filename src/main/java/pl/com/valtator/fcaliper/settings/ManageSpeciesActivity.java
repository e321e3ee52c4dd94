/*
 * Screen that lists tree species and lets the user add, edit or delete them. It reuses the
 * sortyment layout with the tabs hidden and fills an ItemAdapter from WoodManager on every resume.
 * It acts as the adapter's SpeciesActionListener. Add and edit both open a
 * SpeciesEditDialogFragment under one fragment tag, and that dialog posts a RefreshListEvent on
 * the bus, which refreshData receives only between onResume and onPause. Delete goes straight to
 * WoodManager and reloads at once.
 */
package pl.com.valtator.fcaliper.settings;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.BaseActivity;
import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.common.db.Species;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.notebook.R;

public class ManageSpeciesActivity extends BaseActivity implements
        SpeciesActionListener {

    @Inject
    Bus bus;

    @Inject
    WoodManager woodManager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.addBtn)
    ImageButton addBtn;

    /**
     * Created in onCreate with this activity as listener, so edit and delete taps on rows come
     * back to onEdit and onDelete.
     */
    private ItemAdapter<Species, SpeciesActionListener> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sortyment);

        // Injection and binding must come before the adapter setup below, which needs recyclerView
        // and later woodManager.
        NotApp.component.inject(this);
        ButterKnife.bind(this);

        adapter = new ItemAdapter<>(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        setupToolbar();
    }

    /**
     * Replaces the adapter's whole list with a fresh query; called on resume, on a bus refresh and
     * after a delete.
     */
    private void loadSpecies() {
        adapter.setItems(woodManager.listSpecies());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits refresh events to while the screen
        // is in front; the load picks up changes made while it was not.
        bus.register(this);
        loadSpecies();
    }

    @Subscribe
    public void refreshData(RefreshListEvent e) {
        loadSpecies();
    }


    @Override
    protected void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    private void setupToolbar() {
        // The tab bar of the shared layout has no role on this screen.
        tabLayout.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
    }

    @Override
    public void onEdit(Species species) {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        // Any dialog still shown under the same tag is removed in the same transaction, so at most
        // one edit dialog is open; addToBackStack lets Back undo the show.
        Fragment prev = getSupportFragmentManager().findFragmentByTag(
                "dialManagetag");

        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);

        // A non-null species opens the dialog in edit mode with its name filled in.
        SpeciesEditDialogFragment fragment = SpeciesEditDialogFragment
                .newInstance(species);
        fragment.show(ft, "dialManagetag");
    }

    @Override
    public void onDelete(Species species) {
        // No bus event is needed here because the list is reloaded directly.
        woodManager.deleteSpecies(species);
        loadSpecies();
    }

    /**
     * Bound to the add button; repeats onEdit's dialog steps but passes no species.
     */
    @OnClick(R.id.addBtn)
    public void onClick() {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag(
                "dialManagetag");

        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);

        // Null makes the dialog switch to add mode.
        SpeciesEditDialogFragment fragment = SpeciesEditDialogFragment
                .newInstance(null);
        fragment.show(ft, "dialManagetag");
    }

}
