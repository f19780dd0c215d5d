/*
 * Binds a navigation drawer layout to two inputs, a NavigationViewModel and a UserProfile, and
 * pushes their values into its views. Each setter stores its input, sets its own dirty bit and
 * asks for a rebind. executeBindings later takes and clears the bits under the object's lock, then
 * refreshes only the views whose input changed. The view model's four active-state flags set the
 * checked state of four CheckedTextViews, and the profile's full name, firm name and email fill
 * three TextViews.
 */
package com.sellano.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

public class FragmentNavigationDrawerBindingImpl extends FragmentNavigationDrawerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the help and logout view ids to slots 8 and 9 of the bindings array that mapBindings
     * fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_help, 8);
        sViewsWithIds.put(R.id.text_logout, 9);
    }

    public FragmentNavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 10 slots, indexes 0 to 9, from the root view, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckedTextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Resets the tags of the views that receive bound values, once mapBindings has located
        // them.
        this.coordinator.setTag(null);
        this.textAccount.setTag(null);
        this.textEmail.setTag(null);
        this.textFirmName.setTag(null);
        this.textHub.setTag(null);
        this.textInbox.setTag(null);
        this.textSettings.setTag(null);
        this.textUser.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every bound view from
        // whatever inputs are set at that time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means everything and lies outside both input bits 0x1 and 0x2, so it matches
                // both masks 0x5 and 0x6 in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the 0x4 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 routes to the view model and id 3 to the user profile; any other id
        // returns false to tell the caller it was not handled, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (4 == variableId) {
            setViewModel((com.sellano.app.legalleads.feature.home.NavigationViewModel) variable);
        }
        else if (3 == variableId) {
            setUserProfile((com.sellano.app.legalleads.model.data.UserProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.sellano.app.legalleads.feature.home.NavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 belongs to the view model, so when it alone is set only the four checked
            // states are refreshed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under property id 4, the same id setVariable uses for this input.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setUserProfile(com.sellano.app.legalleads.model.data.UserProfile UserProfile) {
        this.mUserProfile = UserProfile;
        synchronized(this) {
            // Bit 0x2 belongs to the profile: with flags 0x2, 0x2 & 0x5 is 0 and 0x2 & 0x6 is 2,
            // so only the three texts are rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given a local field count of zero, so no fields are observed
        // and every call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter that runs during binding sets fresh bits
        // for the next pass instead of having them cleared afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.sellano.app.legalleads.feature.home.NavigationViewModel viewModel = mViewModel;
        java.lang.String userProfileFirmName = null;
        boolean viewModelIsAccountActive = false;
        com.sellano.app.legalleads.model.data.UserProfile userProfile = mUserProfile;
        java.lang.String userProfileFullName = null;
        boolean viewModelIsSettingsActive = false;
        java.lang.String userProfileEmail = null;
        boolean viewModelIsHubActive = false;
        boolean viewModelIsInboxActive = false;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null view model all four flags stay false, so every item is shown
                // unchecked.
                if (viewModel != null) {
                    // read viewModel.isAccountActive()
                    viewModelIsAccountActive = viewModel.isAccountActive();
                    // read viewModel.isSettingsActive()
                    viewModelIsSettingsActive = viewModel.isSettingsActive();
                    // read viewModel.isHubActive()
                    viewModelIsHubActive = viewModel.isHubActive();
                    // read viewModel.isInboxActive()
                    viewModelIsInboxActive = viewModel.isInboxActive();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null profile the three strings stay null and are passed to the text views
                // as null.
                if (userProfile != null) {
                    // read userProfile.fullName
                    userProfileFullName = userProfile.getFullName();
                    // read userProfile.firmName
                    userProfileFirmName = userProfile.getFirmName();
                    // read userProfile.email
                    userProfileEmail = userProfile.getEmail();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.textAccount.setChecked(viewModelIsAccountActive);
            this.textHub.setChecked(viewModelIsHubActive);
            this.textInbox.setChecked(viewModelIsInboxActive);
            this.textSettings.setChecked(viewModelIsSettingsActive);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmail, userProfileEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirmName, userProfileFirmName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUser, userProfileFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
