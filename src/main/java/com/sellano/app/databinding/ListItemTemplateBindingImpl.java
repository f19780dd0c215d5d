/*
 * Fills the template row. Inflated views are mapped into slots, a bit mask records which inputs
 * changed, and the library's executeBindings pass copies the template texts and click listener
 * into the views. Setters and invalidateAll only set bits under the instance lock and call
 * requestRebind; executeBindings takes and clears the mask in one locked step, then updates only
 * the views whose inputs are dirty. Bit 0 is the item, bit 1 the listener, and bit 2 forces both.
 */
package com.sellano.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

public class ListItemTemplateBindingImpl extends ListItemTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 6 to 8; slots 0 to 5 hold the
        // views marked for binding, so mapBindings is asked for 9 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.imageArrow, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListItemTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the views in slot order for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root frame, 1 row, 2 title, 3 subject, 4 message, 5 delete button; the
        // count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (ru.rambler.libs.swipe_layout.SwipeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views, so they no longer carry binding
        // markers.
        this.buttonDelete.setTag(null);
        this.itemView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textMessage.setTag(null);
        this.textSubject.setTag(null);
        this.textTitle.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then marks everything
        // dirty so the first pass fills all views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because bit 2 alone makes both branches of
                // executeBindings run.
                mDirtyFlags = 0x4L;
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
        // 1 and 2 are the property ids of item and onClickListener; any other id leaves
        // variableSet false, so the caller learns that this layout has no such variable.
        if (1 == variableId) {
            setItem((com.sellano.app.legalleads.model.data.Template) variable);
        }
        else if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.sellano.app.legalleads.model.data.Template Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change at once, while the views change only when the
        // scheduled pass runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a Template are never seen; only a
        // new setItem call refreshes the texts.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps bits set by a setter after this point for
            // the next pass instead of wiping them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubject = null;
        java.lang.String itemBody = null;
        com.sellano.app.legalleads.model.data.Template item = mItem;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String itemTitle = null;

        // 0x5 means item or invalidate-all. Example: after only setItem the mask is 0x1, so 0x1 &
        // 0x5 is nonzero and the texts refresh, while 0x1 & 0x6 is zero and the listeners stay as
        // they were.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves all three strings null, and those nulls are then written to
                // the text views.
                if (item != null) {
                    // read item.subject
                    itemSubject = item.getSubject();
                    // read item.body
                    itemBody = item.getBody();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // 0x6 means listener or invalidate-all; one listener serves both the delete button and the
        // whole row, so it has to tell them apart by the view it is given.
        if ((dirtyFlags & 0x6L) != 0) {

            this.buttonDelete.setOnClickListener(onClickListener);
            this.itemView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMessage, itemBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubject, itemSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, itemTitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
