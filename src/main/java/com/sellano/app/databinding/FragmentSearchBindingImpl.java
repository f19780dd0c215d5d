/*
 * Fills the search layout's binding, including a toolbar binding nested inside the app bar. It
 * binds no expressions of its own, so its work is forwarding: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also reach the nested toolbar binding. setViewModel
 * only stores the model for getViewModel.
 */
package com.sellano.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots; slot 1, the app bar, includes the toolbar layout under the name toolbar,
        // and that include's binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // Slots 3 to 14 are located by view id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.viewSwitcher, 5);
        sViewsWithIds.put(R.id.initialView, 6);
        sViewsWithIds.put(R.id.historyView, 7);
        sViewsWithIds.put(R.id.listHistory, 8);
        sViewsWithIds.put(R.id.resultsView, 9);
        sViewsWithIds.put(R.id.emptyResultsView, 10);
        sViewsWithIds.put(R.id.titleNoResults, 11);
        sViewsWithIds.put(R.id.textNoResults, 12);
        sViewsWithIds.put(R.id.listResults, 13);
        sViewsWithIds.put(R.id.tapToSearchView, 14);
    }
    // views
    private final com.sellano.app.databinding.ToolbarBinding mboundView1;

    public FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.appBar.setTag(null);
        this.coordinator.setTag(null);
        // Slot 2 holds the nested toolbar binding rather than a view, and setContainedBinding
        // links it to this binding.
        this.mboundView1 = (com.sellano.app.databinding.ToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's own flag; the toolbar is invalidated separately on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too, even when this binding's own
        // flags are zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.sellano.app.legalleads.feature.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.sellano.app.legalleads.feature.search.SearchViewModel ViewModel) {
        // Only stores the reference; executeBindings reads no model, so no dirty bit is set and no
        // rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested toolbar binding uses the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
