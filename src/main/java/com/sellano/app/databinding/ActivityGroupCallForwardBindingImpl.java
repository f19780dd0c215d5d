/*
 * Keeps the phone number field and the view model's callForwardNumber observable in step, and
 * routes the two buttons' clicks to the view model. executeBindings reads the number and pushes it
 * into the InputField through ViewDataBinders, while the inverse listener sets the observable from
 * typed text. Clicks go through two reusable listener objects that hold the current view model.
 * setViewModel, changes reported by the observable and invalidateAll set bits in mDirtyFlags, and
 * each pass updates only the views those bits cover.
 */
package com.sellano.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.legalleads.feature.callforward.GroupCallForwardViewModel;
import com.sellano.app.ui.view.InputField;
import com.sellano.app.ui.view.ViewDataBinders;

/**
 * Binds the phone input two-way to viewModel.callForwardNumber; confirm calls
 * viewModel.onClickConfirm, skip calls viewModel.onClickSkip.
 */
public class ActivityGroupCallForwardBindingImpl extends ActivityGroupCallForwardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the constructor reads the four-slot array as: slot 0 the root, 1 the
        // phone input, 2 the confirm button, 3 the skip button.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    // variables
    private OnClickListenerImpl mViewModelOnClickConfirmAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickSkipAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputPhoneNumberTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.callForwardNumber.get()
            String text = ViewDataBinders.getText(inputPhoneNumber);
            GroupCallForwardViewModel viewModel = mViewModel;
            // With no view model or no observable, the typed text is not stored anywhere.
            if (viewModel != null) {
                ObservableField<String> viewModelCallForwardNumber = viewModel.getCallForwardNumber();
                if (viewModelCallForwardNumber != null) {
                    // Setting the observable reports a change on slot 0, which sets bit 0x1 and
                    // schedules a pass that writes the same text back into the field.
                    viewModelCallForwardNumber.set(text);
                }
            }
        }
    };
    // dirty flags: 0x1 viewModel.callForwardNumber, 0x2 viewModel, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGroupCallForwardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGroupCallForwardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is reserved for viewModel.callForwardNumber.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (InputField) bindings[1]
            );
        this.buttonConfirm.setTag(null);
        this.inputPhoneNumber.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, so the first pass binds the click listeners, the number and the text
        // listener together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 4 is accepted; other ids return false.
        if (4 == variableId) {
            setViewModel((GroupCallForwardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GroupCallForwardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 rebuilds click forwarding and re-reads the number; the text listener is not
            // re-added, because it reads mViewModel each time it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is only ever registered with the callForwardNumber
                // observable.
                return onChangeViewModelCallForwardNumber((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCallForwardNumber(ObservableField<String> ViewModelCallForwardNumber, int fieldId) {
        // ObservableField.set reports fieldId 0; returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock lets a change made during this pass
            // queue another pass.
            mDirtyFlags = 0;
        }
        GroupCallForwardViewModel viewModel = mViewModel;
        ObservableField<String> viewModelCallForwardNumber = null;
        String viewModelCallForwardNumberGet = null;
        OnClickListenerImpl viewModelOnClickConfirm = null;
        OnClickListenerImpl1 viewModelOnClickSkip = null;

        // Example: after a typed edit the flags are 0x1, so 0x1 & 0x7 re-reads the number, but 0x1
        // & 0x6 is 0 and the click listeners stay untouched. After setViewModel the flags are 0x2,
        // and both blocks run.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                // With no view model both locals stay null, and the buttons' click listeners are
                // set to null.
                if (viewModel != null) {
                    // read viewModel::onClickConfirm
                    viewModelOnClickConfirm = (((mViewModelOnClickConfirmAndroidViewViewOnClickListener == null) ? (mViewModelOnClickConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mViewModelOnClickConfirmAndroidViewViewOnClickListener)).setValue(viewModel));
                    // read viewModel::onClickSkip
                    viewModelOnClickSkip = (((mViewModelOnClickSkipAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSkipAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : (mViewModelOnClickSkipAndroidViewViewOnClickListener)).setValue(viewModel));
                }
            }

            if (viewModel != null) {
                // read viewModel.callForwardNumber
                viewModelCallForwardNumber = viewModel.getCallForwardNumber();
            }
            // Points slot 0 at the current observable, or at null when there is no view model, so
            // an earlier observable stops reporting.
            updateRegistration(0, viewModelCallForwardNumber);

            if (viewModelCallForwardNumber != null) {
                // read viewModel.callForwardNumber.get()
                viewModelCallForwardNumberGet = viewModelCallForwardNumber.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.buttonConfirm.setOnClickListener(viewModelOnClickConfirm);
            this.mboundView3.setOnClickListener(viewModelOnClickSkip);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewDataBinders.setText(this.inputPhoneNumber, viewModelCallForwardNumberGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on passes with bit 0x4 set.
            ViewDataBinders.setListener(this.inputPhoneNumber, inputPhoneNumberTextChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private GroupCallForwardViewModel value;
        public OnClickListenerImpl setValue(GroupCallForwardViewModel value) {
            this.value = value;
            // Returning null for a null view model means the caller installs no listener at all.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is installed, because setValue returns this
            // only for a non-null view model.
            this.value.onClickConfirm(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private GroupCallForwardViewModel value;
        public OnClickListenerImpl1 setValue(GroupCallForwardViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same guarantee as the confirm listener: installed only after setValue received a
            // non-null view model.
            this.value.onClickSkip(arg0);
        }
    }
}
