/*
 * Two-way binds two notification switches to the NotificationSettings held in the view model's
 * ObservableField, and runs the included toolbar binding alongside. Calling setViewModel or
 * changing the observed field sets dirty bits and requests a rebind. executeBindings then reads
 * both enabled flags, checks the switches, and attaches the inverse listeners on a full rebind.
 * Toggling a switch makes its listener write the new state back onto the settings object. The
 * child toolbar binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
 */
package com.sellano.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLeadCommunicationSettingsBindingImpl extends ActivityLeadCommunicationSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root coordinator, 1 the app bar, 2 and 3 the switches, and 4 the
        // toolbar binding; with no id table, every slot is filled from tags in the view tree.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Declares that the view in slot 1 includes the toolbar layout under the tag toolbar and
        // that its binding goes into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.sellano.app.R.layout.toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    /**
     * Child binding for the included toolbar; this binding forwards invalidation, pending checks,
     * the lifecycle owner and execution to it.
     */
    @NonNull
    private final com.sellano.app.databinding.ToolbarBinding mboundView11;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener switchMissedCallandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.notificationSettings.pushMissedCallEnabled
            //         is viewModel.notificationSettings.setPushMissedCallEnabled(checked)
            boolean checked = switchMissedCall.isChecked();
            // localize variables for thread safety
            // viewModel.notificationSettings
            androidx.databinding.ObservableField<com.sellano.app.legalleads.feature.notification.NotificationSettings> viewModelNotificationSettings = null;
            // viewModel.notificationSettings != null
            boolean viewModelNotificationSettingsJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.notificationSettings.get()
            com.sellano.app.legalleads.feature.notification.NotificationSettings viewModelNotificationSettingsGet = null;
            // viewModel
            com.sellano.app.legalleads.feature.notification.NotificationViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Walks model, field and field value with a null check at each step; if any is
            // missing, the toggle is dropped and the switch keeps its new state without reaching
            // the model.
            if (viewModelJavaLangObjectNull) {

                viewModelNotificationSettings = viewModel.getNotificationSettings();

                // viewModel.notificationSettings != null
                viewModelNotificationSettingsJavaLangObjectNull = (viewModelNotificationSettings) != (null);
                if (viewModelNotificationSettingsJavaLangObjectNull) {

                    viewModelNotificationSettingsGet = viewModelNotificationSettings.get();

                    if ((viewModelNotificationSettingsGet) != (null)) {

                        // Writes onto the settings object held by the field; the field itself is
                        // not reassigned.
                        viewModelNotificationSettingsGet.setPushMissedCallEnabled(checked);
                    }
                }
            }
        }
    };
    /**
     * Same path as the missed-call handler, applied to the SMS switch and its setter.
     */
    private androidx.databinding.InverseBindingListener switchSmsReceivedandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.notificationSettings.pushSmsReceivedEnabled
            //         is viewModel.notificationSettings.setPushSmsReceivedEnabled(checked)
            boolean checked = switchSmsReceived.isChecked();
            // localize variables for thread safety
            // viewModel.notificationSettings
            androidx.databinding.ObservableField<com.sellano.app.legalleads.feature.notification.NotificationSettings> viewModelNotificationSettings = null;
            // viewModel.notificationSettings != null
            boolean viewModelNotificationSettingsJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.notificationSettings.get()
            com.sellano.app.legalleads.feature.notification.NotificationSettings viewModelNotificationSettingsGet = null;
            // viewModel
            com.sellano.app.legalleads.feature.notification.NotificationViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNotificationSettings = viewModel.getNotificationSettings();

                // viewModel.notificationSettings != null
                viewModelNotificationSettingsJavaLangObjectNull = (viewModelNotificationSettings) != (null);
                if (viewModelNotificationSettingsJavaLangObjectNull) {

                    viewModelNotificationSettingsGet = viewModelNotificationSettings.get();

                    if ((viewModelNotificationSettingsGet) != (null)) {

                        viewModelNotificationSettingsGet.setPushSmsReceivedEnabled(checked);
                    }
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    // bit 0x1: notificationSettings changed, bit 0x2: viewModel changed, bit 0x4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLeadCommunicationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLeadCommunicationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of tracked observable fields, matching the single slot 0 used for
        // notificationSettings; switchSmsReceived comes from slot 2 and switchMissedCall from slot
        // 3.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]            );
        this.coordinator.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.sellano.app.databinding.ToolbarBinding) bindings[4];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.switchMissedCall.setTag(null);
        this.switchSmsReceived.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing the all-ones start value; that bit
                // makes the next executeBindings reload both switches and attach their listeners.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so a full rebind covers it.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here as well.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.sellano.app.legalleads.feature.notification.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellano.app.legalleads.feature.notification.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the settings and register on the new model's
            // field, without reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under property id 4, the same id that setVariable routes to
        // setViewModel.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child is given the same owner, so it observes under the same lifecycle as this
        // binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the notificationSettings field registered in executeBindings, and
                // nothing else is registered there.
                return onChangeViewModelNotificationSettings((androidx.databinding.ObservableField<com.sellano.app.legalleads.feature.notification.NotificationSettings>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotificationSettings(androidx.databinding.ObservableField<com.sellano.app.legalleads.feature.notification.NotificationSettings> ViewModelNotificationSettings, int fieldId) {
        // Only whole-object notifications marked BR._all, which ObservableField.set sends, set bit
        // 0x1; other property ids return false and cause no rebind.
        if (fieldId == com.sellano.app.BR._all) {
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
        // Flags are copied and cleared under the lock, so a change arriving while views update
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelNotificationSettingsGetPushMissedCallEnabled = false;
        com.sellano.app.legalleads.feature.notification.NotificationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.sellano.app.legalleads.feature.notification.NotificationSettings> viewModelNotificationSettings = null;
        boolean viewModelNotificationSettingsGetPushSmsReceivedEnabled = false;
        com.sellano.app.legalleads.feature.notification.NotificationSettings viewModelNotificationSettingsGet = null;

        // Any of the three bits triggers the reads. For example, after setViewModel the flags are
        // 0x2, and 0x2 & 0x7 = 2, so the settings are reread.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.notificationSettings
                    viewModelNotificationSettings = viewModel.getNotificationSettings();
                }
                // Moves the slot-0 listener to the current field, or drops it when the model or
                // field is null, so only the current model's field can set bit 0x1.
                updateRegistration(0, viewModelNotificationSettings);


                if (viewModelNotificationSettings != null) {
                    // read viewModel.notificationSettings.get()
                    viewModelNotificationSettingsGet = viewModelNotificationSettings.get();
                }


                // If the model, field or value is null, both flags stay false and the switches are
                // shown unchecked.
                if (viewModelNotificationSettingsGet != null) {
                    // read viewModel.notificationSettings.getPushSmsReceivedEnabled()
                    viewModelNotificationSettingsGetPushSmsReceivedEnabled = viewModelNotificationSettingsGet.getPushSmsReceivedEnabled();
                    // read viewModel.notificationSettings.getPushMissedCallEnabled()
                    viewModelNotificationSettingsGetPushMissedCallEnabled = viewModelNotificationSettingsGet.getPushMissedCallEnabled();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter changes a switch only when its state differs, so reapplying the same
            // value does not call the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchMissedCall, viewModelNotificationSettingsGetPushMissedCallEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSmsReceived, viewModelNotificationSettingsGetPushSmsReceivedEnabled);
        }
        // Listeners are attached only on a full rebind. With flags 0x2, 0x2 & 0x4 = 0 and this
        // block is skipped, while the 0x4 set by invalidateAll passes.
        if ((dirtyFlags & 0x4L) != 0) {

            // With a null plain listener, the adapter installs one that only calls the inverse
            // handler, so a user toggle runs the matching onChange above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchMissedCall, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchMissedCallandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSmsReceived, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchSmsReceivedandroidCheckedAttrChanged);
        }
        // Runs the toolbar's pending bindings after this binding's own.
        executeBindingsOn(mboundView11);
    }
}
