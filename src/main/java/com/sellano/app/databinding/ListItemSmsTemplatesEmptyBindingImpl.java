/*
 * Builds the binding for the empty templates layout. mapBindings fills six slots: the root
 * FrameLayout at 0 and the five views listed by id in sViewsWithIds at 1 to 5. The private
 * constructor casts each slot and passes it to ListItemSmsTemplatesEmptyBinding. The layout
 * declares no variables or observable fields, so the dirty flags hold only the full-refresh bit,
 * and executeBindings clears it without changing any view.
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
 * Binding for the empty state of the SMS templates pager; the layout has no binding expressions.
 */
public class ListItemSmsTemplatesEmptyBindingImpl extends ListItemSmsTemplatesEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are fixed per id. For example, R.id.button_empty_template maps to 5, so
        // bindings[5] is the slot cast to Button. Changing a number here without the matching cast
        // would raise ClassCastException at construction.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.text_empty_title, 2);
        sViewsWithIds.put(R.id.text_empty_message, 3);
        sViewsWithIds.put(R.id.layout_empty_bottom, 4);
        sViewsWithIds.put(R.id.button_empty_template, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags: 0x1 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemSmsTemplatesEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root slot and the five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemSmsTemplatesEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not the slot order, so slot 5 comes
        // first and slot 2 last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind. hasPendingBindings then reports true until
        // the first executeBindings resets the flags to 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps hasPendingBindings from seeing a
            // partly written long.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
