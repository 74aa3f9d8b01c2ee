/*
 * Binds a GroupedEntryViewModel to a layout of three views: a LinearLayout root, a
 * StationTableEntryGroupedView and a divider. The model has three observed LiveData fields:
 * wrapped model, clickable and show-divider. Setting the model, or a change in one of those
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits under the object lock, re-reads only the values behind set bits, re-registers the
 * LiveData observers and writes the results to the views. Every mask tested there includes 0x8
 * (new model) and 0x10 (full invalidation), so either one refreshes all three views.
 */
package de.talnolor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HafViewStationtableEntryGroupedViewBindingImpl extends HafViewStationtableEntryGroupedViewBinding  {

    /**
     * Both are null: the layout has no included layouts and no views looked up by plain id, so
     * mapBindings finds all three views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = null;
    }
    // views
    private final de.talnolor.ui.stationtable.view.StationTableEntryGroupedView entryView;
    private final android.view.View dividerView;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private de.talnolor.android.databinding.HafViewStationtableEntryGroupedViewBindingImpl.GroupedEntryClickListener clickListener;

    public HafViewStationtableEntryGroupedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views; the returned array is indexed 0 root, 1 entry view,
        // 2 divider, as the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private HafViewStationtableEntryGroupedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the 3 is the number of observed local fields, matching slots 0 to 2 used with
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.entryView = (de.talnolor.ui.stationtable.view.StationTableEntryGroupedView) bindings[1];
        this.entryView.setTag(null);
        this.dividerView = (android.view.View) bindings[2];
        this.dividerView.setTag(null);
        // Registers this binding on the root view, so binding lookups from that view return this
        // instance.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10 alone; since 0x10 is in every mask, this
                // still refreshes everything.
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
            setModel((de.talnolor.location.stationtable.entries.GroupedEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable de.talnolor.location.stationtable.entries.GroupedEntryViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 makes the next pass re-read the wrapped model, clickable and divider from the
            // new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 wrapped model, 1
        // clickable, 2 show-divider.
        switch (localFieldId) {
            case 0 :
                return onWrappedModelChanged((androidx.lifecycle.LiveData<de.talnolor.viewmodel.stationtable.StationTableGroupViewModel>) object, fieldId);
            case 1 :
                return onClickableChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onShowDividerChanged((androidx.lifecycle.y<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onWrappedModelChanged(androidx.lifecycle.LiveData<de.talnolor.viewmodel.stationtable.StationTableGroupViewModel> ModelWrappedModel, int fieldId) {
        // fieldId 0 means the observed value itself changed; any other id returns false and
        // requests no rebind.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onClickableChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ModelClickable, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShowDividerChanged(androidx.lifecycle.y<java.lang.Boolean> ModelShowDivider, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while binding sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.talnolor.location.stationtable.entries.GroupedEntryViewModel Model = mModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ModelClickable = null;
        int ModelShowDividerViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<de.talnolor.viewmodel.stationtable.StationTableGroupViewModel> ModelWrappedModel = null;
        de.talnolor.viewmodel.stationtable.StationTableGroupViewModel modelWrappedModel1 = null;
        androidx.lifecycle.y<java.lang.Boolean> ModelShowDivider = null;
        boolean modelShowDividerGetValue = false;
        boolean modelClickableGetValueModelClickableGetValue = false;
        de.talnolor.android.databinding.HafViewStationtableEntryGroupedViewBindingImpl.GroupedEntryClickListener modelOnClickWithModelClickableGetValueNullClickListenerOrModelClickableGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (Model != null) {
                    // read Model.wrappedModel
                    ModelWrappedModel = Model.getWrappedModel();
                }
                // Called even when the LiveData is null, so an observer on a previous model's
                // LiveData is dropped.
                updateLiveDataRegistration(0, ModelWrappedModel);


                if (ModelWrappedModel != null) {
                    // read Model.wrappedModel.data
                    modelWrappedModel1 = ModelWrappedModel.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (Model != null) {
                    // read Model.clickable
                    ModelClickable = Model.isClickable();
                    // reuse one listener instance, bound to the current model
                    if (this.clickListener == null) {
                        // Created once and then reused; only its model reference changes between
                        // passes.
                        this.clickListener = new GroupedEntryClickListener();
                    }
                    // setValue returns null for a null model, so the entry view gets no click
                    // listener then.
                    modelOnClickWithModelClickableGetValueNullClickListenerOrModelClickableGetValue = this.clickListener.setValue(Model);
                }
                // safeUnbox turns a null LiveData or a null value into false, so a missing
                // clickable flag leaves the view not clickable.
                updateLiveDataRegistration(1, ModelClickable);


                // read Model.clickable.data
                modelClickableGetValueModelClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelClickable != null ? ModelClickable.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (Model != null) {
                    // read Model.showDivider
                    ModelShowDivider = Model.getShowDivider();
                }
                updateLiveDataRegistration(2, ModelShowDivider);


                // read Model.showDivider.data
                modelShowDividerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelShowDivider != null ? ModelShowDivider.getValue() : null);
            // Records the branch of the visibility choice on the local copy: true sets 0x40; false
            // or a null value, unboxed to false, sets 0x20.
            if((dirtyFlags & 0x1cL) != 0) {
                if(modelShowDividerGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read Model.showDivider.data ? View.VISIBLE : View.GONE
                ModelShowDividerViewVISIBLEViewGONE = ((modelShowDividerGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // A null model or null LiveData value passes null to the entry view.
            this.entryView.setViewModel(modelWrappedModel1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter sets both the listener and the clickable state. Example: model present
            // but clickable value null gives listener set, clickable false.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.entryView, modelOnClickWithModelClickableGetValueNullClickListenerOrModelClickableGetValue, modelClickableGetValueModelClickableGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // GONE removes the divider from layout, not just from sight.
            this.dividerView.setVisibility(ModelShowDividerViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public static class GroupedEntryClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue replaces it on each rebind that reads
         * clickable.
         */
        private de.talnolor.location.stationtable.entries.GroupedEntryViewModel value;
        public GroupedEntryClickListener setValue(de.talnolor.location.stationtable.entries.GroupedEntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model. setValue returned null for a null model, so a
            // listener with no model is not handed to the view.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.wrappedModel
        flag 1 (0x2L): model.clickable
        flag 2 (0x4L): model.showDivider
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.showDivider.data ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.showDivider.data ? View.VISIBLE : View.GONE
    flag mapping end*/
}
