/*
 * Declares the binding type for the search layout, holding final references to its fourteen views
 * and a bindable SearchViewModel. The views include an app bar, a SearchView, a swipe-to-refresh
 * layout, two RecyclerViews, two TextViews and several frame and linear layouts. Subclasses
 * implement setViewModel, and the static inflate and bind methods create an instance from
 * R.layout.fragment_search, either by inflating anew or by wrapping an existing view tree.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.sellano.app.R;
import com.sellano.app.legalleads.feature.search.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final LinearLayout emptyResultsView;
    public final FrameLayout historyView;
    public final LinearLayout initialView;
    public final RecyclerView listHistory;
    public final RecyclerView listResults;
    public final FrameLayout resultsView;
    public final SearchView searchView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout tapToSearchView;
    public final TextView textNoResults;
    public final TextView titleNoResults;
    public final FrameLayout viewSwitcher;
    @Bindable
    protected SearchViewModel mViewModel;

    /**
     * Each reference is assigned once here and, being final, stays the same for the life of the
     * binding.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, CoordinatorLayout coordinator, LinearLayout emptyResultsView
        , FrameLayout historyView, LinearLayout initialView, RecyclerView listHistory
        , RecyclerView listResults, FrameLayout resultsView, SearchView searchView
        , SwipeRefreshLayout swipeRefreshLayout, LinearLayout tapToSearchView, TextView textNoResults
        , TextView titleNoResults, FrameLayout viewSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.emptyResultsView = emptyResultsView;
        this.historyView = historyView;
        this.initialView = initialView;
        this.listHistory = listHistory;
        this.listResults = listResults;
        this.resultsView = resultsView;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tapToSearchView = tapToSearchView;
        this.textNoResults = textNoResults;
        this.titleNoResults = titleNoResults;
        this.viewSwitcher = viewSwitcher;
    }

    /**
     * Abstract, so the concrete binding decides whether setting the model requests a rebind.
     */
    public abstract void setViewModel(SearchViewModel viewModel);

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Default component overload; attachToRoot decides whether the inflated root is added to root.
     */
    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }
    /**
     * No parent and not attached; the caller places the returned root view.
     */
    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }
    /**
     * Binds a view tree already inflated from the search layout.
     */
    public static FragmentSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchBinding bind(View view, Object component) {
        return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
    }
}
