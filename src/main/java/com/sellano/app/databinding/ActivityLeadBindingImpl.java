/*
 * Binds the lead screen. A fixed table maps seventeen view ids to array slots, the inherited
 * mapping fills the array from the view tree, and the constructor casts each slot to the view type
 * the base class expects. The stored LeadViewModel is not read by any binding expression, so
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.sellano.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLeadBindingImpl extends ActivityLeadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 each belong to one id, and slot 0 is the root, which is why the array size
        // below is 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellano.app.R.id.app_bar, 1);
        sViewsWithIds.put(com.sellano.app.R.id.collapse_toolbar, 2);
        sViewsWithIds.put(com.sellano.app.R.id.main_container, 3);
        sViewsWithIds.put(com.sellano.app.R.id.crmStatusBar, 4);
        sViewsWithIds.put(com.sellano.app.R.id.layout_main, 5);
        sViewsWithIds.put(com.sellano.app.R.id.text_fullName, 6);
        sViewsWithIds.put(com.sellano.app.R.id.text_practice_area, 7);
        sViewsWithIds.put(com.sellano.app.R.id.text_company, 8);
        sViewsWithIds.put(com.sellano.app.R.id.text_address, 9);
        sViewsWithIds.put(com.sellano.app.R.id.toolbar, 10);
        sViewsWithIds.put(com.sellano.app.R.id.toolbarDivider, 11);
        sViewsWithIds.put(com.sellano.app.R.id.tabs, 12);
        sViewsWithIds.put(com.sellano.app.R.id.viewPager, 13);
        sViewsWithIds.put(com.sellano.app.R.id.bottomBar, 14);
        sViewsWithIds.put(com.sellano.app.R.id.buttonEmail, 15);
        sViewsWithIds.put(com.sellano.app.R.id.buttonText, 16);
        sViewsWithIds.put(com.sellano.app.R.id.buttonCall, 17);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order. For example,
        // buttonCall sits in slot 17 but is the third view argument, so adding a view needs both a
        // table entry and a matching cast in the right position here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.sellano.app.legalleads.view.status.CrmStatusBar) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.view.View) bindings[11]
            , (com.sellano.app.ui.view.NonSwipeableViewPager) bindings[13]
            );
        // Clears the tag the root carried for mapping, then records this binding on the root so it
        // can be found from the view.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; because the constructor calls this, the
                // all-ones initial value never reaches executeBindings.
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
        // Only id 4 is routed to setViewModel; any other id returns false so the caller knows the
        // variable was not applied.
        if (4 == variableId) {
            setViewModel((com.sellano.app.legalleads.feature.lead.LeadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellano.app.legalleads.feature.lead.LeadViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can arrive
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
