/*
 * Declares the typed handle to the hub layout. It has one final field per view the caller needs,
 * each set once by the constructor, plus a bindable HomeViewModel slot whose setter a subclass
 * supplies. The static inflate and bind helpers all name the same layout resource and go through
 * the library's inflateInternal or bind, casting the result to this type. The overloads without a
 * binding component fetch DataBindingUtil's default component and pass it to the deprecated
 * overloads that take one, so every path ends in the same two library calls.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHubBinding extends ViewDataBinding {
    /**
     * Each view field is NonNull and final: the constructor must set it to a view found in the
     * layout, and FragmentHubBindingImpl casts these from its bindings array.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardChatLeads;
    @NonNull
    public final com.sellano.app.legalleads.view.LeadUpsellCardView cardChatLeadsUpsell;
    @NonNull
    public final androidx.cardview.widget.CardView cardPhoneLeads;
    @NonNull
    public final com.sellano.app.legalleads.view.LeadUpsellCardView cardPhoneLeadsUpsell;
    @NonNull
    public final androidx.cardview.widget.CardView cardWebLeads;
    @NonNull
    public final com.sellano.app.legalleads.view.LeadUpsellCardView cardWebLeadsUpsell;
    @NonNull
    public final com.sellano.app.legalleads.view.LeadCountsCardView chatCountsCard;
    /**
     * The layout root, which FragmentHubBindingImpl takes from slot 0.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final com.sellano.app.legalleads.view.HubCircleView hubCircleView;
    @NonNull
    public final android.widget.LinearLayout layoutAllLeads;
    @NonNull
    public final android.widget.ScrollView layoutMain;
    @NonNull
    public final com.sellano.app.legalleads.view.LeadCountsCardView phoneCountsCard;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final com.sellano.app.legalleads.view.LeadCountsCardView webCountsCard;
    @Bindable
    protected com.sellano.app.legalleads.feature.home.HomeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and
     * FragmentHubBindingImpl passes 0. Views arrive in alphabetical order of field name, not
     * layout order, and a subclass must keep that order. The three CardViews and three
     * LeadUpsellCardViews share types, so a swap would still compile and fill the wrong field.
     */
    protected FragmentHubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardChatLeads
        , com.sellano.app.legalleads.view.LeadUpsellCardView cardChatLeadsUpsell
        , androidx.cardview.widget.CardView cardPhoneLeads
        , com.sellano.app.legalleads.view.LeadUpsellCardView cardPhoneLeadsUpsell
        , androidx.cardview.widget.CardView cardWebLeads
        , com.sellano.app.legalleads.view.LeadUpsellCardView cardWebLeadsUpsell
        , com.sellano.app.legalleads.view.LeadCountsCardView chatCountsCard
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , com.sellano.app.legalleads.view.HubCircleView hubCircleView
        , android.widget.LinearLayout layoutAllLeads
        , android.widget.ScrollView layoutMain
        , com.sellano.app.legalleads.view.LeadCountsCardView phoneCountsCard
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , com.sellano.app.legalleads.view.LeadCountsCardView webCountsCard
    ) {
        // The superclass keeps the component, the root and the count of watched fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardChatLeads = cardChatLeads;
        this.cardChatLeadsUpsell = cardChatLeadsUpsell;
        this.cardPhoneLeads = cardPhoneLeads;
        this.cardPhoneLeadsUpsell = cardPhoneLeadsUpsell;
        this.cardWebLeads = cardWebLeads;
        this.cardWebLeadsUpsell = cardWebLeadsUpsell;
        this.chatCountsCard = chatCountsCard;
        this.coordinator = coordinator;
        this.hubCircleView = hubCircleView;
        this.layoutAllLeads = layoutAllLeads;
        this.layoutMain = layoutMain;
        this.phoneCountsCard = phoneCountsCard;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webCountsCard = webCountsCard;
    }
    /**
     * Abstract so the subclass decides what setting the view model does. FragmentHubBindingImpl
     * only stores it.
     */
    public abstract void setViewModel(@Nullable com.sellano.app.legalleads.feature.home.HomeViewModel viewModel);
    @Nullable
    public com.sellano.app.legalleads.feature.home.HomeViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the hub layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for it. The cast expects that binding to be a
        // FragmentHubBinding.
        return (FragmentHubBinding)inflateInternal(inflater, com.sellano.app.R.layout.fragment_hub, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the caller must add the returned root view to a
        // container itself.
        return (FragmentHubBinding)inflateInternal(inflater, com.sellano.app.R.layout.fragment_hub, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentHubBinding bind(@NonNull View view) {
        // Use this overload for a view tree already inflated from the hub layout. It uses the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHubBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The hub layout ID lets the library match the view to its binding before the cast.
        return (FragmentHubBinding)bind(bindingComponent, view, com.sellano.app.R.layout.fragment_hub);
    }
}
