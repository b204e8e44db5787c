/*
 * Connects a CarDetailFragment to its layout. The constructor looks up each required view, stores
 * it in the fragment's fields, and attaches listeners that pass focus changes, text edits and
 * button clicks to the fragment's handler methods. The five edit texts share one onFocusChange
 * handler, and each has its own text handler. The three buttons share onClick. The views that
 * carry listeners, and their watchers, are kept here so that unbind can detach exactly those
 * listeners. unbind may run once; a second call throws.
 */
package com.obrilix.obrilix.rest.ui.car_detail.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every view reference and listener
 * set up here through one call.
 */
public class CarDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CarDetailFragment target;

  /**
   * Each *View field keeps the view a listener was attached to, and each TextWatcher field keeps
   * the exact watcher instance. removeTextChangedListener removes only the instance it is given.
   */
  private View brandEditTextView;
  private TextWatcher brandTextWatcher;
  private View modelEditTextView;
  private TextWatcher modelTextWatcher;
  private View gosnomerEditTextView;
  private TextWatcher gosnomerTextWatcher;
  private View imeiEditTextView;
  private TextWatcher imeiTextWatcher;
  private View saveButtonView;
  private View addButtonView;
  private View deleteButtonView;
  private View complectEditTextView;
  private TextWatcher complectTextWatcher;

  /**
   * Utils.findRequiredView throws if an id is missing from source, and its message is built from
   * the quoted description. A layout lacking any of these ids therefore fails here rather than
   * later with a null field.
   */
  public CarDetailFragment_ViewBinding(final CarDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mViewBrand = Utils.findRequiredView(source, R.id.car_detail_brand, "field 'mViewBrand'");
    target.mViewBrandSeparator = Utils.findRequiredView(source, R.id.car_detail_brand_separator, "field 'mViewBrandSeparator'");
    // Looked up once as a plain View, then cast to EditText for the field, while the same
    // reference receives the focus listener and the text listener.
    view = Utils.findRequiredView(source, R.id.car_detail_edit_text_brand, "field 'mEditTextBrand', method 'onFocusChange', and method 'onBrandChanged'");
    target.mEditTextBrand = Utils.castView(view, R.id.car_detail_edit_text_brand, "field 'mEditTextBrand'", EditText.class);
    brandEditTextView = view;
    // All five edit texts send focus changes to the same target.onFocusChange and pass the view,
    // so the fragment can tell which field changed.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    // Only onTextChanged is forwarded, with the whole current text s. The start, before and count
    // values and the other two callbacks are ignored. Every keystroke, and any setText on the
    // field, reaches onBrandChanged.
    brandTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onBrandChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(brandTextWatcher);
    // Container and separator views are bound as plain Views with no listeners, so unbind only has
    // to null them.
    target.mViewModel = Utils.findRequiredView(source, R.id.car_detail_model, "field 'mViewModel'");
    target.mViewModelSeparator = Utils.findRequiredView(source, R.id.car_detail_model_separator, "field 'mViewModelSeparator'");
    view = Utils.findRequiredView(source, R.id.car_detail_edit_text_model, "field 'mEditTextModel', method 'onFocusChange', and method 'onModelChanged'");
    target.mEditTextModel = Utils.castView(view, R.id.car_detail_edit_text_model, "field 'mEditTextModel'", EditText.class);
    modelEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    modelTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onModelChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(modelTextWatcher);
    // The layout id spells gosnumber while the field and the handler spell Gosnomer. Each spelling
    // has to be kept where it occurs.
    view = Utils.findRequiredView(source, R.id.car_detail_edit_text_gosnumber, "field 'mEditTextGosnomer', method 'onFocusChange', and method 'onGosnomerChanged'");
    target.mEditTextGosnomer = Utils.castView(view, R.id.car_detail_edit_text_gosnumber, "field 'mEditTextGosnomer'", EditText.class);
    gosnomerEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    gosnomerTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onGosnomerChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(gosnomerTextWatcher);
    // Wired the same way as brand and model, sending text to onImeiChanged.
    view = Utils.findRequiredView(source, R.id.car_detail_edit_text_imei, "field 'mEditTextImei', method 'onFocusChange', and method 'onImeiChanged'");
    target.mEditTextImei = Utils.castView(view, R.id.car_detail_edit_text_imei, "field 'mEditTextImei'", EditText.class);
    imeiEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    imeiTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onImeiChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(imeiTextWatcher);
    view = Utils.findRequiredView(source, R.id.car_detail_button_save, "field 'mButtonSave' and method 'onClick'");
    target.mButtonSave = Utils.castView(view, R.id.car_detail_button_save, "field 'mButtonSave'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener ignores further clicks on any of its listeners until the main
    // thread runs the re-enable it posts. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Save, add and delete all call the same onClick, which receives the clicked view. Telling the
    // three buttons apart is left to the fragment.
    view = Utils.findRequiredView(source, R.id.car_detail_button_add, "field 'mButtonAdd' and method 'onClick'");
    target.mButtonAdd = Utils.castView(view, R.id.car_detail_button_add, "field 'mButtonAdd'", Button.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_detail_button_delete, "field 'mButtonDelete' and method 'onClick'");
    target.mButtonDelete = Utils.castView(view, R.id.car_detail_button_delete, "field 'mButtonDelete'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. The recycler views get no
    // listeners, so no reference is stored here for cleanup.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_detail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewBrandModelLayout = Utils.findRequiredView(source, R.id.car_detail_layout, "field 'mViewBrandModelLayout'");
    target.mViewComplect = Utils.findRequiredView(source, R.id.car_detail_complect, "field 'mViewComplect'");
    target.mRecyclerViewComplect = Utils.findRequiredViewAsType(source, R.id.car_detail_complect_recycler_view, "field 'mRecyclerViewComplect'", RecyclerView.class);
    target.mViewComplectSeparator = Utils.findRequiredView(source, R.id.car_detail_complect_separator, "field 'mViewComplectSeparator'");
    // Bound last, but wired like the brand field, sending text to onComplectChanged.
    view = Utils.findRequiredView(source, R.id.car_detail_edit_text_complect, "field 'mEditTextComplect', method 'onFocusChange', and method 'onComplectChanged'");
    target.mEditTextComplect = Utils.castView(view, R.id.car_detail_edit_text_complect, "field 'mEditTextComplect'", EditText.class);
    complectEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    complectTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onComplectChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(complectTextWatcher);
  }

  /**
   * Clears the fragment's fields first, then detaches the listeners from the stored views so they
   * no longer call into the fragment. Checking target up front turns a second call into an
   * IllegalStateException rather than a NullPointerException on the already-cleared view fields.
   */
  @Override
  public void unbind() {
    // Copying target to a local lets this.target be cleared at once, while the assignments below
    // still reach the fragment.
    CarDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, fragment code that reads these fields gets null. The fragment no
    // longer holds the view hierarchy.
    target.mViewBrand = null;
    target.mViewBrandSeparator = null;
    target.mEditTextBrand = null;
    target.mViewModel = null;
    target.mViewModelSeparator = null;
    target.mEditTextModel = null;
    target.mEditTextGosnomer = null;
    target.mEditTextImei = null;
    target.mButtonSave = null;
    target.mButtonAdd = null;
    target.mButtonDelete = null;
    target.mRecyclerView = null;
    target.mViewBrandModelLayout = null;
    target.mViewComplect = null;
    target.mRecyclerViewComplect = null;
    target.mViewComplectSeparator = null;
    target.mEditTextComplect = null;

    // The focus listener is cleared and the stored watcher removed before the references are
    // dropped. Dropping the references first would leave the anonymous listeners, which hold
    // target, attached to the view.
    brandEditTextView.setOnFocusChangeListener(null);
    ((TextView) brandEditTextView).removeTextChangedListener(brandTextWatcher);
    brandTextWatcher = null;
    brandEditTextView = null;
    modelEditTextView.setOnFocusChangeListener(null);
    ((TextView) modelEditTextView).removeTextChangedListener(modelTextWatcher);
    modelTextWatcher = null;
    modelEditTextView = null;
    gosnomerEditTextView.setOnFocusChangeListener(null);
    ((TextView) gosnomerEditTextView).removeTextChangedListener(gosnomerTextWatcher);
    gosnomerTextWatcher = null;
    gosnomerEditTextView = null;
    imeiEditTextView.setOnFocusChangeListener(null);
    ((TextView) imeiEditTextView).removeTextChangedListener(imeiTextWatcher);
    imeiTextWatcher = null;
    imeiEditTextView = null;
    // The buttons only had click listeners, so clearing those is all their cleanup needs.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    // Detached like the other edit texts. Any listener-bearing view added to the constructor needs
    // a matching block here.
    complectEditTextView.setOnFocusChangeListener(null);
    ((TextView) complectEditTextView).removeTextChangedListener(complectTextWatcher);
    complectTextWatcher = null;
    complectEditTextView = null;
  }
}
