/*
 * Entry view model for grouped tables that keeps a StationTableEntryModel in a holder and exposes
 * it as LiveData. Countdown and time updates never edit the held model. They copy it, change the
 * copy and store the copy back, so the held instance is replaced instead of modified.
 */
package de.talnolor.location.stationtable.entries;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.y;

import de.talnolor.data.StationTableEntry;
import de.talnolor.proguard.KeepViewModel;
import de.talnolor.stationtable.model.StationTableEntryModel;
import de.talnolor.utils.StationTableUtils;

@KeepViewModel
public class GroupedEntryViewModel extends EntryViewModel {
    private final y<StationTableEntryModel> wrappedModel = new y<>();

    public GroupedEntryViewModel(GroupViewModel groupViewModel, StationTableEntry entry, StationTableEntryModel wrapped) {
        // wrapped must not be null, because its flags are read before it is stored in the holder.
        super(groupViewModel, entry, wrapped.isOperatorStyle(), wrapped.isPrognosis(), wrapped.isOvernight());

        wrappedModel.b(wrapped);
    }

    public LiveData<StationTableEntryModel> getWrappedModel() {
        return wrappedModel;
    }

    @Override
    public void setCountdown(boolean countdown) {
        super.setCountdown(countdown);
        StationTableEntryModel wrapped = wrappedModel.b();
        if (wrapped != null) {
            StationTableEntryModel clone = wrapped.copy();
            clone.setCountdown(countdown);
            wrappedModel.b(clone);
        }
    }

    /**
     * Unlike setCountdown, this does not call the superclass. Only the wrapped model's time text
     * is reformatted from its departure time and operator style.
     */
    @Override
    public void updateByTime() {
        StationTableEntryModel wrapped = wrappedModel.b();
        if (wrapped != null) {
            StationTableEntryModel clone = wrapped.copy();

            clone.setTimeText(StationTableUtils.formatTime(clone.getDepartureTime(), clone.isOperatorStyle()));
            wrappedModel.b(clone);
        }
    }

}
