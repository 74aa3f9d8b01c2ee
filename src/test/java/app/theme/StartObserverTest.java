/*
 * Tests StartObserver against a real fragment lifecycle. The observer gets a boolean holder and
 * the fragment, and the test follows the holder's value over two starts of the activity.
 */
package app.theme;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kotlin.jvm.internal.Ref;

@RunWith(RobolectricTestRunner.class)
public class StartObserverTest {
    @Test
    public void clearsTheFlagOnceOnStart() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        Fragment fragment = new Fragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        // Kotlin's Ref.BooleanRef is a mutable holder, so the observer can change the value the
        // test reads.
        Ref.BooleanRef started = new Ref.BooleanRef();
        started.element = true;
        // The activity is only created, so the fragment has not started yet and adding the
        // observer leaves the flag set.
        fragment.getLifecycle().addObserver(new StartObserver(started, fragment));
        assertTrue(started.element);

        // The first start clears the flag.
        controller.start();
        assertFalse(started.element);

        // Removed after the first start: a second start leaves the flag alone.
        started.element = true;
        controller.stop().start();
        assertTrue(started.element);
    }
}
