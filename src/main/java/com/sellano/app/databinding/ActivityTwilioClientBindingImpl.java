/*
 * Implements the call screen binding as a pure view lookup. It maps seven id'd views to slots 1 to
 * 7 and the root coordinator to slot 0, then hands them to the base constructor. No includes,
 * observables or expressions exist, so setViewModel only stores the model, onFieldChange ignores
 * everything, and executeBindings just clears the dirty bits. Callers change the views directly
 * through the base class fields.
 */
package com.sellano.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

public class ActivityTwilioClientBindingImpl extends ActivityTwilioClientBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only needs the id map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textName, 1);
        sViewsWithIds.put(R.id.textNumber, 2);
        sViewsWithIds.put(R.id.textDuration, 3);
        sViewsWithIds.put(R.id.chronometer, 4);
        sViewsWithIds.put(R.id.buttonMute, 5);
        sViewsWithIds.put(R.id.buttonSpeaker, 6);
        // Slot numbers here must match the bindings[] indexes read in the constructor, e.g.
        // buttonCall is slot 7 and is passed first.
        sViewsWithIds.put(R.id.buttonCall, 7);
    }

    /**
     * Every bit is set at first; invalidateAll in the constructor swaps this for 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityTwilioClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTwilioClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Chronometer) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root carried a binding tag; the id'd views are matched by id.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 just makes hasPendingBindings true until the next pass clears it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the only variable id accepted; other ids return false without any change.
        if (4 == variableId) {
            setViewModel((com.sellano.app.legalleads.feature.twilio.TwilioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellano.app.legalleads.feature.twilio.TwilioViewModel ViewModel) {
        // Stored without a dirty bit or rebind, since no view reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; the pass only clears the pending bits.
            mDirtyFlags = 0;
        }
    }
}
