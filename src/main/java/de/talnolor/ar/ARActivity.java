/*
 * Shows nearby stations as items over a live camera preview, placed by compass bearing and
 * distance. A location fix reaches onLocationUpdate, which starts StationTask to fetch up to 25
 * stations under 2000 m. That result replaces entries and starts PositionTask, which gives each
 * entry a grid column from its bearing and a row from its distance. The grid is sized once, in a
 * pre-draw listener set in onResume, and positioning places nothing before that. onSensorChanged
 * keeps heading and tilt current, selecting an entry runs DepartureTask to fill the line chips and
 * departure list, and setMode and PositionTask lock on the activity around the shared entry lists.
 */
package de.talnolor.ar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.common.ar.CancelDepartureListener;
import app.common.ar.CancelLocatingListener;
import app.common.ar.CancelStationsListener;
import app.common.ar.DepartureLoadedCallback;
import app.common.ar.LastLocationCallback;
import app.common.ar.MapEntry;
import app.common.ar.NoLocationListener;
import app.common.ar.PeriodicTimerTask;
import app.common.ar.ProductType;
import app.common.ar.RetryDeparturesListener;
import app.common.ar.RetryStationsListener;
import app.common.ar.ShowErrorRunnable;
import app.common.ar.ShowNetworkErrorRunnable;
import app.common.ar.StationListAdapter;
import app.common.ar.StationsProgressCancelListener;
import app.common.ar.YesLocationListener;
import app.common.data.Departure;
import app.common.data.DepartureList;
import app.common.data.RequestOptions;
import app.common.data.request.departure.DepartureRequest;
import app.common.data.request.departure.DepartureRequestParams;
import app.common.data.request.station.StationRequest;
import app.common.data.request.station.StationRequestFactory;
import app.common.request.RequestHelper;
import app.common.screen.ScreenHost;
import app.common.screen.ScreenSettings;
import app.common.screen.ScreenState;
import app.common.screen.callback.ScreenCallbacks;
import app.common.util.CollectionUtils;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;
import de.talnolor.positioning.GeoPositioning;
import de.talnolor.positioning.ILocationServiceListener;
import de.talnolor.positioning.LocationService;
import de.talnolor.positioning.LocationServiceFactory;
import de.talnolor.positioning.request.LocationServiceRequest;
import de.talnolor.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

import service.client.core.request.RequestFactory;

/**
 * Serves as a ScreenHost only for getActivity and getContext; getConfig, getCallbacks and
 * getPreferences throw UnsupportedOperationException, so callers of this host must not use them.
 */
