/*
 * Subclasses the main app activity and reports STATIONTABLE as its only widget type.
 */
package de.talnolor.widget.services;

import de.talnolor.main.TalnolorApp;

public class StationWidgetActivity extends TalnolorApp {
    @Override
    public final String[] getWidgetTypes() {
        return new String[]{"STATIONTABLE"};
    }
}
