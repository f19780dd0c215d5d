/*
 * Declares the binding type for the notes layout. It holds final references to the create button,
 * the coordinator, the empty-state view, the list and its swipe-to-refresh container, plus the
 * bindable NoteViewModel. Subclasses supply setViewModel, which decides how a new model reaches
 * the views. The static inflate and bind methods build an instance from R.layout.fragment_notes,
 * either by inflating a fresh view tree or by wrapping one already inflated.
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.note.NoteViewModel;

public abstract class FragmentNotesBinding extends ViewDataBinding {
    public final Button buttonCreate;
    public final CoordinatorLayout coordinator;
    public final LinearLayout emptyView;
    public final RecyclerView listView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bindable so property change notifications can refer to this field; the subclass writes it
     * and getViewModel reads it back.
     */
    @Bindable
    protected NoteViewModel mViewModel;

    /**
     * The parameter order fixes which slot of the subclass's bindings array becomes which public
     * field.
     */
    protected FragmentNotesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonCreate, CoordinatorLayout coordinator, LinearLayout emptyView
        , RecyclerView listView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCreate = buttonCreate;
        this.coordinator = coordinator;
        this.emptyView = emptyView;
        this.listView = listView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(NoteViewModel viewModel);

    public NoteViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; root is the intended parent, and attachToRoot decides
     * whether the inflated view is added to it.
     */
    public static FragmentNotesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentNotesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notes, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    public static FragmentNotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotesBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentNotesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notes, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from the notes layout instead of inflating a new one.
     */
    public static FragmentNotesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotesBinding bind(View view, Object component) {
        return (FragmentNotesBinding)bind(component, view, R.layout.fragment_notes);
    }
}
