/*
 * Wires the start screen's views to a StartFragment. The constructor looks up five required views
 * in the source layout and stores the edit text and check box in the fragment's fields. It then
 * attaches listeners that forward text edits, check changes and clicks to the fragment's handlers.
 * Each view is also kept in a field, so unbind can detach exactly the listeners added here and
 * drop every reference. unbind may run only once after construction.
 */
package com.obrilix.obrilix.rest.ui.start.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class StartFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private StartFragment target;

  private View view2131296869;
  /**
   * Kept so unbind can remove this same watcher instance, because removeTextChangedListener needs
   * the original object.
   */
  private TextWatcher view2131296869TextWatcher;
  private View view2131296867;
  private View view2131296870;
  private View view2131296866;
  private View view2131296868;

  public StartFragment_ViewBinding(final StartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.start_edit_text, "field 'mEditText' and method 'onTextChanged'");
    target.mEditText = Utils.castView(view, R.id.start_edit_text, "field 'mEditText'", MaskedEditText.class);
    view2131296869 = view;
    // Only onTextChanged is forwarded, and without the text arguments; the before and after
    // callbacks do nothing.
    view2131296869TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296869TextWatcher);
    view = Utils.findRequiredView(source, R.id.start_check_box, "field 'mCheckBox' and method 'onCheckedChanged'");
    target.mCheckBox = Utils.castView(view, R.id.start_check_box, "field 'mCheckBox'", CheckBox.class);
    view2131296867 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(isChecked);
      }
    });
    // The next, agreement and demo views all call the same target.onClick, so the fragment must
    // tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.start_next, "method 'onClick'");
    view2131296870 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_agreement, "method 'onClick'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_demo, "method 'onClick'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StartFragment target = this.target;
    // A second call throws rather than touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mCheckBox = null;

    ((TextView) view2131296869).removeTextChangedListener(view2131296869TextWatcher);
    view2131296869TextWatcher = null;
    view2131296869 = null;
    ((CompoundButton) view2131296867).setOnCheckedChangeListener(null);
    view2131296867 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
  }
}
