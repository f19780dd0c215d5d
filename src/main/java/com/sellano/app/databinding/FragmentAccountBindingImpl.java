/*
 * Concrete account binding that copies a UserProfile's full name, firm name and email into three
 * TextViews under a LinearLayout root. setUserProfile stores the profile, sets dirty bit 0x1,
 * notifies property id 3 and requests a rebind. Later, executeBindings takes the flags under the
 * lock. When either the profile bit or the invalidate-all bit 0x2 is set, it reads the three
 * getters and writes the results to the views. The constructor's invalidateAll makes the first
 * pass run even if no profile is ever set.
 */
package com.sellano.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sellano.app.legalleads.model.data.UserProfile;

/**
 * Shows userProfile.fullName, firmName and email; they are read again on each setUserProfile.
 */
public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1 userProfile, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 holds the root at index 0 and the three text views at indexes 1 to 3. The views
        // are found through their layout tags, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes are 3 for textEmail, 2 for textFirmName and 1 for textUser, in the order of
        // the base class constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the lookup relied on; the root is then tagged with this binding.
        this.mboundView0.setTag(null);
        this.textEmail.setTag(null);
        this.textFirmName.setTag(null);
        this.textUser.setTag(null);
        setRootTag(root);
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
        // Id 3 is the same id that setUserProfile passes to notifyPropertyChanged; any other id
        // returns false.
        if (3 == variableId) {
            setUserProfile((UserProfile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserProfile(@Nullable UserProfile UserProfile) {
        this.mUserProfile = UserProfile;
        synchronized(this) {
            // ORs in the profile bit, so a pending invalidate-all bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells the binding's listeners that property 3 changed before the rebind is scheduled.
        notifyPropertyChanged(3);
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
        UserProfile userProfile = mUserProfile;
        java.lang.String userProfileFullName = null;
        java.lang.String userProfileFirmName = null;
        java.lang.String userProfileEmail = null;

        // Mask 0x3 covers both flags. After the constructor the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the views are set on the first pass. A setUserProfile call alone gives 0x1 & 0x3 = 1,
        // which also writes them.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null profile leaves all three strings null, so the views are given null text
                // rather than skipped.
                if (userProfile != null) {
                    // read userProfile.fullName, firmName, email
                    userProfileFullName = userProfile.getFullName();
                    userProfileFirmName = userProfile.getFirmName();
                    userProfileEmail = userProfile.getEmail();
                }
            // Each view is written on every pass that qualifies; nothing is compared with the
            // previous profile here.
            TextViewBindingAdapter.setText(this.textEmail, userProfileEmail);
            TextViewBindingAdapter.setText(this.textFirmName, userProfileFirmName);
            TextViewBindingAdapter.setText(this.textUser, userProfileFullName);
        }
    }
}
