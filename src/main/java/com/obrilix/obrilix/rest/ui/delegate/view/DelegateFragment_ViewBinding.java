/*
 * ButterKnife Unbinder for DelegateFragment. The constructor finds each required view in the
 * inflated layout and assigns the fragment's bound fields. It also wires listeners: debounced
 * clicks go to onClick, focus changes to onFocusChange, and text changes to onEnterSms,
 * onMasterPhoneChange or onNewPhoneChange. Every view that got a listener, and every watcher, is
 * kept in a field, so unbind can remove exactly those listeners and then clear everything. unbind
 * can run only once.
 */
package com.obrilix.obrilix.rest.ui.delegate.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;
import com.shawnlin.numberpicker.NumberPicker;

public class DelegateFragment_ViewBinding implements Unbinder {
  private DelegateFragment target;

  /**
   * Each view7f… field holds a view that received a listener, and each …TextWatcher field holds
   * the watcher added to that view. Keeping the exact instance lets unbind remove it.
   */
  private View view7f0900bf;

  private View view7f0900b8;

  private View view7f0900c1;

  private TextWatcher view7f0900c1TextWatcher;

  private View view7f0900c0;

  private TextWatcher view7f0900c0TextWatcher;

  private View view7f0900ba;

  private TextWatcher view7f0900baTextWatcher;

  public DelegateFragment_ViewBinding(final DelegateFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw with the quoted description when the id is absent from the
    // layout, or when the view has the wrong type.
    target.mViewNumberPicker = Utils.findRequiredViewAsType(source, R.id.delegate_layout_number_picker, "field 'mViewNumberPicker'", ViewGroup.class);
    target.mNumberPicker = Utils.findRequiredViewAsType(source, R.id.delegate_number_picker, "field 'mNumberPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.delegate_button, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.delegate_button, "field 'mButton'", Button.class);
    view7f0900b8 = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing the view
    // to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delegate_layout_pick_car_text_view, "field 'mTextViewPickCar' and method 'onClick'");
    target.mTextViewPickCar = Utils.castView(view, R.id.delegate_layout_pick_car_text_view, "field 'mTextViewPickCar'", TextView.class);
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewEnterSms = Utils.findRequiredView(source, R.id.delegate_enter_sms, "field 'mViewEnterSms'");
    view = Utils.findRequiredView(source, R.id.delegate_enter_sms_edit_text, "field 'mEditTextEnterSms' and method 'onEnterSms'");
    target.mEditTextEnterSms = Utils.castView(view, R.id.delegate_enter_sms_edit_text, "field 'mEditTextEnterSms'", EditText.class);
    view7f0900ba = view;
    // Only onTextChanged is used. It passes the field's whole current text to onEnterSms.
    view7f0900baTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEnterSms(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900baTextWatcher);
    // No field is assigned here. This view is kept only for its listeners, and it joins
    // mEditTextList at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.delegate_master_phone_edit_text, "method 'onFocusChange' and method 'onMasterPhoneChange'");
    view7f0900c0 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // The fragment gets only the focus flag, not which of the two phone fields changed.
        target.onFocusChange(p1);
      }
    });
    view7f0900c0TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The watcher passes no text. The fragment reads the field's raw text itself.
        target.onMasterPhoneChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900c0TextWatcher);
    view = Utils.findRequiredView(source, R.id.delegate_new_phone_edit_text, "method 'onFocusChange' and method 'onNewPhoneChange'");
    view7f0900c1 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1);
      }
    });
    view7f0900c1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Same pattern as the master phone watcher, but it calls onNewPhoneChange.
        target.onNewPhoneChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900c1TextWatcher);

    // The list keeps this order, master phone then new phone, and the fragment's index-based reads
    // depend on it.
    target.mEditTextList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.delegate_master_phone_edit_text, "field 'mEditTextList'", MaskedEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.delegate_new_phone_edit_text, "field 'mEditTextList'", MaskedEditText.class));
  }

  @Override
  public void unbind() {
    DelegateFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the bound fields stops the fragment from holding views after its view is destroyed.
    target.mViewNumberPicker = null;
    target.mNumberPicker = null;
    target.mButton = null;
    target.mTextViewPickCar = null;
    target.mViewEnterSms = null;
    target.mEditTextEnterSms = null;
    target.mEditTextList = null;

    // Listeners are removed from the same views stored in the constructor, and each watcher is
    // removed by the instance that was added.
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    ((TextView) view7f0900ba).removeTextChangedListener(view7f0900baTextWatcher);
    view7f0900baTextWatcher = null;
    view7f0900ba = null;
    view7f0900c0.setOnFocusChangeListener(null);
    ((TextView) view7f0900c0).removeTextChangedListener(view7f0900c0TextWatcher);
    view7f0900c0TextWatcher = null;
    view7f0900c0 = null;
    view7f0900c1.setOnFocusChangeListener(null);
    ((TextView) view7f0900c1).removeTextChangedListener(view7f0900c1TextWatcher);
    view7f0900c1TextWatcher = null;
    view7f0900c1 = null;
  }
}
