/*
 * Builds one circular down button: it inflates the view into a container, shows an icon and an arc
 * progress for a DownButton model, and owns a DownButtonMessage bubble hosted in the container's
 * grandparent. Clicks push this screen into a subject given at construction and show the bubble.
 * Clicks of payment-type buttons go to a separate listener instead. setScrollX tracks horizontal
 * scrolling so the arc animates from zero each time the button comes into view. setDownButton must
 * run before clicking, hideMessage or removeButton, because those use the bubble it creates.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.down;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.buttons.down.DownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.subjects.Subject;

public class DownButtonScreen implements View.OnClickListener, ObservableOnSubscribe<DownButtonScreen> {

  private static final String TAG = DownButtonScreen.class.getSimpleName();

  @BindView(R.id.down_button_image) ImageView mImage;
  @BindView(R.id.down_button_value) TextView mTextValue;
  @BindView(R.id.down_button_status) ArcProgress mProgressBar;
  private ObservableEmitter<DownButtonScreen> mEmitter;
  private ViewGroup mContainer;
  private Unbinder mUnbinder;
  private View mView;
  private LayoutInflater mInflater;
  private DownButtonMessage mDownButtonMessage;
  private View.OnClickListener mOnPaymentClickListener;
  private Resources mResources;
  /**
   * Horizontal scroll of the button row, subtracted from view edges to get on-screen positions.
   */
  private int mScrollX;
  /**
   * True while the button is off screen and should replay its arc animation when it next appears.
   */
  private boolean mShouldAnimate = true;
  private DownButton mDownButton;
  private Resizer mResizer;
  private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

  public DownButtonScreen(LayoutInflater inflater, ViewGroup container, Resources resources,
      Subject<DownButtonScreen> downButtonScreenSubject, View.OnClickListener onPaymentClickListener, Resizer resizer) {

    mResources = resources;
    mOnPaymentClickListener = onPaymentClickListener;
    mResizer = resizer;

    mView = inflater.inflate(R.layout.down_button, container, false);
    mUnbinder = ButterKnife.bind(this, mView);
    container.addView(mView);
    mView.setOnClickListener(this);
    // Bubbles go in the container's grandparent, which DownButtonMessage requires to be a
    // ConstraintLayout.
    mContainer = ((ViewGroup) container.getParent().getParent());
    mInflater = inflater;

    mLayoutListener = () -> {
      if (mDownButtonMessage != null) {
        // Places the bubble the container's height, less a fixed dimension, above the root's
        // bottom. DownButtonMessage keeps only the first positive value.
        mDownButtonMessage.setBottom(container.getHeight() - mResources.getDimensionPixelOffset(R.dimen.down_button_message_additional));
      }
    };
    mView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);

    // Subscribing runs subscribe() at once, which stores the emitter that onClick uses to push
    // this screen into the subject.
    Observable.create(this).subscribe(downButtonScreenSubject);
  }

  public void setDownButton(DownButton downButton) {
    // An equal model is ignored, so the current bubble is kept. A null argument throws here.
    if (downButton.equals(mDownButton)) {
      return;
    }

    Logger.log(TAG, "setDownButton() called with: downButton = [" + downButton + "]");

    // The old bubble is hidden and removed before a new one is built with the new button's message
    // text.
    if (mDownButtonMessage != null) {
      mDownButtonMessage.hideMessage();
      mDownButtonMessage.removeMessage(mContainer);
    }

    mDownButton = downButton;
    mDownButtonMessage = new DownButtonMessage(mInflater, mContainer, mDownButton.getMessage());
    mDownButtonMessage.setRootWidth(mResizer.getRootWidth());
  }

  public void notifyView(boolean isAnimated) {
    if (mDownButton == null) {
      return;
    }

    int progress = mDownButton.getPercent();

    // Non-battery types show their image resource. The built-in battery draws a vector into a
    // bitmap and overlays level bars.
    if (mDownButton.getType() != DownButtonType.BUILT_IN_BATTERY) {
      mImage.setImageResource(mDownButton.getImageResource());
    } else {
      Resources resources = mResources;
      VectorDrawableCompat vectorDrawable =
          VectorDrawableCompat.create(resources, R.drawable.down_button_built_in_battery, resources.newTheme());
      if (vectorDrawable == null) {
        mImage.setImageResource(mDownButton.getImageResource());
      } else {
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        vectorDrawable.setBounds(0, 0, canvasWidth, canvasHeight);
        vectorDrawable.draw(canvas);

        // Отрисовка линий емкости
        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);

        // Up to four stroked bars, each built_in_height tall and built_in_separate apart, stack
        // upward from built_in_bottom_1 above the bottom, inset by built_in_left on both sides.
        // The first is drawn when progress is at least 0, the others above 25, 50 and 75, so 60
        // draws three bars.
        int bottom_1 = canvasHeight - mResources.getDimensionPixelOffset(R.dimen.built_in_bottom_1);
        int top_1 = bottom_1 - mResources.getDimensionPixelOffset(R.dimen.built_in_height);
        if (progress >= 0) {
          canvas.drawRect(mResources.getDimensionPixelOffset(R.dimen.built_in_left), top_1,
              canvasWidth - mResources.getDimensionPixelOffset(R.dimen.built_in_left), bottom_1, paint);
        }

        int top_2 = top_1 - mResources.getDimensionPixelOffset(R.dimen.built_in_separate);
        int bottom_2 = top_2 - mResources.getDimensionPixelOffset(R.dimen.built_in_height);
        if (progress > 25) {
          canvas.drawRect(mResources.getDimensionPixelOffset(R.dimen.built_in_left), bottom_2,
              canvasWidth - mResources.getDimensionPixelOffset(R.dimen.built_in_left), top_2, paint);
        }

        int top_3 = bottom_2 - mResources.getDimensionPixelOffset(R.dimen.built_in_separate);
        int bottom_3 = top_3 - mResources.getDimensionPixelOffset(R.dimen.built_in_height);
        if (progress > 50) {
          canvas.drawRect(mResources.getDimensionPixelOffset(R.dimen.built_in_left), bottom_3,
              canvasWidth - mResources.getDimensionPixelOffset(R.dimen.built_in_left), top_3, paint);
        }

        int top_4 = bottom_3 - mResources.getDimensionPixelOffset(R.dimen.built_in_separate);
        int bottom_4 = top_4 - mResources.getDimensionPixelOffset(R.dimen.built_in_height);
        if (progress > 75) {
          canvas.drawRect(mResources.getDimensionPixelOffset(R.dimen.built_in_left), bottom_4,
              canvasWidth - mResources.getDimensionPixelOffset(R.dimen.built_in_left), top_4, paint);
        }
        mImage.setImageBitmap(bitmap);
      }
    }

    mDownButton.getPadding();

    if (isAnimated) {
      int currentProgress = mProgressBar.getProgress();
      // Animation time is 10 ms per percent of change, so going from 30 to 80 takes 500 ms. No
      // change means no animator.
      int difference = progress - currentProgress;
      if (difference != 0) {
        difference = difference < 0 ? difference * -1 : difference;
        ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", currentProgress, progress);
        animator.setDuration(difference * 10);
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.start();
      }
    } else {
      mProgressBar.setProgress(progress);
    }

    if (mDownButton.getValue() != null) {
      String value = mDownButton.getValue();
      mTextValue.setText(value);
    }

    // Какой onClickListener установим на кнопку
    if (mDownButton.getType() == DownButtonType.PAYMENT
        || mDownButton.getType() == DownButtonType.FREE_PUSH && progress == 0) {
      mView.setOnClickListener(mOnPaymentClickListener);
    } else {
      mView.setOnClickListener(this);
    }

    // Если есть цвет - задаем
    if (mDownButton.getColor() != 0) {
      int finalColor = mResources.getColor(mDownButton.getColor());
      mImage.setColorFilter(finalColor);
      mProgressBar.setFinishedStrokeColor(finalColor);
    }

    float alpha = mDownButton.isEnable() ? 1f : 0.5f;
    mView.setAlpha(alpha);
  }

  public void removeButton(ViewGroup mainContainer) {
    // A null view means the button was already removed, so a repeat call returns early.
    if (mView == null) {
      return;
    }

    Logger.log(TAG, "removeButton() called with: container = [" + mainContainer + "]");

    mView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);

    if (mainContainer != null) {
      mainContainer.removeView(mView);
    }

    mUnbinder.unbind();
    mView = null;

    // The bubble's host is the grandparent of mainContainer, matching the constructor's choice
    // when the same container is passed.
    mDownButtonMessage.hideMessage();
    if (mainContainer != null) {
      mDownButtonMessage.removeMessage((ViewGroup) mainContainer.getParent().getParent());
    } else {
      mDownButtonMessage.removeMessage(null);
    }
  }

  public void hideMessage() {
    mDownButtonMessage.hideMessage();
  }

  @Override public void subscribe(ObservableEmitter<DownButtonScreen> e) throws Exception {
    mEmitter = e;
  }

  @Override public void onClick(View view) {
    if (mDownButton == null) {
      return;
    }

    Logger.log(TAG, "onClick() called with: type = [" + mDownButton.getType() + "]");
    mEmitter.onNext(this);

    // Converts the view's edges to on-screen x by subtracting the scroll. Example: left 500, right
    // 700 and scroll 300 give a centre of 300.
    int x = view.getLeft() - mScrollX;
    int centerX = ((view.getRight() - mScrollX) + x) / 2;
    mDownButtonMessage.showMessage(centerX);
  }

  public void setScrollX(int scrollX) {
    this.mScrollX = scrollX;

    int left = mView.getLeft() - scrollX;
    int right = mView.getRight() - scrollX;
    int rootWidth = mResizer.getRootWidth();

    // Visible means overlapping the range 0 to rootWidth. On first entry the arc is reset and
    // animate runs 100 ms later; on leaving, the flag is re-armed and the arc reset so the next
    // entry replays.
    if (mShouldAnimate && left <= rootWidth && right >= 0) {
      mShouldAnimate = false;
      mProgressBar.setProgress(0);
      new Handler().postDelayed(this::animate, 100);
    } else if (left > rootWidth || right < 0) {
      mShouldAnimate = true;
      mProgressBar.setProgress(0);
    }
  }

  public void animate() {
    // Clearing the flag stops setScrollX from scheduling another run while the button stays
    // visible.
    if (mShouldAnimate) {
      mShouldAnimate = false;
    }

    if (mDownButton == null || mProgressBar == null) {
      return;
    }

    int progress = mDownButton.getPercent();
    // Clamped to 0..100, and the duration is 10 ms per percent, so 75 animates in 750 ms.
    if (progress > 100) {
      progress = 100;
    }
    if (progress < 0) {
      progress = 0;
    }
    Logger.log(TAG, "animate() called " + mDownButton.getType() + " " + progress);
    ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", 0, progress);
    animator.setDuration(progress * 10);
    animator.setInterpolator(new LinearOutSlowInInterpolator());
    animator.start();
  }
}
