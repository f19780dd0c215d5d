/*
 * Keeps three switches and the dispute-status row of the lead-status settings layout in step with
 * a NotificationViewModel. Setting the view model, or replacing the value of its
 * notificationSettings field, ORs bits into mDirtyFlags and requests a rebind. executeBindings
 * then snapshots and clears those bits, reads only the values they call for, and pushes them into
 * the views. In the other direction, each switch has an inverse listener that writes its checked
 * state through the matching setter of the current NotificationSettings object. The included
 * toolbar binding is invalidated, given the lifecycle owner and executed alongside this one.
 */
package com.sellano.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sellano.app.R;
import com.sellano.app.legalleads.feature.notification.NotificationSettings;
import com.sellano.app.legalleads.feature.notification.NotificationViewModel;

public class ActivityLeadStatusSettingsBindingImpl extends ActivityLeadStatusSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are eight binding slots. The toolbar layout is included inside the view at slot 1 (the
    // app bar), and its binding fills slot 7. No views are located by id, so sViewsWithIds is
    // null.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
        new String[] {"toolbar"},
        new int[] {7},
        new int[] {R.layout.toolbar});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final AppBarLayout appBarLayout;
  @NonNull
  private final ToolbarBinding toolbarBinding;
  // Inverse Binding Event Handlers
  private InverseBindingListener switchDisputeStatusCheckedListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.notificationSettings.pushDisputeStatusEnabled
          boolean isChecked = switchDisputeStatus.isChecked();
          NotificationViewModel viewModel = mViewModel;
          if (viewModel != null) {
              ObservableField<NotificationSettings> notificationSettings = viewModel.getNotificationSettings();
              if (notificationSettings != null) {
                  NotificationSettings settings = notificationSettings.get();
                  if (settings != null) {
                      settings.setPushDisputeStatusEnabled(isChecked);
                  }
              }
          }
      }
  };
  private InverseBindingListener switchNewLeadCheckedListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.notificationSettings.pushNewLeadEnabled
          boolean isChecked = switchNewLead.isChecked();
          NotificationViewModel viewModel = mViewModel;
          if (viewModel != null) {
              ObservableField<NotificationSettings> notificationSettings = viewModel.getNotificationSettings();
              if (notificationSettings != null) {
                  NotificationSettings settings = notificationSettings.get();
                  if (settings != null) {
                      settings.setPushNewLeadEnabled(isChecked);
                  }
              }
          }
      }
  };
  private InverseBindingListener switchStatusReminderCheckedListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.notificationSettings.pushStatusReminderEnabled
          boolean isChecked = switchStatusReminder.isChecked();
          NotificationViewModel viewModel = mViewModel;
          if (viewModel != null) {
              ObservableField<NotificationSettings> notificationSettings = viewModel.getNotificationSettings();
              if (notificationSettings != null) {
                  NotificationSettings settings = notificationSettings.get();
                  if (settings != null) {
                      settings.setPushStatusReminderEnabled(isChecked);
                  }
              }
          }
      }
  };
  // dirty flags: 0x1 viewModel.notificationSettings, 0x2 viewModel, 0x4 listeners
  private long mDirtyFlags = 0xffffffffffffffffL;
  
  public ActivityLeadStatusSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the inflated tree and returns the 8-slot view array that the private
      // constructor unpacks.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityLeadStatusSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Local field count is 1 because only notificationSettings is observed, at local id 0. The
      // slot order here must match the base constructor's parameter order.
      super(bindingComponent, root, 1
      , (CoordinatorLayout) bindings[0]
      , (LinearLayout) bindings[5]
      , (SwitchMaterial) bindings[6]
      , (SwitchMaterial) bindings[2]
      , (SwitchMaterial) bindings[3]
      , (View) bindings[4]
      );
      // Clears the tags used to locate views during mapping so the views do not keep them.
      this.coordinator.setTag(null);
      this.layoutDisputeStatus.setTag(null);
      this.appBarLayout = (AppBarLayout) bindings[1];
      this.appBarLayout.setTag(null);
      this.toolbarBinding = (ToolbarBinding) bindings[7];
      // Registers the toolbar binding as a child of this one so it takes part in this binding's
      // lifecycle.
      setContainedBinding(this.toolbarBinding);
      this.switchDisputeStatus.setTag(null);
      this.switchNewLead.setTag(null);
      this.switchStatusReminder.setTag(null);
      this.viewDisputeLine.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // This assigns 0x4 rather than ORing it in. Because 0x4 lies inside both the 0x6 and
              // 0x7 masks of executeBindings, it alone forces every value to be re-read and the
              // listeners re-attached. For example, dirtyFlags 0x4 passes both (0x4 & 0x6) and
              // (0x4 & 0x7), so visibility and all three switches are refreshed.
              mDirtyFlags = 0x4L;
      }
      toolbarBinding.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Pending work in the included toolbar also counts as pending for this binding.
      if (toolbarBinding.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Id 4 is the only variable this binding accepts. Any other id returns false, so the caller
      // knows it was not applied.
      if (4 == variableId) {
          setViewModel((NotificationViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void setViewModel(@Nullable NotificationViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          // 0x2 marks the view model itself as changed. It falls inside both the visibility mask
          // 0x6 and the switch mask 0x7.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Passes the same owner down so the toolbar binding observes on the same lifecycle.
      toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local id 0 is the notificationSettings field registered in executeBindings; unknown ids
      // report no change.
      switch (localFieldId) {
          case 0 :
              return onChangeViewModelNotificationSettings((ObservableField<NotificationSettings>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeViewModelNotificationSettings(ObservableField<NotificationSettings> ViewModelNotificationSettings, int fieldId) {
      // Only fieldId 0, the whole-value change an ObservableField reports on set, marks the
      // switches dirty. Returning true asks the base class to schedule a rebind.
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // The flags are snapshotted and cleared under the lock, so a change arriving mid-bind
          // sets fresh bits for the next pass instead of being wiped.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
          // field NotificationViewModel.notificationSettings
          ObservableField<NotificationSettings> ViewModelNotificationSettings = null;
          // field NotificationViewModel.disputeStatusVisibility
          int ViewModelDisputeStatusVisibility = 0;
          // field NotificationSettings.pushDisputeStatusEnabled
          boolean ViewModelNotificationSettingsPushDisputeStatusEnabled = false;
          // field NotificationSettings.pushStatusReminderEnabled
          boolean ViewModelNotificationSettingsPushStatusReminderEnabled = false;
          // field NotificationSettings.pushNewLeadEnabled
          boolean ViewModelNotificationSettingsPushNewLeadEnabled = false;
          NotificationViewModel viewModel = mViewModel;
          NotificationSettings viewModelNotificationSettings = null;

      if ((dirtyFlags & 0x7L) != 0) {


          // Visibility is read only when the view model bit or the listener bit is set. A
          // settings-only change (0x1) leaves it at 0, but the matching apply step below is
          // skipped as well, so the views keep their visibility.
          if ((dirtyFlags & 0x6L) != 0) {

                  if (viewModel != null) {
                      // read viewModel.disputeStatusVisibility
                      ViewModelDisputeStatusVisibility = viewModel.getDisputeStatusVisibility();
                  }
          }

          if (viewModel != null) {
              // read viewModel.notificationSettings
              ViewModelNotificationSettings = viewModel.getNotificationSettings();
          }
          // Re-points the observer at local id 0 to the current field, so a later set() on it
          // reaches onFieldChange. With a null view model, nothing is observed.
          updateRegistration(0, ViewModelNotificationSettings);


          if (ViewModelNotificationSettings != null) {
              // read viewModel.notificationSettings.get()
              viewModelNotificationSettings = ViewModelNotificationSettings.get();
          }


          // With no settings object, all three switches fall back to unchecked.
          if (viewModelNotificationSettings != null) {
              // read viewModel.notificationSettings.pushDisputeStatusEnabled
              ViewModelNotificationSettingsPushDisputeStatusEnabled = viewModelNotificationSettings.getPushDisputeStatusEnabled();
              // read viewModel.notificationSettings.pushStatusReminderEnabled
              ViewModelNotificationSettingsPushStatusReminderEnabled = viewModelNotificationSettings.getPushStatusReminderEnabled();
              // read viewModel.notificationSettings.pushNewLeadEnabled
              ViewModelNotificationSettingsPushNewLeadEnabled = viewModelNotificationSettings.getPushNewLeadEnabled();
          }
      }
      // The dispute-status row and its divider line share one visibility value.
      if ((dirtyFlags & 0x6L) != 0) {

          this.layoutDisputeStatus.setVisibility(ViewModelDisputeStatusVisibility);
          this.viewDisputeLine.setVisibility(ViewModelDisputeStatusVisibility);
      }
      if ((dirtyFlags & 0x7L) != 0) {

          // Example: a settings change sets only 0x1, which passes the 0x7 mask here but not the
          // 0x6 mask above, so only the three switches are refreshed.
          CompoundButtonBindingAdapter.setChecked(this.switchDisputeStatus, ViewModelNotificationSettingsPushDisputeStatusEnabled);
          CompoundButtonBindingAdapter.setChecked(this.switchNewLead, ViewModelNotificationSettingsPushNewLeadEnabled);
          CompoundButtonBindingAdapter.setChecked(this.switchStatusReminder, ViewModelNotificationSettingsPushStatusReminderEnabled);
      }
      // Inverse listeners are attached only on a full invalidation. The null second argument means
      // no extra OnCheckedChangeListener is set.
      if ((dirtyFlags & 0x4L) != 0) {

          CompoundButtonBindingAdapter.setListeners(this.switchDisputeStatus, null, this.switchDisputeStatusCheckedListener);
          CompoundButtonBindingAdapter.setListeners(this.switchNewLead, null, this.switchNewLeadCheckedListener);
          CompoundButtonBindingAdapter.setListeners(this.switchStatusReminder, null, this.switchStatusReminderCheckedListener);
      }
      // Runs the toolbar's pending bindings after this layout's own.
      executeBindingsOn(toolbarBinding);
  }
}
