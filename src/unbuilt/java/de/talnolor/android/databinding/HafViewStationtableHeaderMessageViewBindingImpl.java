/*
 * Binds a HeaderMessagesViewModel to the CustomListView root, setting its visibility, adapter and
 * item click listener. Unlike LiveData fields, the model object itself is observed in slot 0, and
 * each property change id maps to a dirty bit: whole object 0x1, messageListVisible 0x2,
 * messageAdapter 0x4, messageClickListener 0x8. invalidateAll sets 0x10. executeBindings reads a
 * property only when its own bit, 0x1 or 0x10 is set, and applies it to the list.
 */
package de.talnolor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talnolor.ui.adapter.CustomListAdapter;
import de.talnolor.ui.view.CustomListView;

public class HafViewStationtableHeaderMessageViewBindingImpl extends HafViewStationtableHeaderMessageViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = null;
    }

    public HafViewStationtableHeaderMessageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view, which is the root list itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    private HafViewStationtableHeaderMessageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (de.talnolor.ui.view.CustomListView) bindings[0]
        );
        this.rtLocationHeaderMessageList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks, so a full invalidation re-reads visibility, adapter
                // and click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the binding id of the "model" variable
        if (16 == variableId) {
            setModel((de.talnolor.location.stationtable.entries.HeaderMessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable de.talnolor.location.stationtable.entries.HeaderMessagesViewModel Model) {
        // Moves the change listener from the old model to the new one before storing it; with
        // null, the old model is just unregistered.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Setting the model uses 0x1, the same bit as a whole-object change, and 0x1 is in
            // every mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((de.talnolor.location.stationtable.entries.HeaderMessagesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(de.talnolor.location.stationtable.entries.HeaderMessagesViewModel Model, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole object reported a change, so all three properties are
            // re-read.
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // property id of messageListVisible
            case 5 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // property id of messageAdapter
            case 55 : {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // property id of messageClickListener
            case 32 : {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Other property ids return false, so changes to unbound properties cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomListAdapter modelMessageAdapter = null;
        int messageListVisibleViewVISIBLEViewGONE = 0;
        de.talnolor.location.stationtable.entries.HeaderMessagesViewModel Model = mModel;
        boolean messageListVisible = false;
        CustomListView.OnItemClickListener modelMessageClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 covers messageListVisible, model and full invalidation.
            if ((dirtyFlags & 0x13L) != 0) {

                if (Model != null) {
                    // read Model.messageListVisible
                    messageListVisible = Model.getMessageListVisible();
                }
            if((dirtyFlags & 0x13L) != 0) {
                // Records the branch on the local copy: visible sets 0x40, hidden sets 0x20.
                if(messageListVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read messageListVisible ? View.VISIBLE : View.GONE
                messageListVisibleViewVISIBLEViewGONE = ((messageListVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: dirty bits 0x8 give 0x8 & 0x19 = 0x8, so only the click listener is read
            // and applied. With a null model it stays null and clears the list's listener.
            if ((dirtyFlags & 0x19L) != 0 && Model != null) {
                // read Model.messageClickListener
                modelMessageClickListener = Model.getMessageClickListener();
            }
            // 0x15 covers messageAdapter, model and full invalidation; a null model leaves the
            // adapter null.
            if ((dirtyFlags & 0x15L) != 0 && Model != null) {
                // read Model.messageAdapter
                modelMessageAdapter = Model.getMessageAdapter();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // A null model reads as not visible, so the list is GONE.
            this.rtLocationHeaderMessageList.setVisibility(messageListVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Passes null when the model is null or returns no adapter.
            this.rtLocationHeaderMessageList.setAdapter(modelMessageAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.rtLocationHeaderMessageList.setOnItemClickListener(modelMessageClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.messageListVisible
        flag 2 (0x4L): model.messageAdapter
        flag 3 (0x8L): model.messageClickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): messageListVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): messageListVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