public class ARActivity extends AppCompatActivity implements SensorEventListener, ScreenHost {
    public final static int defaultFlags = 0;
    public CameraPreview cameraPreview;
    /**
     * Pitch in degrees computed in onSensorChanged from the accelerometer's x and z axes.
     */
    public double tilt;
    /**
     * Compass azimuth smoothed over recent samples, plus 90 degrees, kept in [0, 360); written
     * only by onSensorChanged.
     */
    public float heading = 0;
    /**
     * Both change flags start true and are only ever set to true in this class, never cleared
     * here; busy is only read, in onResume, where it suppresses the locating dialog.
     */
    public boolean headingChanged = true, orientationChanged = true, busy;
    /**
     * currentLocation is the last fix that passed the accuracy and 50 m filters; stationLocation
     * is the fix the station list was last loaded or offered for, and it drives the 500 m reload
     * check.
     */
    public Location currentLocation, stationLocation;
    public Criteria criteria;
    public TextView infoBar, stationName, stationDistance, entryName, entryDistance;
    public LayoutInflater inflater;
    public LocationCallback locationCallback;
    public DepartureList departures;
    public FrameLayout frames;
    /**
     * Created with the activity, so runnables posted from location callbacks run on the thread
     * that built the activity.
     */
    public Handler handler = new Handler();
    public SensorManager sensorManager;
    public LocationManager locationManager;
    public Timer timer;
    public DepartureTask departureTask;
    public PositionTask positionTask;
    public StationTask stationTask;
    /**
     * Cleared at the start of every PositionTask run and set again only when all entries have been
     * placed.
     */
    public boolean positionsReady = false;
    /**
     * 0 shows the stations frame and 1 the entry-point frame; setMode is the only writer besides
     * the initial value.
     */
    public int mode = 0;
    /**
     * Replaced as a whole by StationTask's list on success; PositionTask sorts, places and
     * reverses it in place.
     */
    public ArrayList<MapEntry> entries = new ArrayList<>();
    /**
     * Laid out by layoutEntries and cleared by setMode(1); nothing in this class adds to it.
     */
    public ArrayList<MapEntry> pendingEntries = new ArrayList<>();
    public ArrayList<ProductType> productTypes;
    public AlertDialog locationDialog;
    /**
     * listUpdated is only ever set to true here. autoCenter is true while no entry was picked by
     * hand, and showEntry uses it to ignore animated selections. launchedWithLocation suppresses
     * the location request when the intent carried a place.
     */
    public boolean listUpdated, autoCenter = true, launchedWithLocation = false;
    /**
     * Latest raw readings of each sensor, copied in onSensorChanged and combined into a rotation
     * matrix there.
     */
    public float[] magneticValues = new float[3];
    public float[] accelerometerValues = new float[3];
    /**
     * Ring of the 10 most recent azimuths, newest first; null until the first usable orientation
     * fills every slot with that value.
     */
    public float[] azimuthHistory;
    /**
     * All four stay 0 until the pre-draw listener in onResume measures stationsContainer; code
     * that places entries returns early while angularWidth or rowCount is 0.
     */
    public int itemWidthCells = 0, itemHeightCells = 0, angularWidth = 0, rowCount = 0;
    /**
     * serviceBindId holds the bind made in onCreate until onDestroy; locationBindId is -1 whenever
     * no bind for the location request is held.
     */
    public int serviceBindId, locationBindId = -1;
    public LocationServiceRequest locationRequest;
    public LocationService locationService;
    public AbsoluteLayout stationsContainer;
    public LinearLayout stationsFrame, entryPointFrame, moreContainer, linesContainer, leftContainer, rightContainer, stationsInfoContainer, entryInfoContainer;
    public LinearLayout entryPointView;
    public KrakenLayout entryPointContainer;
    public ImageView arrowLeft, arrowRight;
    public MapEntry selectedEntry, highlightedEntry;
    public ListView departureList;
    public ProgressBar departuresProgress;
    public ProgressDialog progressDialog;
    public AbsoluteLayout itemsContainer;
    public ImageButton entryPointsButton;
    public Button backButton;
    /**
     * Offers three actions for the selected entry: reload its departures, or release the camera,
     * finish and open the main app with a route query or a station board for the station's name.
     */
    public View.OnClickListener departureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (selectedEntry != null) {
                String entries[] = {getString(de.talnolor.common.R.string.haf_ar_refresh_departures),
                        getString(de.talnolor.common.R.string.haf_ar_connection_from_here),
                        getString(de.talnolor.common.R.string.haf_ar_station_board)
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(ARActivity.this);
                builder.setTitle(getString(de.talnolor.common.R.string.haf_ar_lm_title)).setItems(entries, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // The item index matches the order of the three strings above.
                        switch (which) {
                            case 0:
                                loadDepartures(selectedEntry);
                                break;
                            case 1:
                                cameraPreview.release();
                                finish();
                                intent.setClass(ARActivity.this, TalnolorApp.class);
                                // The station name is URL-encoded, so a name with a space becomes
                                // %20 in the query value of the custom-scheme link.
                                intent.setData(Uri.parse(getString(de.talnolor.R.string.haf_interapp_intent_filter_scheme) + "://query?" + "S=" + Uri.encode(selectedEntry.station.getName())));
                                intent.setAction("android.intent.action.VIEW");
                                startActivity(intent);
                                break;
                            case 2:
                                cameraPreview.release();
                                finish();
                                intent.setClass(ARActivity.this, TalnolorApp.class);
                                intent.setData(Uri.parse(getString(de.talnolor.R.string.haf_interapp_intent_filter_scheme) + "://stboard?" + "input=" + Uri.encode(selectedEntry.station.getName())));
                                intent.setAction("android.intent.action.VIEW");
                                startActivity(intent);
                                break;
                            case 3:
                                cameraPreview.release();
                                finish();
                                break;
                        }
                    }
                });
                builder.create().show();
            }
        }
    };
    /**
     * A tap on empty space in the stations area clears the selection.
     */
    public View.OnClickListener stationsContainerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showEntry(null, false);
        }
    };
    /**
     * Switches to the entry-point view (mode 1).
     */
    public View.OnClickListener entryPointsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setMode(1);
        }
    };
    /**
     * Returns to the stations view (mode 0).
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setMode(0);
        }
    };
    // Orders by product type first, then by distance
    public Comparator<? super MapEntry> distanceComparator = new Comparator<MapEntry>() {
        @Override
        public int compare(MapEntry first, MapEntry second) {
            // indexOf gives the position in the productTypes list built in onCreate, so list order
            // is the sort priority. An entry of type index 2 at 800 m sorts before one of type
            // index 4 at 100 m; with equal types, 100 m sorts before 800 m.
            int firstIndex = productTypes.indexOf(first.productType);
            int secondIndex = productTypes.indexOf(second.productType);
            return firstIndex == secondIndex ? first.station.getDistance() - second.station.getDistance() : firstIndex - secondIndex;
        }
    };

    /**
     * Reuses a given view unchanged; otherwise inflates a new item without attaching it to
     * itemsContainer and starts it hidden, so whatever adds and shows it also decides its
     * position.
     */
    public final LinearLayout createEntryView(final MapEntry entry, boolean isEntrypoint, View view) {
        LinearLayout linearLayout;
        if (view == null) {
            linearLayout = (LinearLayout) inflater.inflate(R.layout.ar_item, itemsContainer, false);
            linearLayout.setVisibility(View.GONE);
            // The listener captures this entry, so a view must not be reused for a different
            // entry.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEntryClick(entry);
                }
            });

            ((TextView) linearLayout.findViewById(R.id.name)).setText(entry.station.getName());
            final ProductType pt = entry.productType;
            // Entry points swap in their own icon; other items keep the layout's image.
            if (isEntrypoint) ((ImageView) linearLayout.findViewById(de.talnolor.R.id.image)).setImageResource(R.drawable.ar_item_entrypoint);
            LinearLayout toplayout = (LinearLayout) linearLayout.findViewById(R.id.traffic);
            toplayout.setBackgroundResource(pt.topDrawable);
        } else {
            linearLayout = (LinearLayout) view;
        }

        return linearLayout;
    }

    /**
     * Maps a bearing onto the angularWidth columns of one full turn. With angularWidth 14400, 90
     * degrees gives 90/360*14400-1 = 3599; an angle of exactly 0 gives 0.
     */
    public final int angleToColumn(float angle) {
        return (int) ((angle != 0) ? ((angle % 360) / 360.0f * angularWidth - 1.0f) : 0);
    }

    /**
     * In mode 0 a tap selects the entry by hand; in any other mode it toggles the highlight.
     */
    public void onEntryClick(MapEntry entry) {
        if (entry != null) {
            switch (mode) {
                case 0:
                    // Tapping the already selected entry clears it only when it was picked by
                    // hand; an entry that was auto-centred becomes a manual selection instead.
                    if (entry == selectedEntry && autoCenter == false) {
                        showEntry(null, false);
                    } else {
                        showEntry(entry, false);
                    }
                    break;
                default:
                    if (entry == highlightedEntry) {
                        highlightEntry(null);
                    } else {
                        highlightEntry(entry);
                    }
                    break;
            }
        }
    }

    /**
     * Filters fixes, repositions existing entries, and loads stations or asks before reloading
     * them. Fixes with a reported accuracy worse than 1000 m, and moves under 50 m from the last
     * accepted fix, are dropped before any state changes.
     */
    public void onLocationUpdate(Location location) {
        // Not good enough
        if (location.hasAccuracy() && location.getAccuracy() > 1000) return;

        // Ignore small movements
        if (currentLocation != null && currentLocation.distanceTo(location) < 50f)
            return;

        // Accepted before the checks below, so PositionTask and StationTask read this fix.
        currentLocation = location;

        // If already present, recalc offsets to adjust to location
        // changes
        if (entries.size() > 0) {
            // Only repositions when stations are already present; with an empty list there is
            // nothing to move.
            startPositioning();
        }

        // If location has changed by this much, update station display
        if (stationLocation == null
                || location.distanceTo(stationLocation) > 500) {

            if (stationLocation == null) {
                // The first fix loads stations at once without asking.
                loadStations(location);
            } else {
                final Location finLoc = location;

                // Ask on the UI thread whether the stations should be reloaded
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        final Location loc = finLoc;

                        // Dismiss a dialog that is still showing
                        if (locationDialog != null && locationDialog.isShowing()) {
                            locationDialog.dismiss();
                        }

                        AlertDialog.Builder adb = new AlertDialog.Builder(ARActivity.this);
                        adb.setTitle(getString(de.talnolor.common.R.string.haf_ar_location)).setMessage(getString(de.talnolor.common.R.string.haf_ar_ask_for_station_update));
                        adb.setPositiveButton(getString(R.string.haf_yes), new YesLocationListener(ARActivity.this, loc));
                        adb.setNegativeButton(getString(R.string.haf_no), new NoLocationListener(ARActivity.this));
                        locationDialog = adb.create();
                        locationDialog.show();
                    }
                });
            }

            // Updated even while the question is only being shown, so another prompt needs a
            // further 500 m move from this point.
            stationLocation = location;
        }

        // A real fix ends the locating progress dialog started in onResume.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // Computes grid positions for the pending entries; only done while all
    // entries are still at the initial position -2000,-2000
    public void layoutEntries(Location currentLoc) {
        int count = pendingEntries.size();

        // Returns without work when there is nothing to place, the grid has not been measured, or
        // the first pending entry already has a position.
        if (count <= 0
                || angularWidth <= 0
                || rowCount <= 0
                || (pendingEntries.get(0).column != -2000 || pendingEntries
                .get(0).row != -2000))
            return;

        // Sort by product type first, then by distance
        Collections.sort(pendingEntries, distanceComparator);

        // Grid of angle (x) and distance (y) cells; taken cells get marked
        boolean[][] grid = new boolean[angularWidth][rowCount];

        MapEntry tmpEntry;
        int xScrPos;
        // Every pending entry starts its search at half an item's height in rows, not at a
        // distance-based row.
        int halfScreen = (int) (itemHeightCells / 2.0f);

        for (int i = 0; i < count; i++) {
            tmpEntry = pendingEntries.get(i);

            updateDistanceAndBearing(currentLoc, tmpEntry);

            xScrPos = angleToColumn(tmpEntry.bearing);

            // searchAlongScrX true lets placeEntry first slide right along the row before
            // searching upward.
            placeEntry(pendingEntries.get(i), xScrPos, halfScreen, grid, true);
        }
    }

    /**
     * Places one entry on the wrap-around grid and marks its cells, or gives it -1000/-1000 when
     * no spot is found. Columns wrap by modulo grid.length, so a search may pass column 0 and
     * continue from the left edge, but never more than one full turn past xScrPos.
     */
    public final void placeEntry(MapEntry tmpEntry, int xScrPos, int yScrPos,
                            boolean[][] grid, boolean searchAlongScrX) {
        if (isAreaFree(xScrPos, yScrPos, grid)) {
            // Mark cells in grid as taken
            for (int i = xScrPos; i <= xScrPos + itemWidthCells - 1; i++)
                for (int j = yScrPos; j <= yScrPos + itemHeightCells - 1; j++)
                    grid[i % grid.length][j] = true;

            // Item fits here, remember spot
            tmpEntry.column = xScrPos;
            // column and row are grid coordinates, not pixels.
            tmpEntry.row = yScrPos;
            return;
        }
        int tmpX, tmpY;
        // Skips taken cells along the starting row, then retries from the first free column with
        // the upward search.
        if (searchAlongScrX) {
            // Skip occupied cells to the right, within the bounds of the grid
            for (tmpX = xScrPos + 1; grid[tmpX % grid.length][yScrPos]
                    && tmpX < (grid.length + xScrPos); tmpX++)
                ;
            // Places it from the free column on, higher or further right where it doesn't fit.
            if (tmpX < grid.length + xScrPos) {
                placeEntry(tmpEntry, tmpX, yScrPos, grid, false);
                return;
            }
        } else {
            // Alternates: look for a free spot in rows above the start in this column, then move
            // one column right and try the starting row there.
            tmpX = xScrPos;
            while (true) {
                // Move up to the next free spot
                for (tmpY = yScrPos + 1; tmpY < grid[0].length && !isAreaFree(tmpX, tmpY, grid); tmpY++)
                    ;

                if (isAreaFree(tmpX, tmpY, grid)) {
                    // Placed through the free path, so its cells are marked as taken too.
                    placeEntry(tmpEntry, tmpX, tmpY, grid, false);
                    return;
                }

                // Nothing free above, so move right, within the bounds of the grid
                tmpX++;
                // Stops once a full turn has been scanned, or as soon as the start row is free in
                // the new column.
                if (tmpX >= grid.length + xScrPos || isAreaFree(tmpX, yScrPos, grid)) {
                    if (isAreaFree(tmpX, yScrPos, grid)) {
                        placeEntry(tmpEntry, tmpX, yScrPos, grid, false);
                        return;
                    }
                    break;
                }
            }
        }
        // -1000 marks an entry that found no room, distinct from the unplaced -2000 that
        // layoutEntries checks.
        tmpEntry.column = -1000;
        tmpEntry.row = -1000;
    }

    /**
     * Writes the whole-metre distance into the station and the bearing, in whole degrees in [0,
     * 360), into the entry.
     */
    public final void updateDistanceAndBearing(Location currentLoc,
                                          MapEntry tmpEntry) {
        // Get correct bearing from entry
        Location tempLoc = new Location("self");
        // Station coordinates are integers in millionths of a degree; the float cast comes before
        // the division.
        tempLoc.setLatitude((float) tmpEntry.station.getY() / 1E6);
        tempLoc.setLongitude((float) tmpEntry.station.getX() / 1E6);
        tmpEntry.station.setDistance((int) (currentLoc.distanceTo(tempLoc)));

        // Transform to [0, 360] domain:
        int tempBearing = (int) currentLoc.bearingTo(tempLoc);
        // Location.bearingTo returns -180 to 180, so -90 becomes 270; the int cast truncates
        // toward zero first.
        if (tempBearing < 0) tempBearing = 360 + tempBearing;

        tmpEntry.bearing = tempBearing;
    }

    /**
     * Moves the active background from the previous highlight to the new entry and fills the info
     * bar of the entry-point frame.
     */
    public final void highlightEntry(MapEntry entry) {
        if (highlightedEntry != null && highlightedEntry.view != null)
            highlightedEntry.view.findViewById(R.id.name).setBackgroundResource(R.drawable.ar_item_bottom);

        highlightedEntry = entry;
        // With null, the selected entry is displayed while highlightedEntry stays null;
        // selectedEntry must then be set, since its fields are read below.
        if (entry == null) entry = selectedEntry;
        if (entry.view != null)
            entry.view.findViewById(R.id.name).setBackgroundResource(R.drawable.ar_item_bottom_active);

        // The selected entry shows the instruction text; any other entry shows its distance and
        // walking minutes.
        String dist = entry == selectedEntry ? getString(de.talnolor.common.R.string.haf_ar_entrypoint_instruction) : ("" + entry.station.getDistance() + " " + getString(de.talnolor.common.R.string.haf_ar_meters) + " | " + walkMinutes(entry.station.getDistance()) + " " + getString(de.talnolor.common.R.string.haf_ar_minutes));

        entryName.setText(entry.station.getName());
        entryDistance.setText(dist);
    }

    /**
     * Selects an entry in the stations view, or clears the selection with null. animate true marks
     * an automatic selection that keeps autoCenter on; false is a selection by hand that turns it
     * off.
     */
    public final void showEntry(MapEntry entry, boolean animate) {
        // Once the user picked an entry by hand, automatic selections are ignored until the
        // selection is cleared.
        if (animate && !autoCenter) return;

        if (selectedEntry != null && selectedEntry.view != null) {
            selectedEntry.view.findViewById(R.id.name).setBackgroundResource(R.drawable.ar_item_bottom);
            selectedEntry.view.findViewById(R.id.toplayout).setPadding(0, 0, 0, 0);
            selectedEntry.view.findViewById(R.id.ar_selline).setVisibility(View.GONE);
            AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) selectedEntry.view.getLayoutParams();
            // Puts the old selection back to one item width and wrapping height at its old x and
            // y, undoing the stretched height set below.
            selectedEntry.view.setLayoutParams(new AbsoluteLayout.LayoutParams(itemWidthCells, ViewGroup.LayoutParams.WRAP_CONTENT, params.x, params.y));
            selectedEntry.view.findViewById(R.id.toplayout).requestLayout();
        }

        selectedEntry = entry;
        if (entry != null) {
            // Runs after the old selection is reset, so reselecting the same entry works.
            autoCenter = animate;

            if (entry.view != null && animate == false) {
                entry.view.findViewById(R.id.name).setBackgroundResource(R.drawable.ar_item_bottom_active);
            }

            entry.view.findViewById(R.id.ar_selline).setVisibility(View.VISIBLE);
            AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) entry.view.getLayoutParams();
            // Stretches the selected item from its top down to the bottom of stationsContainer.
            params.height = stationsContainer.getHeight() - params.y;

            // The displayed distance is rounded to the nearest 50 m: 137 gives (162 % 50) = 12 and
            // 137 + 25 - 12 = 150; 175 gives 200. Walking minutes still use the unrounded
            // distance.
            int distance = entry.station.getDistance();
            // round to nearest 50
            distance += 25 - (distance + 25) % 50;

            String dist = ("" + distance + " " + getString(de.talnolor.common.R.string.haf_ar_meters_abbr) + " | " + walkMinutes(entry.station.getDistance()) + " " + getString(de.talnolor.common.R.string.haf_ar_minutes_abbr));

            String name = entry.station.getName();
            // A station's info text is appended to its name after a comma.
            if (entry.station.getInfotext() != null)
                name = name + ", " + entry.station.getInfotext();
            stationName.setText(name);
            stationDistance.setText(dist);

            linesContainer.removeAllViews();
            String lines[] = entry.lineNames;
            if (lines != null) {
                TextView lineTextView;
                LinearLayout.LayoutParams layoutParams;
                int background = entry.productType.itemDrawable;
                // At most three line chips are shown; a fourth chip with ".." signals more lines.
                int maxLines = 3;
                int limit = Math.min(maxLines, lines.length);
                for (int i = 0; i < limit; i++) {
                    lineTextView = new TextView(ARActivity.this);
                    lineTextView.setText(lines[i]);
                    lineTextView.setBackgroundResource(background);
                    lineTextView.setPadding(2, 2, 2, 2);
                    lineTextView.setMinimumWidth(20);
                    lineTextView.setGravity(Gravity.CENTER);
                    lineTextView.setTextColor(ContextCompat.getColor(ARActivity.this, de.talnolor.common.R.color.haf_ar_text));
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 2, 0);
                    lineTextView.setLayoutParams(layoutParams);
                    linesContainer.addView(lineTextView, layoutParams);
                }
                if (lines.length > maxLines) {
                    lineTextView = new TextView(ARActivity.this);
                    lineTextView.setText("..");
                    lineTextView.setPadding(2, 2, 2, 2);
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lineTextView.setLayoutParams(layoutParams);
                    linesContainer.addView(lineTextView, layoutParams);
                }
            }

            // Cached departures are shown at once; otherwise DepartureTask loads them and calls
            // showEntry again when done.
            if ((entry.departures != null) && (entry.departures.size() >= 0)) {
                departureList.setAdapter(new StationListAdapter(ARActivity.this, entry.departures));
                departureList.setVisibility(View.VISIBLE);
                departuresProgress.setVisibility(View.GONE);
            } else {
                departureList.setVisibility(View.GONE);
                loadDepartures(entry);
            }

            // While an entry is selected the entry-points button and the instructions are hidden
            // and the side containers shown; clearing reverses this.
            entryPointsButton.setVisibility(View.GONE);
            stationsInfoContainer.setVisibility(View.GONE);

            leftContainer.setVisibility(View.VISIBLE);
            rightContainer.setVisibility(View.VISIBLE);
        } else {
            arrowLeft.setVisibility(View.INVISIBLE);
            arrowRight.setVisibility(View.INVISIBLE);
            stationsInfoContainer.setVisibility(View.VISIBLE);

            leftContainer.setVisibility(View.GONE);
            rightContainer.setVisibility(View.GONE);
            // Clearing the selection re-enables automatic selection.
            autoCenter = true;
        }
    }

    /**
     * Synchronized on the activity, the same lock PositionTask holds while it sorts and places
     * entries.
     */
    public synchronized void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
                entryPointFrame.setVisibility(View.GONE);
                stationsFrame.setVisibility(View.VISIBLE);
                break;
            case 1:
                entryPointView = null;
                // pendingEntries is emptied before layoutEntries, so entering mode 1 here lays out
                // nothing.
                pendingEntries.clear();

                stationsFrame.setVisibility(View.GONE);
                entryPointFrame.setVisibility(View.VISIBLE);

                highlightEntry(selectedEntry);
                // Lays out with the current fix; with an empty pending list the null check on it
                // is never reached.
                layoutEntries(currentLocation);
                listUpdated = true;
                break;
        }
    }

    /**
     * Cancels a running load first, so only the newest DepartureTask can update the display.
     */
    public final void loadDepartures(MapEntry tmpEntry) {
        if (departureTask != null) departureTask.cancel(true);
        departureTask = new DepartureTask(tmpEntry);
        departureTask.execute();
    }

    /**
     * A request while positioning is still running is dropped, not queued.
     */
    public final void startPositioning() {
        if (positionTask == null || positionTask.getStatus() != AsyncTask.Status.RUNNING) {
            positionTask = new PositionTask();
            positionTask.execute();
        }
    }

    /**
     * Resets to the stations view, empties the current list, and replaces any running station
     * load.
     */
    public final void loadStations(Location loc) {
        setMode(0);
        entries.clear();
        listUpdated = true;
        if (stationTask != null) stationTask.cancel(true);
        stationTask = new StationTask();
        stationTask.execute(loc);
    }

    /**
     * Checks a window wider than the item: with itemWidthCells 130 the range is 97, so columns
     * x-97 to x+98 and rows y to y+130 are tested. Columns wrap by modulo, but the start is
     * clamped at 0. Any row index at or past rowCount-1 counts as taken, so with rowCount 1040 the
     * lowest start row that can fit is 908.
     */
    public final boolean isAreaFree(int xScrPos, int yScrPos, boolean[][] grid) {
        int xrange = (int) ((itemWidthCells * 3) / 4.0);
        int xStart = Math.max(0, xScrPos - xrange);
        int xEnd = xScrPos + xrange + 1;
        int yEnd = yScrPos + itemHeightCells;
        int xdim = grid.length;
        int ydim = grid[0].length -  1;
        for (int i = xStart; i <= xEnd; i++) {
            for (int j = yScrPos; j <= yEnd; j++) {
                if (j >= ydim || grid[i % xdim][j]) return false;
            }
        }
        return true;
    }

    @Override
    public ScreenState getConfig() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ScreenCallbacks getCallbacks() {
        throw new UnsupportedOperationException();
    }

    /**
     * Builds the full-screen UI, binds the location service, defines the product types, and takes
     * a start location from the intent if one is given.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        inflater = LayoutInflater.from(this);
        // The preview is only added to the view tree in onResume, after the sensor and network
        // checks pass.
        cameraPreview = new CameraPreview(this);

        setContentView(R.layout.ar_activity);

        infoBar = (TextView) findViewById(R.id.infobar);
        infoBar.setVisibility(View.GONE);

        frames = (FrameLayout) findViewById(R.id.frames);

        stationsFrame = (LinearLayout) findViewById(R.id.stationsFrame);
        stationsContainer = (AbsoluteLayout) findViewById(R.id.stationsContainer);
        stationsContainer.setOnClickListener(stationsContainerClickListener);
        arrowLeft = (ImageView) findViewById(R.id.arrowleft);
        arrowRight = (ImageView) findViewById(R.id.arrowright);

        moreContainer = (LinearLayout) stationsFrame.findViewById(R.id.moreContainer);
        stationsInfoContainer = (LinearLayout) stationsFrame.findViewById(R.id.infoContainer);
        stationsInfoContainer.setVisibility(View.VISIBLE);
        ((TextView) stationsInfoContainer.findViewById(de.talnolor.R.id.text)).setText(getString(de.talnolor.common.R.string.haf_ar_stations_instructions));
        leftContainer = (LinearLayout) stationsFrame.findViewById(R.id.leftContainer);
        rightContainer = (LinearLayout) stationsFrame.findViewById(R.id.rightContainer);
        leftContainer.setVisibility(View.GONE);
        rightContainer.setVisibility(View.GONE);

        stationName = (TextView) moreContainer.findViewById(R.id.name);
        stationDistance = (TextView) moreContainer.findViewById(R.id.dist);
        entryPointsButton = (ImageButton) moreContainer.findViewById(R.id.btnEntryPoints);
        entryPointsButton.setOnClickListener(entryPointsClickListener);
        entryPointsButton.setVisibility(View.INVISIBLE);

        linesContainer = (LinearLayout) moreContainer.findViewById(R.id.linesContainer);

        departuresProgress = (ProgressBar) moreContainer.findViewById(R.id.pbDepartures);
        departuresProgress.setVisibility(View.GONE);

        departureList = (ListView) moreContainer.findViewById(R.id.departureList);
        // Tapping the info panel of the selected station opens the action menu of
        // departureClickListener.
        moreContainer.setOnClickListener(departureClickListener);

        entryPointFrame = (LinearLayout) findViewById(R.id.epFrame);
        entryPointFrame.setVisibility(View.GONE);
        entryPointContainer = (KrakenLayout) findViewById(R.id.epContainer);

        entryInfoContainer = (LinearLayout) entryPointFrame.findViewById(R.id.moreContainer);
        entryName = (TextView) entryInfoContainer.findViewById(R.id.name);
        entryDistance = (TextView) entryInfoContainer.findViewById(R.id.dist);
        backButton = (Button) entryInfoContainer.findViewById(R.id.btnBack);
        backButton.setText(getString(R.string.haf_back));
        backButton.setOnClickListener(backClickListener);

        // This bind is held for the activity's lifetime and released in onDestroy.
        LocationService ls = LocationServiceFactory.getLocationService(this);
        serviceBindId = ls.bind();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        // Each type maps a product mask to colours and drawables. Index 0 is the fallback for
        // masks that match no type, and list order is the sort priority in distanceComparator.
        productTypes = new ArrayList<>();
        productTypes.add(new ProductType(0, de.talnolor.common.R.color.ar_unknown, R.drawable.ar_item_top_grey, 0));
        productTypes.add(new ProductType(7, de.talnolor.common.R.color.ar_main, R.drawable.ar_item_top_grey, R.drawable.ar_item_main));
        productTypes.add(new ProductType(16, de.talnolor.common.R.color.ar_sbahn, R.drawable.ar_item_top_green, R.drawable.ar_item_sbahn));
        productTypes.add(new ProductType(128, de.talnolor.common.R.color.ar_underground, R.drawable.ar_item_top_blue, R.drawable.ar_item_underground));
        productTypes.add(new ProductType(256, de.talnolor.common.R.color.ar_tram, R.drawable.ar_item_top_red, R.drawable.ar_item_tram));
        productTypes.add(new ProductType(32, de.talnolor.common.R.color.ar_bus, R.drawable.ar_item_top_purple, R.drawable.ar_item_bus));

        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("locname");
            String loc = intent.getStringExtra("location");
            // Both extras are needed; the place is converted from millionths of a degree into a
            // platform Location.
            if ((name != null) && (loc != null)) {
                de.talnolor.data.Location location = de.talnolor.data.Location.createLocation(name, loc);

                Location l = new Location("");
                l.setLatitude(location.getY() / 1E6);
                l.setLongitude(location.getX() / 1E6);
                // An accuracy of 1 m passes the 1000 m filter, so onLocationUpdate loads stations
                // for this place right away.
                l.setAccuracy(1.0f);

                onLocationUpdate(l);
                launchedWithLocation = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the bind taken in onCreate.
        LocationService ls = LocationServiceFactory.getLocationService(this);
        ls.release(serviceBindId);
    }

    /**
     * Tears down dialogs, location updates, sensors, the timer and the camera, then finishes, so
     * the activity never resumes from a pause.
     */
    @Override
    public void onPause() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // The location bind is released only if onResume created the callback and service; -1
        // marks it as released.
        if (locationCallback != null && locationService != null) {
            locationService.cancelRequest(locationRequest);
            locationService.release(locationBindId);
            locationBindId = -1;
        }

        if (sensorManager != null) sensorManager.unregisterListener(this);

        if (timer != null) timer.cancel();

        super.onPause();

        frames.removeView(cameraPreview);
        cameraPreview.release();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forces landscape; the grid sizing and the 90 degree heading offset both assume that
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        boolean success = true;

        if (sensorManager != null) {
            Sensor magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            Sensor accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            if (magneticSensor != null && accSensor != null) {
                sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
                sensorManager.registerListener(this, accSensor, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                success = false;
            }
        } else {
            success = false;
        }

        // Checks run in order and show only the first failure: missing sensors, location disabled,
        // then device offline. The camera preview and the grid setup only happen when all pass.
        if (!success) {
            AlertDialog.Builder adb = new AlertDialog.Builder(ARActivity.this);
            adb.setCancelable(false);
            adb.setTitle(getString(de.talnolor.common.R.string.haf_ar_error_title)).setMessage(getString(de.talnolor.common.R.string.haf_error_ar_sensor));
            adb.setNegativeButton(getString(R.string.haf_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            adb.create().show();
        } else if (!AppUtils.isLocationEnabled(getApplicationContext())) {
            runOnUiThread(new ShowNetworkErrorRunnable(ARActivity.this));
        } else if (!AppUtils.isDeviceOnline(ARActivity.this)) {
            AlertDialog.Builder adb = new AlertDialog.Builder(ARActivity.this);
            adb.setCancelable(false);
            adb.setTitle(getString(de.talnolor.common.R.string.haf_ar_error_title)).setMessage(getString(R.string.haf_error_device_offline));
            adb.setNegativeButton(getString(de.talnolor.common.R.string.haf_quit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            adb.create().show();
        } else {
            // The container has a size only after layout, so the grid is measured on the first
            // pre-draw, and the listener removes itself to run once.
            stationsContainer.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            stationsContainer.getViewTreeObserver().removeOnPreDrawListener(this);

                            // An item takes one eighth of the width and one quarter of the height,
                            // e.g. 1040 x 520 gives 130 x 130 cells.
                            itemWidthCells = stationsContainer.getWidth() / 8;
                            itemHeightCells = stationsContainer.getHeight() / 4;

                            // The container width stands for 26 degrees of view, so a full turn
                            // needs width*360/26 columns: 1040 px gives 14400 columns, 0.025
                            // degrees each. rowCount is twice the height, 1040 rows for 520 px.
                            angularWidth = stationsContainer.getWidth() * 360 / 26;
                            rowCount = 2 * stationsContainer.getHeight();

                            if (!launchedWithLocation) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                // Try to get a location
                                if (locationManager != null && stationLocation == null && currentLocation == null) {
                                    // Callback, service and bind are created once and reused; an
                                    // older request is cancelled before the new one with a 5000 ms
                                    // interval is made.
                                    if (locationCallback == null)
                                        locationCallback = new LocationCallback();

                                    if (locationService == null)
                                        locationService = LocationServiceFactory.getLocationService(ARActivity.this);

                                    if (locationRequest != null)
                                        locationService.cancelRequest(locationRequest);

                                    if (locationBindId < 0)
                                        locationBindId = locationService.bind();

                                    locationRequest = new LocationServiceRequest(locationCallback).setInterval(5000);

                                    locationService.requestLocation(locationRequest);
                                    // Asks for the last known fix too, so stations can load before
                                    // the first fresh update arrives.
                                    if (currentLocation == null)
                                        locationService.getLastLocation(new LastLocationCallback(ARActivity.this));

                                    // Shows a cancellable locating dialog only while no fix is
                                    // known yet; onLocationUpdate dismisses it.
                                    if (currentLocation == null && !busy) {
                                        progressDialog = new ProgressDialog(ARActivity.this);
                                        progressDialog.setOnCancelListener(new CancelLocatingListener(ARActivity.this));
                                        progressDialog.setMessage(getString(de.talnolor.common.R.string.haf_ar_progress_location));
                                        progressDialog.setIndeterminate(true);
                                        progressDialog.show();
                                    }
                                }
                            }

                            timer = new Timer();
                            // Starts the periodic task 500 ms after measuring and then every 150
                            // ms.
                            timer.scheduleAtFixedRate(new PeriodicTimerTask(ARActivity.this), 500, 150);

                            return true;
                        }
                    }
            );

            // Index 0 keeps the camera preview behind the other children of frames.
            frames.addView(cameraPreview, 0);
        }
    }

    /**
     * Accelerometer events update tilt, and every event recomputes the smoothed heading from the
     * latest readings of both sensors.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float values[] = event.values;
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magneticValues, 0, 3);
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerValues, 0, 3);

            double angle;

            // atan of x over z, with a quarter or three quarters of a turn when z is 0.
            if (values[2] != 0) {
                angle = values[0] / values[2];
                angle = Math.atan(angle);
            } else {
                if (values[0] < 0) {
                    angle = Math.PI / 2;
                } else if (values[0] >= 0) {
                    angle = 3 * Math.PI / 2;
                } else {
                    angle = 0;
                }
            }

            angle = Math.toDegrees(angle);

            // Shifts the result by 90 degrees: x equal to z gives atan 45, so -45; x equal to -z
            // gives -45, so 45; x 0 gives -90.
            if (angle < 0) {
                angle = 90 + angle;
            } else {
                angle = angle - 90;
            }

            // The tilt is replaced only when it moves by more than 3 degrees, which also raises
            // orientationChanged.
            if (Math.abs(angle - tilt) > 3) {
                tilt = angle;
                orientationChanged = true;
            }
        }

        if (accelerometerValues != null && magneticValues != null) {

            float rotationMatrix[] = new float[16];
            float inclinationMatrix[] = new float[16];

            // getRotationMatrix returns false while the readings can't give an orientation, for
            // example while they are still all zero, and the heading then stays as it was.
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accelerometerValues, magneticValues)) {
                float orientations[] = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientations);

                for (int index = 0; index < 3; index++) {
                    orientations[index] = (float) Math.toDegrees(orientations[index]);
                }

                // Converts the azimuth from (-180, 180] to [0, 360).
                float currentValue = (orientations[0] + 360) % 360;

                if (azimuthHistory == null) {
                    azimuthHistory = new float[10];
                    for (int i = 0; i < azimuthHistory.length; i++) {
                        azimuthHistory[i] = currentValue;
                    }
                } else {
                    // Shifts the history one step older and puts the new value first; the oldest
                    // value drops out.
                    for (int i = azimuthHistory.length - 1; i > 0; i--) {
                        azimuthHistory[i] = azimuthHistory[i - 1];
                    }
                    azimuthHistory[0] = currentValue;

                    float minValue = 0, maxValue = 0, offsetSum = 0;
                    int count = 0;
                    // Sums each sample's offset from the new value, lifting offsets below -180 by
                    // 360 so a wrap from 358 to 2 counts as 4. Averaging stops at the first sample
                    // that would spread the offsets wider than 15 degrees, so a fast turn follows
                    // the sensor without lag.
                    while (count < azimuthHistory.length) {
                        float diff = azimuthHistory[count] - currentValue;
                        if (diff < -180) {
                            diff = diff + 360;
                        }
                        minValue = Math.min(minValue, diff);
                        maxValue = Math.max(maxValue, diff);
                        count++;
                        if ((Math.abs(minValue) + maxValue) > 15) break;
                        offsetSum += diff;
                    }
                    // Example: nine samples of 100 and a new 102 give offsets 0 and nine times -2,
                    // a spread of 2, a sum of -18 over count-1 = 9, so the result is 100.
                    currentValue += (offsetSum / Math.max(1, count - 1));
                }
                // Adds 90 degrees and brings the result back into [0, 360).
                currentValue = (currentValue + 90) % 360;
                if (currentValue < 0) currentValue = 360 + currentValue;

                // Changes under one degree are ignored, so the change flag is only raised for
                // visible motion.
                if (Math.abs(currentValue - heading) > 1) {
                    heading = currentValue;
                    headingChanged = true;
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public ScreenSettings getPreferences() {
        throw new UnsupportedOperationException();
    }

    /**
     * About 83 m per minute, truncated: 1000 m gives 12 minutes, 80 m gives 0.
     */
    public static int walkMinutes(int meters) {
        return (int) (0.012 * meters);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Forwards found positions to onLocationUpdate and shows an error dialog on the UI thread on
     * failure.
     */
    public class LocationCallback implements ILocationServiceListener {

        @Override
        public void onLocationFound(GeoPositioning loc) {
            onLocationUpdate(loc.getLocation());
        }

        @Override
        public void onError(ErrorType err) {
            // A missing provider gets the same dialog as a timeout; other errors get the generic
            // one.
            if (err == ErrorType.ERR_NO_PROVIDER) {
                runOnUiThread(new ShowNetworkErrorRunnable(ARActivity.this));
            } else {
                runOnUiThread(new ShowErrorRunnable(ARActivity.this));
            }
        }

        @Override
        public void onTimeout() {
            runOnUiThread(new ShowNetworkErrorRunnable(ARActivity.this));
        }
    }

    /**
     * Shared by a DepartureTask and its request callback so a cancel can stop them both.
     */
    public class CancelFlag {
        public boolean cancelled = false;
    }

    /**
     * Loads departures for one entry on a worker thread, waiting on a latch until the request
     * callback has stored them in the activity's departures field.
     */
    public class DepartureTask extends AsyncTask<Void, Integer, Boolean> {
        public CancelFlag cancelFlag;
        public MapEntry tmpEntry;

        public DepartureTask(MapEntry entry) {
            tmpEntry = entry;
        }

        @Override
        public Boolean doInBackground(Void... args) {
            cancelFlag = new CancelFlag();

            final MapEntry entry = tmpEntry;
            final CancelFlag flag = cancelFlag;

            // The query starts after the walking time: a station 1000 m away gives 12 minutes, so
            // 720000 ms from now.
            int walktime = walkMinutes(entry.station.getDistance());

            // Time after walking to the station
            Calendar cal = Calendar.getInstance();
            long time = cal.getTimeInMillis();
            cal.setTimeInMillis(time + walktime * 60000);

            DepartureRequestParams params = new DepartureRequestParams(entry.station, new RequestOptions(), true);
            params.includeAll = true;
            params.time = cal;

            final DepartureRequest request = RequestFactory.createDepartureRequest(ARActivity.this, params);

            final CountDownLatch latch = new CountDownLatch(1);
            boolean ok = true;

            // The callback gets the flag and the latch; it counts the latch down so the wait below
            // can end.
            request.setCallback(new DepartureLoadedCallback(ARActivity.this, flag, latch));
            request.start();

            // Make sure loading has finished
            try {
                // Blocks the worker until the request callback counts the latch down. An interrupt
                // from cancel(true) ends the wait early and marks the run cancelled.
                latch.await();
            } catch (InterruptedException intEx) {
                flag.cancelled = true;
            }

            // Reads the activity's departures field after the wait, so a newer task that sets it
            // in between changes what this one sees.
            if (!flag.cancelled) {
                // Collect the distinct line names of departures at this station
                String stationName = entry.station.getName();
                // HashSet avoids dupes
                HashSet<String> lineNameSet = new HashSet<String>();
                int size = 0;
                // The activity's departures, which DepartureLoadedCallback set.
                if (departures != null) {
                    size = departures.size();
                }
                Departure dep;

                int counter = 0;

                for (int i = 0; i < size; i++) {
                    dep = departures.get(i);
                    // Only departures whose journey station name equals this station's name count;
                    // the scan stops after the 10th match.
                    if (stationName.equals(dep.getJourney().getStation().getName())) {
                        lineNameSet.add(dep.getName());
                        counter++;

                        if (flag.cancelled) {
                            return false;
                        }

                        // Use first 10 entries only
                        if (counter >= 10) break;
                    }
                }

                // The set gives each line name once, and the sorted array keeps chip order stable.
                String dep_lines[] = new String[lineNameSet.size()];
                lineNameSet.toArray(dep_lines);
                Arrays.sort(dep_lines);
                entry.lineNames = dep_lines;
                // The entry keeps the whole departure list as loaded, not only the matches.
                entry.departures = departures;
            } else {
                ok = false;
            }

            return ok;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();

            // cancelFlag is only created in doInBackground, so a cancel before that point has no
            // flag to set.
            if (cancelFlag != null) cancelFlag.cancelled = true;
        }

        @Override
        public void onPostExecute(Boolean ok) {
            if (!isCancelled()) {
                departuresProgress.setVisibility(View.GONE);

                // Failure offers retry or cancel; success redraws only if the loaded station is
                // still the selected one, keeping its manual or automatic mode.
                if (!ok) {
                    AlertDialog.Builder adb = new AlertDialog.Builder(ARActivity.this);
                    adb.setTitle(getString(de.talnolor.common.R.string.haf_ar_error_title)).setMessage(getString(de.talnolor.common.R.string.haf_error_ar_departures));
                    adb.setPositiveButton(getString(de.talnolor.common.R.string.haf_retry), new RetryDeparturesListener(this));
                    adb.setNegativeButton(getString(R.string.haf_cancel), new CancelDepartureListener(this));
                    adb.create().show();
                } else if (selectedEntry != null && selectedEntry.station.getStationNumber() == tmpEntry.station.getStationNumber()) {
                    showEntry(tmpEntry, autoCenter);
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            departureList.setVisibility(View.GONE);
            departuresProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes grid positions for all entries from the current fix, showing a progress dialog
     * whose cancel ends the activity.
     */
    public class PositionTask extends AsyncTask<Void, Integer, Void> {
        public ProgressDialog progressDialog;

        @Override
        public Void doInBackground(Void... args) {
            // Cleared before taking the lock, so positionsReady is false for the whole run.
            positionsReady = false;

            // Copied once so every entry in this run uses the same fix.
            Location lcurrentLocation = currentLocation;

            // Holds the activity lock so setMode cannot run while entries are sorted, placed and
            // reversed.
            synchronized (ARActivity.this) {
                if (!isCancelled()) {
                    listUpdated = true;
                    Collections.sort(entries, distanceComparator);

                    if (!isCancelled()) {

                        if (angularWidth != 0 && rowCount != 0) {
                            int count = entries.size();

                            boolean[][] grid = new boolean[angularWidth][rowCount];

                            MapEntry tmpEntry;

                            int xScrPos, yScrPos;

                            if (!isCancelled()) {
                                for (int i = 0; i < count; i++) {
                                    if (isCancelled()) return null;

                                    tmpEntry = entries.get(i);

                                    updateDistanceAndBearing(lcurrentLocation, tmpEntry);
                                    if (isCancelled()) return null;

                                    xScrPos = angleToColumn(tmpEntry.bearing);
                                    // Row grows with distance over the 0 to 2000 m range: 1000 m
                                    // with rowCount 1040 and itemHeightCells 130 gives 0.5*910-1 =
                                    // 454, and 1999 m gives 908, the lowest row isAreaFree still
                                    // allows.
                                    yScrPos = (int) Math.max(0, (tmpEntry.station.getDistance() / 2000.0f) * (rowCount - itemHeightCells) - 1);

                                    // Entries are placed in sorted order, so earlier entries claim
                                    // free cells first.
                                    placeEntry(tmpEntry, xScrPos, yScrPos, grid, false);
                                }

                                positionsReady = true;
                                // Reversal puts the last product type and farthest stations first
                                // after placing.
                                Collections.reverse(entries);
                            }
                        }
                    }
                }
            }

            return null;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();

            // Cancelling positioning, for example from its dialog, closes the whole activity.
            finish();
        }

        @Override
        public void onPostExecute(Void result) {
            if (progressDialog != null) progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(ARActivity.this);
            progressDialog.setMessage(getString(de.talnolor.common.R.string.haf_ar_progress_position));
            progressDialog.setIndeterminate(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    positionTask.cancel(true);
                }
            });

            progressDialog.show();
        }
    }

    /**
     * Fetches nearby stations for currentLocation, reports each one in a progress dialog, and on
     * success installs the list as entries and starts positioning.
     */
    public class StationTask extends AsyncTask<Location, Integer, Boolean> {
        public ProgressDialog locatingDialog, stationsDialog;
        /**
         * This list replaces entries only on success.
         */
        public ArrayList<MapEntry> stations = new ArrayList<>();

        @Override
        public Boolean doInBackground(Location... tmpLocation) {
            // Without a fix it reports success with an empty list, so entries becomes empty.
            if (currentLocation == null) return true;
            try {
                // Position in micro degrees
                int mCLatE6 = (int) (currentLocation.getLatitude() * 1E6f);
                int mCLongE6 = (int) (currentLocation.getLongitude() * 1E6f);

                RequestOptions reqOpt = new RequestOptions();
                String loadingText = getString(de.talnolor.common.R.string.haf_ar_locating);
                RequestHelper.applyDefaults(ARActivity.this, reqOpt, false, 1);
                RequestHelper.applyRequestOptions(ARActivity.this, reqOpt);

                de.talnolor.data.Location remoteLoc = new de.talnolor.data.Location();
                remoteLoc.setX(mCLongE6);
                remoteLoc.setY(mCLatE6);
                remoteLoc.setType(1);

                StationRequest stationRequest = new StationRequest();
                stationRequest.location = remoteLoc;
                stationRequest.requestType = 2;
                stationRequest.nearby = true;
                // A null result is treated as an empty list.
                List<de.talnolor.data.Location> tmpResult = CollectionUtils.orDefault(StationRequestFactory.create(ARActivity.this).execute(stationRequest), Collections.emptyList());

                final int count = tmpResult.size();
                MapEntry tmpEntry;
                for (int i = 0; i < count; i++) {
                    // At most 25 entries are kept; the check comes before building each one.
                    if (stations.size() >= 25) break;

                    tmpEntry = new MapEntry();
                    tmpEntry.station = tmpResult.get(i);

                    // Find the matching product type
                    int ptBits = tmpResult.get(i).getProductMask();
                    // Only an exact mask match picks a type, the last match in the list wins, and
                    // otherwise index 0 is used.
                    ProductType pt = productTypes.get(0);
                    for (ProductType tmpPT : productTypes) {
                        if (tmpPT.productMask == ptBits) pt = tmpPT;
                    }

                    tmpEntry.productType = pt;

                    // Stations 2000 m or farther are dropped, which keeps every row from
                    // PositionTask inside the grid.
                    if (tmpEntry.station.getDistance() < 2000) stations.add(tmpEntry);
                }

                if (isCancelled()) return false;

                if (stations.size() > 0) {
                    for (int i = 0; i < stations.size(); i++) {

                        if (isCancelled()) return false;

                        // Each index is published so the UI thread can show the station's name and
                        // progress.
                        publishProgress(i);
                    }

                    if (isCancelled()) return false;
                }
            } catch (Exception ex) {
                Log.e("AR", "Station-Request:" + ex.toString());
                return false;
            }

            return true;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();

            // A cancelled load with nothing already shown closes the activity.
            if (entries.size() == 0) finish();
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            if (locatingDialog != null) locatingDialog.dismiss();
            if (stationsDialog != null) stationsDialog.dismiss();

            // Both dialogs are dismissed first so neither stays open after any outcome.
            if (isCancelled()) {
                if (entries.size() == 0) finish();
            } else if (!result) {
                AlertDialog.Builder adb = new AlertDialog.Builder(ARActivity.this);
                adb.setTitle(getString(de.talnolor.common.R.string.haf_ar_error_title)).setMessage(getString(de.talnolor.common.R.string.haf_error_ar_stations));
                adb.setPositiveButton(getString(de.talnolor.common.R.string.haf_retry), new RetryStationsListener(this));
                adb.setNegativeButton(getString(R.string.haf_cancel), new CancelStationsListener(this));
                adb.create().show();
            } else {
                // Replaces the list only on success; failure keeps the previous entries.
                entries = stations;
                startPositioning();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            locatingDialog = new ProgressDialog(ARActivity.this);
            locatingDialog.setMessage(getText(de.talnolor.common.R.string.haf_ar_progress_statons));
            locatingDialog.setIndeterminate(true);
            locatingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    stationTask.cancel(true);
                }
            });

            locatingDialog.show();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            // The first update swaps the indeterminate dialog for a bar sized to the station
            // count; setting locatingDialog to null makes later updates skip this.
            if (locatingDialog != null) {
                if (locatingDialog.isShowing()) locatingDialog.dismiss();

                locatingDialog = null;

                stationsDialog = new ProgressDialog(ARActivity.this);
                stationsDialog.setTitle(getString(de.talnolor.common.R.string.haf_ar_progress_statons));
                stationsDialog.setIndeterminate(false);
                stationsDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                stationsDialog.setMax(stations.size());
                stationsDialog.setOnCancelListener(new StationsProgressCancelListener(this));

                stationsDialog.show();
            }

            int progress = values[0];

            // Shows the current station's name and index as progress.
            stationsDialog.setMessage(stations.get(progress).station.getName());
            stationsDialog.setProgress(progress);
        }
    }


}
