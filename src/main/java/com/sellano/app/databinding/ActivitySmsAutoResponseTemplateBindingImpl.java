/*
 * Implements the binding for the SMS auto-response template screen. It keeps the InputField and
 * the view model's smsAutoResponseTemplate ObservableField in sync in both directions. Model
 * changes reach the view through dirty bits: the field changing sets 0x1, setViewModel sets 0x2
 * and invalidateAll sets 0x4. executeBindings consumes these bits and pushes the text. User edits
 * flow back through an inverse listener that writes into the same field. An included toolbar
 * binding is invalidated, rebound and given the lifecycle owner along with this one.
 */
package com.sellano.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import com.sellano.app.ui.view.ViewDataBinders;

public class ActivitySmsAutoResponseTemplateBindingImpl extends ActivitySmsAutoResponseTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 coordinator, 1 app bar, 2 input, 3 included toolbar, 4 count text.
        // Slot 1 holds a toolbar layout whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The count text has an id but no expression, so it is only looked up, never written here.
        sViewsWithIds.put(R.id.text_count, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final com.sellano.app.databinding.ToolbarBinding mboundView01;
    /**
     * Attached to inputTemplate only on a full refresh (bit 0x4), so it is set once and kept
     * across later text updates.
     */
    @Nullable
    private final androidx.databinding.InverseBindingListener inputTemplateandroidTextAttrChanged;

    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySmsAutoResponseTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySmsAutoResponseTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, which gives slot 0 for observing
        // smsAutoResponseTemplate.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.sellano.app.ui.view.InputField) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the markers the layout used for lookup.
        this.coordinator.setTag(null);
        this.inputTemplate.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView01 = (com.sellano.app.databinding.ToolbarBinding) bindings[3];
        // Registers the toolbar binding as a child of this one, so its pending state and rebinding
        // follow this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        inputTemplateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of mViewModel.smsAutoResponseTemplate.get()
                String inputTemplateandroidTextAttrChanged = ViewDataBinders.getText(inputTemplate);
                // mViewModel.smsAutoResponseTemplate.set(((java.lang.String) inputTemplateandroidTextAttrChanged))
                com.sellano.app.legalleads.feature.settings.SettingsViewModel mViewModel = ActivitySmsAutoResponseTemplateBindingImpl.this.mViewModel;
                // With no view model or no field the edit is dropped. Otherwise set notifies
                // observers, which sets bit 0x1 through onFieldChange and rebinds the text.
                if (mViewModel != null) {
                    // mViewModel.smsAutoResponseTemplate
                    androidx.databinding.ObservableField<java.lang.String> mViewModelSmsAutoResponseTemplate = mViewModel.getSmsAutoResponseTemplate();
                    if (mViewModelSmsAutoResponseTemplate != null) {
                        mViewModelSmsAutoResponseTemplate.set(((java.lang.String) inputTemplateandroidTextAttrChanged));
                    }
                }
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding pending bits; 0x4 alone still passes both
                // checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's bits or the toolbar's are unset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id this binding treats as viewModel; any other id is reported as not
        // set.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read the field from the new model. For
            // example, 0x4 from construction plus this gives 0x6, which updates both the text and
            // the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, the smsAutoResponseTemplate field.
                return onChangeViewModelSmsAutoResponseTemplate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmsAutoResponseTemplate(androidx.databinding.ObservableField<java.lang.String> ViewModelSmsAutoResponseTemplate, int fieldId) {
        // ObservableField reports a value change with field id 0; any other id is ignored.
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
            // Taking and clearing the bits under the lock means changes arriving during the
            // binding pass set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSmsAutoResponseTemplateGet = null;
        com.sellano.app.legalleads.feature.settings.SettingsViewModel mViewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsAutoResponseTemplate = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (mViewModel != null) {
                    // read mViewModel.smsAutoResponseTemplate
                    viewModelSmsAutoResponseTemplate = mViewModel.getSmsAutoResponseTemplate();
                }
                // Re-registers slot 0 on the current field, or unregisters it when null, so a
                // replaced view model's old field stops triggering rebinds.
                updateRegistration(0, viewModelSmsAutoResponseTemplate);


                if (viewModelSmsAutoResponseTemplate != null) {
                    // read mViewModel.smsAutoResponseTemplate.get()
                    viewModelSmsAutoResponseTemplateGet = viewModelSmsAutoResponseTemplate.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or field the text is set to null.
            ViewDataBinders.setText(this.inputTemplate, viewModelSmsAutoResponseTemplateGet);
        }
        // A field change (0x1) or new model (0x2) alone skips re-attaching the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewDataBinders.setListener(this.inputTemplate, inputTemplateandroidTextAttrChanged);
        }
        // Runs the toolbar's pending bindings after this binding's own.
        executeBindingsOn(mboundView01);
    }
}
