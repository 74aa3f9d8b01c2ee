/*
 * Binds an UngroupedEntryViewModel to a LinearLayout root with a divider and an included content
 * layout, whose binding is given the same model. It observes three LiveData fields: clickable in
 * slot 0, show-divider in slot 1 and content description in slot 2. Setting the model sets bit
 * 0x8, and invalidateAll sets 0x10. executeBindings passes the model to the content binding, then
 * sets the root's content description, the root's click handling and the divider's visibility. It
 * finishes by running the included binding's pending work in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to the included binding.
 */
package de.talnolor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HafViewStationtableEntryUngroupedBindingImpl extends HafViewStationtableEntryUngroupedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Sized for the three bindings; setIncludes states that the include sits inside the view
        // at index 0 (the root) and that its binding goes to index 2.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0
            , new String[] {"haf_view_stationtable_entry_content"}
            , new int[] {2}
            , new int[] {de.talnolor.android.R.layout.haf_view_stationtable_entry_content});
        viewIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View dividerView;
    /**
     * The included content layout's binding; it is a binding object, not a view.
     */
    private final de.talnolor.android.databinding.HafViewStationtableEntryContentBinding contentBinding;
    // variables
    private de.talnolor.android.databinding.HafViewStationtableEntryUngroupedBindingImpl.UngroupedEntryClickListener clickListener;

    public HafViewStationtableEntryUngroupedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private HafViewStationtableEntryUngroupedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
        );
        // Index 2 holds the included binding that mapBindings created for the include.
        this.contentBinding = (de.talnolor.android.databinding.HafViewStationtableEntryContentBinding) bindings[2];
        // Makes this the containing binding, so a rebind requested by the included binding is
        // routed through this one.
        setContainedBinding(this.contentBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[1];
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty bits, so a full invalidation has to reach it
        // explicitly.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here too.
        if (contentBinding.hasPendingBindings()) {
            return true;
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
            // 0x8 is in all masks, so a new model re-reads all three LiveData fields and also
            // reaches the content binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding registers its own observers, so it needs the same lifecycle owner
        // to receive LiveData updates.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateLiveDataRegistration below: 0 clickable, 1 show-divider, 2 content
        // description.
        switch (localFieldId) {
            case 0 :
                return onClickableChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onShowDividerChanged((androidx.lifecycle.y<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onContentDescriptionChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onClickableChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ModelClickable, int fieldId) {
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
    private boolean onShowDividerChanged(androidx.lifecycle.y<java.lang.Boolean> ModelShowDivider, int fieldId) {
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
    private boolean onContentDescriptionChanged(androidx.lifecycle.LiveData<java.lang.String> ModelContentDescription, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.talnolor.location.stationtable.entries.UngroupedEntryViewModel Model = mModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ModelClickable = null;
        int ModelShowDividerViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> ModelContentDescription = null;
        androidx.lifecycle.y<java.lang.Boolean> ModelShowDivider = null;
        java.lang.String modelContentDescriptionData = null;
        boolean modelShowDividerGetValue = false;
        boolean modelClickableGetValueModelClickableGetValue = false;
        de.talnolor.android.databinding.HafViewStationtableEntryUngroupedBindingImpl.UngroupedEntryClickListener modelOnClickWithModelClickableGetValueNullClickListenerOrModelClickableGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers clickable, model and full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                if (Model != null) {
                    // read Model.clickable
                    ModelClickable = Model.isClickable();
                    // reuse one listener instance, bound to the current model
                    if (this.clickListener == null) {
                        this.clickListener = new UngroupedEntryClickListener();
                    }
                    // A null model gives a null listener, so the root gets no click listener.
                    modelOnClickWithModelClickableGetValueNullClickListenerOrModelClickableGetValue = this.clickListener.setValue(Model);
                }
                // Called even with null, so an observer on a previous model's LiveData is dropped.
                updateLiveDataRegistration(0, ModelClickable);


                // read Model.clickable.data
                modelClickableGetValueModelClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelClickable != null ? ModelClickable.getValue() : null);
            }
            // 0x1a covers show-divider, model and full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (Model != null) {
                    // read Model.showDivider
                    ModelShowDivider = Model.getShowDivider();
                }
                updateLiveDataRegistration(1, ModelShowDivider);


                // read Model.showDivider.data
                modelShowDividerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelShowDivider != null ? ModelShowDivider.getValue() : null);
            // Records the branch on the local copy: true sets 0x40; false or a null value, unboxed
            // to false, sets 0x20.
            if((dirtyFlags & 0x1aL) != 0) {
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
            // 0x1c covers content description, model and full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (Model != null) {
                    // read Model.contentDescription
                    ModelContentDescription = Model.getContentDescription();
                }
                updateLiveDataRegistration(2, ModelContentDescription);


                // read Model.contentDescription.data
                modelContentDescriptionData = ModelContentDescription != null ? ModelContentDescription.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs only for mask 0x18 (model or full invalidation); a change in one of this
            // binding's LiveData slots does not reset the content binding's model.
            this.contentBinding.setModel(Model);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // setContentDescription exists from platform level 4, so the guard skips it only on
            // older platforms.
            if (getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(modelContentDescriptionData);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Click handling is set on the root layout, so the whole row, divider included, reacts
            // to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, modelOnClickWithModelClickableGetValueNullClickListenerOrModelClickableGetValue, modelClickableGetValueModelClickableGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // GONE removes the divider from layout, not just from sight.
            this.dividerView.setVisibility(ModelShowDividerViewVISIBLEViewGONE);
        }
        // Runs after this binding's own updates, so the content binding applies the model passed
        // at the earlier step in this same pass.
        executeBindingsOn(contentBinding);
    }
    // callback impls
    public static class UngroupedEntryClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced on each rebind that reads clickable.
         */
        private de.talnolor.location.stationtable.entries.UngroupedEntryViewModel value;
        public UngroupedEntryClickListener setValue(de.talnolor.location.stationtable.entries.UngroupedEntryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model; a null model never gets here, because setValue then
            // returned null and no listener was set.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.clickable
        flag 1 (0x2L): model.showDivider
        flag 2 (0x4L): model.contentDescription
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.showDivider.data ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.showDivider.data ? View.VISIBLE : View.GONE
    flag mapping end*/
}
