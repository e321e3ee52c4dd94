/*
 * Screen that lists sortyments for one measure type at a time, switched by two tabs, with add,
 * edit and delete for each entry. measureType starts as STANDING; tab position 0 selects STANDING,
 * and every other position selects LYING. Each loadSortyments call queries WoodManager for the
 * current type. The activity is the adapter's SortymentActionListener. Edit and add open a
 * SortymentEditDialogFragment under one tag, and its save posts a RefreshListEvent that is handled
 * only between onResume and onPause.
 */
package pl.com.valtator.fcaliper.settings;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.sql.SQLException;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.BaseActivity;
import pl.com.valtator.fcaliper.NotApp;
import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.fcaliper.common.db.Sortyment;
import pl.com.valtator.fcaliper.data.WoodManager;
import pl.com.valtator.notebook.R;

public class SortymentActivity extends BaseActivity implements
        TabLayout.OnTabSelectedListener, SortymentActionListener {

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
     * Starts as STANDING, the type that tab position 0 selects; read by every loadSortyments call.
     */
    private MeasureType measureType = MeasureType.STANDING;
    private ItemAdapter<Sortyment, SortymentActionListener> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sortyment);

        NotApp.component.inject(this);
        ButterKnife.bind(this);

        // Tab changes go to onTabSelected; onTabUnselected and onTabReselected do nothing.
        tabLayout.setOnTabSelectedListener(this);

        adapter = new ItemAdapter<>(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh events are handled only while the screen is in front; this load picks up changes
        // made while it was not.
        bus.register(this);
        loadSortyments();
    }

    @Override
    protected void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // Runs only on Lollipop and later and only if an action bar was set; 0 dp converts to 0
        // px, so the bar has no elevation shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(ViewUtils.convertDpToPixel(0.0F, this));
            }
        }
    }

    @Subscribe
    public void refreshData(RefreshListEvent e) {
        loadSortyments();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Example: tapping the second tab (position 1) sets LYING and reloads; any position other
        // than 0 gives LYING.
        if (tab.getPosition() == 0) {
            measureType = MeasureType.STANDING;
        } else {
            measureType = MeasureType.LYING;
        }
        loadSortyments();
    }

    @Override
    public void onEdit(Sortyment sortyment) {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        // A dialog still shown under the same tag is removed first, so only one edit dialog is
        // open; addToBackStack lets Back pop it.
        Fragment prev = getSupportFragmentManager().findFragmentByTag(
                "sortymentDetailsDialog");

        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);

        SortymentEditDialogFragment fragment = SortymentEditDialogFragment
                .newInstance(sortyment);
        fragment.show(ft, "sortymentDetailsDialog");
    }

    @Override
    public void onDelete(Sortyment sortyment) {
        // deleteSortyment may throw SQLException; the reload runs only if the delete succeeds.
        try {
            woodManager.deleteSortyment(sortyment);
            loadSortyments();
        } catch (SQLException e) {
            // On failure the list keeps its current items and the user sees a short failure toast.
            Toast.makeText(this.getApplicationContext(),
                    R.string.operation_failed, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Replaces all adapter items with the query result for the current measureType.
     */
    private void loadSortyments() {
        adapter.setItems(woodManager.listSortyments(measureType));
    }

    @OnClick(R.id.addBtn)
    public void onClick() {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag(
                "sortymentDetailsDialog");

        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);

        // Null puts the dialog in add mode.
        SortymentEditDialogFragment fragment = SortymentEditDialogFragment
                .newInstance(null);
        fragment.show(ft, "sortymentDetailsDialog");
    }

}
