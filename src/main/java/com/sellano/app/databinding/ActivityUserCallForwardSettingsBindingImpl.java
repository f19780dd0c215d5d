/*
 * Binds the call-forward settings screen to a UserCallForwardViewModel, keeping the phone-number
 * InputField in two-way sync with the view model's callForwardNumber field. It also hosts an
 * included toolbar that has its own nested binding. The dirty bits work as in the other
 * call-forward binding: 0x1 for a change in the watched number, 0x2 for a new view model and 0x4
 * for a full refresh, and executeBindings consumes them. Invalidation, pending-work checks, the
 * lifecycle owner and each binding pass are passed on to the toolbar binding so the two stay in
 * step.
 */
package com.sellano.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityUserCallForwardSettingsBindingImpl extends ActivityUserCallForwardSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 5-slot layout: the toolbar layout is included under the view in slot 1 and its
        // binding goes in slot 3, while textDescription, found by id, takes slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.sellano.app.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sellano.app.R.id.textDescription, 4);
    }
    // views
    private final com.google.android.material.appbar.AppBarLayout appBarLayout;
    private final com.sellano.app.databinding.ToolbarBinding toolbarBinding;
    // Inverse Binding Event Handlers

    private InverseBindingListener inputPhoneNumberTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.callForwardNumber.get()
            //         is viewModel.callForwardNumber.set((java.lang.String) text)
            java.lang.String text = com.sellano.app.ui.view.ViewDataBinders.getText(inputPhoneNumber);
            // localize variables for thread safety
            // viewModel
            com.sellano.app.legalleads.feature.callforward.UserCallForwardViewModel viewModel = mViewModel;
            // viewModel.callForwardNumber
            ObservableField<java.lang.String> viewModelCallForwardNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.callForwardNumber != null
            boolean viewModelCallForwardNumberJavaLangObjectNull = false;



            // Typed text is discarded when there is no view model or field to receive it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCallForwardNumber = viewModel.getCallForwardNumber();

                viewModelCallForwardNumberJavaLangObjectNull = (viewModelCallForwardNumber) != (null);
                if (viewModelCallForwardNumberJavaLangObjectNull) {




                    viewModelCallForwardNumber.set(((java.lang.String) (text)));
                }
            }
        }
    };

    private long mDirtyFlags = -1L;

    public ActivityUserCallForwardSettingsBindingImpl(@Nullable
    androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        this(bindingComponent, root, com.sellano.app.databinding.ActivityUserCallForwardSettingsBindingImpl.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityUserCallForwardSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, ((androidx.coordinatorlayout.widget.CoordinatorLayout) (bindings[0])), ((com.sellano.app.ui.view.InputField) (bindings[2])), ((android.widget.TextView) (bindings[4])));
        this.coordinator.setTag(null);
        this.inputPhoneNumber.setTag(null);
        this.appBarLayout = ((com.google.android.material.appbar.AppBarLayout) (bindings[1]));
        this.appBarLayout.setTag(null);
        this.toolbarBinding = ((com.sellano.app.databinding.ToolbarBinding) (bindings[3]));
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Resets to 0x4 and invalidates the toolbar as well, so a full refresh reaches
                // both levels.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work owed only by the toolbar still counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.sellano.app.legalleads.feature.callforward.UserCallForwardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellano.app.legalleads.feature.callforward.UserCallForwardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Here bit 0x2 only causes callForwardNumber to be read again, since this screen binds
            // no click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar uses the same lifecycle owner as this screen.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCallForwardNumber(((ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCallForwardNumber(ObservableField<java.lang.String> ViewModelCallForwardNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Marks only the text for refresh; the 0x4 block that attaches the listener is
                    // skipped.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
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
        // viewModel
        com.sellano.app.legalleads.feature.callforward.UserCallForwardViewModel viewModel = mViewModel;
        // viewModel.callForwardNumber.get()
        java.lang.String viewModelCallForwardNumberGet = null;
        // viewModel.callForwardNumber
        ObservableField<java.lang.String> viewModelCallForwardNumber = null;
        // viewModel.callForwardNumber != null
        boolean viewModelCallForwardNumberJavaLangObjectNull = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.callForwardNumber
                    viewModelCallForwardNumber = viewModel.getCallForwardNumber();
                }
            // Slot 0 follows whichever callForwardNumber field the current view model holds; a
            // null view model leaves it unregistered.
            updateRegistration(0, viewModelCallForwardNumber);

            viewModelCallForwardNumberJavaLangObjectNull = (viewModelCallForwardNumber) != (null);
            if (viewModelCallForwardNumberJavaLangObjectNull) {




                    // read viewModel.callForwardNumber.get()
                    viewModelCallForwardNumberGet = viewModelCallForwardNumber.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.sellano.app.ui.view.ViewDataBinders.setText(this.inputPhoneNumber, viewModelCallForwardNumberGet);
        }
        // The text-change listener is attached only on a full refresh, because it reads mViewModel
        // at change time and needs no reattaching for a later view model.
        if ((dirtyFlags & 0x4L) != 0) {

            com.sellano.app.ui.view.ViewDataBinders.setListener(this.inputPhoneNumber, inputPhoneNumberTextChanged);
        }
        // Runs after this screen's own views so the toolbar's pending bindings are applied in the
        // same pass.
        executeBindingsOn(toolbarBinding);
    }
}
