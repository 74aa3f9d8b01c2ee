/*
 * Subclasses the main app activity and reports CONNECTION as its only widget type.
 */
package de.talnolor.widget.services;

import de.talnolor.main.TalnolorApp;

public class ConnectionWidgetActivity extends TalnolorApp {
    @Override
    public final String[] getWidgetTypes() {
        return new String[]{"CONNECTION"};
    }
}
