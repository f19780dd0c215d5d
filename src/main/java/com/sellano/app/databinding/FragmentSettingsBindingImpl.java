/*
 * Connects a settings screen to a SettingsViewModel: one switch is bound both ways to an
 * ObservableBoolean, eleven text views forward their clicks to view model methods, and an included
 * toolbar binding is refreshed along with this one. Each change sets a bit in mDirtyFlags: 0x1
 * when the observable boolean changes, 0x2 when the view model is replaced, and 0x4 to refresh
 * everything. setViewModel, invalidateAll and onFieldChange only set bits and schedule a rebind.
 * executeBindings later reads and clears the bits under the object lock and updates only the views
 * those bits affect.
 */
package com.sellano.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * The layout has 16 bound slots. The toolbar layout is included inside slot 1 (the app bar),
     * and its binding is placed at index 14 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {14},
            new int[] {com.sellano.app.R.layout.toolbar});
        // text_version has an id but no binding expression, so mapBindings still puts it in the
        // array at index 15 for the base class to hold.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sellano.app.R.id.text_version, 15);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * Child binding: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
     * forward to it so the toolbar stays in step with this screen.
     */
    @NonNull
    private final com.sellano.app.databinding.ToolbarBinding toolbarBinding;
    // variables
    @Nullable
    private com.sellano.app.databinding.FragmentSettingsBindingImpl.AllLeadsCallForwardingClickListener allLeadsCallForwardingClickListener;
    @Nullable
    private com.sellano.app.databinding.FragmentSettingsBindingImpl.DoNotShareInfoClickListener doNotShareInfoClickListener;
    @Nullable
    private com.sellano.app.databinding.FragmentSettingsBindingImpl.EmailTemplatesClickListener emailTemplatesClickListener;
    @Nullable
    private com.sellano.app.databinding.FragmentSettingsBindingImpl.LeadCommunicationClickListener leadCommunicationClickListener;
    @Nullable
    private com.sellano.app.databinding.FragmentSettingsBindingImpl.LeadStatusClickListener leadStatusClickListener;
    @Nullable
    private com.sellano.app.databinding.FragmentSettingsBindingImpl.ManagePreferencesClickListener managePreferencesClickListener;
    @Nullable
    private com.sellano.app.databinding.FragmentSettingsBindingImpl.MyLeadsCallForwardingClickListener myLeadsCallForwardingClickListener;
    @Nullable
    private com.sellano.app.databinding.FragmentSettingsBindingImpl.PrivacyPolicyClickListener privacyPolicyClickListener;
    @Nullable
    private com.sellano.app.databinding.FragmentSettingsBindingImpl.SmsAutoResponseClickListener smsAutoResponseClickListener;
    @Nullable
    private com.sellano.app.databinding.FragmentSettingsBindingImpl.SmsTemplatesClickListener smsTemplatesClickListener;
    /**
     * Two-way half of the switch binding: on each checked-state change it copies isChecked() into
     * the view model's observable. If either the view model or its observable is null, the toggle
     * is not stored anywhere. mViewModel is read into a local once, so a setViewModel on another
     * thread cannot swap it between the null check and the call.
     */
    private androidx.databinding.InverseBindingListener smsAutoResponseInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSmsAutoResponseSetting.get()
            //         is viewModel.getSmsAutoResponseSetting.set((boolean) callbackArg_0)
            boolean callbackArg_0 = switchSmsAutoResponse.isChecked();
            // localize variables for thread safety
            // viewModel.getSmsAutoResponseSetting
            androidx.databinding.ObservableBoolean viewModelSmsAutoResponseSetting = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.sellano.app.legalleads.feature.settings.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsAutoResponseSetting = viewModel.getSmsAutoResponseSetting();

                if (viewModelSmsAutoResponseSetting != null) {
                    // Setting the observable fires its change callback, which reaches
                    // onChangeViewModelSmsAutoResponseSetting, sets bit 0x1 and schedules a
                    // rebind.
                    viewModelSmsAutoResponseSetting.set(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Like the other listener fields, this is created on the first rebind that has a view model
     * and reused afterwards.
     */
    private com.sellano.app.databinding.FragmentSettingsBindingImpl.TermsOfUseClickListener termsOfUseClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and fills a 16-slot array, using the layout's tags
     * together with sIncludes and sViewsWithIds.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable slots this binding tracks; only slot 0, the
        // auto-response boolean, is used. The casts must follow the base constructor's parameter
        // order. Slot 0 is the root coordinator and slot 15 is text_version.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        // mapBindings finds views through the tags the layout puts on them, so those tags are
        // cleared once the views have been collected.
        this.coordinator.setTag(null);
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.toolbarBinding = (com.sellano.app.databinding.ToolbarBinding) bindings[14];
        // Registers the toolbar as a child of this binding.
        setContainedBinding(this.toolbarBinding);
        this.switchSmsAutoResponse.setTag(null);
        this.textAllLeads.setTag(null);
        this.textAutoSmsMessage.setTag(null);
        this.textLeadCommunication.setTag(null);
        this.textLeadStatus.setTag(null);
        this.textMyLeads.setTag(null);
        this.textPrivacyDonotSellInfo.setTag(null);
        this.textPrivacyManagePreferences.setTag(null);
        this.textSupportPrivacy.setTag(null);
        this.textSupportTerms.setTag(null);
        this.textTemplatesEmail.setTag(null);
        this.textTemplatesSms.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs last, so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x4 alone is enough: it passes the 0x7, 0x6 and 0x4
                // masks in executeBindings, so every branch runs.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit of its own is set, or if the toolbar child still has
            // bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout declares. Any other id returns false, so a caller
        // can tell that nothing was set.
        if (4 == variableId) {
            setViewModel((com.sellano.app.legalleads.feature.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellano.app.legalleads.feature.settings.SettingsViewModel ViewModel) {
        // The field is written before the bit is set, so the scheduled rebind reads the new model.
        // Bit 0x2 passes the 0x7 and 0x6 masks: it re-reads the observable and rebuilds the click
        // listeners, but it does not re-attach the inverse listener, which is guarded by 0x4.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets anything observing this binding's own viewModel property (id 4) react to the swap.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar child gets the same owner, so its lifecycle-aware bindings follow the same
        // screen.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, through updateRegistration(0, ...) in
        // executeBindings. Any other id returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsAutoResponseSetting((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmsAutoResponseSetting(androidx.databinding.ObservableBoolean ViewModelSmsAutoResponseSetting, int fieldId) {
        // fieldId 0 means the whole object changed, which is what ObservableBoolean.set reports.
        // Returning true tells the base class to schedule a rebind.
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
        // The flags are read and cleared together under the lock. A change that arrives while this
        // pass is running sets fresh bits and gets a pass of its own instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for when the model or its observable is null: the switch is shown unchecked,
        // the auto-SMS text is disabled, and every click listener is null.
        boolean viewModelSmsAutoResponseSettingGet = false;
        com.sellano.app.legalleads.feature.settings.SettingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelSmsAutoResponseSetting = null;
        com.sellano.app.databinding.FragmentSettingsBindingImpl.SmsAutoResponseClickListener viewModelOnClickSmsAutoResponseAndroidxDatabindingViewDataBindingNull = null;
        com.sellano.app.databinding.FragmentSettingsBindingImpl.PrivacyPolicyClickListener viewModelOnClickPrivacyPolicyAndroidxDatabindingViewDataBindingNull = null;
        com.sellano.app.databinding.FragmentSettingsBindingImpl.LeadStatusClickListener viewModelOnClickLeadStatusAndroidxDatabindingViewDataBindingNull = null;
        com.sellano.app.databinding.FragmentSettingsBindingImpl.SmsTemplatesClickListener viewModelOnClickSmsTemplatesAndroidxDatabindingViewDataBindingNull = null;
        com.sellano.app.databinding.FragmentSettingsBindingImpl.MyLeadsCallForwardingClickListener viewModelOnClickMyLeadsCallForwardingAndroidxDatabindingViewDataBindingNull = null;
        com.sellano.app.databinding.FragmentSettingsBindingImpl.ManagePreferencesClickListener viewModelOnClickManagePreferencesAndroidxDatabindingViewDataBindingNull = null;
        com.sellano.app.databinding.FragmentSettingsBindingImpl.AllLeadsCallForwardingClickListener viewModelOnClickAllLeadsCallForwardingAndroidxDatabindingViewDataBindingNull = null;
        com.sellano.app.databinding.FragmentSettingsBindingImpl.LeadCommunicationClickListener viewModelOnClickLeadCommunicationAndroidxDatabindingViewDataBindingNull = null;
        com.sellano.app.databinding.FragmentSettingsBindingImpl.DoNotShareInfoClickListener viewModelOnClickDoNotShareInfoAndroidxDatabindingViewDataBindingNull = null;
        com.sellano.app.databinding.FragmentSettingsBindingImpl.TermsOfUseClickListener viewModelOnClickTermsOfUseAndroidxDatabindingViewDataBindingNull = null;
        com.sellano.app.databinding.FragmentSettingsBindingImpl.EmailTemplatesClickListener viewModelOnClickEmailTemplatesAndroidxDatabindingViewDataBindingNull = null;

        // 0x7 means any bit at all. A model swap, a boolean change or a full refresh each re-read
        // the observable value.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // read viewModel.getSmsAutoResponseSetting
                if (viewModelJavaLangObjectNull) {


                    viewModelSmsAutoResponseSetting = viewModel.getSmsAutoResponseSetting();
                }
                // This runs even when the observable is null. It moves the slot-0 registration to
                // the current observable, so changes from a replaced model's boolean stop
                // triggering rebinds.
                updateRegistration(0, viewModelSmsAutoResponseSetting);


                if (viewModelSmsAutoResponseSetting != null) {
                    // read viewModel.getSmsAutoResponseSetting.get()
                    viewModelSmsAutoResponseSettingGet = viewModelSmsAutoResponseSetting.get();
                }

            // Listeners depend only on the model. They are rebuilt on a model swap (0x2) or a full
            // refresh (0x4), not when only the boolean flips (0x1).
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel::onClickAllLeadsCallForwarding
                        viewModelOnClickAllLeadsCallForwardingAndroidxDatabindingViewDataBindingNull = (((allLeadsCallForwardingClickListener == null) ? (allLeadsCallForwardingClickListener = new AllLeadsCallForwardingClickListener()) : allLeadsCallForwardingClickListener    ).setValue(viewModel));
                        // read viewModel::onClickDoNotShareInfo
                        viewModelOnClickDoNotShareInfoAndroidxDatabindingViewDataBindingNull = (((doNotShareInfoClickListener == null) ? (doNotShareInfoClickListener = new DoNotShareInfoClickListener()) : doNotShareInfoClickListener    ).setValue(viewModel));
                        // read viewModel::onClickEmailTemplates
                        viewModelOnClickEmailTemplatesAndroidxDatabindingViewDataBindingNull = (((emailTemplatesClickListener == null) ? (emailTemplatesClickListener = new EmailTemplatesClickListener()) : emailTemplatesClickListener    ).setValue(viewModel));
                        // read viewModel::onClickLeadCommunication
                        viewModelOnClickLeadCommunicationAndroidxDatabindingViewDataBindingNull = (((leadCommunicationClickListener == null) ? (leadCommunicationClickListener = new LeadCommunicationClickListener()) : leadCommunicationClickListener    ).setValue(viewModel));
                        // read viewModel::onClickLeadStatus
                        viewModelOnClickLeadStatusAndroidxDatabindingViewDataBindingNull = (((leadStatusClickListener == null) ? (leadStatusClickListener = new LeadStatusClickListener()) : leadStatusClickListener    ).setValue(viewModel));
                        // read viewModel::onClickManagePreferences
                        viewModelOnClickManagePreferencesAndroidxDatabindingViewDataBindingNull = (((managePreferencesClickListener == null) ? (managePreferencesClickListener = new ManagePreferencesClickListener()) : managePreferencesClickListener    ).setValue(viewModel));
                        // read viewModel::onClickMyLeadsCallForwarding
                        viewModelOnClickMyLeadsCallForwardingAndroidxDatabindingViewDataBindingNull = (((myLeadsCallForwardingClickListener == null) ? (myLeadsCallForwardingClickListener = new MyLeadsCallForwardingClickListener()) : myLeadsCallForwardingClickListener    ).setValue(viewModel));
                        // read viewModel::onClickPrivacyPolicy
                        viewModelOnClickPrivacyPolicyAndroidxDatabindingViewDataBindingNull = (((privacyPolicyClickListener == null) ? (privacyPolicyClickListener = new PrivacyPolicyClickListener()) : privacyPolicyClickListener    ).setValue(viewModel));
                        // read viewModel::onClickSmsAutoResponse
                        viewModelOnClickSmsAutoResponseAndroidxDatabindingViewDataBindingNull = (((smsAutoResponseClickListener == null) ? (smsAutoResponseClickListener = new SmsAutoResponseClickListener()) : smsAutoResponseClickListener    ).setValue(viewModel));
                        // read viewModel::onClickSmsTemplates
                        viewModelOnClickSmsTemplatesAndroidxDatabindingViewDataBindingNull = (((smsTemplatesClickListener == null) ? (smsTemplatesClickListener = new SmsTemplatesClickListener()) : smsTemplatesClickListener    ).setValue(viewModel));
                        // read viewModel::onClickTermsOfUse
                        viewModelOnClickTermsOfUseAndroidxDatabindingViewDataBindingNull = (((termsOfUseClickListener == null) ? (termsOfUseClickListener = new TermsOfUseClickListener()) : termsOfUseClickListener    ).setValue(viewModel));
                    }
            }
        }
        // For example, a toggle that reaches the observable sets only 0x1. That passes this mask,
        // so the switch and the text's enabled state update, while the 0x6 and 0x4 blocks are
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSmsAutoResponse, viewModelSmsAutoResponseSettingGet);
            // The auto-SMS text is enabled only while the setting is on, so it does not react to
            // touches while the setting is off.
            this.textAutoSmsMessage.setEnabled(viewModelSmsAutoResponseSettingGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh. A later model swap needs no re-attach because the
            // inverse listener reads mViewModel at the moment of each toggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSmsAutoResponse, null, smsAutoResponseInverseListener);
        }
        // When the model is null, every listener local is still null, so each view's click
        // listener is cleared.
        if ((dirtyFlags & 0x6L) != 0) {

            this.textAllLeads.setOnClickListener(viewModelOnClickAllLeadsCallForwardingAndroidxDatabindingViewDataBindingNull);
            this.textAutoSmsMessage.setOnClickListener(viewModelOnClickSmsAutoResponseAndroidxDatabindingViewDataBindingNull);
            this.textLeadCommunication.setOnClickListener(viewModelOnClickLeadCommunicationAndroidxDatabindingViewDataBindingNull);
            this.textLeadStatus.setOnClickListener(viewModelOnClickLeadStatusAndroidxDatabindingViewDataBindingNull);
            this.textMyLeads.setOnClickListener(viewModelOnClickMyLeadsCallForwardingAndroidxDatabindingViewDataBindingNull);
            this.textPrivacyDonotSellInfo.setOnClickListener(viewModelOnClickDoNotShareInfoAndroidxDatabindingViewDataBindingNull);
            this.textPrivacyManagePreferences.setOnClickListener(viewModelOnClickManagePreferencesAndroidxDatabindingViewDataBindingNull);
            this.textSupportPrivacy.setOnClickListener(viewModelOnClickPrivacyPolicyAndroidxDatabindingViewDataBindingNull);
            this.textSupportTerms.setOnClickListener(viewModelOnClickTermsOfUseAndroidxDatabindingViewDataBindingNull);
            this.textTemplatesEmail.setOnClickListener(viewModelOnClickEmailTemplatesAndroidxDatabindingViewDataBindingNull);
            this.textTemplatesSms.setOnClickListener(viewModelOnClickSmsTemplatesAndroidxDatabindingViewDataBindingNull);
        }
        // Runs the toolbar child's own pending bindings within this same pass.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations

    public static class EmailTemplatesClickListener implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.settings.SettingsViewModel value;
        /**
         * Stores the model and returns itself, or null when given null, so the caller gets either
         * a listener bound to a model or no listener at all. This listener is attached to
         * textTemplatesEmail.
         */
        public EmailTemplatesClickListener setValue(com.sellano.app.legalleads.feature.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view straight to the model's handler.
            this.value.onClickEmailTemplates(arg0); 
        }
    }
    /**
     * Same pattern, attached to textAllLeads and forwarding to onClickAllLeadsCallForwarding.
     */
    public static class AllLeadsCallForwardingClickListener implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.settings.SettingsViewModel value;
        public AllLeadsCallForwardingClickListener setValue(com.sellano.app.legalleads.feature.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAllLeadsCallForwarding(arg0); 
        }
    }
    /**
     * Same pattern, attached to textLeadCommunication.
     */
    public static class LeadCommunicationClickListener implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.settings.SettingsViewModel value;
        public LeadCommunicationClickListener setValue(com.sellano.app.legalleads.feature.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLeadCommunication(arg0); 
        }
    }
    /**
     * Same pattern, attached to textMyLeads and forwarding to onClickMyLeadsCallForwarding.
     */
    public static class MyLeadsCallForwardingClickListener implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.settings.SettingsViewModel value;
        public MyLeadsCallForwardingClickListener setValue(com.sellano.app.legalleads.feature.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMyLeadsCallForwarding(arg0); 
        }
    }
    /**
     * Same pattern, attached to textSupportPrivacy.
     */
    public static class PrivacyPolicyClickListener implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.settings.SettingsViewModel value;
        public PrivacyPolicyClickListener setValue(com.sellano.app.legalleads.feature.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPrivacyPolicy(arg0); 
        }
    }
    /**
     * Same pattern, attached to textAutoSmsMessage, whose enabled state follows the auto-response
     * setting.
     */
    public static class SmsAutoResponseClickListener implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.settings.SettingsViewModel value;
        public SmsAutoResponseClickListener setValue(com.sellano.app.legalleads.feature.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSmsAutoResponse(arg0); 
        }
    }
    /**
     * Same pattern, attached to textTemplatesSms.
     */
    public static class SmsTemplatesClickListener implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.settings.SettingsViewModel value;
        public SmsTemplatesClickListener setValue(com.sellano.app.legalleads.feature.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSmsTemplates(arg0); 
        }
    }
    /**
     * Same pattern, attached to textSupportTerms.
     */
    public static class TermsOfUseClickListener implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.settings.SettingsViewModel value;
        public TermsOfUseClickListener setValue(com.sellano.app.legalleads.feature.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTermsOfUse(arg0); 
        }
    }
    /**
     * Same pattern, attached to textLeadStatus.
     */
    public static class LeadStatusClickListener implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.settings.SettingsViewModel value;
        public LeadStatusClickListener setValue(com.sellano.app.legalleads.feature.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLeadStatus(arg0); 
        }
    }
    /**
     * Same pattern, attached to textPrivacyDonotSellInfo and forwarding to onClickDoNotShareInfo.
     */
    public static class DoNotShareInfoClickListener implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.settings.SettingsViewModel value;
        public DoNotShareInfoClickListener setValue(com.sellano.app.legalleads.feature.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDoNotShareInfo(arg0); 
        }
    }
    /**
     * Same pattern, attached to textPrivacyManagePreferences.
     */
    public static class ManagePreferencesClickListener implements android.view.View.OnClickListener{
        private com.sellano.app.legalleads.feature.settings.SettingsViewModel value;
        public ManagePreferencesClickListener setValue(com.sellano.app.legalleads.feature.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickManagePreferences(arg0); 
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.getSmsAutoResponseSetting
//   flag 1 (0x2L): viewModel
//   flag 2 (0x4L): null
// end
