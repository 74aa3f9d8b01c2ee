package de.talnolor.widget.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import de.talnolor.TestServer;
import de.talnolor.main.TalnolorApp;
import de.talnolor.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class OneFieldSearchWidgetActivityTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Builds the activity with the given intent and takes it through setup; a plain Intent carries
     * no voice results.
     */
    private static OneFieldSearchWidgetActivity start(Intent intent) {
        return Robolectric.buildActivity(OneFieldSearchWidgetActivity.class, intent).setup().get();
    }

    /**
     * Sets the field, then sends the search editor action as pressing the keyboard's search key
     * would.
     */
    private static void search(OneFieldSearchWidgetActivity activity, String text) {
        activity.searchEditText.setText(text);
        activity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Consumes the next started activity, so a second call looks at the one after it; place must
     * already be URL-encoded.
     */
    private static void assertStartsMainAppFrom(OneFieldSearchWidgetActivity activity, String place) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TalnolorApp.class.getName(), started.getComponent().getClassName());
        assertEquals("talnolor://query?S=" + place, started.getDataString());
    }

    @Test
    public void severalHitsAreListedAndATapOpensTheMainApp() throws Exception {
        OneFieldSearchWidgetActivity activity = start(new Intent());
        search(activity, "hafen");
        // The wait ends once the result list is visible, after the results have arrived.
        TestServer.awaitMain(() -> activity.resultList.getVisibility() == View.VISIBLE);
        assertEquals(2, activity.resultList.getCount());

        // Position 1 is the second hit, Talnolor Flughafen, in the order the client returns the
        // matches.
        activity.resultList.performItemClick(null, 1, 1);
        assertStartsMainAppFrom(activity, "Talnolor%20Flughafen");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneHitFromTheVoiceResultOpensTheMainAppAtOnce() throws Exception {
        // The first recognizer result becomes the field's text and is searched without a key
        // press; its single hit starts the main app, so the wait is for a started activity.
        Intent voice = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("rathaus", "rat haus")));
        OneFieldSearchWidgetActivity activity = start(voice);
        assertEquals("rathaus", activity.searchEditText.getText().toString());
        TestServer.awaitMain(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertStartsMainAppFrom(activity, "Rathaus");
    }

    @Test
    public void noHitShowsTheToastForTheConnection() throws Exception {
        OneFieldSearchWidgetActivity activity = start(new Intent());
        search(activity, "atlantis");
        // With the default network state, the search without hits reports that the search is not
        // possible and starts nothing.
        TestServer.awaitMain(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The search is not possible.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Reset so that the next wait sees only the toast of the second search.
        ShadowToast.reset();
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the same search reports the device as offline instead.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search(activity, "atlantis");
        TestServer.awaitMain(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The device is offline.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearEmptiesTheFieldAndTheMicrophoneShowsOnlyWhenEmptyWithVoiceInput() {
        // No activity resolves the speech intent yet, so the microphone stays hidden.
        OneFieldSearchWidgetActivity withoutVoice = start(new Intent());
        assertEquals(View.GONE, withoutVoice.micButton.getVisibility());

        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "speech";
        recognizer.activityInfo.name = "Recognizer";
        // Registering a resolver for AppUtils.getSpeechIntent() makes speech input available to
        // the activity started next.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(AppUtils.getSpeechIntent(), recognizer);
        OneFieldSearchWidgetActivity activity = start(new Intent());
        assertEquals(View.VISIBLE, activity.micButton.getVisibility());
        assertEquals(View.GONE, activity.deleteButton.getVisibility());

        // Any text swaps the microphone for the delete button.
        activity.searchEditText.setText("dom");
        assertEquals(View.GONE, activity.micButton.getVisibility());
        assertEquals(View.VISIBLE, activity.deleteButton.getVisibility());

        // Deleting restores the empty state: no text, with the microphone and the placeholder
        // shown again.
        activity.deleteButton.performClick();
        assertEquals("", activity.searchEditText.getText().toString());
        assertEquals(View.VISIBLE, activity.micButton.getVisibility());
        assertEquals(View.VISIBLE, activity.placeholderView.getVisibility());
    }
}
