/*
 * Binds the settings screen's views into a SettingsFragment and routes their events back to it.
 * The constructor looks up each required view in the given root and stores it in the fragment's
 * fields or ordered lists. It also attaches click, focus and text listeners that call the
 * fragment's handler methods. The binding keeps its own references to every view that got a
 * listener, and to the three text watchers, so that unbind can detach those listeners and clear
 * the fragment's fields. Construction comes first, and unbind may run only once after it.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

/**
 * Stays bound from construction until a single unbind call, and target is non-null only during
 * that span.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SettingsFragment target;

  private View sosEditText1;

  /**
   * Kept so unbind can pass this exact instance to removeTextChangedListener; a new watcher would
   * not match, and the old one would stay attached.
   */
  private TextWatcher sosEditText1Watcher;

  private View sosEditText2;

  private TextWatcher sosEditText2Watcher;

  private View sosEditText3;

  private TextWatcher sosEditText3Watcher;

  /**
   * This field and the view fields below it are kept so unbind can remove the listeners set on
   * them.
   */
  private View pinButton;

  private View sortLabelsView;

  private View autostartView;

  private View pinView;

  private View audioView;

  private View sosView;

  private View agreementView;

  private View delegateView;

  private View logOutView;

  /**
   * Every lookup uses findRequiredView or findRequiredViewAsType, which throw if the id is absent
   * from source or the view has the wrong type. A layout missing any of these ids therefore fails
   * here, not later with null fields, and the description string names the field or method in the
   * error.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    target.mImageViewPin = Utils.findRequiredViewAsType(source, R.id.settings_pin_image_view, "field 'mImageViewPin'", ImageView.class);
    target.mViewPinLayout = Utils.findRequiredView(source, R.id.settings_pin_layout, "field 'mViewPinLayout'");
    View view;
    // One view is both the mButtonPin field and the click source for onPinChange, so it is looked
    // up once and then cast to Button separately.
    view = Utils.findRequiredView(source, R.id.settings_pin_button, "field 'mButtonPin' and method 'onPinChange'");
    target.mButtonPin = Utils.castView(view, R.id.settings_pin_button, "field 'mButtonPin'", Button.class);
    pinButton = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // a later main-thread pass, so a fast double tap calls onPinChange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinChange();
      }
    });
    target.mSwitchUseFingerprint = Utils.findRequiredViewAsType(source, R.id.settings_pin_switch, "field 'mSwitchUseFingerprint'", Switch.class);
    target.mImageViewAudio = Utils.findRequiredViewAsType(source, R.id.settings_audio_image_view, "field 'mImageViewAudio'", ImageView.class);
    target.mSwitchAudio = Utils.findRequiredViewAsType(source, R.id.settings_audio_switch, "field 'mSwitchAudio'", Switch.class);
    target.mImageViewSos = Utils.findRequiredViewAsType(source, R.id.settings_sos_image_view, "field 'mImageViewSos'", ImageView.class);
    target.mViewLayoutSos = Utils.findRequiredView(source, R.id.settings_sos_layout, "field 'mViewLayoutSos'");
    target.mSettingsRoot = Utils.findRequiredViewAsType(source, R.id.settings_root, "field 'mSettingsRoot'", ViewGroup.class);
    target.mPhoneRoot = Utils.findRequiredViewAsType(source, R.id.settings_sos_phone, "field 'mPhoneRoot'", ViewGroup.class);
    target.mViewPinBack = Utils.findRequiredView(source, R.id.settings_pin_background, "field 'mViewPinBack'");
    target.mLayoutAudioBackground = Utils.findRequiredViewAsType(source, R.id.settings_audio_background, "field 'mLayoutAudioBackground'", RelativeLayout.class);
    target.mEmitter = Utils.findRequiredView(source, R.id.settings_audio_emitter, "field 'mEmitter'");
    // The eight rows below share one handler, onSettingsClick, which gets the clicked view, so the
    // fragment must tell the rows apart from that view argument.
    view = Utils.findRequiredView(source, R.id.settings_sort_labels, "method 'onSettingsClick'");
    sortLabelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_autostart, "method 'onSettingsClick'");
    autostartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_pin, "method 'onSettingsClick'");
    pinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_audio, "method 'onSettingsClick'");
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_sos, "method 'onSettingsClick'");
    sosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_agreement, "method 'onSettingsClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_delegate, "method 'onSettingsClick'");
    delegateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_log_out, "method 'onSettingsClick'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick(p0);
      }
    });
    // Each of the three phone fields gets the shared onFocusChanged handler but its own
    // onSosNumberNChanged method, so the field's index is carried by which method runs, not by an
    // argument.
    view = Utils.findRequiredView(source, R.id.settings_sos_layout_edit_text_1, "method 'onFocusChanged' and method 'onSosNumber1Changed'");
    sosEditText1 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    // Only onTextChanged is forwarded, with start, replaced length and inserted length. For
    // example, typing one character after "12" delivers ("123", 2, 0, 1). The other two callbacks
    // are empty.
    sosEditText1Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSosNumber1Changed(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(sosEditText1Watcher);
    view = Utils.findRequiredView(source, R.id.settings_sos_layout_edit_text_2, "method 'onFocusChanged' and method 'onSosNumber2Changed'");
    sosEditText2 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    sosEditText2Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSosNumber2Changed(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(sosEditText2Watcher);
    view = Utils.findRequiredView(source, R.id.settings_sos_layout_edit_text_3, "method 'onFocusChanged' and method 'onSosNumber3Changed'");
    sosEditText3 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    sosEditText3Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSosNumber3Changed(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(sosEditText3Watcher);
    // These lists look up views already found above, so their entries are the same instances that
    // carry the listeners. Required lookups never yield null, so listFilteringNull drops nothing
    // and each list has a fixed size and order. This list holds five rows: sort labels, autostart,
    // agreement, delegate and log out, with no pin, audio or sos.
    target.mViewList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.settings_sort_labels, "field 'mViewList'"), 
        Utils.findRequiredView(source, R.id.settings_autostart, "field 'mViewList'"), 
        Utils.findRequiredView(source, R.id.settings_agreement, "field 'mViewList'"), 
        Utils.findRequiredView(source, R.id.settings_delegate, "field 'mViewList'"), 
        Utils.findRequiredView(source, R.id.settings_log_out, "field 'mViewList'")
    );
    // The ids must also be MaskedEditText here, although the listeners above only needed TextView.
    // This list, mImageViewResults and mViewLines all use ids numbered 1 to 3 in the same order,
    // so index 0 holds the first field, its result image and its line.
    target.mEditTextList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.settings_sos_layout_edit_text_1, "field 'mEditTextList'", MaskedEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.settings_sos_layout_edit_text_2, "field 'mEditTextList'", MaskedEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.settings_sos_layout_edit_text_3, "field 'mEditTextList'", MaskedEditText.class)
    );
    target.mImageViewResults = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.settings_sos_result_1, "field 'mImageViewResults'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.settings_sos_result_2, "field 'mImageViewResults'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.settings_sos_result_3, "field 'mImageViewResults'", ImageView.class)
    );
    // Holds eight rows, with delegate at index 5 and agreement at 6. That is the reverse of their
    // order in mViewList, where agreement is at 2 and delegate at 3, so code indexing either list
    // must follow that list's own order.
    target.mViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.settings_sort_labels, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.settings_autostart, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.settings_pin, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.settings_audio, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.settings_sos, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.settings_delegate, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.settings_agreement, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.settings_log_out, "field 'mViews'")
    );
    target.mViewLines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.settings_sos_phone_line_1, "field 'mViewLines'"), 
        Utils.findRequiredView(source, R.id.settings_sos_phone_line_2, "field 'mViewLines'"), 
        Utils.findRequiredView(source, R.id.settings_sos_phone_line_3, "field 'mViewLines'")
    );
    // Four images at indices 0 to 3, matching the _0 to _3 id suffixes.
    target.mPinBack = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.settings_pin_background_0, "field 'mPinBack'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.settings_pin_background_1, "field 'mPinBack'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.settings_pin_background_2, "field 'mPinBack'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.settings_pin_background_3, "field 'mPinBack'", ImageView.class)
    );
  }

  /**
   * Clears target before anything else, so a second call throws IllegalStateException instead of
   * touching the views again.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is nulled, so the fragment keeps no view references after
    // unbinding.
    target.mImageViewPin = null;
    target.mViewPinLayout = null;
    target.mButtonPin = null;
    target.mSwitchUseFingerprint = null;
    target.mImageViewAudio = null;
    target.mSwitchAudio = null;
    target.mImageViewSos = null;
    target.mViewLayoutSos = null;
    target.mSettingsRoot = null;
    target.mPhoneRoot = null;
    target.mViewPinBack = null;
    target.mLayoutAudioBackground = null;
    target.mEmitter = null;
    target.mViewList = null;
    target.mEditTextList = null;
    target.mImageViewResults = null;
    target.mViews = null;
    target.mViewLines = null;
    target.mPinBack = null;

    // Each listener is detached before its view reference is dropped, since once the field is null
    // the view can no longer be reached to detach it.
    pinButton.setOnClickListener(null);
    pinButton = null;
    sortLabelsView.setOnClickListener(null);
    sortLabelsView = null;
    autostartView.setOnClickListener(null);
    autostartView = null;
    pinView.setOnClickListener(null);
    pinView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    sosView.setOnClickListener(null);
    sosView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    delegateView.setOnClickListener(null);
    delegateView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    // The watcher field is nulled only after removeTextChangedListener, which needs the stored
    // instance.
    sosEditText1.setOnFocusChangeListener(null);
    ((TextView) sosEditText1).removeTextChangedListener(sosEditText1Watcher);
    sosEditText1Watcher = null;
    sosEditText1 = null;
    sosEditText2.setOnFocusChangeListener(null);
    ((TextView) sosEditText2).removeTextChangedListener(sosEditText2Watcher);
    sosEditText2Watcher = null;
    sosEditText2 = null;
    sosEditText3.setOnFocusChangeListener(null);
    ((TextView) sosEditText3).removeTextChangedListener(sosEditText3Watcher);
    sosEditText3Watcher = null;
    sosEditText3 = null;
  }
}
