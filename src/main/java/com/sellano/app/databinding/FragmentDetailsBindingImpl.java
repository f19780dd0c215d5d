/*
 * Binds the lead details layout to its typed view fields. The static table maps each view ID to a
 * slot in a 23-entry array, the public constructor fills that array by walking the inflated view
 * tree once, and the private constructor hands each slot, cast to its view type, to the base
 * class. Construction ends by marking the binding dirty and asking for a rebind, and
 * executeBindings then only clears the dirty flag, because no view here reads the view model. The
 * view model can be set by ID or directly but is only stored.
 */
package com.sellano.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDetailsBindingImpl extends FragmentDetailsBinding {

    /**
     * Null because this layout pulls in no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is not listed because it holds
     * the root coordinator.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The slot numbers 1 to 22 must match the indices the private constructor reads. Changing
        // one side alone hands the wrong view to a field or fails the cast.
        sViewsWithIds.put(com.sellano.app.R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(com.sellano.app.R.id.scrollView, 2);
        sViewsWithIds.put(com.sellano.app.R.id.textTime, 3);
        sViewsWithIds.put(com.sellano.app.R.id.textAssignedTo, 4);
        sViewsWithIds.put(com.sellano.app.R.id.chatLeadDetailsView, 5);
        sViewsWithIds.put(com.sellano.app.R.id.phoneLeadDetailsView, 6);
        sViewsWithIds.put(com.sellano.app.R.id.webLeadDetailsView, 7);
        sViewsWithIds.put(com.sellano.app.R.id.textName, 8);
        sViewsWithIds.put(com.sellano.app.R.id.containerPhoneInfo, 9);
        sViewsWithIds.put(com.sellano.app.R.id.textPhone, 10);
        sViewsWithIds.put(com.sellano.app.R.id.textPhoneType, 11);
        sViewsWithIds.put(com.sellano.app.R.id.textSmsOptOut, 12);
        sViewsWithIds.put(com.sellano.app.R.id.containerEmailInfo, 13);
        sViewsWithIds.put(com.sellano.app.R.id.textEmail, 14);
        sViewsWithIds.put(com.sellano.app.R.id.containerAmountInfo, 15);
        sViewsWithIds.put(com.sellano.app.R.id.group_divider, 16);
        sViewsWithIds.put(com.sellano.app.R.id.labelLeadPrice, 17);
        sViewsWithIds.put(com.sellano.app.R.id.textLeadPrice, 18);
        sViewsWithIds.put(com.sellano.app.R.id.containerFooter, 19);
        sViewsWithIds.put(com.sellano.app.R.id.textLeadId, 20);
        sViewsWithIds.put(com.sellano.app.R.id.textLeadOrigin, 21);
        sViewsWithIds.put(com.sellano.app.R.id.textDisclaimer, 22);
    }

    /**
     * mapBindings walks root once into an array of 23 slots, which is the highest slot, 22, plus
     * one, so that slot 0 can hold the root.
     */
    public FragmentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects and passed in the base's
     * parameter order. The 0 is the number of observable fields watched, which is why
     * onFieldChange has nothing to do.
     */
    private FragmentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sellano.app.legalleads.feature.lead.ChatLeadDetailsView) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.sellano.app.legalleads.feature.lead.PhoneLeadDetailsView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.sellano.app.legalleads.feature.lead.WebLeadDetailsView) bindings[7]
            );
        // Clears the tag left on the coordinator in slot 0, then setRootTag links root back to
        // this binding.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Starts with pending bindings so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under the binding's own lock. Setting this one bit is
        // enough to make hasPendingBindings true.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag bit is set, which holds from construction or invalidateAll
        // until executeBindings has run.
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
        // Only variable ID 4 is accepted. Any other ID returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type under ID 4 fails the cast.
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
        // Stores the view model without requesting a rebind, so setting it changes nothing on
        // screen.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here. Clearing the flags is the whole pass, and it ends
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
