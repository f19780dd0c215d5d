/*
 * Connects the chat lead details layout to its binding. A static table gives each identified child
 * view a slot, and mapBindings fills a 15-entry array from the inflated tree. The private
 * constructor passes slots 1 to 14 to the superclass and keeps slot 0, the root LinearLayout,
 * locally. No variables or observed fields are bound, so a binding pass only clears the dirty flag
 * that invalidateAll sets, and that flag is read and written under the instance lock.
 */
package com.sellano.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

public class ViewChatLeadDetailsBindingImpl extends ViewChatLeadDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the array that mapBindings returns, and slot 0 is left for the root. An
     * added view needs the next free number and a larger count in the public constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerDenialReason, 1);
        sViewsWithIds.put(R.id.textDenialReason, 2);
        sViewsWithIds.put(R.id.containerCaseSummary, 3);
        sViewsWithIds.put(R.id.textChatSummary, 4);
        sViewsWithIds.put(R.id.containerCaseDetailsHeader, 5);
        sViewsWithIds.put(R.id.containerDetailsChatStart, 6);
        sViewsWithIds.put(R.id.textChatDetailsStart, 7);
        sViewsWithIds.put(R.id.containerDetailsChatEnd, 8);
        sViewsWithIds.put(R.id.textChatDetailsEnd, 9);
        sViewsWithIds.put(R.id.containerDetailsChatDuration, 10);
        sViewsWithIds.put(R.id.textChatDetailsDuration, 11);
        sViewsWithIds.put(R.id.containerChatTranscript, 12);
        sViewsWithIds.put(R.id.containerTranscript, 13);
        sViewsWithIds.put(R.id.buttonViewFullTranscript, 14);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ViewChatLeadDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot in sViewsWithIds; a smaller count would leave no
        // room for slot 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewChatLeadDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root goes in slot 0 because it has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // By this point the field initializer has set every dirty bit, since it runs right after
        // super returns. invalidateAll narrows that to 0x1 and schedules a binding pass, so
        // hasPendingBindings stays true until executeBindings runs.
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
        // No variable ids are handled, so every id is answered true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count passed up is 0, so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
