/*
 * Binds a search-filter screen to a SearchViewModel, showing eight include flags of its search
 * filter as checked states on LabelAndValue views and hosting an included toolbar binding. Views
 * are found once by mapBindings in the constructor. Setting the view model or calling
 * invalidateAll marks dirty bits and asks for a rebind. executeBindings then clears those bits,
 * reads the filter and pushes each flag to its view. Each step also forwards to the toolbar
 * binding, so both rebind together.
 */
package com.sellano.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSearchFiltersBindingImpl extends FragmentSearchFiltersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: indices 0 to 9 hold views of this layout and index 10 holds the
        // included toolbar binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The toolbar layout is included inside the view at slot 1, the AppBarLayout, and its
        // binding object is stored at slot 10.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {10},
            new int[] {com.sellano.app.R.layout.toolbar});
        // No views are kept only for their ids, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final com.sellano.app.databinding.ToolbarBinding mboundView11;

    public FragmentSearchFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices passed here do not follow argument order, so any change to the
        // layout's tags must keep this mapping in step.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.sellano.app.ui.view.LabelAndValue) bindings[8]
            , (com.sellano.app.ui.view.LabelAndValue) bindings[9]
            , (com.sellano.app.ui.view.LabelAndValue) bindings[7]
            , (com.sellano.app.ui.view.LabelAndValue) bindings[5]
            , (com.sellano.app.ui.view.LabelAndValue) bindings[4]
            , (com.sellano.app.ui.view.LabelAndValue) bindings[2]
            , (com.sellano.app.ui.view.LabelAndValue) bindings[3]
            , (com.sellano.app.ui.view.LabelAndValue) bindings[6]
            );
        // Clearing the tags used while mapping leaves them free for other use once binding is set
        // up.
        this.coordinator.setTag(null);
        this.includeCreditApproved.setTag(null);
        this.includeCreditDenied.setTag(null);
        this.includeCreditPending.setTag(null);
        this.includeHired.setTag(null);
        this.includeInProgress.setTag(null);
        this.includeNew.setTag(null);
        this.includeNotContacted.setTag(null);
        this.includeNotHired.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.sellano.app.databinding.ToolbarBinding) bindings[10];
        // Registering the toolbar as a contained binding ties its lifecycle and rebinds to this
        // one.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Schedules the first bind, so the views show the filter state without any explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the invalidate-all bit rather than OR-ing it,
                // which is enough because executeBindings treats either bit as a full refresh.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding or the toolbar has any dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model; any other id returns false so the caller knows this
        // layout does not take it.
        if (4 == variableId) {
            setViewModel((com.sellano.app.legalleads.feature.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellano.app.legalleads.feature.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view model bit; a null view model is accepted and later shows every
            // flag unchecked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes made inside the search filter show only
        // after setViewModel or invalidateAll is called again.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down so the toolbar binding can observe with the same
        // owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits that trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellano.app.legalleads.feature.search.SearchViewModel viewModel = mViewModel;
        boolean viewModelSearchFilterIncludeCreditDenied = false;
        boolean viewModelSearchFilterIncludeNew = false;
        boolean viewModelSearchFilterIncludeNotContacted = false;
        boolean viewModelSearchFilterIncludeHired = false;
        boolean viewModelSearchFilterIncludeInProgress = false;
        boolean viewModelSearchFilterIncludeCreditPending = false;
        com.sellano.app.legalleads.model.data.SearchFilter viewModelSearchFilter = null;
        boolean viewModelSearchFilterIncludeNotHired = false;
        boolean viewModelSearchFilterIncludeCreditApproved = false;

        // Mask 0x3 covers both the view model bit and the invalidate-all bit; for example, after
        // setViewModel the bits are 0x1, 0x1 & 0x3 is nonzero, and the filter is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchFilter
                    viewModelSearchFilter = viewModel.getSearchFilter();
                }


                // If either the view model or its filter is null, every flag keeps its false
                // default and all eight views are set unchecked.
                if (viewModelSearchFilter != null) {
                    // read viewModel.searchFilter.includeCreditDenied
                    viewModelSearchFilterIncludeCreditDenied = viewModelSearchFilter.getIncludeCreditDenied();
                    // read viewModel.searchFilter.includeNew
                    viewModelSearchFilterIncludeNew = viewModelSearchFilter.getIncludeNew();
                    // read viewModel.searchFilter.includeNotContacted
                    viewModelSearchFilterIncludeNotContacted = viewModelSearchFilter.getIncludeNotContacted();
                    // read viewModel.searchFilter.includeHired
                    viewModelSearchFilterIncludeHired = viewModelSearchFilter.getIncludeHired();
                    // read viewModel.searchFilter.includeInProgress
                    viewModelSearchFilterIncludeInProgress = viewModelSearchFilter.getIncludeInProgress();
                    // read viewModel.searchFilter.includeCreditPending
                    viewModelSearchFilterIncludeCreditPending = viewModelSearchFilter.getIncludeCreditPending();
                    // read viewModel.searchFilter.includeNotHired
                    viewModelSearchFilterIncludeNotHired = viewModelSearchFilter.getIncludeNotHired();
                    // read viewModel.searchFilter.includeCreditApproved
                    viewModelSearchFilterIncludeCreditApproved = viewModelSearchFilter.getIncludeCreditApproved();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sellano.app.ui.view.ViewDataBinders.setChecked(this.includeCreditApproved, viewModelSearchFilterIncludeCreditApproved);
            com.sellano.app.ui.view.ViewDataBinders.setChecked(this.includeCreditDenied, viewModelSearchFilterIncludeCreditDenied);
            com.sellano.app.ui.view.ViewDataBinders.setChecked(this.includeCreditPending, viewModelSearchFilterIncludeCreditPending);
            com.sellano.app.ui.view.ViewDataBinders.setChecked(this.includeHired, viewModelSearchFilterIncludeHired);
            com.sellano.app.ui.view.ViewDataBinders.setChecked(this.includeInProgress, viewModelSearchFilterIncludeInProgress);
            com.sellano.app.ui.view.ViewDataBinders.setChecked(this.includeNew, viewModelSearchFilterIncludeNew);
            com.sellano.app.ui.view.ViewDataBinders.setChecked(this.includeNotContacted, viewModelSearchFilterIncludeNotContacted);
            com.sellano.app.ui.view.ViewDataBinders.setChecked(this.includeNotHired, viewModelSearchFilterIncludeNotHired);
        }
        // The toolbar binding is executed on every pass, even when this binding had no dirty bits.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
