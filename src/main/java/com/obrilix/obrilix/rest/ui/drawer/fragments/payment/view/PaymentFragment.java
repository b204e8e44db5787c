/*
 * Shows three payment rows plus a progress bar and an error view, and implements
 * PaymentViewContract so the presenter can fill the rows by index 0 to 2. onCreate injects the
 * presenter from the fragment component held by App. onCreateView binds views, labels the rows and
 * routes each row's click to mPresenter.onClick(i), then attaches itself and calls viewIsReady.
 * The web page is started with request code 107, and onActivityResult uses that code to ask the
 * presenter to reload. onDestroyView cancels the blink animation, unbinds views, detaches and
 * destroys the presenter, and releases the fragment component.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.payment.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.component.PaymentComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter.PaymentObject;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter.PaymentPresenter;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.ui.web_page.view.PaymentType;
import com.obrilix.obrilix.rest.ui.web_page.view.WebPageActivity;

import java.util.List;

import javax.inject.Inject;

public class PaymentFragment
    extends DrawerFragment
    implements PaymentViewContract
{
  private static final String TAG = PaymentFragment.class.getSimpleName();
  @BindView(R.id.payment_progress_bar)
  ProgressBar mProgressBar;
  @BindView(R.id.payment_error_text)
  View mError;
  @BindViews({R.id.payment_activate, R.id.payment_telematics, R.id.payment_installment})
  List<ConstraintLayout> mLayouts;
  /**
   * Row labels in the same order as mLayouts, so index i labels the i-th bound layout.
   */
  private int[] mNames = {R.string.payment_activate,
      R.string.payment_telematics,
      R.string.payment_installment};
  @Inject
  PaymentPresenter mPresenter;
  private Unbinder mUnbinder;
  /**
   * Blink animation for row 0, kept so it can be cancelled when the Type changes or the view is
   * destroyed.
   */
  private AnimatorSet mSet;

  public static PaymentFragment newInstance()
  {
    Bundle args = new Bundle();
    PaymentFragment fragment = new PaymentFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Injection happens only when the fragment has an activity and the holder returns a component.
    // Otherwise mPresenter stays null and onCreateView returns the bare layout.
    PaymentComponent component = null;
    if (getActivity() != null)
    {
      component = (PaymentComponent) App.getApp(getActivity())
                                        .getComponentHolder()
                                        .getFragmentComponent(getClass());
    }

    if (component != null)
    {
      component.inject(this);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_payment, container, false);
    // Without a presenter the views are never bound, which is why onDestroyView also checks
    // mPresenter before unbinding.
    if (mPresenter == null)
    {
      return view;
    }
    mUnbinder = ButterKnife.bind(this, view);

    // ViewCollections passes each layout with its list index. The click listener captures that
    // index as the row number sent to the presenter.
    ViewCollections.run(mLayouts, (layout, i) -> {
      TextView name = layout.findViewById(R.id.payment_item_text);
      name.setText(mNames[i]);

      View clickView = layout.findViewById(R.id.payment_item_all_click);
      clickView.setOnClickListener(v -> mPresenter.onClick(i));
    });

    // Attach must come before viewIsReady, because requestPayment updates the view only when
    // isViewAttached is true.
    mPresenter.attachView(this);
    mPresenter.viewIsReady();

    return view;
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    if (mSet != null)
    {
      mSet.cancel();
    }
    if (mPresenter != null && getActivity() != null)
    {
      mUnbinder.unbind();
      mPresenter.detachView();
      mPresenter.destroy();

      if (getActivity() == null)
      {
        return;
      }
      App.getApp(getActivity())
         .getComponentHolder()
         .releaseFragmentComponent(getClass());
    }
  }

  @Override
  public void onActivityResult(int requestCode,
                               int resultCode,
                               Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode)
    {
      // 107 matches the request code passed in startWebPageActivity.
      case 107:
        if (mPresenter != null)
        {
          mPresenter.onWebPageResult();
        }
        break;
    }
  }

  @Override
  public void startStartActivity(int error)
  {
    Logger.log(TAG, "startStartActivity() called with: error = [" + error + "]");
    startActivity(StartActivity.newIntent(getActivity(), error));
  }

  @Override
  public void releaseDrawerComponent()
  {
    Logger.log(TAG, "releaseDrawerComponent() called");
    if (getActivity() == null)
    {
      return;
    }
    App.getApp(getActivity()).getComponentHolder().releaseDrawerComponent();
  }

  @Override
  public void finish()
  {
    Logger.log(TAG, "finish() called");
    if (getActivity() == null)
    {
      return;
    }
    getActivity().finish();
  }

  @Override
  public void showBackMessage()
  {
    Logger.log(TAG, "showBackMessage() called");
    Toast.makeText(getActivity(), R.string.back_for_exit_text, Toast.LENGTH_SHORT).show();
  }

  @Override
  public DrawerMenuItem getDrawerMenu()
  {
    return DrawerMenuItem.PAYMENT;
  }

  @Override
  public void setVisibility(int index,
                            boolean show)
  {
    Logger.log(TAG, "setVisibility() called with: index = [" + index + "], visibility = [" + show + "]");
    mLayouts.get(index).setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setProgressVisibility(boolean visibility)
  {
    Logger.log(TAG, "setProgressVisibility() called with: visibility = [" + visibility + "]");
    mProgressBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setErrorVisibility(boolean visibility)
  {
    Logger.log(TAG, "setErrorVisibility() called with: visibility = [" + visibility + "]");
    mError.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setValue(int index,
                       String value)
  {
    Logger.log(TAG, "setValue() called with: index = [" + index + "], value = [" + value + "]");
    ConstraintLayout layout = mLayouts.get(index);
    TextView values = layout.findViewById(R.id.payment_item_value);
    values.setText(value);
  }

  @Override
  public void startWebPageActivity(PaymentType type)
  {
    Logger.log(TAG, "startWebPageActivity() called with: type = [" + type + "]");
    Intent intent = WebPageActivity.newIntent(getActivity(),
                                              type);
    startActivityForResult(intent,
                           107);
  }

  @Override
  public void setTextColor(int index,
                           PaymentObject.Type type)
  {
    Logger.log(TAG, "setTextColor() called with: index = [" + index + "], type = [" + type + "]");
    ConstraintLayout layout = mLayouts.get(index);
    TextView text = layout.findViewById(R.id.payment_item_text);
    TextView value = layout.findViewById(R.id.payment_item_value);
    int color = type.getColor();
    // Colors are resource ids. NOT_VISIBLE carries -1, so it skips recoloring and the row keeps
    // its previous colors.
    if (color > 0)
    {
      text.setTextColor(getResources().getColor(color));
      value.setTextColor(getResources().getColor(color));
    }
    // DISABLE rows are disabled but still visible. NOT_VISIBLE hides the row, and any other Type
    // shows it again after requestPayment hid it.
    layout.setEnabled(type != PaymentObject.Type.DISABLE);
    layout.setVisibility(type == PaymentObject.Type.NOT_VISIBLE ? View.GONE : View.VISIBLE);
    // Only row 0 blinks. A RED Type fades text and value between alpha 1 and 0.3 over 500 ms,
    // reversing without end; any other Type cancels a running blink.
    if (index == 0) {
      if (type == PaymentObject.Type.RED) {
        ObjectAnimator animatorText = ObjectAnimator.ofFloat(text, "alpha", 1f, 0.3f);
        animatorText.setRepeatCount(ObjectAnimator.INFINITE);
        animatorText.setRepeatMode(ObjectAnimator.REVERSE);
        animatorText.setDuration(500);

        ObjectAnimator animatorValue = ObjectAnimator.ofFloat(value, "alpha", 1f, 0.3f);
        animatorValue.setRepeatCount(ObjectAnimator.INFINITE);
        animatorValue.setRepeatMode(ObjectAnimator.REVERSE);
        animatorValue.setDuration(500);

        // Cancelling the previous set first stops a repeated RED result from running two endless
        // animations on the same views.
        if (mSet != null){
          mSet.cancel();
        }
        mSet = new AnimatorSet();
        mSet.playTogether(animatorText, animatorValue);
        mSet.start();
      } else {
        if (mSet != null){
          mSet.cancel();
        }
      }
    }
  }
}
