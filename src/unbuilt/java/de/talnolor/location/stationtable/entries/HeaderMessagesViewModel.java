/*
 * Supplies the station board header's message list: a configured adapter built from the
 * "StationBoardHeader" configuration with no station table, a click listener, and the layout id to
 * inflate. Messages arrive through setMessageHolder, which passes them to the adapter and
 * announces that visibility may have changed.
 */
package de.talnolor.location.stationtable.entries;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import de.talnolor.android.R;
import de.talnolor.app.config.messages.MessageConfigProvider;
import de.talnolor.data.MessageHolder;
import de.talnolor.proguard.KeepViewModel;
import de.talnolor.ui.adapter.ConfiguredMessageAdapter;
import de.talnolor.ui.adapter.CustomListAdapter;
import de.talnolor.ui.adapter.MessageAdapter;
import de.talnolor.ui.listener.MessageItemClickListener;
import de.talnolor.ui.view.CustomListView;

@KeepViewModel
public class HeaderMessagesViewModel extends BaseObservable {
    private final MessageAdapter<MessageHolder> messageAdapter;

    private final MessageItemClickListener messageClickListener;

    public HeaderMessagesViewModel(Context context) {
        // The third argument is null because header messages come only from the holder given to
        // setMessageHolder, not from a station table.
        this.messageAdapter = new ConfiguredMessageAdapter<>(context, MessageConfigProvider.getInstance(context).getConfig("StationBoardHeader"), null);
        this.messageClickListener = new MessageItemClickListener(context);
    }

    public void setMessageHolder(MessageHolder messageHolder) {
        messageAdapter.setMessageHolder(messageHolder);
        // The item count may have changed, so the bound visibility (messageListVisible) is announced.
        notifyPropertyChanged(5);
    }

    @Bindable
    public CustomListAdapter getMessageAdapter() {
        return messageAdapter;
    }

    @Bindable
    public boolean getMessageListVisible() {
        // Reads the adapter's current item count on each call, so it follows the latest holder
        // passed to setMessageHolder; a count of 0 hides the list.
        return getMessageAdapter() != null && getMessageAdapter().getItemCount() > 0;
    }

    @Bindable
    public CustomListView.OnItemClickListener getMessageClickListener() {
        return messageClickListener;
    }

    public int getLayoutId() {
        return R.layout.haf_view_stationtable_header_message_view;
    }
}
