/*
 * Binds the login layout to an AuthViewModel in both directions. The username and password
 * ObservableFields fill two InputField views, edits in those views are copied back into the
 * fields, and the forgot-password view forwards clicks to the view model. Each observed field has
 * its own dirty bit, so executeBindings re-reads and re-applies only the side that changed.
 * setViewModel and invalidateAll set bits that reach more of the bindings. A single
 * OnClickListenerImpl instance is cached and re-pointed at whichever view model is current.
 */
package com.sellano.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;
import com.sellano.app.ui.view.InputField;
import com.sellano.app.ui.view.ViewDataBinders;
import com.sellano.app.viewmodel.AuthViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // textConsent and buttonLogin are located by id and land in slots 4 and 5 of the mapped
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textConsent, 4);
        sViewsWithIds.put(R.id.buttonLogin, 5);
    }
    @Nullable
    private OnClickListenerImpl mViewModelOnClickForgotPasswordAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewDataBinders.getText(inputPassword)
            String text = ViewDataBinders.getText(inputPassword);
            AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(text);
                }
            }
        }
    };
    private InverseBindingListener usernameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewDataBinders.getText(inputUsername)
            String text = ViewDataBinders.getText(inputUsername);
            AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUsername = viewModel.getUsername();
                if (viewModelUsername != null) {
                    viewModelUsername.set(text);
                }
            }
        }
    };
    // dirty flags: 0x1 viewModel.username, 0x2 viewModel.password, 0x4 viewModel, 0x8 listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 2: username is observed at local id 0 and password at local id 1.
        super(bindingComponent, root, 2
        , (TextView) bindings[3]
        , (Button) bindings[5]
        , (CoordinatorLayout) bindings[0]
        , (InputField) bindings[2]
        , (InputField) bindings[1]
        , (TextView) bindings[4]
        );
        this.buttonForgotPassword.setTag(null);
        this.coordinator.setTag(null);
        this.inputPassword.setTag(null);
        this.inputUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 sits inside every mask used by executeBindings (0xc, 0xd, 0xe, 0xf), so this one
            // bit forces the click listener, both texts and both inverse listeners to be applied.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only accepted variable and routes to setViewModel; any other id returns
        // false.
        if (4 == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside masks 0xc, 0xd and 0xe, so a new view model refreshes the click
            // target and both text fields. The inverse listeners are not re-attached, but they
            // read mViewModel when fired, so they follow the new model anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 maps to username and 1 to password, matching the updateRegistration calls
            // in executeBindings.
            case 0 :
                return onChangeViewModelUsername((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(ObservableField<String> ViewModelUsername, int fieldId) {
        // fieldId 0 is the whole-value change, and it sets only the username bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so updates arriving during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUsernameGet = null;
        String viewModelPasswordGet = null;
        AuthViewModel viewModel = mViewModel;
        ObservableField<String> viewModelUsername = null;
        OnClickListenerImpl viewModelOnClickForgotPasswordAndroidViewViewOnClickListenerMViewModel = null;
        ObservableField<String> viewModelPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                // read (viewModel) != (null)
                boolean viewModelJavaLangObjectNull = false;


                // A null view model leaves the click listener variable null, so the
                // forgot-password view ends up with no listener.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    if (mViewModelOnClickForgotPasswordAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickForgotPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached instance only for a non-null model.
                    viewModelOnClickForgotPasswordAndroidViewViewOnClickListenerMViewModel = mViewModelOnClickForgotPasswordAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            // Example: an update to username sets 0x1. 0x1 & 0xd is non-zero, but 0x1 & 0xe and
            // 0x1 & 0xc are zero, so only the username is re-read and pushed to its view.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    // Moves the observer at local id 0 onto the current username field; a null
                    // field leaves nothing observed there.
                    updateRegistration(0, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.buttonForgotPassword.setOnClickListener(viewModelOnClickForgotPasswordAndroidViewViewOnClickListenerMViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewDataBinders.setText(this.inputPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Inverse listeners are hooked in only on a full invalidation (0x8).
            ViewDataBinders.setListener(this.inputPassword, passwordTextListener);
            ViewDataBinders.setListener(this.inputUsername, usernameTextListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewDataBinders.setText(this.inputUsername, viewModelUsernameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AuthViewModel value;
        /**
         * Returning null for a null model means the caller installs no listener at all.
         */
        public OnClickListenerImpl setValue(AuthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates the click, with the clicked view, to the view model captured by the last
            // setValue.
            this.value.onClickForgotPassword(arg0); 
        }
    }
}
