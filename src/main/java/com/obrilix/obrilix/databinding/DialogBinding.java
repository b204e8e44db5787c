package com.obrilix.obrilix.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obrilix.obrilix.ui.dialog.DialogViewModel;

/**
 * Binding of layout dialog: its viewModel variable. The layout has no views with ids.
 */
public abstract class DialogBinding extends ViewDataBinding {
  @Bindable
  protected DialogViewModel mViewModel;

  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DialogViewModel viewModel);

  @Nullable
  public DialogViewModel getViewModel() {
    return mViewModel;
  }
}
