/*
 * Supplies the credit request view references without binding any data. The static table gives
 * each of the fifteen view ids a slot, and the constructor passes those slots to the base fields
 * in the base parameter order. The only dirty state is the invalidate-all flag, which
 * executeBindings clears without touching any view. hasPendingBindings is therefore true only
 * until that first pass runs.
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
 * Credit request binding; the layout has no binding expressions.
 */
public class ActivityRequestCreditBindingImpl extends ActivityRequestCreditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 hold the id-bearing views, and slot 0 is the root. The constructor below
        // reads each view back by these numbers.
        sViewsWithIds.put(R.id.textSelectReason, 1);
        sViewsWithIds.put(R.id.imageRemoveReason, 2);
        sViewsWithIds.put(R.id.buttonInfo, 3);
        sViewsWithIds.put(R.id.duplicateIdContainer, 4);
        sViewsWithIds.put(R.id.inputLayoutDuplicate, 5);
        sViewsWithIds.put(R.id.inputEditDuplicate, 6);
        sViewsWithIds.put(R.id.lineDuplicate, 7);
        sViewsWithIds.put(R.id.textDuplicateError, 8);
        sViewsWithIds.put(R.id.correctAopContainer, 9);
        sViewsWithIds.put(R.id.textSelectAop, 10);
        sViewsWithIds.put(R.id.buttonAopInfo, 11);
        sViewsWithIds.put(R.id.otherAopContainer, 12);
        sViewsWithIds.put(R.id.editTextOtherAop, 13);
        sViewsWithIds.put(R.id.editTextReason, 14);
        sViewsWithIds.put(R.id.buttonSubmit, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flags: 0x1 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRequestCreditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus fifteen views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRequestCreditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from slot order. For example, slot 11 (buttonAopInfo) goes first and
        // slot 1 (textSelectReason) goes last, so any change to the table must be matched here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and requests a rebind. That rebind only clears the flag.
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
        // No observed fields exist, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only takes and clears the flags. No view is written here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
