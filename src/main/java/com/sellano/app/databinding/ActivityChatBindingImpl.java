/*
 * Builds the conversation binding. mapBindings fills nine slots: the root at 0 and the eight views
 * with ids at the indexes sViewsWithIds assigns. The constructor casts those slots and hands them
 * to the parent. setVariable accepts only the viewModel id and stores the model, and
 * executeBindings just clears the dirty flags.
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
 * Conversation binding; viewModel is held for the activity, no view reads it.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 for swipeRefreshLayout to 8 for listTemplates; the constructor's
        // casts depend on them, so changing one means changing both.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.layoutEditor, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.buttonsGroup, 5);
        sViewsWithIds.put(R.id.buttonsSend, 6);
        sViewsWithIds.put(R.id.templatesContainer, 7);
        sViewsWithIds.put(R.id.listTemplates, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flags: 0x1 viewModel, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the first parent argument is the RadioGroup, taken from slot 5 because
        // buttonsGroup was put at 5 above.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ListView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the first pass requested here starts with the
        // flags set.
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
        // 4 is BR.viewModel; any other id returns false, so the caller knows this layout has no
        // such variable.
        if (4 == variableId) {
            setViewModel((com.sellano.app.legalleads.feature.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sellano.app.legalleads.feature.chat.ChatViewModel ViewModel) {
        // Stores the reference for getViewModel; no expression reads it, so nothing is rebound.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a concurrent invalidateAll mark a fresh
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
