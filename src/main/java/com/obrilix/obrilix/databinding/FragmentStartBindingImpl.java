/*
 * Connects fragment_start's phone field, agreement tick and three clickable views to a
 * StartViewModel in both directions. View-to-model changes go through the two
 * InverseBindingListener fields, which write the current widget value into viewModel.phone or
 * viewModel.isAgree(). Model-to-view changes set bits in mDirtyFlags from setViewModel,
 * invalidateAll or onFieldChange, and executeBindings pushes the affected values back into the
 * widgets. Clicks reach _internalCallbackOnClick through three OnClickListener objects numbered 1
 * to 3, each calling the matching view model method. Listeners are attached only on a full
 * refresh.
 */
package com.obrilix.obrilix.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.obrilix.obrilix.BR;
import com.obrilix.obrilix.ui.login.start.StartViewModel;

/**
 * Binds fragment_start: the phone field two-way to viewModel.phone, the tick two-way to
 * viewModel.isAgree(), and the agreement, next and demo clicks to the view model.
 */
public class FragmentStartBindingImpl extends FragmentStartBinding implements com.obrilix.obrilix.generated.callback.OnClickListener.Listener {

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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener startCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isAgree().get()
            //         is viewModel.isAgree().set((boolean) callbackArg_0)
            boolean callbackArg_0 = startCheckBox.isChecked();
            // mViewModel is read once into a local, so the null check and the write use the same
            // object. With no view model or no isAgree field, the tick change is dropped.
            StartViewModel viewModel = mViewModel;
            ObservableBoolean viewModelIsAgree = null;
            if ((viewModel) != (null)) {
                viewModelIsAgree = viewModel.isAgree();
                if ((viewModelIsAgree) != (null)) {
                    viewModelIsAgree.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener startEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = startEditText.getText().toString();
            // A null view model or phone field drops the typed text. Otherwise the whole text is
            // stored; an emptied field, for example, stores an empty string.
            StartViewModel viewModel = mViewModel;
            ObservableField<java.lang.String> viewModelPhone = null;
            if ((viewModel) != (null)) {
                viewModelPhone = viewModel.getPhone();
                if ((viewModelPhone) != (null)) {
                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: 0 the root, 1 the phone field, 2 the tick, 3 the agreement text, 4
        // the next button and 5 the demo text. The constructor below reads them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes viewModel.phone and slot 1 observes viewModel.isAgree(), as
        // onFieldChange expects.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (CheckBox) bindings[2]
            , (TextView) bindings[5]
            , (EditText) bindings[1]
            , (Button) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startAgreement.setTag(null);
        this.startCheckBox.setTag(null);
        this.startDemo.setTag(null);
        this.startEditText.setTag(null);
        this.startNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obrilix.obrilix.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obrilix.obrilix.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.obrilix.obrilix.generated.callback.OnClickListener(this, 3);
        // The callbacks above are built before this call, so they exist when the first full
        // refresh attaches them. Ids 1, 2 and 3 map to agreement, next and demo in
        // _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still triggers both value blocks, since 0x8 is inside both 0xd
                // and 0xe. It is also the only bit that attaches the listeners.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable StartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 refreshes the phone and tick but does not attach listeners again. The attached
            // listeners read mViewModel when they fire, so they act on the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAgree((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Only BR._all changes count; ObservableField.set notifies with that id.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgree(ObservableBoolean ViewModelIsAgree, int fieldId) {
        // The same rule applies to ObservableBoolean, whose set also notifies with BR._all.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step. A field change during the rest of
            // the pass sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        StartViewModel viewModel = mViewModel;
        boolean viewModelIsAgreeGet = false;
        ObservableBoolean viewModelIsAgree = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Moves the slot 0 listener to the current phone field, or clears it when
                    // there is none.
                    updateRegistration(0, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAgree()
                        viewModelIsAgree = viewModel.isAgree();
                    }
                    updateRegistration(1, viewModelIsAgree);


                    if (viewModelIsAgree != null) {
                        // read viewModel.isAgree().get()
                        viewModelIsAgreeGet = viewModelIsAgree.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.startAgreement.setOnClickListener(mCallback1);
            // Written out here: the tick's and the field's change listeners call the inverse
            // handlers above.
            this.startCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> startCheckBoxandroidCheckedAttrChanged.onChange());
            this.startDemo.setOnClickListener(mCallback3);
            // The setText call below also fires this watcher, which writes the shown text back
            // into viewModel.phone. The next pass then finds the text already equal and does not
            // set it again.
            this.startEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    startEditTextandroidTextAttrChanged.onChange();
                }
            });
            this.startNext.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            if (this.startCheckBox.isChecked() != viewModelIsAgreeGet) {
                // Setting the tick fires its change listener, which writes the same value back
                // into isAgree(). ObservableBoolean ignores an unchanged value, so the round trip
                // ends there.
                this.startCheckBox.setChecked(viewModelIsAgreeGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            // The field is written only when its text differs, so typing is not echoed back.
            if (!android.text.TextUtils.equals(this.startEditText.getText(), viewModelPhoneGet == null ? "" : viewModelPhoneGet)) {
                // A null phone is compared as an empty string, so an empty field is left alone
                // when the phone is null.
                this.startEditText.setText(viewModelPhoneGet);
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once and does nothing when it is null. An unknown source id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                StartViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAgreement();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                StartViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNext();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                StartViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDemo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.isAgree()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
