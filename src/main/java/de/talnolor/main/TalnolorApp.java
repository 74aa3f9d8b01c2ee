/*
 * Hosts the app's screens in one container, with a drawer menu and an emergency action in the
 * options menu. onCreate sets up widget storage, the navigation, the tooltip and the drawer. On a
 * fresh start it then configures a widget, opens an inter-app URL from the launch intent, or shows
 * the start page. Later intents reach the same URL handling through onNewIntent. Permission
 * answers from askPermissions go to whatever screen the container holds when they arrive.
 */
package de.talnolor.main;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

import de.talnolor.android.R;
import de.talnolor.android.TalnolorWidgetProvider;
import de.talnolor.app.menu.TalnolorDrawerProvider;
import de.talnolor.app.menu.actions.ShowEmergencyMenuAction;
import de.talnolor.data.Location;
import de.talnolor.tooltip.TooltipBuilder;
import de.talnolor.utils.InterappUtils;
import de.talnolor.widget.services.WidgetService;

import app.theme.BaseScreen;
import app.theme.DialRequestScreen;
import app.theme.DialRequestViewModel;
import app.theme.LocationSearchScreen;
import app.theme.StationBoardScreen;
import app.theme.TalnolorConnectionRequestParams;
import app.theme.TalnolorViewNavigation;
import app.theme.WidgetStorageManager;

/**
 * The app's main activity: hosts the screens in a container inside the navigation drawer's layout,
 * shows the start page (the dial screen), and opens the inter-app URLs that other parts of the app
 * send (&lt;scheme&gt;://stboard?input=&lt;station&gt;, &lt;scheme&gt;://query?S=&lt;start&gt;[&amp;Z=&lt;target&gt;]).
 * Started to configure a widget, it configures the type that getWidgetTypes() gives.
 */
public class TalnolorApp extends AppCompatActivity {
    private TalnolorViewNavigation navigation;
    private int appWidgetId;
    private TooltipBuilder tooltipBuilder;
    private final TalnolorDrawerProvider drawerProvider = new TalnolorDrawerProvider();
    private ActionBarDrawerToggle drawerToggle;
    /**
     * The action gets this activity through a supplier instead of a reference taken during field
     * initialisation.
     */
    private final ShowEmergencyMenuAction emergencyAction = new ShowEmergencyMenuAction(() -> this);
    /**
     * Registering in a field initialiser happens before the activity starts, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String[]> permissionRequest = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);

    /**
     * The widget types that this activity configures; null in the main app.
     */
    public String[] getWidgetTypes() {
        // Returning null here keeps this class out of widget configuration.
        return null;
    }

    public TalnolorViewNavigation getNavigation() {
        return navigation;
    }

    public TooltipBuilder getTooltipBuilder() {
        return tooltipBuilder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Storage is initialised before any screen is created.
        WidgetStorageManager.init(getApplicationContext());
        setContentView(R.layout.haf_activity_main);
        navigation = new TalnolorViewNavigation(this, R.id.screen_container);
        tooltipBuilder = new TooltipBuilder(findViewById(R.id.tooltip_text));
        setUpDrawer();
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the shown screens itself.
        if (savedInstanceState == null) {
            // Both conditions are needed: a configuring activity opened any other way still opens
            // a URL or its start page.
            if (getWidgetTypes() != null && AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(getIntent().getAction())) {
                configureWidget();
            } else if (!openInterappUrl(getIntent())) {
                navigation.showStartPage(createStartPage());
            }
        }
    }

    /**
     * Shows the navigation menu of the drawer provider as the drawer, with its width and its toggle
     * in the action bar.
     */
    private void setUpDrawer() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        View menu = drawerProvider.getNavigationMenu(this, () -> drawerLayout.closeDrawer(GravityCompat.START));
        // Adding the menu with START gravity makes DrawerLayout treat it as the sliding drawer.
        // The callback above lets a tapped entry close it.
        drawerLayout.addView(menu, new DrawerLayout.LayoutParams(drawerProvider.getDrawerWidth((Activity) this),
                ViewGroup.LayoutParams.MATCH_PARENT, GravityCompat.START));
        drawerToggle = drawerProvider.getActionBarDrawerToggle(this, drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the indicator with the drawer's restored open or closed state, using the toggle
        // created in setUpDrawer.
        drawerToggle.syncState();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is stored so that later getIntent calls see it. An intent without a URL
        // leaves the current screen as it is.
        setIntent(intent);
        openInterappUrl(intent);
    }

