/*
 * Runs the navigation drawer, its toolbar toggle and the fragment shown in R.id.container for the
 * activities built on it. A drawer click first calls getFragmentMenu, which logs an analytics
 * event, sets isMenuFragment and returns a new fragment. It then calls onChangeFragment, which
 * rebuilds the toggle and swaps the fragment in. A menu pick clears the back stack, while a
 * fragment opened from inside another is stacked. A back-stack listener swaps the drawer icon for
 * a back arrow once two or more entries are stacked. The login, plan and promo entries start
 * activities instead of swapping fragments.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.activity.login.LoginActivity;
import com.garvafen.esporteinterativo3.activity.PlanActivity;
import com.garvafen.esporteinterativo3.activity.PromoLGActivity;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.fragment.CategorieListFragment;
import com.garvafen.esporteinterativo3.fragment.CentraldoAssinanteFragment;
import com.garvafen.esporteinterativo3.fragment.HomeFragment;
import com.garvafen.esporteinterativo3.listener.ChangeFragmentListener;

public class NavegationDrawerManager extends CastManager implements ChangeFragmentListener {

    private static final String TAG = "NavegationDrawerManager";
    private ActionBarDrawerToggle drawerToggle;
    protected FragmentManager fragmentManager;
    /**
     * Set and cleared only by the toggle's onDrawerOpened and onDrawerClosed callbacks.
     */
    protected boolean drawerIsOpen = false;
    /**
     * True from getFragmentMenu until the next onChangeFragment consumes it. It tells that call to
     * clear the back stack rather than push onto it.
     */
    protected boolean isMenuFragment = false;
    /**
     * Kept so the next initDrawer can unregister it first. Without that, every rebuild would add
     * another listener that runs on each back-stack change.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;

    private TextView txtEntrar;
    private LinearLayout llDestaques, llConteudos, llAssinar, llAjuda, llEntrar, llPromoLg;

    /**
     * Adapts the drawer to the user's state and runs at the end of every initDrawer, so the
     * entries refresh on each fragment change. A logged-in user sees "Conta" and no subscribe row,
     * while others see "Entrar" with the subscribe row. The promo row follows the user's promo
     * flag.
     */
    private void initMenuDrawer() {

        llAssinar = (LinearLayout) findViewById(R.id.ll_assinar);
        llPromoLg = (LinearLayout) findViewById(R.id.ll_promo_lg);
        txtEntrar = (TextView) findViewById(R.id.txt_entrar);

        if(user.isLogado()){
            txtEntrar.setText("Conta");
            llAssinar.setVisibility(View.GONE);
        } else {
            txtEntrar.setText("Entrar");
            llAssinar.setVisibility(View.VISIBLE);
        }

        if(!user.isLogado()){
        }

        if(user.showLGPromo()) {
            llPromoLg.setVisibility(View.VISIBLE);
        } else {
            llPromoLg.setVisibility(View.GONE);
        }

        carregaMenu();

    }

    private void carregaMenu(){

    }

    /**
     * Each call builds a new toggle and replaces the back-stack listener. onChangeFragment
     * calls this on every change, and once more for stacked fragments.
     */
    public void initDrawer() {

        // The super calls must stay so the toggle still animates its indicator; the overrides only
        // add the drawerIsOpen bookkeeping.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_open) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                drawerIsOpen = false;
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerIsOpen = true;
            }
        };

        // Read from the freshly built toggle before any override, so the else branch below can put
        // back whatever the toggle started with.
        final View.OnClickListener originalToolbarListener = drawerToggle.getToolbarNavigationClickListener();

        if (backStackListener != null) {
            getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                // Example: a menu pick clears the stack and adds no entry, so the count is 0.
                // Opening a fragment from inside it makes the count 1 and keeps the drawer icon. A
                // second push makes the count 2, which shows the arrow, and tapping it pops back
                // to 1.
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    drawerToggle.setHomeAsUpIndicator(R.drawable.ic_back_icon); //new icon
                    getSupportActionBar().setHomeButtonEnabled(true);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    // The toggle hands toolbar navigation clicks to this handler only while its
                    // drawer indicator is disabled, which is why the line above turns it off
                    // first.
                    drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getSupportFragmentManager().popBackStack();
                        }
                    });
                } else {
                    drawerToggle.setDrawerIndicatorEnabled(true);
                    drawerToggle.setToolbarNavigationClickListener(originalToolbarListener);
                }
            }
        };
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        // Registers the new toggle as the drawer's listener, replacing the previous one; this is
        // what drives its onDrawerOpened and onDrawerClosed callbacks.
        drawerLayout.setDrawerListener(drawerToggle);
        // The drawer is locked in landscape and unlocked otherwise, matching
        // onConfigurationChanged.
        setDrawerState(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
        initMenuDrawer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (item.getItemId() == R.id.action_settings || drawerToggle.onOptionsItemSelected(item)) {
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // drawerToggle is only assigned in initDrawer, so initDrawer must have run before this
        // callback or syncState throws a NullPointerException.
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);

        // Only landscape and portrait are handled; any other orientation value leaves the current
        // lock state as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setDrawerState(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setDrawerState(true);
        }
    }

    @Override
    public void onChangeFragment(FragmentsManager fragment) {

        // Runs even for a null or already-shown fragment, so the toggle and the login-dependent
        // entries are rebuilt on every call.
        initDrawer();

        if (fragment != null) {
            drawerLayout.closeDrawers();

            // When the requested fragment is already shown, no transaction happens. The flag is
            // still reset so a stale menu pick can't clear the stack on a later call.
            if (checkCurrentFragment(fragment)) {
                isMenuFragment = false;
            } else {
                // Hands this activity to the new fragment as its listener, so the fragment can
                // request the next change through onChangeFragment.
                fragment.setListener(this);
                fragmentManager = getSupportFragmentManager();

                try {
                    // Menu picks clear the back stack and replace the container without a
                    // back-stack entry, so Back does not return to the previous menu screen. The
                    // flag is cleared so the next fragment opened from inside a fragment is
                    // stacked instead.
                    if (isMenuFragment) {
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        // commitAllowingStateLoss does not throw if the activity's state was
                        // already saved, but such a transaction can be lost when the activity is
                        // restored.
                        fragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
                        isMenuFragment = false;
                    } else {
                        fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(fragment.getTag()).commitAllowingStateLoss();
                        this.initDrawer();
                    }

                } catch (Exception e) {
                    // Any failure is logged and swallowed, so the container keeps showing the
                    // previous fragment.
                    Log.e(TAG, e.getMessage() + "  ----  " + e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Maps drawer positions to new fragments: 0 is HomeFragment, 1 is CategorieListFragment and 2
     * is CentraldoAssinanteFragment. Each match sets isMenuFragment. Positions 0 and 1 log a menu
     * event with the position as text ("0", "1"), while callers log their own event for 2. Any
     * other position returns null and leaves the flag untouched, so onChangeFragment then only
     * rebuilds the drawer.
     */
    public FragmentsManager getFragmentMenu(int position) {

        FragmentsManager fragment = null;

        switch (position) {
            case 0:
                TagManagerUtil.clickMenu(String.valueOf(position),
                        "Destaque", "", "",
                        utmPreferences.getUtm_source(),
                        utmPreferences.getUtm_campaign(),
                        utmPreferences.getUtm_medium(),
                        utmPreferences.getUtm_term(),
                        utmPreferences.getUtm_content());
                isMenuFragment = true;
                fragment = new HomeFragment();
                break;
            case 1:
                TagManagerUtil.clickMenu(String.valueOf(position),
                        "Conte\u00fados", "", "",
                        utmPreferences.getUtm_source(),
                        utmPreferences.getUtm_campaign(),
                        utmPreferences.getUtm_medium(),
                        utmPreferences.getUtm_term(),
                        utmPreferences.getUtm_content());
                isMenuFragment = true;
                fragment = new CategorieListFragment();
                break;
            case 2:
                isMenuFragment = true;
                fragment = new CentraldoAssinanteFragment();
                break;
        }

        return fragment;
    }

    /**
     * Returns false when the argument is null or the container is empty. It returns true only when
     * the container and the argument are both HomeFragment instances, which makes a repeated Home
     * pick a no-op.
     */
    public boolean checkCurrentFragment(FragmentsManager currentFragment) {
        boolean isCurrentFragment = false;

        if (currentFragment != null) {
            Fragment containerFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (containerFragment != null) {
                if (containerFragment.getClass().equals(HomeFragment.class)) {
                    // Fragment atual container = Home
                    if (containerFragment.getClass().equals(currentFragment.getClass())) {
                        // Fragment passado como parâmetro = Home
                        if (!(currentFragment instanceof CategorieListFragment)) {
                            // Fragment passado como parâmetro não é lista de categorias
                            isCurrentFragment = true;
                        }
                    }
                }
            }
        }

        return isCurrentFragment;
    }

    @Override
    public void onLoadCastVideo(Object obj) {
    }

    @Override
    public void onDisconnectVideoCast() {
    }

    /**
     * Enabled unlocks the drawer and shows the drawer indicator, while disabled locks it closed
     * and hides the indicator. Both branches report STATE_IDLE and then call syncState so the icon
     * is redrawn for the new mode. It needs drawerToggle to exist, which is why initDrawer calls
     * it only after building the toggle.
     */
    public void setDrawerState(boolean isEnabled) {
        if (isEnabled) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerToggle.onDrawerStateChanged(DrawerLayout.STATE_IDLE);
            drawerToggle.setDrawerIndicatorEnabled(true);
            drawerToggle.syncState();
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerToggle.onDrawerStateChanged(DrawerLayout.STATE_IDLE);
            drawerToggle.setDrawerIndicatorEnabled(false);
            drawerToggle.syncState();
        }
    }

    public void onClickDestaques(View v) {

        // getFragmentMenu is evaluated before onChangeFragment runs, so isMenuFragment is already
        // true when the transaction is chosen.
        onChangeFragment(getFragmentMenu(0));

    }

    public void onClickConteudo(View v) {

        onChangeFragment(getFragmentMenu(1));

    }

    public void onClickAjuda(View v) {

        // Logs position "4" but opens the same fragment as position 2; getFragmentMenu(2) logs
        // nothing, so one event results.
        TagManagerUtil.clickMenu(String.valueOf(4),
                "Ajuda", "", "",
                utmPreferences.getUtm_source(),
                utmPreferences.getUtm_campaign(),
                utmPreferences.getUtm_medium(),
                utmPreferences.getUtm_term(),
                utmPreferences.getUtm_content());
        drawerLayout.closeDrawers();
        onChangeFragment(getFragmentMenu(2));

    }

    public void onClickEntrar(View v) {

        drawerLayout.closeDrawers();

        // Both branches log a position "3" menu event with a different label. A logged-in user
        // gets the subscriber-center fragment, and others are sent to the login screen.
        if (user.isLogado()) {
            TagManagerUtil.clickMenu(String.valueOf(3),
                    "Conta", "", "",
                    utmPreferences.getUtm_source(),
                    utmPreferences.getUtm_campaign(),
                    utmPreferences.getUtm_medium(),
                    utmPreferences.getUtm_term(),
                    utmPreferences.getUtm_content());
            onChangeFragment(getFragmentMenu(2));
        } else {
            TagManagerUtil.clickMenu(String.valueOf(3),
                    "Entrar", "", "",
                    utmPreferences.getUtm_source(),
                    utmPreferences.getUtm_campaign(),
                    utmPreferences.getUtm_medium(),
                    utmPreferences.getUtm_term(),
                    utmPreferences.getUtm_content());
            Intent it = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(it);
            // Replaces the default transition with a slide; it has to follow startActivity
            // immediately to apply.
            overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

            // Logged after the login screen has been started, in addition to the menu event above.
            TagManagerUtil.clickLoginByMenu(
                    utmPreferences.getUtm_source(),
                    utmPreferences.getUtm_campaign(),
                    utmPreferences.getUtm_medium(),
                    utmPreferences.getUtm_term(),
                    utmPreferences.getUtm_content());
        }
    }

    public void onClickAssinar(View v) {
        // Logs a position "3" menu event and a login-by-menu event, then starts the plan screen
        // with the same slide transition.
        TagManagerUtil.clickMenu(String.valueOf(3),
                "Assinar", "", "",
                utmPreferences.getUtm_source(),
                utmPreferences.getUtm_campaign(),
                utmPreferences.getUtm_medium(),
                utmPreferences.getUtm_term(),
                utmPreferences.getUtm_content());
        Intent it = new Intent(getApplicationContext(), PlanActivity.class);
        startActivity(it);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        TagManagerUtil.clickLoginByMenu(
                utmPreferences.getUtm_source(),
                utmPreferences.getUtm_campaign(),
                utmPreferences.getUtm_medium(),
                utmPreferences.getUtm_term(),
                utmPreferences.getUtm_content());

    }

    public void onClickPromoLG(View v) {
        // Closes the drawer, logs a position "3" menu event and starts the promo screen.
        drawerLayout.closeDrawers();
        TagManagerUtil.clickMenu(String.valueOf(3),
                "PROMO LG", "", "",
                utmPreferences.getUtm_source(),
                utmPreferences.getUtm_campaign(),
                utmPreferences.getUtm_medium(),
                utmPreferences.getUtm_term(),
                utmPreferences.getUtm_content());
        Intent it = new Intent(getApplicationContext(), PromoLGActivity.class);
        startActivity(it);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }
}
