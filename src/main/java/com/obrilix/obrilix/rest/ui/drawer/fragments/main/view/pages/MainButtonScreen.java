/*
 * Keeps one page button's ImageView in step with its UpButton model and sends the user's clicks,
 * long presses and touches to a shared UpButtonClickListener. notifyView sets the tint and alpha,
 * starts or stops the arm pulse, and picks which listeners are attached from the button's enable
 * flag and status. animateStartStop applies scale and colour steps that the page asks for by
 * StartStopAnimationType. The arm pulse lives in mAnimatorArm, which setButton, notifyView and the
 * animator's own callbacks all read and reset, so it runs at most once per screen.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.pages;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonStatus;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.UpButtonClickListener;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.StartStopAnimationType;
import com.obrilix.obrilix.rest.ui.ui_utils.pages.AbstractButtonScreen;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

public class MainButtonScreen extends AbstractButtonScreen implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    private static final String TAG = MainButtonScreen.class.getSimpleName();

    /**
     * Receives every forwarded event. When it is null, notifyView leaves the view's click,
     * long-click and touch wiring as it was.
     */
    private UpButtonClickListener mListener;
    /**
     * Non-null while the arm pulse is running or waiting out its start delay. Null means no pulse,
     * which lets animateArm start exactly one.
     */
    private ValueAnimator mAnimatorArm;
    /**
     * Position of this screen on its page, sent with long-click and touch events so the listener
     * knows which button fired.
     */
    private int mButtonScreenNumber;

    public MainButtonScreen(ImageView view, Resources resources, UpButtonSize size, UpButtonClickListener listener, Resizer resizer, int buttonScreen) {
        super(view, resources, size, resizer);
        mListener = listener;
        mButtonScreenNumber = buttonScreen;
    }

    @Override
    public void setButton(UpButton button) {
        super.setButton(button);
        // A new model may not be an armed ARM button, so any pulse from the previous model is
        // cancelled. The next notifyView decides again whether one should run.
        if (null != mAnimatorArm) {
            mAnimatorArm.cancel();
        }
        mAnimatorArm = null;
    }

    @Override
    public void notifyView() {
        super.notifyView();
        if (null == getView()) {
            return;
        }
        if (null == getButton()) {
            return;
        }

        //set color
        if (getButton().getColor() != 0) {
            getView().setColorFilter(getResources().getColor(getButton().getColor()));
        } else {
            getView().setColorFilter(0);
        }

        //set button alpha
        float alpha = getButton().isEnable() ? 1f : 0.5f;
        getView().setAlpha(alpha);

        //animate arm
        animateArm();

        //set clickability
        if (null == mListener) {
            return;
        }

        // A disabled button still reports plain clicks, but long presses and touches are detached.
        if (!getButton().isEnable()) {
            getView().setClickable(true);
            getView().setLongClickable(false);
            getView().setOnClickListener(this);
            getView().setOnLongClickListener(null);
            getView().setOnTouchListener(null);
        } else if (getButton().getStatus() == UpButtonStatus.INTERMEDIATE || getButton().getStatus() == UpButtonStatus.IN_WORK) {
            getView().setClickable(false);
            getView().setLongClickable(false);
            getView().setOnClickListener(null);
            getView().setOnLongClickListener(null);
            getView().setOnTouchListener(null);
        } else {
            getView().setClickable(true);
            getView().setLongClickable(true);
            getView().setOnClickListener(this);
            getView().setOnLongClickListener(this);
            getView().setOnTouchListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Logger.log(TAG, "onClick() called with");
        // Also sends size and params, so the listener gets the view's recorded width, height, left
        // and top.
        mListener.onClick(getButton(), getSize(), getParams());
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed when the model does not support it.
        if (!getButton().isLongPress()) {
            return false;
        }

        Logger.log(TAG, "onLongClick() called with: long_press = [" + getButton().isLongPress() + "]");
        mListener.onLongClick(getButton(), mButtonScreenNumber);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!getButton().isLongPress()) {
            return false;
        }

        Logger.log(TAG, "onTouch() called with: long_press = [" + getButton().isLongPress() + "]" + ", motionEvent = [" + event.getActionMasked() + "]");
        mListener.onTouch(getButton(), getSize(), getParams(), event, v.getWidth(), v.getHeight(), mButtonScreenNumber);
        // Always returns false, so the view keeps its own press handling and can still produce
        // onClick and onLongClick after the listener has seen the event.
        return false;
    }

    public void animateStartStop(StartStopAnimationType type) {
        Logger.log(TAG, "animateStartStop() called with: type = [" + type + "]");
        switch (type) {
            // Shrinks to 95% around the centre over 300 ms. Fill-after holds the shrunken size
            // after the animation ends, and SCALE_SMALL does the same.
            case SCALE_FIRST: {
                int duration = 300;
                ScaleAnimation anim = new ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(duration); // duration in ms
                anim.setFillEnabled(true);
                anim.setFillAfter(true);
                anim.setFillBefore(false);
                getView().startAnimation(anim);
                break;
            }
            // Each scale starts from 1.0, not from the size left by an earlier fill. After
            // SCALE_FIRST, for example, the view snaps back to 100% and then grows to 105% over
            // 100 ms.
            case SCALE_BIG: {
                int duration = 100;
                ScaleAnimation anim = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(duration); // duration in ms
                anim.setFillEnabled(true);
                anim.setFillAfter(true);
                anim.setFillBefore(false);
                getView().startAnimation(anim);
                break;
            }
            case SCALE_SMALL: {
                int duration = 300;
                ScaleAnimation anim = new ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(duration); // duration in ms
                anim.setFillEnabled(true);
                anim.setFillAfter(true);
                anim.setFillBefore(false);
                getView().startAnimation(anim);
                break;
            }
            // A 50 ms no-op scale whose fill replaces any held 95% or 105% size, leaving the view
            // at its normal size.
            case SCALE_LAST: {
                int duration = 50;
                ScaleAnimation anim = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(duration); // duration in ms
                anim.setFillEnabled(true);
                anim.setFillAfter(true);
                anim.setFillBefore(false);
                getView().startAnimation(anim);
                break;
            }
            // Puts back the model's own tint and size-specific background, undoing COLOR_ON.
            case COLOR_OFF: {
                getView().setColorFilter(getResources().getColor(getButton().getColor()));
                int res = getButton().getBackgroundRes(getSize());
                getView().setBackgroundResource(res);
                break;
            }
            case COLOR_ON: {
                getView().setColorFilter(getResources().getColor(R.color.button_orange));
                // The orange background is chosen by size alone: BIG gets the big hexagon and
                // every other size gets the small one.
                int res = getSize() == UpButtonSize.BIG ? R.drawable.up_button_hexagon_big_orange : R.drawable.up_button_hexagon_small_orange;
                getView().setBackgroundResource(res);
                break;
            }
            case CANCEL: {
                getView().setColorFilter(getResources().getColor(getButton().getColor()));
                int res = getButton().getBackgroundRes(getSize());
                getView().setBackgroundResource(res);
                // Like COLOR_OFF, but also drops any held scale animation, so the view returns to
                // its plain state.
                getView().clearAnimation();
                break;
            }
        }
    }

    private void animateArm() {
        // The pulse is wanted only for an enabled ARM button whose status is ON. In every other
        // case it is cancelled and the field cleared.
        if (getButton().getType() != UpButtonType.ARM || !getButton().isEnable() || getButton().getStatus() != UpButtonStatus.ON) {
            if (null != mAnimatorArm) {
                mAnimatorArm.cancel();
            }
            mAnimatorArm = null;
        } else {
            if (mAnimatorArm != null) {
                // Returning early keeps repeated notifyView calls from stacking several animators
                // on one view.
                return;
            }
            mAnimatorArm = ValueAnimator.ofFloat(0f, 1f);
            mAnimatorArm.addUpdateListener(animation -> {
                float progress = (float) animation.getAnimatedValue();
                // Progress runs 0 to 1. At 0.5, scale is 1.025 and alpha is (1 - 0.25) * 255 =
                // 191, a semi-transparent red tint.
                float scale = 1f + (1.05f - 1f) * progress;
                int alpha = (int) ((1 - 0.5f * progress) * 255);
                // Entries are used in setPaddingRelative order: start, top, end, bottom. Each is
                // resized and then multiplied by the scale.
                int[] padding = getButton().getPadding(getSize());

                if (null != getView()) {
                    getView().setPaddingRelative((int) (getResizer().resize(padding[0]) * scale), (int) (getResizer().resize(padding[1]) * scale), (int) (getResizer().resize(padding[2]) * scale), (int) (getResizer().resize(padding[3]) * scale));
                }
                if (null != getView()) {
                    getView().setColorFilter(Color.argb(alpha, 255, 0, 0));
                }
            });
            mAnimatorArm.addListener(new AnimatorListenerAdapter() {

                // True once the run has started, cleared by a cancel. It tells onAnimationEnd
                // whether to loop.
                private boolean mShouldStart;

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mShouldStart = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // cancel also ends the animation, so after onAnimationCancel this sees a null
                    // field or a false flag and does not restart.
                    if (null == mAnimatorArm || !mShouldStart) {
                        mAnimatorArm = null;
                    } else {
                        // Restarting from here makes the pulse loop forever with a 500 ms pause,
                        // until a cancel arrives.
                        mAnimatorArm.setStartDelay(500);
                        mAnimatorArm.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    mShouldStart = false;
                    mAnimatorArm = null;
                }
            });

            mAnimatorArm.setDuration(1000);
            // With one repeat in REVERSE mode, each cycle goes up over 1000 ms and back down over
            // 1000 ms before onAnimationEnd fires.
            mAnimatorArm.setRepeatCount(1);
            mAnimatorArm.setStartDelay(500);
            mAnimatorArm.setRepeatMode(ValueAnimator.REVERSE);
            mAnimatorArm.start();
        }
    }
}
