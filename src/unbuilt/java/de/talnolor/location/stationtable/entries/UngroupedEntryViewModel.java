/*
 * Entry view model for ungrouped tables that carries fixed minimum widths for the signet and time
 * columns. The time column width is LiveData derived from the countdown state and switches between
 * the countdown width and the normal width. Time updates are applied only when needsTimeUpdate
 * reports that one is needed.
 */
package de.talnolor.location.stationtable.entries;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import de.talnolor.data.StationTableEntry;
import de.talnolor.proguard.KeepViewModel;

@KeepViewModel
public class UngroupedEntryViewModel extends EntryViewModel {
    private final int signetMinWidth;
    private final int timeMinWidth;
    private final int countdownMinWidth;

    /**
     * This is built during field initialisation, before the constructor assigns the widths.
     * TimeMinWidthMapper reads the width fields when it is applied, not when it is created.
     */
    private final LiveData<Integer> timeMinWidthLive = Transformations.a(isCountdown(), new TimeMinWidthMapper());

    public UngroupedEntryViewModel(GroupViewModel groupViewModel, StationTableEntry entry, boolean operatorStyle, boolean prognosis,
                                   boolean overnight, int signetMinWidth, int timeMinWidth, int countdownMinWidth) {
        super(groupViewModel, entry, operatorStyle, prognosis, overnight);

        this.signetMinWidth = signetMinWidth;
        this.timeMinWidth = timeMinWidth;
        this.countdownMinWidth = countdownMinWidth;
    }

    public int getSignetMinWidth() {
        return signetMinWidth;
    }

    public LiveData<Integer> getTimeMinWidth() {
        return timeMinWidthLive;
    }

    @Override
    public void updateByTime() {
        if(needsTimeUpdate()) {
            updateTime();
        }
    }

    // Countdown mode uses its own minimum width for the time column
    private class TimeMinWidthMapper implements Function<Boolean, Integer> {
        @Override
        public Integer apply(Boolean input) {
            // A null input counts as false. Example: true yields countdownMinWidth, while false or
            // null yield timeMinWidth.
            return input != null && input
                    ? countdownMinWidth
                    : timeMinWidth;
        }
    }
}
