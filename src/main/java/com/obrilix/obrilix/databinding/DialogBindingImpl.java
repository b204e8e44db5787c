/*
 * Keeps the image and text views of layout dialog in step with a DialogViewModel. Pending changes
 * are bits in mDirtyFlags: setViewModel and invalidateAll set bits directly, and the two observed
 * fields report through onFieldChange, which sets the bit for the field that changed.
 * executeBindings takes and clears the flags under the lock, re-reads only the values whose bits
 * are set, re-registers the observed fields and writes the views. Title changes drive the image's
 * visibility and drawable; message changes drive the text.
 */
package com.obrilix.obrilix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.obrilix.obrilix.BR;
import com.obrilix.obrilix.ui.dialog.DialogTitle;
import com.obrilix.obrilix.ui.dialog.DialogViewModel;

/**
 * Binds layout dialog: the title image (shown only when the title has one) and the message text.
 */
public class DialogBindingImpl extends DialogBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: index 0 is the root LinearLayout, 1 the image and 2 the
        // text. Both statics are null because the layout has no includes and no views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed-field slots: slot 0 is viewModel.title and slot 1 is
        // viewModel.message, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the root's layout/dialog_0 tag. setRootTag below then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it replaces any pending bits. 0x8 alone still
                // passes both the 0xd and 0xe masks, so every value is re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x8 that the constructor's
            // invalidateAll leaves until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged. A value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((DialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes both masks (0x4 & 0xd and 0x4 & 0xe are both non-zero), so a new view
            // model refreshes both title and message.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers follow the updateRegistration calls in executeBindings. Any other
                // slot reports no change.
                return onChangeViewModelTitle((ObservableField<DialogTitle>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<DialogTitle> ViewModelTitle, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set notifies with) marks the
        // title dirty. Returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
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
            // The flags are read and cleared in one locked step. A change that arrives during the
            // rest of this method sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitleImage = 0;
        boolean viewModelTitleImageInt0 = false;
        ObservableField<DialogTitle> viewModelTitle = null;
        DialogTitle viewModelTitleGet = null;
        ObservableField<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelMessageGet = null;
        DialogViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the title, view model and full-refresh bits. For example, a change to the
            // message alone gives 0x2, which skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registering on every pass moves the listener to the current title field, or
                    // drops it when the view model or field is null.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }


                    // A null view model, field or title leaves the image id at 0, so isVisible
                    // receives false and setDrawable receives 0.
                    if (viewModelTitleGet != null) {
                        // read viewModel.title.get().image
                        viewModelTitleImage = viewModelTitleGet.getImage();
                    }


                    // read viewModel.title.get().image != 0
                    viewModelTitleImageInt0 = (viewModelTitleImage) != (0);
            }
            // 0xe covers the message, view model and full-refresh bits.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            com.obrilix.obrilix.ui.base.BindingAdaptersKt.isVisible(this.mboundView1, viewModelTitleImageInt0);
            com.obrilix.obrilix.ui.base.BindingAdaptersKt.setDrawable(this.mboundView1, viewModelTitleImage);
        }
        // A null message is passed to setText unchanged.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.mboundView2.setText(viewModelMessageGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
