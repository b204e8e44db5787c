/*
 * Declares the fragment_start binding's five views as public final fields, each set once by the
 * constructor. It also holds the viewModel variable, whose abstract setter the concrete binding
 * implements. getViewModel returns whatever was last set, or null before that.
 */
package com.obrilix.obrilix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obrilix.obrilix.ui.login.start.StartViewModel;

/**
 * Binding of layout fragment_start: the views with ids, and the viewModel variable.
 */
public abstract class FragmentStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView startAgreement;

  @NonNull
  public final CheckBox startCheckBox;

  @NonNull
  public final TextView startDemo;

  @NonNull
  public final EditText startEditText;

  @NonNull
  public final Button startNext;

  @Bindable
  protected StartViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed-field slots the subclass uses. The view arguments
   * are taken from the subclass's mapped view array.
   */
  protected FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView startAgreement, CheckBox startCheckBox, TextView startDemo, EditText startEditText,
      Button startNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startAgreement = startAgreement;
    this.startCheckBox = startCheckBox;
    this.startDemo = startDemo;
    this.startEditText = startEditText;
    this.startNext = startNext;
  }

  public abstract void setViewModel(@Nullable StartViewModel viewModel);

  @Nullable
  public StartViewModel getViewModel() {
    return mViewModel;
  }
}
