/*
 * Runs a one-field location search for the search widget, with the input field placed as a custom
 * view in the action bar. Typed text, submitted through the keyboard action, or a voice result
 * starts a delayed search through SearchResultAdapter, which can replace a search still pending.
 * The result count chosen by SearchResultObserver decides the outcome: one result opens the main
 * app right away, several show the list, and none shows a toast. The observer is registered only
 * between onResume and onPause. The location service is bound in onCreate and released in
 * onDestroy, and a location request runs only between resume and pause when permission is granted.
 */
package de.talnolor.widget.services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import de.talnolor.app.permission.LocationPermissionChecker;
import de.talnolor.data.request.CancelableTask;
import de.talnolor.positioning.LocationService;
import de.talnolor.positioning.LocationServiceFactory;
import de.talnolor.ui.utils.DarkModeUtilsKt;
import de.talnolor.utils.AppUtils;
import de.talnolor.utils.InterappUtils;
import de.talnolor.utils.UiUtils;

import app.theme.SearchResultAdapter;
import app.theme.LocationRequestIds;
import app.theme.SearchTimerTask;
import app.theme.BaseAppCompatActivity;
import app.theme.LocationSearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class OneFieldSearchWidgetActivity extends BaseAppCompatActivity {

    @SuppressWarnings("ConstantExpression")
    public static final int defaultIndex = 0;

    public EditText searchEditText;
    public View inputView;
    public ListView resultList;
    public View progressBar;
    public View placeholderView;
    public SearchResultAdapter resultAdapter;
    public boolean voiceInputAvailable;
    public View micButton;
    public View deleteButton;
    public LocationService locationService;
    /**
     * Handle returned by bind in onCreate; onDestroy must pass the same value to release.
     */
    public int locationBindId;

    public final LocationPermissionChecker permissionChecker = new LocationPermissionChecker(this);
    public final SearchResultObserver resultObserver = new SearchResultObserver();

    public final void updateButtonVisibility() {
        // A missing edit text is treated like empty text.
        boolean isTextEmpty = searchEditText == null || TextUtils.isEmpty(searchEditText.getText());

        if (deleteButton != null) {
            deleteButton.setVisibility(isTextEmpty ? View.GONE : View.VISIBLE);
        }

        if (micButton != null) {
            // The mic shows only when the field is empty and voice input exists; for example,
            // empty text with voice available gives delete GONE and mic VISIBLE.
            micButton.setVisibility(!isTextEmpty || !voiceInputAvailable ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The flags are used as three states in this class: placeholder (true, false, false), loading
     * (false, true, false) and results (false, false, true, adapter).
     */
    public final void setViewVisibility(boolean showPlaceholder, boolean showProgressBar, boolean showResultList, ListAdapter adapter) {
        if (placeholderView != null) {
            placeholderView.setVisibility(showPlaceholder ? View.VISIBLE : View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(showProgressBar ? View.VISIBLE : View.GONE);
        }
        if (resultList != null) {
            resultList.setVisibility(showResultList ? View.VISIBLE : View.GONE);
            // The adapter is attached only while the list is shown; hiding the list also detaches
            // it.
            resultList.setAdapter(showResultList && adapter != null ? adapter : null);
        }
    }

    /**
     * Only editor actions and voice results call this; typing alone just updates the buttons
     * through SearchTextWatcher.
     */
    public final void startSearch(String searchInput) {
        /* Show progress bar */
        this.setViewVisibility(false, true, false, null);

        /* Cancel a pending search */
        SearchResultAdapter adapter = resultAdapter;
        // Cancelling the old timer drops its scheduled task, so a search started within the 1000
        // ms delay replaces the earlier one before it runs.
        Timer searchTimer = adapter.searchTimer;
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        // A search that has already started is stopped through its cancelable task.
        SearchResultAdapter.SearchRequest pendingSearch = adapter.pendingSearch;
        if (pendingSearch != null) {
            CancelableTask task = pendingSearch.task;
            if (task != null) {
                task.cancel();
            }
        }

        /* Start new search after a short delay */
        adapter.pendingSearch = adapter.new SearchRequest(searchInput);
        (adapter.searchTimer = new Timer()).schedule(new SearchTimerTask(adapter), 1000L);
    }

    public final void handleVoiceResult(Intent data) {
        // An empty or null candidate list leaves the field and the search untouched.
        ArrayList<String> possibleInputs = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

        if (possibleInputs != null && !possibleInputs.isEmpty()) {
            String searchInput = possibleInputs.get(defaultIndex);

            if (this.searchEditText != null) {
                this.searchEditText.setText(searchInput);
            }
            this.startSearch(searchInput);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 96 matches the request code used by MicrophoneClickListener; cancelled results and
        // results without data are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 96
                && data != null) {
            this.handleVoiceResult(data);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Create contentView */
        this.setContentView(de.talnolor.widget.onefieldsearch.R.layout.haf_widget_onefieldsearch_screen);

        /* Use the toolbar as action bar */
        Toolbar toolbar = findViewById(de.talnolor.widget.onefieldsearch.R.id.toolbar);
        setSupportActionBar(toolbar);

        /* Adapter for the search results */
        this.resultAdapter = new SearchResultAdapter(this, android.R.layout.simple_list_item_1);
        // Starts with an empty list, so SearchResultObserver can call size() before any search.
        this.resultAdapter.results = new ArrayList<>();

        /* Initialize standard input view */
        this.inputView = LayoutInflater.from(this).inflate(
                de.talnolor.widget.onefieldsearch.R.layout.haf_widget_onefieldsearch_input, null);

        this.searchEditText = inputView.findViewById(de.talnolor.widget.onefieldsearch.R.id.widget_edittext_onefieldsearch);
        if (this.searchEditText != null) {
            /* Add listener for search editor actions */
            this.searchEditText.setOnEditorActionListener(new SearchEditorActionListener());
            this.searchEditText.addTextChangedListener(new SearchTextWatcher());
        }

        this.micButton = inputView.findViewById(de.talnolor.widget.onefieldsearch.R.id.widget_onefieldsearch_micro);
        if (this.micButton != null) {
            this.micButton.setOnClickListener(new MicrophoneClickListener());
        }

        this.deleteButton = inputView.findViewById(
                de.talnolor.widget.onefieldsearch.R.id.widget_button_onefieldsearch_delete);
        if (this.deleteButton != null) {
            this.deleteButton.setOnClickListener(new ClearButtonClickListener());
        }

        /* List views */
        this.placeholderView = findViewById(de.talnolor.widget.onefieldsearch.R.id.widget_placeholder_onefieldsearch);
        this.progressBar = findViewById(de.talnolor.widget.onefieldsearch.R.id.widget_progressbar_onefieldsearch);
        this.resultList = findViewById(de.talnolor.widget.onefieldsearch.R.id.widget_resultlist_onefieldsearch);
        if (this.resultList != null) {
            this.resultList.setOnItemClickListener(new ResultItemClickListener());
        }

        // Read once per creation; updateButtonVisibility relies on it to show or hide the mic.
        this.voiceInputAvailable = AppUtils.isVoiceInputAvailable(this);
        this.setViewVisibility(true, false, false, null);
        this.updateButtonVisibility();

        this.locationService = LocationServiceFactory.getLocationService(this);
        // Binding happens even without location permission; the location is requested only later
        // in onResume.
        this.locationBindId = this.locationService.bind();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        this.locationService.release(this.locationBindId);

        // Ends the last search timer's thread, which holds the adapter and this activity.
        if (resultAdapter.searchTimer != null) {
            resultAdapter.searchTimer.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so results that arrive while paused do not open
        // the app or show toasts.
        resultAdapter.unregisterDataSetObserver(resultObserver);

        // Cancels only under the same permission condition under which onResume requested a
        // location.
        if (locationService != null && permissionChecker.areAllPermissionsGranted()) {
            this.locationService.cancelRequest(LocationRequestIds.getRequestId());
        }
    }

    @Override
    public final void onResume() {
        ActionBar actionBar = getSupportActionBar();
        // The custom view is set only once; a view can have only one parent, so it is detached
        // from any earlier parent first.
        if (actionBar != null
                && actionBar.getCustomView() != this.inputView) {
            /* Initialize actionbar with input view */
            if (this.inputView.getParent() != null) {
                ((ViewGroup) this.inputView.getParent()).removeView(this.inputView);
            }
            actionBar.setCustomView(this.inputView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            actionBar.setDisplayShowCustomEnabled(true);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Lets a launching intent that carries speech results start a search directly.
            this.handleVoiceResult(intent);
            // Clearing the intent means later resumes skip the voice handling.
            this.setIntent(null);
        }

        super.onResume();
        // The search runs only after its 1000 ms delay, by which time this observer is registered.
        resultAdapter.registerDataSetObserver(resultObserver);

        if (permissionChecker.areAllPermissionsGranted()) {
            this.locationService.requestLocation(LocationRequestIds.getRequestId());
        }

        DarkModeUtilsKt.setDarkmodeIfAvailable();
    }

    public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            /* Hide keyboard */
            OneFieldSearchWidgetActivity.this.searchEditText.clearFocus();
            // The keyboard is hidden for every editor action, even when the field is empty.
            InputMethodManager manager = (InputMethodManager) OneFieldSearchWidgetActivity.this.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(OneFieldSearchWidgetActivity.this.searchEditText.getWindowToken(), 0);

            /* Start new search */
            String input = view.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                OneFieldSearchWidgetActivity.this.startSearch(input);
            }
            // Returning true consumes every editor action, so the system does not process it
            // further.
            return true;
        }
    }

    public final class SearchTextWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // nothing to do
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // nothing to do
        }

        @Override
        public final void afterTextChanged(Editable s) {
            OneFieldSearchWidgetActivity.this.updateButtonVisibility();
        }
    }

    public final class MicrophoneClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // The result returns through onActivityResult with request code 96.
            Intent intent = AppUtils.getSpeechIntent();
            /* 96 is the request code of the voice input */
            OneFieldSearchWidgetActivity.this.startActivityForResult(intent, 96);
        }
    }

    public final class ClearButtonClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            if (OneFieldSearchWidgetActivity.this.searchEditText != null) {
                // Clearing the text fires SearchTextWatcher, which shows the mic again if voice
                // input is available.
                OneFieldSearchWidgetActivity.this.searchEditText.setText("");
            }
            OneFieldSearchWidgetActivity.this.setViewVisibility(true, false, false, null);
        }
    }

    /**
     * Reacts each time the adapter reports a change, choosing the view state from the number of
     * results.
     */
    public final class SearchResultObserver extends DataSetObserver {
        @Override
        public final void onChanged() {
            super.onChanged();

            OneFieldSearchWidgetActivity activity = OneFieldSearchWidgetActivity.this;
            int resultLength = activity.resultAdapter.results.size();

            // A single match goes straight to the main app with that location, and only the
            // placeholder stays visible here.
            if (resultLength == 1) {
                activity.setViewVisibility(true, false, false, null);
                String requestParams = InterappUtils.createInterAppUrlFromRequestParams(activity,
                        activity.resultAdapter.results.get(defaultIndex));
                InterappUtils.makeInterappCall(activity, activity.getApplicationInfo().packageName,
                        "de.talnolor.main.TalnolorApp", requestParams);
            } else if (resultLength > 1) {
                activity.setViewVisibility(false, false, true, activity.resultAdapter);
            } else {
                // With no results, the toast tells an offline device apart from a search that
                // found nothing.
                activity.setViewVisibility(true, false, false, null);
                if (AppUtils.isDeviceOnline(activity)) {
                    UiUtils.showToast(activity,
                            de.talnolor.widget.onefieldsearch.R.string.haf_error_code_REQUEST_SEARCHMODE_IMPOSSIBLE,
                            Toast.LENGTH_LONG);
                } else {
                    UiUtils.showToast(activity,
                            de.talnolor.widget.onefieldsearch.R.string.haf_error_code_DEVICE_OFFLINE,
                            Toast.LENGTH_LONG);
                }
            }
        }
    }

    public final class ResultItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> l, View v, int position, long id) {
            OneFieldSearchWidgetActivity activity = OneFieldSearchWidgetActivity.this;

            List<LocationSearchResult> results = activity.resultAdapter.results;
            // The bounds check ignores clicks on positions the current result list does not have.
            if (results != null && position < results.size()) {
                String interappRequest = InterappUtils.createInterAppUrlFromRequestParams(activity,
                        results.get(position));
                InterappUtils.makeInterappCall(activity, activity.getApplicationInfo().packageName,
                        "de.talnolor.main.TalnolorApp", interappRequest);
                // Closes the search screen after handing the chosen location to the main app.
                activity.finish();
            }
        }
    }
}
