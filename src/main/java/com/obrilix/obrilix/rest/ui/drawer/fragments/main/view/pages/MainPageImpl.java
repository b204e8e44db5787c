/*
 * Builds one page of main buttons and moves them with ConstraintSet changes animated by
 * ChangeBounds. initButtons creates a MainButtonScreen for each ImageView, with its size set by
 * its index. initButtonsParams then records each view's measured bounds once. startAnimation
 * shifts biases and pins around the chosen button index, and stopAnimation writes back a fixed set
 * of biases and chains. Button indexes in the view list, in getButtons() and in the numbers passed
 * to these methods are expected to match.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.pages;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.UpButtonClickListener;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.StartStopAnimationType;
import com.obrilix.obrilix.rest.ui.ui_utils.pages.AbstractPage;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import java.util.List;

public class MainPageImpl extends AbstractPage<MainButtonScreen> implements MainPage {

    private static final String TAG = MainPageImpl.class.getSimpleName();

    /**
     * Handed to every MainButtonScreen this page creates, so all buttons on the page report to the
     * same listener.
     */
    private UpButtonClickListener mListener;

    public MainPageImpl(UpButtonClickListener listener, Resizer resizer) {
        super(resizer);
        mListener = listener;
    }

    @Override
    protected void initButtons(List<ImageView> list, Resources resources) {
        for (int i = 0, size = list.size(); i < size; i++) {
            ImageView view = list.get(i);
            // Indexes 0 and 2 are the BIG buttons and all others are SMALL. The index also becomes
            // the screen number sent with long-click and touch events.
            UpButtonSize bsize = (i == 0 || i == 2) ? UpButtonSize.BIG : UpButtonSize.SMALL;
            setButtonSize(view, bsize);
            MainButtonScreen bscreen = new MainButtonScreen(view, resources, bsize, mListener, getResizer(), i);
            getButtons().add(bscreen);
        }
    }

    @Override
    protected void initButtonsParams(List<ImageView> list, ViewGroup root, Resources recources) {
        // Walks the created screens, so the view list must be at least as long as getButtons().
        for (int i = 0, size = getButtons().size(); i < size; i++) {
            MainButtonScreen bscreen = getButtons().get(i);
            // Bounds are stored only on the first pass, as width, height, left, top. Later layout
            // changes, including those made by startAnimation, do not overwrite them.
            if (null == bscreen.getParams()) {
                View view = list.get(i);
                bscreen.setParams(new int[]{view.getWidth(), view.getHeight(), view.getLeft(), view.getTop()});
            }
        }
    }

    @Override
    public void startAnimation(int button) {
        Logger.log(TAG, "startAnimation() called with: buttonScreenNumber = [" + button + "]");

        // Only the six page buttons are animated, over 700 ms. Other children of the root change
        // bounds without animation.
        Transition transition = new ChangeBounds().setDuration(700);
        transition.addTarget(R.id.page_button_1)
                .addTarget(R.id.page_button_2)
                .addTarget(R.id.page_button_3)
                .addTarget(R.id.page_button_4)
                .addTarget(R.id.page_button_5)
                .addTarget(R.id.page_button_6);
        // Must come before applyTo, so that the constraint changes below are captured and animated
        // instead of applied at once.
        TransitionManager.beginDelayedTransition(getRoot(), transition);

        final ConstraintSet constraintSet = new ConstraintSet();
        // Starts from the current constraints, so each case changes only the biases and
        // connections it names.
        constraintSet.clone(getRoot());
        switch (button) {
            case 0: {
                constraintSet.setHorizontalBias(R.id.page_button_2, 0.82f);
                constraintSet.setHorizontalBias(R.id.page_button_4, 0.18f);
                constraintSet.setVerticalBias(R.id.page_button_6, 0.93f);
                break;
            }
            case 1:
            case 3: {
                // Reads the current top of the screen at index 1 and pins page_button_2 to the
                // parent top at that pixel offset. Its vertical place is fixed while the biases
                // around it change.
                int top = getButtons().get(1).getView().getTop();
                constraintSet.clear(R.id.page_button_2, ConstraintSet.TOP);
                constraintSet.clear(R.id.page_button_2, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.page_button_2, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, top);

                constraintSet.setVerticalBias(R.id.page_button_1, 0.16f);
                constraintSet.setVerticalBias(R.id.page_button_6, 0.94f);

                // Mirrored by button: for 3, page_button_1 moves to 0.47 and page_button_2 to
                // 0.80; for 1, page_button_1 moves to 0.53 and page_button_4 to 0.20.
                constraintSet.setHorizontalBias(R.id.page_button_1, button == 3 ? 0.47f : 0.53f);
                constraintSet.setHorizontalBias(button == 3 ? R.id.page_button_2 : R.id.page_button_4, button == 3 ? 0.80f : 0.20f);
                break;
            }
            case 2: {
                // Same pinning as the case above, but for page_button_3, using the top of the
                // screen at index 2.
                int top = getButtons().get(2).getView().getTop();
                constraintSet.clear(R.id.page_button_3, ConstraintSet.TOP);
                constraintSet.clear(R.id.page_button_3, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.page_button_3, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, top);

                constraintSet.setVerticalBias(R.id.page_button_1, 0.18f);
                constraintSet.setVerticalBias(R.id.page_button_6, 0.95f);

                constraintSet.setHorizontalBias(R.id.page_button_2, 0.82f);
                constraintSet.setHorizontalBias(R.id.page_button_4, 0.18f);
                break;
            }
            case 4:
            case 5: {
                constraintSet.setVerticalBias(R.id.page_button_1, 0.20f);
                // Mirrors like cases 1 and 3: button 4 shifts page_button_1 and page_button_2, and
                // button 5 shifts page_button_1 and page_button_4.
                constraintSet.setHorizontalBias(R.id.page_button_1, button == 4 ? 0.47f : 0.53f);
                constraintSet.setHorizontalBias(button == 4 ? R.id.page_button_2 : R.id.page_button_4, button == 4 ? 0.80f : 0.20f);
                break;
            }
            // Any other index applies the cloned constraints unchanged, so nothing moves.
            default: {
            }
        }
        constraintSet.applyTo(getRoot());
    }

    @Override
    public void stopAnimation() {
        Logger.log(TAG, "stopAnimation() called");
        // Jumps any running 700 ms start transition to its end first, so the 200 ms return starts
        // from a settled layout.
        TransitionManager.endTransitions(getRoot());
        Transition transition = new ChangeBounds().setDuration(200);
        transition.addTarget(R.id.page_button_1)
                .addTarget(R.id.page_button_2)
                .addTarget(R.id.page_button_3)
                .addTarget(R.id.page_button_4)
                .addTarget(R.id.page_button_5)
                .addTarget(R.id.page_button_6);
        TransitionManager.beginDelayedTransition(getRoot(), transition);

        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(getRoot());

        // These fixed biases replace whatever values any startAnimation case set.
        constraintSet.setHorizontalBias(R.id.page_button_1, 0.5f);
        constraintSet.setHorizontalBias(R.id.page_button_2, 0.85f);
        constraintSet.setHorizontalBias(R.id.page_button_4, 0.15f);

        constraintSet.setVerticalBias(R.id.page_button_1, 0.15f);
        constraintSet.setVerticalBias(R.id.page_button_6, 0.98f);

        // Re-chains page_button_3 between page_button_2 and page_button_5, replacing the
        // parent-top pin set by case 2.
        constraintSet.clear(R.id.page_button_3, ConstraintSet.TOP);
        constraintSet.clear(R.id.page_button_3, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.page_button_3, ConstraintSet.TOP, R.id.page_button_2, ConstraintSet.TOP, 0);
        constraintSet.connect(R.id.page_button_3, ConstraintSet.BOTTOM, R.id.page_button_5, ConstraintSet.BOTTOM, 0);

        // Re-chains page_button_2 between page_button_1 and page_button_3, replacing the
        // parent-top pin set by cases 1 and 3.
        constraintSet.clear(R.id.page_button_2, ConstraintSet.TOP);
        constraintSet.clear(R.id.page_button_2, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.page_button_2, ConstraintSet.TOP, R.id.page_button_1, ConstraintSet.TOP, 0);
        constraintSet.connect(R.id.page_button_2, ConstraintSet.BOTTOM, R.id.page_button_3, ConstraintSet.BOTTOM, 0);

        constraintSet.applyTo(getRoot());
    }

    @Override
    public void animateStartStopButton(StartStopAnimationType object, int button) {
        Logger.log(TAG, "animateStartStopButton() called with: object = [" + object + "], button = [" + button + "]");
        // The button index selects a screen from getButtons(). An index outside that list throws
        // IndexOutOfBoundsException.
        getButtons().get(button).animateStartStop(object);
    }

    @Override
    protected int getLayout() {
        return R.layout.page_container;
    }
}