    /**
     * The screen that the app starts with.
     */
    protected BaseScreen createStartPage() {
        return new DialRequestScreen();
    }

    /**
     * Opens the screen that an inter-app URL names; false when the intent holds none.
     */
    public boolean openInterappUrl(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        // The scheme comes from a string resource and is compared exactly. Any other URI, or none,
        // returns false.
        if (uri == null || !getString(de.talnolor.R.string.haf_interapp_intent_filter_scheme).equals(uri.getScheme())) {
            return false;
        }
        BaseScreen screen;
        if ("stboard".equals(uri.getHost())) {
            String input = uri.getQueryParameter("input");
            // Example: stboard?input=Central opens the board for a place named Central. A missing
            // or empty input opens it with no station.
            screen = StationBoardScreen.newInstance(input == null || input.isEmpty() ? null : new Location(input));
        } else if ("query".equals(uri.getHost())) {
            TalnolorConnectionRequestParams params = InterappUtils.readRequestParams(uri);
            screen = new DialRequestScreen();
            Bundle arguments = new Bundle();
            arguments.putSerializable(DialRequestViewModel.ARG_REQUEST, params);
            screen.setArguments(arguments);
        } else {
            return false;
        }
        // When the container holds no fragment yet, the screen becomes the start page; otherwise
        // it goes through showScreen.
        if (getSupportFragmentManager().findFragmentById(R.id.screen_container) == null) {
            navigation.showStartPage(screen);
        } else {
            navigation.showScreen(screen, 0);
        }
        return true;
    }

    /**
     * Configures a new widget of the type that getWidgetTypes() gives: its station, or its start
     * and target, picked in the location search. The choice is stored, the widget updated, and the
     * activity ends with RESULT_OK and the widget id; leaving earlier cancels.
     */
    private void configureWidget() {
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // RESULT_CANCELED is set first, so leaving before a choice reports the configuration as
        // cancelled to the widget host.
        setResult(RESULT_CANCELED);
        String type = getWidgetTypes()[0];
        FragmentManager screens = getSupportFragmentManager();
        if (TalnolorWidgetProvider.STATIONTABLE.equals(type)) {
            screens.setFragmentResultListener("widgetStation", this,
                    (key, result) -> finishWidgetConfiguration(type, (Location) result.getSerializable(key)));
            navigation.showStartPage(LocationSearchScreen.newInstance("widgetStation"));
        } else {
            screens.setFragmentResultListener("widgetStart", this, (key, result) -> {
                Location start = (Location) result.getSerializable(key);
                // The target listener is registered only once the start arrives and captures it,
                // so both places reach finishWidgetConfiguration together.
                screens.setFragmentResultListener("widgetTarget", this, (targetKey, target) ->
                        finishWidgetConfiguration(type, start, (Location) target.getSerializable(targetKey)));
                navigation.showScreen(LocationSearchScreen.newInstance("widgetTarget"), 0);
            });
            navigation.showStartPage(LocationSearchScreen.newInstance("widgetStart"));
        }
    }

    /**
     * Receives one place for the station table, or a start and a target otherwise.
     */
    private void finishWidgetConfiguration(String type, Location... places) {
        TalnolorWidgetProvider.configure(this, appWidgetId, type, places);
        WidgetService.Companion.schedule(this, new int[]{appWidgetId}, false);
        // The host gets the widget id back together with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        finish();
    }

    /**
     * Asks the user for permissions; the current screen gets the answer in onPermissionsResult.
     */
    public void askPermissions(String[] permissions) {
        permissionRequest.launch(permissions);
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        // The answer goes to the screen in the container at that moment, which need not be the one
        // that asked. Other fragments get nothing.
        Fragment screen = getSupportFragmentManager().findFragmentById(R.id.screen_container);
        if (screen instanceof BaseScreen) {
            ((BaseScreen) screen).onPermissionsResult(result);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, emergencyAction.getItemId(), 100, emergencyAction.getTitleId())
                .setShowAsAction(emergencyAction.getShowAsActionIfRoom() ? MenuItem.SHOW_AS_ACTION_IF_ROOM : MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle sees the item first, so the home button opens the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == emergencyAction.getItemId()) {
            emergencyAction.execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
