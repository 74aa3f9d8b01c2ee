/*
 * Holds the observable state of the station table footer: a message adapter picked per station
 * table, the scroll and print buttons' visibility and enabled flags, and a legend text built from
 * four flags. The flag and text setters compare with the current value and announce a property
 * change only when it differs. The countdown, grouped and entry-information setters all lead into
 * refreshLegendText, which rebuilds the legend and announces it. Clicks on the later and print
 * buttons go to the listeners passed to the constructor.
 */
package de.talnolor.location.stationtable.entries;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import de.talnolor.app.AppConfig;
import de.talnolor.app.config.messages.MessageConfigProvider;
import de.talnolor.common.R;
import de.talnolor.data.StationTable;
import de.talnolor.proguard.KeepViewModel;
import de.talnolor.ui.adapter.ConfiguredMessageAdapter;
import de.talnolor.ui.adapter.DefaultMessageAdapter;
import de.talnolor.ui.adapter.MessageAdapter;
import de.talnolor.ui.listener.MessageItemClickListener;
import de.talnolor.ui.view.CustomListView;
import de.talnolor.utils.NoteTextProvider;
import de.talnolor.utils.StationTableUtils;

@KeepViewModel
public class FooterViewModel extends BaseObservable  {
    private final Context context;

    private final View.OnClickListener laterClickListener;

    /**
     * Created once in the constructor and handed out unchanged, whichever adapter setStationTable
     * installs later.
     */
    private final MessageItemClickListener messageClickListener;
    private boolean scrollButtonVisible;

    private CharSequence scrollButtonText;

    private boolean print2WebUpdateVisible;

    private boolean print2WebDownloadVisible;

    private boolean print2WebButtonsEnabled;

    private MessageAdapter messageAdapter;

    private boolean countdown;
    private boolean grouped;
    private boolean dayOfSearchVisible;
    private boolean searchInfoVisible;

    /**
     * Stays null until refreshLegendText first runs; since all four flags start false, passing
     * false to their setters does not trigger a rebuild.
     */
    private CharSequence legendText;

    private final View.OnClickListener print2WebClickListener;


    /**
     * Either listener may be null, and the matching click handler then does nothing.
     */
    public FooterViewModel(Context context, View.OnClickListener laterClickListener, View.OnClickListener print2WebClickListener) {
        this.context = context;
        this.laterClickListener = laterClickListener;
        this.print2WebClickListener = print2WebClickListener;
        this.messageClickListener = new MessageItemClickListener(context);
    }

    /**
     * Builds a new adapter on every call and replaces the previous one. When AppConfig enables
     * message configuration, the adapter uses the "StationBoardFooter" configuration. Otherwise a
     * default adapter wraps the same table. The change is then announced so bindings pick up the
     * new adapter.
     */
    public void setStationTable(StationTable stationTable) {
        if (AppConfig.getInstance().useMessageConfiguration()) {
            messageAdapter = new ConfiguredMessageAdapter<>(context, MessageConfigProvider.getInstance(context).getConfig("StationBoardFooter"), stationTable);
        } else {
            messageAdapter = new DefaultMessageAdapter<>(context, stationTable);
        }

        notifyPropertyChanged(55);
    }

    /**
     * Not bindable and not cached: each call asks NoteTextProvider again.
     */
    public CharSequence getNoteText() {
        return NoteTextProvider.getNoteText(context);
    }

    @Bindable
    public boolean isScrollButtonVisible() {
        return scrollButtonVisible;
    }

    public void setScrollButtonVisible(boolean scrollButtonVisible) {
        if (this.scrollButtonVisible != scrollButtonVisible) {
            this.scrollButtonVisible = scrollButtonVisible;
            notifyPropertyChanged(46);
        }
    }

    @Bindable
    public CharSequence getScrollButtonText() {
        return scrollButtonText;
    }

