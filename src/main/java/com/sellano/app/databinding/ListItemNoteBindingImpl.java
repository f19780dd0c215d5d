/*
 * Binds one note row. mapBindings fills seven slots: the root FrameLayout at 0, the row
 * LinearLayout at 1, the delete ImageButton at 2, and the four views listed by id at 3 to 6. The
 * private constructor hands them to ListItemNoteBinding. The click listener is the only bound
 * value. setOnClickListener stores it, marks bit 0x1 and requests a rebind. executeBindings puts
 * the same listener on both the delete button and the row whenever bit 0x1 or the full-refresh bit
 * 0x2 is set.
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
 * Note row binding; onClickListener is set on the row and on the delete button.
 */
public class ListItemNoteBindingImpl extends ListItemNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the cast used for it in the private constructor. For
        // example, R.id.textDate maps to 6, which becomes the textDate argument.
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.textDescription, 4);
        sViewsWithIds.put(R.id.textUser, 5);
        sViewsWithIds.put(R.id.textDate, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags: 0x1 onClickListener, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root, the two tagged views at 1 and 2, and the four id slots at 3
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (ru.rambler.libs.swipe_layout.SwipeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The row and the delete button are absent from sViewsWithIds, so mapBindings found them
        // by their tags. Both tags are cleared now that the fields hold the views.
        this.buttonDelete.setTag(null);
        this.itemView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings assigns the listener to both views
        // even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is accepted and routed to setOnClickListener. Other ids return false
        // without storing anything.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Only schedules executeBindings, so both views receive the new listener on a later frame
        // or when executePendingBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: a listener set right after construction makes the flags 0x2 | 0x1 = 0x3, a
        // nonzero mask, so both views get it. Setting null the same way leaves both views with no
        // click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonDelete.setOnClickListener(onClickListener);
            this.itemView.setOnClickListener(onClickListener);
        }
    }
}
