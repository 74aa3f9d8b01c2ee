package de.talnolor.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.talnolor.android.R;
import de.talnolor.data.Location;

import app.theme.BaseScreen;
import app.theme.StationBoardScreen;
import app.theme.TalnolorViewNavigation;

/**
 * The app's main activity: hosts the screens in a container inside the navigation drawer's layout,
 * shows the start page, and opens the inter-app URLs that other parts of the app send
 * (&lt;scheme&gt;://stboard?input=&lt;station&gt;, &lt;scheme&gt;://query?S=&lt;start&gt;[&amp;Z=&lt;target&gt;]).
 */
public class TalnolorApp extends AppCompatActivity {
    private TalnolorViewNavigation navigation;

    /**
     * The widget types that this activity configures; null in the main app.
     */
    public String[] getWidgetTypes() {
        return null;
    }

    public TalnolorViewNavigation getNavigation() {
        return navigation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haf_activity_main);
        navigation = new TalnolorViewNavigation(this, R.id.screen_container);
        if (savedInstanceState == null && !openInterappUrl(getIntent())) {
            navigation.showStartPage(createStartPage());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openInterappUrl(intent);
    }

    /**
     * The screen that the app starts with.
     */
    protected BaseScreen createStartPage() {
        return StationBoardScreen.newInstance(null);
    }

    /**
     * Opens the screen that an inter-app URL names; false when the intent holds none.
     */
    public boolean openInterappUrl(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || !getString(de.talnolor.R.string.haf_interapp_intent_filter_scheme).equals(uri.getScheme())) {
            return false;
        }
        if ("stboard".equals(uri.getHost())) {
            String input = uri.getQueryParameter("input");
            BaseScreen board = StationBoardScreen.newInstance(input == null || input.isEmpty() ? null : new Location(input));
            if (getSupportFragmentManager().findFragmentById(R.id.screen_container) == null) {
                navigation.showStartPage(board);
            } else {
                navigation.showScreen(board, 0);
            }
            return true;
        }
        return false;
    }
}
