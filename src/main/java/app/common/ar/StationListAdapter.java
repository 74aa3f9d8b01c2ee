/*
 * A list adapter over a DepartureList that gives one row per departure. Each row is a plain
 * TextView with the time, the line name and the direction, separated by two spaces.
 */
package app.common.ar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.data.Departure;
import app.common.data.DepartureList;

/** The departure rows of the selected station: time, line and direction. */
public class StationListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is held by reference and not copied, so changes to it show after
     * notifyDataSetChanged.
     */
    private final DepartureList departures;

    public StationListAdapter(Context context, DepartureList departures) {
        this.context = context;
        this.departures = departures;
    }

    @Override
    public int getCount() {
        return departures.size();
    }

    @Override
    public Departure getItem(int position) {
        return departures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with a departure when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused only when it is a TextView; otherwise a new one is built.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        Departure departure = getItem(position);
        // For example, "08:15  S1  Airport". A departure without a journey cannot be shown.
        row.setText(departure.getTime() + "  " + departure.getName() + "  " + departure.getJourney().getDirection());
        row.setTextColor(ContextCompat.getColor(context, de.talnolor.common.R.color.haf_ar_text));
        // These values are in pixels, not dp.
        row.setPadding(4, 2, 4, 2);
        return row;
    }
}
