/*
 * Lists location search hits as text rows, each showing its start's name. A SearchRequest holds
 * one input and, when started, runs the server search and replaces results with the outcome, then
 * notifies the list. SearchTimerTask starts the request in pendingSearch when searchTimer fires,
 * so the caller sets pendingSearch and then schedules the timer.
 */
package app.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import de.talnolor.data.Location;
import de.talnolor.data.request.CancelableTask;
import de.talnolor.data.request.ServerException;
import de.talnolor.data.request.TimetableClient;

/**
 * The hits of a location search, each as the request from that place. A search runs on the
 * timetable server off the main thread; its hits, or none on a failure, replace the results on the
 * main thread and notify the observers.
 */
public class SearchResultAdapter extends BaseAdapter {
    /**
     * Null until the first search ends, and then counted as zero rows; each search replaces the
     * whole list and never appends to it.
     */
    public List<LocationSearchResult> results;
    public Timer searchTimer;
    /**
     * Read by SearchTimerTask only when the timer fires, so replacing it before then means only
     * the newest input is searched.
     */
    public SearchRequest pendingSearch;

    private final Context context;
    private final int layout;

    public SearchResultAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public LocationSearchResult getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one; the layout's root must be a TextView for this
        // cast to work.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        view.setText(getItem(position).start.getName());
        return view;
    }

    public class SearchRequest {
        public final String input;
        public CancelableTask task;

        public SearchRequest(String input) {
            this.input = input;
        }

        public void start() {
            task = TimetableClient.runAsync(() -> TimetableClient.searchLocations(input),
                    new TimetableClient.Callback<List<Location>>() {
                        @Override
                        public void onResult(List<Location> hits) {
                            List<LocationSearchResult> found = new ArrayList<>();
                            for (Location hit : hits) {
                                // Each hit becomes a request from that place with no target, e.g.
                                // hits [A, B] give the rows (A, null) and (B, null).
                                found.add(new LocationSearchResult(hit, null));
                            }
                            results = found;
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(ServerException error) {
                            results = new ArrayList<>();
                            notifyDataSetChanged();
                        }
                    });
        }
    }
}
