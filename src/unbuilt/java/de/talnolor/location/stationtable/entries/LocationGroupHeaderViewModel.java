/*
 * Header for a station table group tied to a location. It delegates name, text style, distance
 * visibility and position to a private LocationViewModel subclass. Only setCurrentPosition changes
 * state: it forwards the new position and announces two property changes. The two @Bindable
 * getters both depend on that position.
 */
package de.talnolor.location.stationtable.entries;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.proguard.KeepViewModel;
import de.talnolor.ui.viewmodel.LocationViewModel;

@KeepViewModel
public class LocationGroupHeaderViewModel extends BaseObservable {
    private final LocationViewModel headerModel;

    public LocationGroupHeaderViewModel(Context context, Location location, GeoPoint currentPosition) {
        this.headerModel = new DefaultHeaderModel(context, location, currentPosition);
    }

    /**
     * Passing null hides the distance view again, because isHideDistanceView then returns true.
     */
    public void setCurrentPosition(GeoPoint currentPosition) {
        headerModel.setCurrentPosition(currentPosition);

        notifyPropertyChanged(76);
        notifyPropertyChanged(73);
    }

    public CharSequence getLocationName() {
        return headerModel.getLocationName();
    }

    public Typeface getTextStyle() {
        return headerModel.getTextStyle();
    }

    @Bindable
    public boolean isHideDistanceView() {
        return headerModel.isHideDistanceView();
    }

    @Bindable
    public GeoPoint getCurrentLocation() {
        return headerModel.getCurrentPosition();
    }

    public Location getLocation() {
        return headerModel.getLocation();
    }

    /**
     * Sets the base class's context, location and position fields directly, fixes the text style
     * to bold and supplies no icon.
     */
    private static class DefaultHeaderModel extends LocationViewModel {
        public DefaultHeaderModel(Context context, Location location, GeoPoint currentPosition) {
            this.context = context;
            this.location = location;
            this.currentPosition = currentPosition;
        }

        @Override
        public Typeface getTextStyle() {
            return Typeface.DEFAULT_BOLD;
        }

        // The distance can only be shown once a current position is known
        @Override
        public boolean isHideDistanceView() {
            return this.currentPosition == null;
        }

        @Override
        public Drawable getIcon() {
            return null;
        }
    }
}
