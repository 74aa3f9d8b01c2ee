package app.common.ar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import de.talnolor.ar.ARActivity;

/**
 * Draws the AR overlay, every 150 ms on the UI thread. It puts the entries' views into the stations
 * container, moves them with the heading (columns) and the tilt (rows), hides those out of view,
 * selects the item in the centre while autoCenter is on, and shows an arrow towards a selected
 * item out of view.
 */
public class PeriodicTimerTask extends java.util.TimerTask {
    /** Tilting the device up by this many degrees shows the farthest rows. */
    public static final float FULL_TILT = 45f;

    private final ARActivity activity;

    public PeriodicTimerTask(ARActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(this::draw);
    }

    public void draw() {
        ARActivity a = activity;
        if (!a.positionsReady || a.mode != 0 || a.angularWidth <= 0
                || !(a.headingChanged || a.orientationChanged || a.listUpdated)) {
            return;
        }
        if (a.listUpdated) {
            // New entries or new places: the views go in again in list order, farthest first, so
            // nearer items lie on top.
            a.stationsContainer.removeAllViews();
            for (MapEntry entry : a.entries) {
                entry.view = a.createEntryView(entry, false, entry.view);
                if (entry.view.getParent() != null) {
                    ((ViewGroup) entry.view.getParent()).removeView(entry.view);
                }
                a.stationsContainer.addView(entry.view, new AbsoluteLayout.LayoutParams(a.itemWidthCells,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
            }
            a.listUpdated = false;
        }
        a.headingChanged = false;
        a.orientationChanged = false;

        int width = a.stationsContainer.getWidth();
        int height = a.stationsContainer.getHeight();
        // The screen shows the columns around the heading and, tilted up, rows farther away.
        int leftColumn = a.angleToColumn(a.heading) - width / 2;
        int topRow = (int) (Math.max(0, Math.min(FULL_TILT, a.tilt)) / FULL_TILT * Math.max(0, a.rowCount - height));

        MapEntry centre = null;
        int centreOffset = a.itemWidthCells / 2;
        int selectedX = 0;
        for (MapEntry entry : a.entries) {
            if (entry.view == null) continue;
            // An item stands centred on its column.
            int x = screenX(entry.column, leftColumn, a.angularWidth) - a.itemWidthCells / 2;
            int y = height - a.itemHeightCells - (entry.row - topRow);
            boolean visible = entry.column >= 0 && x > -a.itemWidthCells && x < width && y > -a.itemHeightCells && y < height;
            if (entry == a.selectedEntry) selectedX = x;
            if (!visible) {
                entry.view.setVisibility(View.GONE);
                continue;
            }
            AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) entry.view.getLayoutParams();
            params.x = x;
            params.y = y;
            if (entry == a.selectedEntry) params.height = height - y;
            entry.view.setLayoutParams(params);
            entry.view.setVisibility(View.VISIBLE);
            int offset = Math.abs(x + a.itemWidthCells / 2 - width / 2);
            if (offset < centreOffset) {
                centre = entry;
                centreOffset = offset;
            }
        }
        if (a.autoCenter && centre != null && centre != a.selectedEntry) {
            a.showEntry(centre, true);
        }
        boolean selectedOut = a.selectedEntry != null && a.selectedEntry.view != null
                && a.selectedEntry.view.getVisibility() != View.VISIBLE;
        a.arrowLeft.setVisibility(selectedOut && selectedX < 0 ? View.VISIBLE : View.INVISIBLE);
        a.arrowRight.setVisibility(selectedOut && selectedX >= 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /** The x of a grid column on screen, the shorter way round the circle from the left edge. */
    static int screenX(int column, int leftColumn, int angularWidth) {
        return Math.floorMod(column - leftColumn + angularWidth / 2, angularWidth) - angularWidth / 2;
    }
}
