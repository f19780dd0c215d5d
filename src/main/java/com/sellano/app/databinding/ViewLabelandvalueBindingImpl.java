/*
 * Builds the binding for a layout holding a label, an icon, a value, an edit field, a switch, a
 * checkbox and an error text. mapBindings fills nine slots: the root LinearLayout at 0 and eight
 * views listed by id at 1 to 8. The private constructor casts each slot to its widget type and
 * passes it to ViewLabelandvalueBinding. Nothing in the layout is bound, so the only state is a
 * dirty flag that invalidateAll sets to 0x1 and executeBindings resets to 0.
 */
package com.sellano.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

public class ViewLabelandvalueBindingImpl extends ViewLabelandvalueBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textLabel, 1);
        // Example: R.id.icon maps to slot 2, which the constructor casts to ImageView. Each number
        // here must match the cast applied to that slot.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.textValue, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.compoundsLayout, 5);
        sViewsWithIds.put(R.id.switchButton, 6);
        sViewsWithIds.put(R.id.checkbox, 7);
        sViewsWithIds.put(R.id.textError, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ViewLabelandvalueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root slot and the eight id slots up to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewLabelandvalueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slots arrive as 7, 5,
        // 4, 2, 6, 8, 1 and 3.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckedTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after setRootTag, so the flag becomes 0x1 and a rebind is requested only
        // once the binding is fully set up.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is declared at the bottom of the class yet initialized before the constructor
        // body. After construction it holds only 0x1 or 0, and this lock keeps its reads and
        // writes whole.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
