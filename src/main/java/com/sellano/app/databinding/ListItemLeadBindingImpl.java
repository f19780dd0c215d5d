/*
 * Binds one lead row. mapBindings fills a twelve-slot array: the root FrameLayout in slot 0, the
 * RelativeLayout in slot 1, and ten views listed by id in slots 2 to 11. The private constructor
 * passes them to ListItemLeadBinding. The only bound value is the click listener.
 * setOnClickListener stores it, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * copies it onto the layout whenever that bit or the full-refresh bit 0x2 is set.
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
 * Lead row binding; onClickListener is the row click (the adapter sets it on the buttons itself).
 */
public class ListItemLeadBindingImpl extends ListItemLeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot number must match the cast applied to that slot in the private
        // constructor. For example, R.id.swipe maps to 2, which is cast to SwipeLayout.
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.imageStatusIndicator, 3);
        sViewsWithIds.put(R.id.textTime, 4);
        sViewsWithIds.put(R.id.textUser, 5);
        sViewsWithIds.put(R.id.textPracticeArea, 6);
        sViewsWithIds.put(R.id.textDescription, 7);
        sViewsWithIds.put(R.id.textMissedCommunication, 8);
        sViewsWithIds.put(R.id.buttonCall, 9);
        sViewsWithIds.put(R.id.buttonText, 10);
        sViewsWithIds.put(R.id.buttonEmail, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags: 0x1 onClickListener, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemLeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers slot 0, slot 1 for the layout, and the ten id slots up to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemLeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (ru.rambler.libs.swipe_layout.SwipeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The layout is absent from sViewsWithIds, so mapBindings located it by its tag. That tag
        // is cleared now that the field holds the view, and the root's tag is cleared the same way
        // below.
        this.layout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings assigns the listener, which is null
        // if none has been set by then.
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
        // Variable id 2 is the only one this layout accepts. Any other id returns false and the
        // value is dropped, so callers can tell an unknown variable apart.
        if (2 == variableId) {
            // The cast throws ClassCastException if a non-listener object is passed for id 2.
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
        // Observers of property 2 are told about the change first. requestRebind then schedules
        // executeBindings rather than running it, so the row changes on a later frame or on
        // executePendingBindings.
        notifyPropertyChanged(2);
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

        // Worked case: a new binding has flags 0x2, and setOnClickListener makes them 0x3. Then
        // 0x3 & 0x3 is nonzero, so the listener is applied; the flags were already reset to 0, so
        // hasPendingBindings now reports false.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layout.setOnClickListener(onClickListener);
        }
    }
}
