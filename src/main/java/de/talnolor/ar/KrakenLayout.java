package de.talnolor.ar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

/**
 * The container of a station's entry points in the AR view, placed like the stations.
 */
public class KrakenLayout extends AbsoluteLayout {
    public KrakenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
