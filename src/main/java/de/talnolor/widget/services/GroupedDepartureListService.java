/*
 * Supplies the widget's collection views with a WidgetRemoteViewsFactory for the widget id in the
 * intent's appWidgetId extra; if that extra is missing, the id is 0.
 */
package de.talnolor.widget.services;

import android.content.Intent;
import android.widget.RemoteViewsService;

import app.theme.WidgetRemoteViewsFactory;

public class GroupedDepartureListService extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetRemoteViewsFactory(this, intent.getIntExtra("appWidgetId", 0));
    }
}
