/*
 * Adds the view made by FragmentContainerFactory to an activity's content and commits a fragment
 * into the id fragment_map. The test then checks that the fragment's view sits directly inside
 * that created view, so fragment transactions by that id reach it.
 */
package app.theme;

import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.talnolor.android.R;

@RunWith(RobolectricTestRunner.class)
public class FragmentContainerFactoryTest {
    @Test
    public void fragmentTransactionsReachTheCreatedContainer() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(new FragmentContainerFactory(root).createView());

        Fragment fragment = new Fragment(android.R.layout.simple_list_item_1);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_map, fragment).commitNow();
        // assertSame requires the fragment view's parent to be the very view that fragment_map
        // finds in the root.
        assertSame(root.findViewById(R.id.fragment_map), fragment.requireView().getParent());
    }
}
