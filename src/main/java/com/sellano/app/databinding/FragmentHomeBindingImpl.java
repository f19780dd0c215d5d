/*
 * Binds the home screen layout the same way as the other fragment bindings. Seven view IDs map to
 * slots 1 to 7 of an 8-slot array, the root coordinator sits in slot 0, and the private
 * constructor passes each slot to the base class cast to its type. The HomeViewModel, accepted
 * under variable ID 4, is only stored, and executeBindings does nothing but clear the dirty flag
 * that construction and invalidateAll set.
 */
package com.sellano.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These slot numbers must agree with the bindings indices read by the private constructor.
        sViewsWithIds.put(com.sellano.app.R.id.appBar, 1);
        sViewsWithIds.put(com.sellano.app.R.id.toolbar, 2);
        sViewsWithIds.put(com.sellano.app.R.id.textTitle, 3);
        sViewsWithIds.put(com.sellano.app.R.id.leadsHeaderView, 4);
        sViewsWithIds.put(com.sellano.app.R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(com.sellano.app.R.id.emptyView, 6);
        sViewsWithIds.put(com.sellano.app.R.id.listView, 7);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // emptyView is slot 6 but is the third view passed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (com.sellano.app.legalleads.view.LeadsHeaderView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Frees the coordinator's tag before setRootTag links root to this binding.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one flag bit marks the binding as pending until executeBindings clears
                // it.
                mDirtyFlags = 0x2L;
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
        // A value under ID 4 that is not a HomeViewModel fails the cast with ClassCastException.
        if (4 == variableId) {
            setViewModel((com.sellano.app.legalleads.feature.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellano.app.legalleads.feature.home.HomeViewModel ViewModel) {
        // No rebind is requested, since executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are bound, so clearing the flags is all that a pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