    public void setScrollButtonText(CharSequence scrollButtonText) {
        // While the stored text is null, every call notifies, even one that passes null again.
        // Passing null over a non-null text stores null, because equals(null) is false.
        if (this.scrollButtonText == null || !this.scrollButtonText.equals(scrollButtonText)) {
            this.scrollButtonText = scrollButtonText;
            notifyPropertyChanged(41);
        }
    }

    public void onLaterButtonClick(View view) {
        if(laterClickListener != null) {
            laterClickListener.onClick(view);
        }
    }


    public void setPrint2WebUpdateVisible(boolean visible) {
        if (print2WebUpdateVisible != visible) {
            print2WebUpdateVisible = visible;
            notifyPropertyChanged(84);
        }
    }

    @Bindable
    public boolean isPrint2WebUpdateVisible() {
        return print2WebUpdateVisible;
    }

    public void setPrint2WebDownloadVisible(boolean visible) {
        if (print2WebDownloadVisible != visible) {
            print2WebDownloadVisible = visible;
            notifyPropertyChanged(8);
        }
    }

    @Bindable
    public boolean isPrint2WebButtonsEnabled() {
        return print2WebButtonsEnabled;
    }

    public void setPrint2WebButtonsEnabled(boolean print2WebButtonsEnabled) {
        if (this.print2WebButtonsEnabled != print2WebButtonsEnabled) {
            this.print2WebButtonsEnabled = print2WebButtonsEnabled;
            notifyPropertyChanged(11);
        }
    }

    @Bindable
    public boolean isPrint2WebDownloadVisible() {
        return print2WebDownloadVisible;
    }

    public void onPrint2WebClicked(View view) {
        if(print2WebClickListener != null) {
            print2WebClickListener.onClick(view);
        }
    }

    public void setCountdown(boolean countdown) {
        if(this.countdown != countdown) {
            this.countdown = countdown;
            refreshLegendText();
        }
    }

    public void setGrouped(boolean grouped) {
        if(this.grouped != grouped) {
            this.grouped = grouped;
            refreshLegendText();
        }
    }

    /**
     * Both flags are compared and stored together, so a change to either one, or to both, rebuilds
     * the legend only once.
     */
    public void setEntryInformation(boolean dayOfSearchVisible, boolean searchInfoVisible) {
        if(this.dayOfSearchVisible != dayOfSearchVisible || this.searchInfoVisible != searchInfoVisible) {
            this.dayOfSearchVisible = dayOfSearchVisible;
            this.searchInfoVisible = searchInfoVisible;
            refreshLegendText();
        }
    }

    // Rebuilds the legend from the day-of-search note and the countdown note, separated by a line break
    private void refreshLegendText() {
        // Reset first so that flags switched off drop their part of the legend.
        legendText = "";

        // Example: with grouped and day-of-search on, the legend is the day-of-search legend
        // followed by its note. If countdown and search info are also on, a newline and the
        // countdown legend are added. With only the countdown pair on, isEmpty is true and no
        // leading newline is added.
        if(dayOfSearchVisible && grouped) {
            legendText = StationTableUtils.getDayOfSearchLegend(context) + context.getString(R.string.haf_note_day_of_search);
        }

        if(searchInfoVisible && countdown) {
            legendText = TextUtils.concat(legendText, TextUtils.isEmpty(legendText) ? "" : "\n",
                    StationTableUtils.getCountdownLegend(context));
        }

        // Two property changes are announced, so every binding that reads the legend text or its
        // visibility is refreshed.
        notifyPropertyChanged(20);
        notifyPropertyChanged(72);
    }

    @Bindable
    public CharSequence getLegendText() {
        return legendText;
    }

    @Bindable
    public boolean isLegendTextVisible() {
        // A null legend (before the first rebuild) and an empty one (neither pair of flags holds)
        // both count as hidden.
        return !TextUtils.isEmpty(legendText);
    }

    @Bindable
    public MessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public CustomListView.OnItemClickListener getMessageClickListener() {
        return messageClickListener;
    }
}
