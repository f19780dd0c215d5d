/*
 * Concrete binding for the phone lead details. A static table gives each of the thirteen view ids
 * a slot from 1 to 13, mapBindings fills a 14-slot array from the view tree with the root in slot
 * 0, and the private constructor passes the slots in the parent's parameter order. The layout has
 * no variables or observed fields, so the binding's only state is the dirty flags, which are set
 * at construction and cleared by executeBindings.
 */
package com.sellano.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

/**
 * Phone lead details binding; the layout has no binding expressions.
 */
public class ViewPhoneLeadDetailsBindingImpl extends ViewPhoneLeadDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Containers and their text views take adjacent slots, for example
        // containerDetailsCallStart at 3 and textCallStartTime at 4. The divider at 11 has no text
        // view of its own. Thirteen ids plus the root slot give the 14 requested from mapBindings.
        sViewsWithIds.put(R.id.containerDenialReason, 1);
        sViewsWithIds.put(R.id.textDenialReason, 2);
        sViewsWithIds.put(R.id.containerDetailsCallStart, 3);
        sViewsWithIds.put(R.id.textCallStartTime, 4);
        sViewsWithIds.put(R.id.containerDetailsCallEnd, 5);
        sViewsWithIds.put(R.id.textCallEndTime, 6);
        sViewsWithIds.put(R.id.containerDetailsCallDuration, 7);
        sViewsWithIds.put(R.id.textCallDuration, 8);
        sViewsWithIds.put(R.id.containerDetailsCallResults, 9);
        sViewsWithIds.put(R.id.textCallResults, 10);
        sViewsWithIds.put(R.id.containerDetailsCallDivider, 11);
        sViewsWithIds.put(R.id.containerDetailsCallSource, 12);
        sViewsWithIds.put(R.id.textSourcePhone, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewPhoneLeadDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewPhoneLeadDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The divider from slot 11
        // comes second and is cast to View, containerDetailsCallDuration comes from slot 7, and
        // textSourcePhone from slot 13 comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which was read while mapping; setRootTag then stores this binding
        // on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock; nothing else runs, since the layout has
            // no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
