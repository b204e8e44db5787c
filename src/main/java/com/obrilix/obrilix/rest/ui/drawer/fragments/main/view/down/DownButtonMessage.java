/*
 * Shows a short text bubble with a pointer triangle above a tapped down button, inside a
 * ConstraintLayout root. The bubble is added visible so its width and the triangle width can be
 * measured in onGlobalLayout, which then hides it. After that, showMessage positions and fades it
 * in, and a five-tick timer calls hideMessage. The owner must supply the root width and the bottom
 * offset before positioning is meaningful. removeMessage tears everything down, and the owner
 * calls hideMessage first.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.down;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DownButtonMessage implements ViewTreeObserver.OnGlobalLayoutListener {

  private static final String TAG = DownButtonMessage.class.getSimpleName();

  @BindView(R.id.down_button_message_text) TextView mTextView;
  @BindView(R.id.down_button_message_triangle) View mTriangle;
  private View mView;
  private Unbinder mUnbinder;
  /**
   * Distance from the root's bottom edge that the bubble sits at; only the first positive value is
   * kept.
   */
  private int mBottom;
  private ConstraintLayout mRoot;
  private int mRootWidth;
  private int mTriangleWidth;
  /**
   * Bubble and triangle widths stay zero until measured; both gate hideMessage and are used by
   * setPosition.
   */
  private int mMessageWidth;
  /**
   * Auto-hide timer; disposed on manual hide or removal so it cannot fire afterwards.
   */
  private Disposable mDisposable;

  DownButtonMessage(LayoutInflater inflater, ViewGroup container, int text) {
    mView = inflater.inflate(R.layout.down_button_message, container, false);
    mUnbinder = ButterKnife.bind(this, mView);
    mTextView.setText(text);

    // The bubble starts visible so it gets laid out and measured; showMessage ignores calls until
    // onGlobalLayout hides it.
    mView.setVisibility(View.VISIBLE);
    mView.bringToFront();
    mView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    // A generated id is required for the ConstraintSet calls in setPosition to address this view.
    mView.setId(View.generateViewId());
    // The container must be a ConstraintLayout or this cast throws.
    mRoot = ((ConstraintLayout) container);
    mRoot.addView(mView);
  }

  void showMessage(int centerX) {

    // A visible bubble is either already shown or not yet measured, so either way there is nothing
    // to do.
    if (mView.getVisibility() == View.VISIBLE) {
      return;
    }

    Logger.log(TAG, "showMessage() called with: center = [" + centerX + "]");

    // The triangle is treated as 12 px wider than measured, which keeps it slightly further from
    // the bubble's edges.
    setPosition(centerX, mBottom, mRootWidth, mMessageWidth, mTriangleWidth + 12);

    // Emits once a second for five ticks; only completion matters, so hideMessage runs on the main
    // thread after about five seconds.
    mDisposable = Flowable.interval(1, TimeUnit.SECONDS)
        .take(5)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(l -> {}, e -> {}, this::hideMessage);

    TransitionManager.beginDelayedTransition(mRoot, new Fade());
    mView.setVisibility(View.VISIBLE);
  }

  void hideMessage() {

    // Until the sizes are measured the message must stay for onGlobalLayout
    if (mMessageWidth <= 0 || mTriangleWidth <= 0) {
      return;
    }

    if (mView.getVisibility() == View.GONE) {
      return;
    }

    Logger.log(TAG, "hideMessage() called");

    // A manual hide cancels the pending timer so it does not fire a second hide later.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }

    TransitionManager.beginDelayedTransition(mRoot, new Fade());
    mView.setVisibility(View.GONE);
  }

  void removeMessage(ViewGroup container) {
    Logger.log(TAG, "removeMessage() called");

    // Removal order matters: the layout listener and view go first, then the bindings are cleared.
    // After this, mView is null, so no other method may be called.
    mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

    if (container != null) {
      container.removeView(mView);
    }

    mUnbinder.unbind();
    mView = null;
    mRoot = null;

    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
  }

  private void setPosition(int centerX, int bottom, int rootWidth, int width, int triangle) {

    // Centres the bubble on centerX, then clamps it into the root. Example with rootWidth 1080 and
    // width 400: centerX 100 gives left -100, so left becomes 0 and the triangle sits at x 100
    // inside the bubble. centerX 1000 gives left 800, which overflows, so left becomes 680 and the
    // triangle sits at 320.
    int left = centerX - width / 2;
    if (left < 0) {
      Logger.log(TAG, "Левый край");
      // Выравниваем по левому краю
      setTriangle(centerX, width, triangle);
      left = 0;
    } else if (left + width > rootWidth) {
      Logger.log(TAG, "Правый край");
      // Выравниваем по правому краю
      left = rootWidth - width;
      setTriangle(centerX - left, width, triangle);
    } else {
      // When the bubble is not clamped, the triangle simply centres below the text.
      RelativeLayout.LayoutParams triangleParams =
          new RelativeLayout.LayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
      triangleParams.addRule(RelativeLayout.BELOW, mTextView.getId());
      triangleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      mTriangle.setLayoutParams(triangleParams);
    }

    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(mRoot);
    // The left margin with a 0.01 bias pins the bubble near the left edge at the computed offset.
    // The vertical bias of 1 pins it to the bottom, raised by the bottom margin.
    constraintSet.center(mView.getId(), ConstraintSet.PARENT_ID, ConstraintSet.LEFT, left,
        ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0, 0.01f);
    constraintSet.center(mView.getId(), ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0,
        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, bottom, 1f);
    constraintSet.applyTo(mRoot);
  }

  private void setTriangle(int centerX, int width, int triangle) {
    RelativeLayout.LayoutParams triangleParams =
        new RelativeLayout.LayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

    // Keeps the triangle inside the bubble. Example with width 400 and triangle 40: centerX 390
    // would end at 410, so the margin becomes 360. centerX 10 gives xPos -10, so the margin
    // becomes 0.
    int xPos = centerX - triangle / 2;
    if (centerX + (triangle / 2) > width) {
      Logger.log(TAG, "Необходимо заменить хвост. Правый край");
      // Выравниваем по правому краю
      triangleParams.setMargins(width - triangle, 0, 0, 0);
    } else if (xPos < 0) {
      Logger.log(TAG, "Необходимо заменить хвост. Левый край");
      // Выравниваем по левому краю
      triangleParams.setMargins(0, 0, 0, 0);
    } else {
      triangleParams.setMargins(xPos, 0, 0, 0);
    }
    triangleParams.addRule(RelativeLayout.BELOW, mTextView.getId());
    mTriangle.setLayoutParams(triangleParams);
  }

  public void setBottom(int bottom) {
    // Only the first positive bottom is accepted, so repeated layout passes do not move the
    // bubble. Zero or negative values leave it open for a later call.
    if (mBottom > 0) {
      return;
    }
    Logger.log(TAG, "setBottom() called with: bottom = [" + bottom + "]");
    mBottom = bottom;
  }

  void setRootWidth(int width) {
    // Same first-positive-wins rule as setBottom.
    if (mRootWidth > 0) {
      return;
    }
    Logger.log(TAG, "setRootWidth() called with: rootWidth = [" + width + "]");
    mRootWidth = width;
  }

  @Override public void onGlobalLayout() {
    try {
      // Measures only until both widths are positive, then hides the bubble once; later layout
      // passes do nothing. A null view here is caught and its stack trace printed.
      if (mMessageWidth <= 0 || mTriangleWidth <= 0) {
        mMessageWidth = mView.getWidth();
        mTriangleWidth = mTriangle.getWidth();
        Logger.log(TAG, "DownButtonMessage: " + mMessageWidth + " " + mTriangleWidth);

        if (mMessageWidth > 0 && mTriangleWidth > 0) {
          mView.setVisibility(View.GONE);
        }
      }
    } catch (NullPointerException ex) {
      ex.printStackTrace();
    }
  }
}
