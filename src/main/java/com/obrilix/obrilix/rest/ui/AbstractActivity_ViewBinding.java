/*
 * Looks up the five @BindView views of AbstractActivity by id, assigns them to its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * it works only after setContentView has inflated the layout. Each required lookup fails with an
 * error naming the field when the id is missing or the view has another type.
 */
package com.obrilix.obrilix.rest.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class AbstractActivity_ViewBinding implements Unbinder {
  private AbstractActivity target;

  @UiThread
  public AbstractActivity_ViewBinding(AbstractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractActivity_ViewBinding(AbstractActivity target, View source) {
    this.target = target;

    target.mToolbarLayout = Utils.findRequiredView(source, R.id.activity_toolbar_layout, "field 'mToolbarLayout'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.activity_toolbar_title, "field 'mTextViewTitle'", TextView.class);
    target.mImageViewToolbar = Utils.findRequiredViewAsType(source, R.id.activity_toolbar_image, "field 'mImageViewToolbar'", ImageView.class);
    target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_fragment_container, "field 'mViewContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarLayout = null;
    target.mToolbar = null;
    target.mTextViewTitle = null;
    target.mImageViewToolbar = null;
    target.mViewContainer = null;
  }
}
