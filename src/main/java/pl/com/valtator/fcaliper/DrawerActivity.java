/*
 * Hosts the main screen: a navigation drawer whose items each put a fresh fragment into
 * containerDrawer through BaseActivity.showFragment. onCreate injects the fields from
 * NotApp.component, calls stateManager.loadRegistration(), and then wires the drawer toggle to the
 * action bar. onNavigationItemSelected serves as the drawer's listener. On a fresh start onCreate
 * also calls it directly, so the measure section appears without a click. Injection has to come
 * before loadRegistration, because stateManager is null until inject runs.
 */
package pl.com.valtator.fcaliper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import pl.com.valtator.fcaliper.data.PrefsState;
import pl.com.valtator.fcaliper.export.ExportFragment;
import pl.com.valtator.fcaliper.login.RegisterFragment;
import pl.com.valtator.fcaliper.note.GeneralOptionsFragment;
import pl.com.valtator.fcaliper.settings.SettingsFragment;
import pl.com.valtator.fcaliper.show.ListFragment;
import pl.com.valtator.notebook.R;

/**
 * Main screen: a navigation drawer that shows one section at a time, new measurement first.
 */
public class DrawerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Inject
    Bus bus;

    @Inject
    SharedPreferences prefs;

    @Inject
    PrefsState stateManager;

    private DrawerLayout drawerLayout;
    /**
     * Kept as a field so that onOptionsItemSelected can pass the home button to it.
     */
    private ActionBarDrawerToggle toggle;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DrawerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // Must run before stateManager is used on the next line, since injected fields stay null
        // until this call.
        NotApp.component.inject(this);
        stateManager.loadRegistration();
        drawerLayout = findViewById(R.id.drawerLayout);
        toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open_menu, R.string.close_menu);
        // As a drawer listener, the toggle's icon follows the drawer as it slides. syncState
        // afterwards makes the icon match the drawer's current open or closed state.
        drawerLayout.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Only on a fresh start. After recreation the FragmentManager restores the fragment that
        // was shown, and replacing it here would discard that state.
        if (savedInstanceState == null) {
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_measure));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button to open or close the drawer. Every other item falls
        // through to the default handling.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        // Any id not listed here, nav_measure included, reaches the default branch and shows
        // GeneralOptionsFragment.
        switch (item.getItemId()) {
            case R.id.nav_list:
                fragment = ListFragment.newInstance();
                break;
            case R.id.nav_export:
                fragment = ExportFragment.newInstance();
                break;
            case R.id.nav_settings:
                fragment = SettingsFragment.newInstance();
                break;
            case R.id.nav_register:
                fragment = RegisterFragment.newInstance();
                break;
            default:
                fragment = GeneralOptionsFragment.newInstance();
        }
        // Checking the item highlights it in the drawer, and the title follows the chosen section.
        // Returning true tells NavigationView that the selection was handled.
        item.setChecked(true);
        setTitle(item.getTitle());
        showFragment(R.id.containerDrawer, fragment);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
