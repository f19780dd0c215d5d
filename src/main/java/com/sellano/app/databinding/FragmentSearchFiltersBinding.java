/*
 * Declares the binding type for the search filters layout. It holds a coordinator, eight
 * LabelAndValue views whose names cover hiring, contact and credit states, and a bindable
 * SearchViewModel of the same type the search layout binding holds. Subclasses implement
 * setViewModel, and the static inflate and bind methods create an instance from
 * R.layout.fragment_search_filters, either by inflating anew or by wrapping an existing view tree.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.search.SearchViewModel;
import com.sellano.app.ui.view.LabelAndValue;

public abstract class FragmentSearchFiltersBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinator;
    public final LabelAndValue includeCreditApproved;
    public final LabelAndValue includeCreditDenied;
    public final LabelAndValue includeCreditPending;
    public final LabelAndValue includeHired;
    public final LabelAndValue includeInProgress;
    public final LabelAndValue includeNew;
    public final LabelAndValue includeNotContacted;
    public final LabelAndValue includeNotHired;
    /**
     * Bindable model field, written by the subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    protected SearchViewModel mViewModel;

    /**
     * The parameter order fixes which slot of the subclass's bindings array becomes which public
     * field.
     */
    protected FragmentSearchFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinator, LabelAndValue includeCreditApproved
        , LabelAndValue includeCreditDenied, LabelAndValue includeCreditPending
        , LabelAndValue includeHired, LabelAndValue includeInProgress, LabelAndValue includeNew
        , LabelAndValue includeNotContacted, LabelAndValue includeNotHired) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.includeCreditApproved = includeCreditApproved;
        this.includeCreditDenied = includeCreditDenied;
        this.includeCreditPending = includeCreditPending;
        this.includeHired = includeHired;
        this.includeInProgress = includeInProgress;
        this.includeNew = includeNew;
        this.includeNotContacted = includeNotContacted;
        this.includeNotHired = includeNotHired;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated root is added to root.
     */
    public static FragmentSearchFiltersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes an explicit component; the overloads without one delegate
     * here with the default.
     */
    @Deprecated
    public static FragmentSearchFiltersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSearchFiltersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_filters, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, leaving placement of the returned root view to the caller.
     */
    public static FragmentSearchFiltersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchFiltersBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentSearchFiltersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_filters, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from the filters layout.
     */
    public static FragmentSearchFiltersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchFiltersBinding bind(View view, Object component) {
        return (FragmentSearchFiltersBinding)bind(component, view, R.layout.fragment_search_filters);
    }
}
