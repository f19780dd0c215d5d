/*
 * Keeps the template editor's title, subject and body fields in step with the Template held in the
 * view model's observable field. Data flows both ways: executeBindings pushes the template's
 * strings into the EditTexts, and three inverse listeners write typed text back into the same
 * Template object. setViewModel and changes reported by the observed field set bits in mDirtyFlags
 * and lead to a rebind. executeBindings then takes and clears those bits and updates only the
 * views they cover. Text watchers are attached only on passes where the invalidate-all bit is set.
 */
package com.sellano.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sellano.app.R;
import com.sellano.app.legalleads.feature.template.TemplateViewModel;
import com.sellano.app.legalleads.model.data.Template;

/**
 * Binds title, subject and body two-way to viewModel.template (the template the screen saves);
 * the subject shows only when viewModel.subjectVisible().
 */
public class ActivityEditTemplateBindingImpl extends ActivityEditTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only textCount is mapped by id, into slot 4 of the five-slot bindings array; slots 1 to
        // 3 hold the title, subject and body fields that the constructor casts.
        sViewsWithIds.put(R.id.textCount, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTitleTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.template.title
            Template template = currentTemplate();
            if (template != null) {
                template.setTitle(TextViewBindingAdapter.getTextString(editTitle));
            }
        }
    };
    /**
     * Same pattern for the subject field: the text goes into the Template through setSubject, or
     * is dropped when currentTemplate returns null.
     */
    private InverseBindingListener editSubjectTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.template.subject
            Template template = currentTemplate();
            if (template != null) {
                template.setSubject(TextViewBindingAdapter.getTextString(editSubject));
            }
        }
    };
    /**
     * Same pattern for the body field, written through setBody.
     */
    private InverseBindingListener inputMessageTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.template.body
            Template template = currentTemplate();
            if (template != null) {
                template.setBody(TextViewBindingAdapter.getTextString(inputMessage));
            }
        }
    };
    // dirty flags: 0x1 viewModel.template, 0x2 viewModel, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEditTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the viewModel.template observable that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the three text fields and the root layout once they are held in
        // fields.
        this.editSubject.setTag(null);
        this.editTitle.setTag(null);
        this.inputMessage.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first pass binds text, subject visibility and the text
        // watchers together.
        invalidateAll();
    }

    // The template the view model holds now; null while there is no view model or template.
    @Nullable
    private Template currentTemplate() {
        TemplateViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return null;
        }
        ObservableField<Template> template = viewModel.getTemplate();
        return template == null ? null : template.get();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 4 is the only one this layout accepts; other ids return false.
        if (4 == variableId) {
            setViewModel((TemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TemplateViewModel ViewModel) {
        // Bit 0x2 makes the next pass recompute subject visibility and re-read the template.
        // notifyPropertyChanged tells observers of this binding that the bindable viewModel
        // changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because executeBindings only ever registers
                // viewModel.template in slot 0.
                return onChangeViewModelTemplate((ObservableField<Template>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTemplate(ObservableField<Template> ViewModelTemplate, int fieldId) {
        // ObservableField.set reports fieldId 0; only that id sets bit 0x1 and returns true, which
        // makes the base class schedule a rebind.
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
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemplateViewModel viewModel = mViewModel;
        ObservableField<Template> viewModelTemplate = null;
        Template viewModelTemplateGet = null;
        String viewModelTemplateTitle = null;
        String viewModelTemplateSubject = null;
        String viewModelTemplateBody = null;
        int viewModelSubjectVisibleViewVISIBLEViewGONE = 0;

        // Example: after setViewModel the flags are 0x2, so 0x2 & 0x7 re-reads the template and
        // 0x2 & 0x6 recomputes visibility. After a template change they are 0x1, so the texts are
        // re-read, but 0x1 & 0x6 is 0 and visibility stays as it was.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.subjectVisible() ? View.VISIBLE : View.GONE
                boolean viewModelSubjectVisible = viewModel != null && viewModel.subjectVisible();
                viewModelSubjectVisibleViewVISIBLEViewGONE = viewModelSubjectVisible ? View.VISIBLE : View.GONE;
            }

            if (viewModel != null) {
                // read viewModel.template
                viewModelTemplate = viewModel.getTemplate();
            }
            // Moves the slot 0 listener to whatever observable the view model holds now; with no
            // view model null is registered, so an earlier field stops reporting.
            updateRegistration(0, viewModelTemplate);

            if (viewModelTemplate != null) {
                // read viewModel.template.get()
                viewModelTemplateGet = viewModelTemplate.get();
            }
            // A null field or template leaves all three strings null, and setText then shows the
            // fields empty.
            if (viewModelTemplateGet != null) {
                // read viewModel.template.title, subject, body
                viewModelTemplateTitle = viewModelTemplateGet.getTitle();
                viewModelTemplateSubject = viewModelTemplateGet.getSubject();
                viewModelTemplateBody = viewModelTemplateGet.getBody();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.editSubject.setVisibility(viewModelSubjectVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips text that already matches, so typing does not reset the cursor.
            TextViewBindingAdapter.setText(this.editSubject, viewModelTemplateSubject);
            TextViewBindingAdapter.setText(this.editTitle, viewModelTemplateTitle);
            TextViewBindingAdapter.setText(this.inputMessage, viewModelTemplateBody);
        }
        // Only invalidateAll sets bit 0x4; setViewModel and template changes never do. The
        // listeners read mViewModel each time they fire, so a new view model needs no new watcher.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editSubject, null, null, null, editSubjectTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTitle, null, null, null, editTitleTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputMessage, null, null, null, inputMessageTextChanged);
        }
    }
}
