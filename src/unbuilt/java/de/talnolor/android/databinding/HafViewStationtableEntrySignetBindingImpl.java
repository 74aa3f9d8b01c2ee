/*
 * Binds an UngroupedEntryViewModel to a single ProductSignetView that is also the layout root. The
 * model's entry LiveData is observed in slot 0, and a change to it sets bit 0x1. Setting the model
 * sets 0x2, and invalidateAll sets 0x4. executeBindings reads the entry value on any set bit. It
 * reads the signet minimum width only when the model changed or everything was invalidated. It
 * then applies the width and the product to the view.
 */
package de.talnolor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HafViewStationtableEntrySignetBindingImpl extends HafViewStationtableEntrySignetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = null;
    }

    public HafViewStationtableEntrySignetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view, which is the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    private HafViewStationtableEntrySignetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root signet view, stored by the superclass as textLineName.
        super(bindingComponent, root, 1
            , (de.talnolor.ui.view.ProductSignetView) bindings[0]
        );
        this.textLineName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x6 and 0x7, so a full invalidation refreshes both width
                // and product.
                mDirtyFlags = 0x4L;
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
            setModel((de.talnolor.location.stationtable.entries.UngroupedEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable de.talnolor.location.stationtable.entries.UngroupedEntryViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is in both masks, so a new model re-reads the entry and the minimum width.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the entry LiveData registered in executeBindings.
                return onEntryChanged((androidx.lifecycle.LiveData<de.talnolor.data.StationTableEntry>) object, fieldId);
        }
        return false;
    }
    private boolean onEntryChanged(androidx.lifecycle.LiveData<de.talnolor.data.StationTableEntry> ModelEntry, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        // 0x1 is outside mask 0x6, so an entry change rebinds the product but
                        // neither reads nor applies the minimum width.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSignetMinWidth = 0;
        androidx.lifecycle.LiveData<de.talnolor.data.StationTableEntry> ModelEntry = null;
        de.talnolor.data.StationTableEntry modelEntry1 = null;
        de.talnolor.location.stationtable.entries.UngroupedEntryViewModel Model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (Model != null) {
                    // read Model.entry
                    ModelEntry = Model.getEntry();
                }
                // Called even with null, so an observer on a previous model's entry is dropped.
                updateLiveDataRegistration(0, ModelEntry);


                // read Model.entry.data
                modelEntry1 = ModelEntry != null ? ModelEntry.getValue() : null;


                // read Model.getSignetMinWidth()
                if ((dirtyFlags & 0x6L) != 0 && Model != null) {
                    // Example: dirty bits 0x1 give 0x1 & 0x6 = 0, so the width stays 0 here, and
                    // the setter below is skipped as well.
                    modelSignetMinWidth = Model.getSignetMinWidth();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.textLineName.setMinimumWidth(modelSignetMinWidth);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or an unset entry passes null to setProduct.
            this.textLineName.setProduct(modelEntry1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.entry
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
