/*
 * Binds the hub layout, which includes a separate toolbar layout that has its own binding. The
 * static tables tell mapBindings where each view goes in a 16-slot array: slot 0 is the root, slot
 * 1 the app bar that hosts the include, slot 2 the toolbar's binding, and slots 3 to 15 the views
 * with IDs. The constructor hands the views to the base class, keeps the app bar and the toolbar
 * binding, and registers the toolbar binding as contained. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are then forwarded to the toolbar binding. The
 * HomeViewModel is only stored.
 */
package com.sellano.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHubBindingImpl extends FragmentHubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 16 slots as the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Slot 1, the app bar, holds one include: the view tagged "toolbar" is bound with the
        // toolbar layout, and its binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.sellano.app.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots here start at 3 because slots 0 to 2 are taken by the root, the app bar and the
        // included toolbar.
        sViewsWithIds.put(com.sellano.app.R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(com.sellano.app.R.id.layout_main, 4);
        sViewsWithIds.put(com.sellano.app.R.id.layout_all_leads, 5);
        sViewsWithIds.put(com.sellano.app.R.id.hub_circle_view, 6);
        sViewsWithIds.put(com.sellano.app.R.id.card_web_leads, 7);
        sViewsWithIds.put(com.sellano.app.R.id.webCountsCard, 8);
        sViewsWithIds.put(com.sellano.app.R.id.card_phone_leads, 9);
        sViewsWithIds.put(com.sellano.app.R.id.phoneCountsCard, 10);
        sViewsWithIds.put(com.sellano.app.R.id.card_chat_leads, 11);
        sViewsWithIds.put(com.sellano.app.R.id.chatCountsCard, 12);
        sViewsWithIds.put(com.sellano.app.R.id.card_web_leads_upsell, 13);
        sViewsWithIds.put(com.sellano.app.R.id.card_phone_leads_upsell, 14);
        sViewsWithIds.put(com.sellano.app.R.id.card_chat_leads_upsell, 15);
    }
    /**
     * FragmentHubBinding has no field for the app bar, so it is held privately here. Apart from
     * the constructor clearing its tag, nothing uses it.
     */
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout appBarLayout;
    // binding of the included toolbar layout
    @NonNull
    private final com.sellano.app.databinding.ToolbarBinding toolbarBinding;

    public FragmentHubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order. For example,
        // cardChatLeads is slot 11 yet comes first.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.sellano.app.legalleads.view.LeadUpsellCardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.sellano.app.legalleads.view.LeadUpsellCardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.sellano.app.legalleads.view.LeadUpsellCardView) bindings[13]
            , (com.sellano.app.legalleads.view.LeadCountsCardView) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.sellano.app.legalleads.view.HubCircleView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (com.sellano.app.legalleads.view.LeadCountsCardView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.sellano.app.legalleads.view.LeadCountsCardView) bindings[8]
            );
        this.coordinator.setTag(null);
        // Slot 1 is the app bar named in the include table, and its tag is cleared like the
        // root's.
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        // Slot 2 holds a binding object, not a view, because mapBindings binds the included layout
        // itself.
        this.toolbarBinding = (com.sellano.app.databinding.ToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this binding, so its rebinds run as part of
        // this binding's passes.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // This must come after toolbarBinding is assigned, since invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the toolbar dirty too, so one rebind refreshes both bindings.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so anything it observes follows the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so there is never a change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
