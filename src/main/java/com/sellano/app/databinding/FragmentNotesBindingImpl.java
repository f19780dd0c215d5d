/*
 * Connects the notes layout to a NoteViewModel by giving two buttons one shared click listener
 * that forwards taps to the model's onClickNew. setViewModel sets bit 0x1 and invalidateAll sets
 * 0x2; executeBindings tests both through mask 0x3 and reattaches the listener. One
 * OnClickListenerImpl is created lazily and reused across rebinds, with only its target model
 * replaced.
 */
package com.sellano.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

public class FragmentNotesBindingImpl extends FragmentNotesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3, 4 and 5 are found by view id; slots 0 to 2 hold the coordinator and the two
     * buttons.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.listView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }
    // views
    private final android.widget.Button mboundView2;
    // variables
    private OnClickListenerImpl mViewModelOnClickNewAndroidViewViewOnClickListener;

    public FragmentNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass constructor: 1 is the create button, 0 the
        // coordinator, 5 the empty view, 4 the list and 3 the refresh layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.buttonCreate.setTag(null);
        this.coordinator.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted; any other id returns false and leaves the model unchanged.
        if (4 == variableId) {
            setViewModel((com.sellano.app.legalleads.feature.note.NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.sellano.app.legalleads.feature.note.NoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.sellano.app.legalleads.feature.note.NoteViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickNewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null model the listener stays null, so both buttons lose their click
                // handler.
                if (viewModel != null) {
                    // read viewModel::onClickNew
                    viewModelOnClickNewAndroidViewViewOnClickListener = (((mViewModelOnClickNewAndroidViewViewOnClickListener == null) ? (mViewModelOnClickNewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickNewAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons get the same object, so a tap on either calls onClickNew with the
            // tapped view.
            this.buttonCreate.setOnClickListener(viewModelOnClickNewAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnClickNewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.note.NoteViewModel value;
        public OnClickListenerImpl setValue(com.sellano.app.legalleads.feature.note.NoteViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller set no listener at all instead of
            // one that would call into a null model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is only attached after setValue
            // received a non-null model.
            this.value.onClickNew(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
