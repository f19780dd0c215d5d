/*
 * Binds the call-forward screen's views to a UserCallForwardViewModel. The phone-number InputField
 * stays in two-way sync with the view model's callForwardNumber ObservableField, and the skip and
 * confirm buttons pass their clicks to the view model. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind, and executeBindings later takes those bits and updates
 * only the views they touch. Bit 0x1 means the watched number changed, 0x2 means a new view model
 * was set, and 0x4 means a full refresh as set by invalidateAll.
 */
package com.sellano.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

public class ActivityUserCallForwardBindingImpl extends ActivityUserCallForwardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids that carry no binding tag to their slots in the array built by
        // mapBindings. Slots 0 to 3 come from tagged views, so the array size of 8 passed in the
        // constructor covers indexes 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_forget, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.text_message, 6);
        sViewsWithIds.put(R.id.checkbox_hide, 7);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private ActivityUserCallForwardBindingImpl.OnClickListenerImpl mViewModelOnClickSkipAndroidViewViewOnClickListener;
    /**
     * Each click-listener holder is created the first time it is needed and then reused; only its
     * view model reference is swapped on a rebind.
     */
    private ActivityUserCallForwardBindingImpl.OnClickListenerImpl1 mViewModelOnClickConfirmAndroidViewViewOnClickListener;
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



            // Typed text is dropped when there is no view model or no callForwardNumber field to
            // write it into.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCallForwardNumber = viewModel.getCallForwardNumber();

                viewModelCallForwardNumberJavaLangObjectNull = (viewModelCallForwardNumber) != (null);
                if (viewModelCallForwardNumberJavaLangObjectNull) {




                    // Setting the field notifies its registered callback, which marks bit 0x1
                    // through onFieldChange, so the next pass pushes the stored value back to the
                    // view.
                    viewModelCallForwardNumber.set(((java.lang.String) (text)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor narrows it to 0x4 through invalidateAll, so
     * the first pass is a full bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserCallForwardBindingImpl(@Nullable
    androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        // mapBindings fills an 8-slot array with the root, the tagged views and the views listed
        // in sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, com.sellano.app.databinding.ActivityUserCallForwardBindingImpl.mapBindings(bindingComponent, root, 8, ActivityUserCallForwardBindingImpl.sIncludes, ActivityUserCallForwardBindingImpl.sViewsWithIds));
    }

    private ActivityUserCallForwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can watch, which matches the single
        // registration slot 0 used for callForwardNumber.
        super(bindingComponent, root, 1, ((android.widget.Button) (bindings[3])), ((android.widget.Button) (bindings[1])), ((android.widget.CheckBox) (bindings[7])), ((android.widget.LinearLayout) (bindings[4])), ((com.sellano.app.ui.view.InputField) (bindings[2])), ((android.widget.TextView) (bindings[6])), ((android.widget.TextView) (bindings[5])));
        // Clears the layout tags that were used to locate these views during mapping.
        this.buttonConfirm.setTag(null);
        this.buttonSkip.setTag(null);
        this.inputPhoneNumber.setTag(null);
        this.rootLayout = ((android.widget.RelativeLayout) (bindings[0]));
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits instead of adding to them, because 0x4 alone makes
        // executeBindings refresh every view and reattach the text listener.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the same id reported by notifyPropertyChanged in setViewModel; any
        // other id is ignored and reported as not set.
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
        // Bit 0x2 makes the next pass re-read callForwardNumber and rebuild both click listeners,
        // but it leaves the text listener as it was.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration, made for callForwardNumber in executeBindings, so
            // changes from any other slot are reported as not handled.
            case 0 :
                return onChangeViewModelCallForwardNumber(((ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCallForwardNumber(ObservableField<java.lang.String> ViewModelCallForwardNumber, int fieldId) {
        // Field id 0 is the ObservableField's own value change; returning true tells the base
        // class to schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Reading and clearing the bits under one lock means a change that arrives during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.sellano.app.legalleads.feature.callforward.UserCallForwardViewModel viewModel = mViewModel;
        // viewModel.callForwardNumber.get()
        java.lang.String viewModelCallForwardNumberGet = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.callForwardNumber
        ObservableField<java.lang.String> viewModelCallForwardNumber = null;
        // viewModel.callForwardNumber != null
        boolean viewModelCallForwardNumberJavaLangObjectNull = false;
        // (viewModel != null) ? (viewModel::onClickSkip) : (null)
        ActivityUserCallForwardBindingImpl.OnClickListenerImpl viewModelOnClickSkipAndroidViewViewOnClickListenerViewAndroidViewViewOnClickListenerNull = null;
        // (viewModel != null) ? (viewModel::onClickConfirm) : (null)
        ActivityUserCallForwardBindingImpl.OnClickListenerImpl1 viewModelOnClickConfirmAndroidViewViewOnClickListenerViewAndroidViewViewOnClickListenerNull = null;

        // Example: after a typed change only 0x1 is set. 0x1 & 0x7 is non-zero, so the new number
        // is read, while 0x1 & 0x6 is zero, so both click listeners stay untouched.
        if ((dirtyFlags & 0x7L) != 0) {


            viewModelJavaLangObjectNull = (viewModel) != (null);

            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelJavaLangObjectNull){
                    // With a null view model both listener locals stay null, so the buttons below
                    // get a null listener.
                    if (viewModel != null) {
                        // read (viewModel != null) ? (viewModel::onClickSkip) : (null)
                        viewModelOnClickSkipAndroidViewViewOnClickListenerViewAndroidViewViewOnClickListenerNull = (((mViewModelOnClickSkipAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSkipAndroidViewViewOnClickListener = new ActivityUserCallForwardBindingImpl.OnClickListenerImpl()) : (mViewModelOnClickSkipAndroidViewViewOnClickListener)).setValue(viewModel));
                        viewModelOnClickConfirmAndroidViewViewOnClickListenerViewAndroidViewViewOnClickListenerNull = (((mViewModelOnClickConfirmAndroidViewViewOnClickListener == null) ? (mViewModelOnClickConfirmAndroidViewViewOnClickListener = new ActivityUserCallForwardBindingImpl.OnClickListenerImpl1()) : (mViewModelOnClickConfirmAndroidViewViewOnClickListener)).setValue(viewModel));
                    }
                }
            }

                if (viewModel != null) {
                    // read viewModel.callForwardNumber
                    viewModelCallForwardNumber = viewModel.getCallForwardNumber();
                }
            // Registering slot 0 against the current field moves the watch when the view model
            // changes; passing null drops the old watch, so a replaced field no longer triggers
            // rebinds.
            updateRegistration(0, viewModelCallForwardNumber);

            viewModelCallForwardNumberJavaLangObjectNull = (viewModelCallForwardNumber) != (null);
            if (viewModelCallForwardNumberJavaLangObjectNull) {




                    // read viewModel.callForwardNumber.get()
                    viewModelCallForwardNumberGet = viewModelCallForwardNumber.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.buttonConfirm.setOnClickListener(viewModelOnClickConfirmAndroidViewViewOnClickListenerViewAndroidViewViewOnClickListenerNull);
            this.buttonSkip.setOnClickListener(viewModelOnClickSkipAndroidViewViewOnClickListenerViewAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.sellano.app.ui.view.ViewDataBinders.setText(this.inputPhoneNumber, viewModelCallForwardNumberGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, since this one listener reads mViewModel at change
            // time and so serves every later view model.
            com.sellano.app.ui.view.ViewDataBinders.setListener(this.inputPhoneNumber, inputPhoneNumberTextChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.callforward.UserCallForwardViewModel value;
        public OnClickListenerImpl setValue(com.sellano.app.legalleads.feature.callforward.UserCallForwardViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the result go straight to
            // setOnClickListener as "no listener".
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSkip(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.callforward.UserCallForwardViewModel value;
        public OnClickListenerImpl1 setValue(com.sellano.app.legalleads.feature.callforward.UserCallForwardViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickConfirm(arg0); 
        }
    }
}
