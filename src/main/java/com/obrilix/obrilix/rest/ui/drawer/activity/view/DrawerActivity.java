/*
 * Runs the main drawer screen as the passive view of a presenter. onCreate builds the drawer
 * component from the demo and from-push intent flags, injects this activity and attaches it to the
 * presenter. After that, most methods are commands the presenter issues, such as toolbar state,
 * menu visibility, dialogs, sounds and navigation, while menu picks, back presses, clicks and PIN
 * results go back to the presenter. Command results appear as a stack of cards chained top to
 * bottom in a RelativeLayout, kept in order by a parallel list of result and view pairs. Opening
 * the PIN screen closes the choose-car, explanation, test and generic dialogs, the drawer and the
 * server error dialog, flagging each one, and closing it reopens exactly those.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.app.ComponentHolder;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.car_detail.view.CarDetailActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerComponent;
import com.obrilix.obrilix.rest.ui.drawer.activity.presenter.DrawerPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.ChooseCarDialogFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.explanation.ExplanationDialogFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.server_unreachable_error.ServerUnreachableErrorDialogFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view.ManualActivity;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view.SettingsActivity;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.SupportActivity;
import com.obrilix.obrilix.rest.ui.history.view.HistoryActivity;
import com.obrilix.obrilix.rest.ui.location_car.view.LocationCarActivity;
import com.obrilix.obrilix.rest.ui.pin.presenter.FingerprintReadyListener;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinCodeMode;
import com.obrilix.obrilix.rest.ui.pin.view.PinFragment;
import com.obrilix.obrilix.rest.ui.pin.view.PinResultListener;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.ui.tracking.view.TrackingActivity;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.AlarmDialogFragment;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingDialogFragment;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DrawerActivity extends AppCompatActivity
		implements DrawerViewContract, NavigationView.OnNavigationItemSelectedListener,
				   PinResultListener {

	////////////////////////////////////////////////////////////////////////////////////////////////
	/// Static Fields
	////////////////////////////////////////////////////////////////////////////////////////////////

	private static final String TAG = DrawerActivity.class.getSimpleName();

	/**
	 * Intent key qualified with the full class name; true selects the demo component in onCreate,
	 * and a missing extra reads as false.
	 */
	private static final String EXTRA_DEMO =
			DrawerActivity.class.getName() + ".EXTRA_DEMO";

	////////////////////////////////////////////////////////////////////////////////////////////////
	/// Data Fields
	////////////////////////////////////////////////////////////////////////////////////////////////

	private DrawerComponent mDrawerComponent;
	/**
	 * Non-null from startLoading until stopLoading, which is what keeps a second loading dialog
	 * from opening.
	 */
	private LoadingDialogFragment mLoadingDialog;
	/**
	 * Repeating beep subscription from playService; while it is live and not disposed, further
	 * playService calls return at once.
	 */
	private Disposable mDisposable;
	private SoundPool mSoundPool;
	/**
	 * Sample id of the loaded beep, compared in the load listener so that only the beep's stream
	 * id is kept for pausing.
	 */
	private int mBeepSampleId;
	private int mBeepStreamId;
	/**
	 * Found in setMenu from the action view of menu item 5; setMessagesCount uses it, so setMenu
	 * has to run first.
	 */
	private TextView mSupportMessagesCount;
	private AlarmDialogFragment mAlarmDialog;
	/**
	 * Generic dialog from showDialog; the instance is kept after a PIN-driven dismiss so
	 * closePinCheck can show the same one again.
	 */
	private AlertDialog mDialog;
	private PinFragment mPinFragment;
	/**
	 * Non-null while the error dialog counts as open; isShowingServerUnreachableError reports just
	 * this.
	 */
	private ServerUnreachableErrorDialogFragment mServerUnreachableErrorDialogFragment;

	/**
	 * Each flag records something startPinCheck closed to make room for the PIN screen;
	 * closePinCheck reopens it and clears the flag.
	 */
	private boolean mShouldStartChooseCar = false;
	private boolean mShouldStartExplanation = false;
	private boolean mShouldShowDialog = false;
	private boolean mShouldShowTestDialog = false;
	private boolean mShouldShowDrawerMenu = false;
	private boolean mShouldShowServerError = false;

	/**
	 * True from startPinCheck(PinCodeMode) until closePinCheck with arguments removes the PIN
	 * fragment.
	 */
	private boolean mIsPinShowed = false;

	/**
	 * Cards in top-to-bottom order; each card's layout rule points at the card before it, so list
	 * order and layout chain must change together.
	 */
	private List<Pair<CommandResult, View>> mCommandResultViewMap = new CopyOnWriteArrayList<>();

	////////////////////////////////////////////////////////////////////////////////////////////////
	/// Inject Fields
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Inject DrawerPresenter mPresenter;

	@Inject
	DialogUtil mDialogUtil;

	@Inject
	Configs mConfigs;

	@Inject
	Resizer mResizer;

	/**
	 * Test activation dialog; closePinCheck calls show on this same instance when its flag was
	 * set.
	 */
	private AlertDialog mTestDialog;
	/**
	 * Non-null while this class shows the choose-car dialog; show and close use it as a
	 * single-instance guard.
	 */
	private ChooseCarDialogFragment mChooseCarDialogFragment;
	private ExplanationDialogFragment mExplanationDialogFragment;

	////////////////////////////////////////////////////////////////////////////////////////////////
	/// View Fields
	////////////////////////////////////////////////////////////////////////////////////////////////

	@BindView (R.id.drawer_layout)
	DrawerLayout mDrawerLayout;

	@BindView (R.id.nav_view)
	NavigationView mNavigationView;

	@BindView (R.id.navigational_about_text_view_serial)
	TextView mTextViewSerial;

	@BindView (R.id.navigational_about_text_view_date)
	TextView mTextViewDate;

	@BindView (R.id.navigational_about_text_view_name)
	TextView mTextViewName;

	@BindView (R.id.toolbar_title)
	TextView mTextViewTitle;

	@BindView (R.id.toolbar_subtitle)
	TextView mTextViewSubTitle;

	@BindView (R.id.toolbar)
	Toolbar mToolbar;

	@BindView (R.id.toolbar_image)
	ImageView mImageViewToolbar;

	@BindView (R.id.navigational_about)
	View mViewAbout;

	@BindView (R.id.navigational_about_detail)
	View mViewAboutDetail;

	@BindView (R.id.activity_navigational_layout_exit)
	View mViewExit;

	/**
	 * Parent of the command result cards, a RelativeLayout so each card can be placed BELOW the
	 * previous card's id.
	 */
	@BindView (R.id.command_results_layout)
	RelativeLayout mLayoutCommandResult;

	/**
	 * Row with the remaining test time, toggled by showTestRemaining and hideTestRemaining.
	 */
	@BindView (R.id.navigational_test_remaining)
	View mViewRemaining;

	@BindView (R.id.navigational_test_remaining_time)
	TextView mTextViewRemainingTime;

	@BindView (R.id.toolbar_layout)
	View mToolbarLayout;

	@BindView (R.id.fragment_container)
	View mViewContainer;

	////////////////////////////////////////////////////////////////////////////////////////////////
	/// Intent creating Methods
	////////////////////////////////////////////////////////////////////////////////////////////////

	public static Intent newIntent(Context context) {
		// The demo flag is always written, false here, so onCreate asks for the regular component.
		Intent intent = new Intent(context, DrawerActivity.class);
		intent.putExtra(EXTRA_DEMO, false);
		return intent;
	}

	/**
	 * Same target as newIntent but flagged true, so onCreate asks for the demo drawer component.
	 */
	public static Intent newIntentDemo(Context context) {
		Intent intent = new Intent(context, DrawerActivity.class);
		intent.putExtra(EXTRA_DEMO, true);
		return intent;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	/// Methods
	////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log(TAG, "onCreate: create");
		setContentView(R.layout.activity_navigational);
		// Views are bound before injection and presenter attach, so view methods called from
		// viewIsReady reach bound fields.
		ButterKnife.bind(this);

		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

		ComponentHolder componentHolder = App.getApp(this).getComponentHolder();
		// The component depends on two intent flags, demo mode and launch from a push, and each is
		// false when absent.
		mDrawerComponent =
				componentHolder.getDrawerComponentInstance(getIntent().getBooleanExtra(
						EXTRA_DEMO, false), getIntent().getBooleanExtra(Constants.EXTRA_FROM_PUSH, false));

		// Injection Section
		mDrawerComponent.injectComponentHolder(componentHolder);
		// Fills the @Inject fields; mPresenter, mDialogUtil, mConfigs and mResizer are null until
		// this call.
		mDrawerComponent.injectDrawerActivity(this);

		// attachView comes before viewIsReady so the presenter already has a view to drive when it
		// starts.
		mPresenter.attachView(this);
		mPresenter.viewIsReady();

		setSupportActionBar(mToolbar);
		mNavigationView.setNavigationItemSelectedListener(this);
		ActionBarDrawerToggle toggle =
				new ActionBarDrawerToggle(this, mDrawerLayout,
						mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		mDrawerLayout.addDrawerListener(toggle);
		// Whenever the drawer changes state, the focused view loses focus and the soft keyboard is
		// hidden; with no focused view nothing happens.
		mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
			@Override
			public void onDrawerStateChanged(int newState) {

				View view = DrawerActivity.this.getCurrentFocus();
				if (view == null) {
					return;
				}
				view.clearFocus();
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputMethodManager != null) {
					inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		});

		toggle.syncState();
		// SoundPool allowing at most three simultaneous streams.
		mSoundPool = new SoundPool(3, 3, 0);
		// Each load plays its sample once loading completes, which is why the play methods start
		// with load rather than play. The load status is not checked.
		mSoundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
			// Full left and right volume, priority 0, no loop, normal rate.
			int streamId = soundPool.play(sampleId, 1, 1, 0, 0, 1);
			if (sampleId == mBeepSampleId) {
				mBeepStreamId = streamId;
			}
		});

		// On every global layout pass of the window, the current display size is written to
		// mConfigs, so the stored width and height follow the latest layout.
		RxView.globalLayouts(getWindow().getDecorView())
				.subscribe(empty -> {
					Display display = getWindowManager().getDefaultDisplay();
					Point size = new Point();
					display.getSize(size);
					mConfigs.setWidth(size.x);
					mConfigs.setHeight(size.y);
				}, Throwable::printStackTrace);
	}

	@Override
	public void setMessagesCount(int count) {
		Logger.log(TAG, "setMessagesCount() called with: count = [" + count + "]");
		// Zero hides the badge with INVISIBLE, so it keeps its space in the row; any other count
		// is shown as is.
		if (count == 0) {
			mSupportMessagesCount.setVisibility(View.INVISIBLE);
		} else {
			mSupportMessagesCount.setText(String.valueOf(count));
			mSupportMessagesCount.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showCommandResult(CommandResult commandResult) {
		Logger.log(TAG, "showCommandResult() called with: result = [" + commandResult + "]");
		// Inflated without a parent; its layout params are built below before it is added.
		View inflate = getLayoutInflater().inflate(R.layout.command_result, null);

		ImageView image = inflate.findViewById(R.id.command_result_image);
		image.setImageResource(commandResult.getCommandImageRes());
		ViewGroup.LayoutParams layoutParams = image.getLayoutParams();

		// Image size and padding come from fixed design values scaled by mResizer.
		layoutParams.width = mResizer.resize(UpButtonSize.COMMAND_RESULT.getWidth());
		layoutParams.height = mResizer.resize(UpButtonSize.COMMAND_RESULT.getHeight());

		image.setLayoutParams(layoutParams);

		// The padding array is read as left, top, right, bottom, the order setPadding takes.
		int[] padding = commandResult.getPadding();
		image.setPadding(mResizer.resize(padding[0]), mResizer.resize(padding[1]),
				mResizer.resize(padding[2]), mResizer.resize(padding[3]));

		image.setBackgroundResource(R.drawable.command_result_button_background_hexagon);

		image.setColorFilter(getResources().getColor(commandResult.getImageColorRes()));

		TextView textViewCommand = inflate.findViewById(R.id.command_text);
		textViewCommand.setText(commandResult.getCommand());
		textViewCommand.setTextColor(getResources().getColor(commandResult.getTextColorRes()));

		TextView textViewResult = inflate.findViewById(R.id.result_text);
		textViewResult.setText(commandResult.getResult());
		textViewResult.setTextColor(getResources().getColor(commandResult.getTextColorRes()));

		TextView textViewError = inflate.findViewById(R.id.result_reason);
		if (commandResult.getReason() != null) {
			textViewError.setText(commandResult.getReason());
			textViewError.setVisibility(View.VISIBLE);
			textViewError.setTextColor(getResources().getColor(commandResult.getTextColorRes()));
		} else {
			textViewError.setVisibility(View.GONE);
		}

		// Tapping a card only reports its result to the presenter; removal is left to
		// hideCommandResult.
		inflate.setOnClickListener(view -> mPresenter.onCommandResultClick(commandResult));

		// A generated id is needed because the next card refers to this one with a BELOW rule.
		inflate.setId(View.generateViewId());
		RelativeLayout.LayoutParams params =
				new RelativeLayout.LayoutParams(new ViewGroup.MarginLayoutParams(
						ViewGroup.MarginLayoutParams.MATCH_PARENT,
						ViewGroup.MarginLayoutParams.WRAP_CONTENT));

		params.topMargin = getResources().getDimensionPixelSize(R.dimen.command_result_margin);
		params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.command_result_margin);

		// The first card goes to the top; any other goes under the last card in the list, e.g.
		// with A and B shown, C gets BELOW B.
		if (mCommandResultViewMap.isEmpty()) {
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		} else {
			params.addRule(
					RelativeLayout.BELOW,
					mCommandResultViewMap.get(mCommandResultViewMap.size() - 1).second.getId());
		}

		inflate.setLayoutParams(params);
		// Added to the list before the view is added to the layout, so the list already matches
		// the layout chain.
		mCommandResultViewMap.add(new Pair<>(commandResult, inflate));

		mLayoutCommandResult.addView(inflate);
		// Hidden first and shown after beginDelayedTransition, so the Slide runs as an entrance
		// from the top for this card only.
		inflate.setVisibility(View.GONE);
		inflate.bringToFront();
		// Raises the card container above its siblings so the cards draw over the screen content.
		mLayoutCommandResult.bringToFront();

		TransitionManager.beginDelayedTransition(mLayoutCommandResult,
				new Slide(Gravity.TOP).addTarget(inflate));
		inflate.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideCommandResult(CommandResult commandResult) {
		Logger.log(TAG, "hideCommandResult() called with: result = [" + commandResult + "]");
		int counter = 0;
		Pair<CommandResult, View> mapPairToRemove = null;
		// Matched by identity, not equals; counter ends as the card's index, and a result not in
		// the list leaves the method with nothing changed.
		for (Pair<CommandResult, View> pair : mCommandResultViewMap) {
			if (pair.first == commandResult) {
				mapPairToRemove = pair;
				break;
			}
			counter++;
		}

		if (mapPairToRemove == null) {
			return;
		}

		View view = mapPairToRemove.second;
		view.bringToFront();

		// The leaving card slides out upward while the other cards move with ChangeBounds after a
		// 100 ms delay; the whole set runs for 300 ms.
		TransitionSet transitionSet = new TransitionSet();
		transitionSet.addTransition(
				new ChangeBounds().excludeTarget(view, true).setStartDelay(100));
		transitionSet.addTransition(new Slide(Gravity.TOP).addTarget(view));
		transitionSet.setDuration(300);
		TransitionManager.beginDelayedTransition(mLayoutCommandResult, transitionSet);

		// INVISIBLE keeps the view attached for its exit animation; the rewiring below stops other
		// cards from being placed relative to it.
		view.setVisibility(View.INVISIBLE);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();

		// The card after the removed one is rewired. Removing the first card promotes the second
		// to ALIGN_PARENT_TOP; removing B from A, B, C makes C BELOW A; removing the last card
		// needs no change.
		if (counter == 0) {
			params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
			if (mCommandResultViewMap.size() > 1) {
				View viewToMove = mCommandResultViewMap.get(1).second;
				RelativeLayout.LayoutParams layoutParams =
						(RelativeLayout.LayoutParams) viewToMove.getLayoutParams();
				layoutParams.removeRule(RelativeLayout.BELOW);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				viewToMove.setLayoutParams(layoutParams);
			}
		} else {
			if (counter < mCommandResultViewMap.size() - 1) {
				View viewToMove = mCommandResultViewMap.get(counter + 1).second;
				RelativeLayout.LayoutParams layoutParams =
						(RelativeLayout.LayoutParams) viewToMove.getLayoutParams();
				layoutParams.removeRule(RelativeLayout.BELOW);
				layoutParams.addRule(RelativeLayout.BELOW,
						mCommandResultViewMap.get(counter - 1).second.getId());
				viewToMove.setLayoutParams(layoutParams);
			}
		}

		// The pair leaves the list at once so later cards chain to the right predecessor; the view
		// itself is removed after the 300 ms transition.
		mCommandResultViewMap.remove(mapPairToRemove);
		new Handler().postDelayed(() -> mLayoutCommandResult.removeView(view), 300);
	}

	@Override
	public void playEngineOn() {
		Logger.log(TAG, "playEngineOn() called");
		mSoundPool.load(this, R.raw.engine_turn_on_sound, 1);
	}

	@Override
	public void playEngineOff() {
		Logger.log(TAG, "playEngineOff() called");
		mSoundPool.load(this, R.raw.engine_turn_off_sound, 1);
	}

	@Override
	public void playService() {
		// A live beep loop means the sound already repeats, so a second call does not start
		// another loop.
		if (mDisposable != null && !mDisposable.isDisposed()) {
			return;
		}
		Logger.log(TAG, "playService() called");
		// The returned id lets the load listener recognise the beep and store its stream id.
		mBeepSampleId = mSoundPool.load(this, R.raw.beep1, 1);
		// Besides the play on load, the interval replays the beep every 2 seconds, first at 2 s.
		// Ticks come from a new thread, but play runs on the main thread, and each play overwrites
		// mBeepStreamId with the newest stream.
		mDisposable = Flowable.interval(2, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(interval -> mBeepStreamId = mSoundPool.play(mBeepSampleId, 1, 1, 0, 0, 1));
	}

	@Override
	public void stopPlayService() {
		if (mDisposable != null && !mDisposable.isDisposed()) {
			Logger.log(TAG, "stopPlayService() called");
			mDisposable.dispose();
			// Pauses only the last stream started, then unloads the sample so the next playService
			// loads it again.
			mSoundPool.pause(mBeepStreamId);
			mSoundPool.unload(mBeepSampleId);
		}
	}

	@Override
	public void startSupportActivity(List<Car> cars) {
		Logger.log(TAG, "startSupportActivity() called");
		startActivity(SupportActivity.newIntent(this, cars));
	}

	@Override
	public void startStartActivity() {
		Logger.log(TAG, "startStartActivity() called");
		startActivity(StartActivity.newIntent(this));
	}

	@Override
	public void releaseDrawerComponent() {
		Logger.log(TAG, "releaseDrawerComponent() called");
		App.getApp(this).getComponentHolder().releaseDrawerComponent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.log(TAG, "onDestroy() called");
		mPresenter.detachView();
		if (mDisposable != null) {
			mDisposable.dispose();
		}
		mSoundPool.release();
		// Nulling marks the pool as released; a new one exists only after the next onCreate.
		mSoundPool = null;
		// The beep loop and the sound pool are released on every destroy. The presenter and the
		// card list are released only when the activity finishes.
		if (isFinishing()) {
			Logger.log(TAG, "onDestroy: finish");
			mPresenter.destroy();
			mCommandResultViewMap.clear();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.log(TAG, "onPause() called");
		mPresenter.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.log(
				TAG,
				"onActivityResult() called with: requestCode = [" + requestCode + "], resultCode" +
						" = [" + resultCode + "], data = [" + data + "]");
		// 103 is the request code from startCarDetailActivity and 106 the one from every settings
		// start; other codes go to the superclass.
		if (requestCode == 103) {
			mPresenter.onRequestCarDetailResult(resultCode);
		} else if (requestCode == 106) {
			mPresenter.onRequestSettingsResult(resultCode);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		Logger.log(TAG, "onBackPressed() called");
		// An open drawer takes the back press and only closes; otherwise the presenter handles it.
		if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
			mDrawerLayout.closeDrawer(GravityCompat.START);
		} else {
			mPresenter.onBackPressed();
		}
	}

	@Override
	public void replaceFragment(Fragment fragment) {
		Logger.log(TAG, "replaceFragment() called with: fragment = [" + fragment + "]");
		// Each replacement is pushed on the back stack under the fragment's simple class name.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, fragment)
				.addToBackStack(fragment.getClass().getSimpleName())
				.commit();
	}

	@Override
	public void setMenu(List<DrawerMenuItem> menu) {
		Logger.log(TAG, "setMenu() called with: menu = [" + menu + "]");
		// Every item is hidden, then only the listed ones are shown and unchecked; getOrder is
		// used as the item position, not as its id.
		for (int i = 0; i < mNavigationView.getMenu()
				.size(); i++) {
			mNavigationView.getMenu()
					.getItem(i)
					.setVisible(false);
		}

		for (DrawerMenuItem item : menu) {
			mNavigationView.getMenu()
					.getItem(item.getOrder())
					.setVisible(true)
					.setChecked(false);
		}

		// The item at position 5 must have an action view containing support_notification_count.
		// The badge starts hidden until setMessagesCount shows a count.
		MenuItem menuItem = mNavigationView.getMenu()
				.getItem(5);
		mSupportMessagesCount = menuItem.getActionView()
				.findViewById(R.id.support_notification_count);
		mSupportMessagesCount.setVisibility(View.INVISIBLE);
	}

	@Override
	public void setPaymentItem(boolean isVisible) {
		Logger.log(TAG, "setPaymentItem() called with: visible = [" + isVisible + "]");
		// PAYMENT's order is its position in the menu, as in setMenu.
		mNavigationView.getMenu()
				.getItem(DrawerMenuItem.PAYMENT.getOrder())
				.setVisible(isVisible);
	}

	@Override
	public void setTestItem(boolean isVisible) {
		Logger.log(TAG, "setTestItem() called with: visible = [" + isVisible + "]");
		mNavigationView.getMenu()
				.getItem(DrawerMenuItem.TEST_ACTIVATE.getOrder())
				.setVisible(isVisible);
	}

	@Override
	public void setMenuItemChecked(int order) {
		Logger.log(TAG, "setMenuItemChecked() called with: order = [" + order + "]");
		// order is a position in the menu, as in setMenu, not a menu item id.
		mNavigationView.getMenu()
				.getItem(order)
				.setChecked(true);
	}

	@Override
	public void setToolbarTitle(String title, String subtitle, View.OnClickListener listener) {
		Logger.log(
				TAG, "setToolbarTitle() called with: title = [" + title + "], subtitle = [" +
						subtitle + "], listener = [" + listener + "]");

		// A null title hides the title view, a null subtitle hides the subtitle, and the listener,
		// possibly null, replaces any toolbar click handler. The toolbar image is always hidden in
		// this mode.
		if (mTextViewTitle.getVisibility() == View.GONE) {
			mTextViewTitle.setVisibility(View.VISIBLE);
		}

		if (title != null) {
			mTextViewTitle.setText(title);
		} else {
			if (mTextViewTitle.getVisibility() == View.VISIBLE) {
				mTextViewTitle.setVisibility(View.GONE);
			}
		}

		if (subtitle == null) {
			if (mTextViewSubTitle.getVisibility() == View.VISIBLE) {
				mTextViewSubTitle.setVisibility(View.GONE);
			}
		} else {
			if (mTextViewSubTitle.getVisibility() == View.GONE) {
				mTextViewSubTitle.setVisibility(View.VISIBLE);
			}
			mTextViewSubTitle.setText(subtitle);
		}
		mToolbar.setOnClickListener(listener);

		if (mImageViewToolbar.getVisibility() == View.VISIBLE) {
			mImageViewToolbar.setVisibility(View.GONE);
		}
	}

	@Override
	public void setToolbarTitle(int title) {
		// title is a string resource id; this mode shows only the title, with no subtitle, no
		// image and no click handler.
		Logger.log(TAG, "setToolbarTitle() called with: title = [" + title + "]");
		if (mTextViewTitle.getVisibility() == View.GONE) {
			mTextViewTitle.setVisibility(View.VISIBLE);
		}
		mTextViewTitle.setText(title);

		if (mTextViewSubTitle.getVisibility() == View.VISIBLE) {
			mTextViewSubTitle.setVisibility(View.GONE);
		}
		mToolbar.setOnClickListener(null);

		if (mImageViewToolbar.getVisibility() == View.VISIBLE) {
			mImageViewToolbar.setVisibility(View.GONE);
		}
	}

	@Override
	public void setToolbarBackground() {
		// The inverse of the title modes: only the toolbar image stays visible, and clicks are
		// cleared.
		Logger.log(TAG, "setToolbarBackground() called");
		if (mTextViewTitle.getVisibility() == View.VISIBLE) {
			mTextViewTitle.setVisibility(View.GONE);
		}
		if (mTextViewSubTitle.getVisibility() == View.VISIBLE) {
			mTextViewSubTitle.setVisibility(View.GONE);
		}
		mToolbar.setOnClickListener(null);

		if (mImageViewToolbar.getVisibility() == View.GONE) {
			mImageViewToolbar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setAbout(boolean isVisible) {
		Logger.log(TAG, "setAbout() called with: show = [" + isVisible + "]");
		// The about row itself is always made visible; isVisible only controls its detail part.
		if (mViewAbout.getVisibility() == View.GONE) {
			mViewAbout.setVisibility(View.VISIBLE);
		}

		int visibility = isVisible ? View.VISIBLE : View.GONE;
		// No transition is started when the detail is already in the target state.
		if (mViewAboutDetail.getVisibility() == visibility) {
			return;
		}

		TransitionSet set = new TransitionSet();
		set.addTransition(new Fade());
		set.addTransition(new ChangeBounds());
		// Fade and ChangeBounds over the whole navigation view let the detail fade while the items
		// around it move.
		TransitionManager.beginDelayedTransition(mNavigationView, set);

		mViewAboutDetail.setVisibility(visibility);
	}

	@Override
	public void showBackMessage() {
		Logger.log(TAG, "showBackMessage() called");
		Toast.makeText(DrawerActivity.this, R.string.back_for_exit_text, android.widget.Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showExit() {
		Logger.log(TAG, "showExit() called");
		mViewExit.setVisibility(View.VISIBLE);
	}

	@Override
	public void setAbout(String serial, String date, String name) {
		Logger.log(
				TAG, "setAbout() called with: serial = [" + serial + "], date = [" + date +
						"], name = [" + name + "]");
		// Each line is the label, a fixed run of spaces and the value, formatted with the default
		// locale.
		mTextViewSerial.setText(String.format(Locale.getDefault(),
				"%s          %s",
				getResources().getString(R.string.navigational_about_serial),
				serial));
		mTextViewDate.setText(String.format(Locale.getDefault(),
				"%s            %s",
				getResources().getString(R.string.navigational_about_date),
				date));
		mTextViewName.setText(String.format(Locale.getDefault(),
				"%s  %s",
				getResources().getString(R.string.navigational_about_name),
				name));
	}

	@Override
	public void showChooseCarDialog(ArrayList<Car> cars) {
		// Only one choose-car dialog at a time; a call while the field is set does nothing, even
		// with a different car list.
		if (mChooseCarDialogFragment != null) {
			return;
		}
		Logger.log(TAG, "showChooseCarDialog() called");
		mChooseCarDialogFragment = ChooseCarDialogFragment.newInstance(cars);
		FragmentManager manager = getSupportFragmentManager();
		mChooseCarDialogFragment.show(manager, "DIALOG_CHOOSE_CAR");
	}

	@Override
	public void closeChooseCarDialog() {
		Logger.log(TAG, "closeChooseCarDialog() called");
		if (mChooseCarDialogFragment == null) return;

		// Removed with a fragment transaction; the field is cleared so a later show creates a new
		// instance.
		getSupportFragmentManager().beginTransaction()
				.remove(mChooseCarDialogFragment)
				.commit();
		mChooseCarDialogFragment = null;
	}

	@Override
	public void startPinCheck(PinCodeMode mode) {
		Logger.log(TAG, "startPinCheck() called");
		// Set before the dialogs are closed, so isPinCheckShowed already reads true while this
		// method runs.
		mIsPinShowed = true;
		// Each open overlay is closed and flagged so closePinCheck can restore it. Fragment
		// dialogs are removed outright and rebuilt later, while the two AlertDialogs are only
		// dismissed and shown again later.
		if (mChooseCarDialogFragment != null) {
			mShouldStartChooseCar = true;
			closeChooseCarDialog();
		}
		if (mExplanationDialogFragment != null) {
			mShouldStartExplanation = true;
			closeExplanationDialog();
		}
		if (mTestDialog != null && mTestDialog.isShowing()) {
			mShouldShowTestDialog = true;
			mTestDialog.dismiss();
		}
		if (mDialog != null && mDialog.isShowing()) {
			mShouldShowDialog = true;
			mDialog.dismiss();
		}

		if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
			mShouldShowDrawerMenu = true;
			mDrawerLayout.closeDrawer(Gravity.START);
		}

		if (mServerUnreachableErrorDialogFragment != null) {
			mShouldShowServerError = true;
			closeServerUnreachableError();
		}

		// The toolbar and fragment container are hidden, and the PIN fragment replaces whatever
		// sits in app_bar_main.
		setScreenVisibility(false);
		mPinFragment = PinFragment.newInstance(mode);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.app_bar_main, mPinFragment)
				.commit();
	}

	@Override
	public void closePinCheck(
			ArrayList<Car> cars, UpButtonType type, UpButtonSize size, int[] params) {
		Logger.log(TAG, "closePinCheck() called");
		// Without a PIN fragment nothing is restored, and any flags stay set for a later close.
		if (mPinFragment == null) return;

		mIsPinShowed = false;
		FragmentManager fragmentManager = getSupportFragmentManager();
		setScreenVisibility(true);
		fragmentManager.beginTransaction()
				.remove(mPinFragment)
				.commit();
		mPinFragment = null;

		// Reopens what startPinCheck closed. The arguments feed only the two fragment dialogs,
		// which were destroyed and must be rebuilt; the test and generic dialogs reuse their old
		// instances.
		if (mShouldStartChooseCar) {
			mShouldStartChooseCar = false;
			showChooseCarDialog(cars);
		}

		if (mShouldStartExplanation) {
			mShouldStartExplanation = false;
			showExplanationDialog(type, size, params);
		}

		if (mShouldShowDrawerMenu) {
			mShouldShowDrawerMenu = false;
			mDrawerLayout.openDrawer(Gravity.START);
		}

		if (mShouldShowTestDialog) {
			mShouldShowTestDialog = false;
			mTestDialog.show();
		}

		if (mShouldShowDialog) {
			mShouldShowDialog = false;
			mDialog.show();
		}

		if (mShouldShowServerError) {
			mShouldShowServerError = false;
			showServerUnreachableError();
		}
	}

	@Override
	public void showExplanationDialog(UpButtonType type, UpButtonSize size, int[] params) {
		if (mExplanationDialogFragment != null) {
			return;
		}
		Logger.log(TAG,
				"showExplanationDialog() called with: type = [" + type + "], size = [" + size + "]," +
						" " +
						"params = [" + Arrays.toString(params) + "]");
		mExplanationDialogFragment = ExplanationDialogFragment.newInstance(type, size, params);
		// The dialog fragment gets its dependencies from the drawer component before it is shown.
		mDrawerComponent.injectExplanationDialogFragment(mExplanationDialogFragment);
		mExplanationDialogFragment.show(getSupportFragmentManager(), "DIALOG_EXPLANATION");
	}

	@Override
	public void closeExplanationDialog() {
		if (mExplanationDialogFragment == null) return;
		Logger.log(TAG, "closeExplanationDialog() called");
		getSupportFragmentManager().beginTransaction()
				.remove(mExplanationDialogFragment)
				.commit();
		mExplanationDialogFragment = null;
	}

	@Override
	public ChooseCarDialogFragment getChooseCarDialogFragment() {
		Logger.log(TAG, "getChooseCarDialogFragment() called");
		return mChooseCarDialogFragment;
	}

	@Override
	public void startTestActivateDialog() {
		Logger.log(TAG, "startTestActivateDialog() called");
		View view = getLayoutInflater().inflate(R.layout.dialog_test_activate, null);

		MaskedEditText maskedEditText =
				view.findViewById(R.id.test_activate_edit_phone);
		// Phone and password go to the presenter on every change, so the presenter holds the
		// entered values when the button triggers onTestActivate. The phone value comes from
		// getRawText, not from the displayed characters.
		RxTextView.textChanges(maskedEditText)
				.subscribe(charSequence -> mPresenter.setTestPhone(maskedEditText.getRawText()));

		EditText password =
				view.findViewById(R.id.test_activate_edit_password);
		RxTextView.textChanges(password)
				.subscribe(charSequence -> mPresenter.setTestPassword(charSequence.toString()));

		RxView.clicks(view.findViewById(R.id.test_activate_button))
				.subscribe(empty -> mPresenter.onTestActivate());

		// After each layout, the dialog view is set to the screen width minus a margin dimension,
		// keeping its measured height; e.g. 1080 px minus 40 px gives 1040 px. Resource or null
		// errors are printed and skipped.
		RxView.globalLayouts(view)
				.subscribe(empty -> {
					try {
						Display display = getWindowManager().getDefaultDisplay();
						Point size = new Point();
						display.getSize(size);
						int width =
								size.x - getResources()
										.getDimensionPixelOffset(R.dimen.car_detail_button_margin_left_right);

						view.setLayoutParams(new FrameLayout.LayoutParams(
								new ViewGroup.MarginLayoutParams(width, view.getHeight())));
					} catch (Resources.NotFoundException | NullPointerException e) {
						e.printStackTrace();
					}
				});

		// A new dialog is built on every call and replaces the field.
		mTestDialog = new AlertDialog.Builder(this, R.style.DialogTest).setView(view).create();
		mTestDialog.show();
	}

	@Override
	public void dismissTestActivateDialog() {
		Logger.log(TAG, "dismissTestActivateDialog() called");
		// Only a showing dialog is dismissed and forgotten; a hidden one keeps its reference.
		if (mTestDialog != null && mTestDialog.isShowing()) {
			mTestDialog.dismiss();
			mTestDialog = null;
		}
	}

	@Override
	public void showTestRemaining() {
		Logger.log(TAG, "showTestRemaining() called");
		if (mViewRemaining.getVisibility() == View.GONE) {
			mViewRemaining.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setTestRemaining(int seconds) {
		Logger.log(TAG, "setTestRemaining() called with: remaining = [" + seconds + "]");
		// For 3725 s: 1 hour, 62 - 60 = 2 minutes and 3725 - 3600 - 120 = 5 seconds, shown as
		// 1:02:05. For 125 s the hour part is dropped, giving 02:05. Minutes and seconds are
		// zero-padded, but the hour is not.
		int hourTemp = seconds / 3600;
		int minuteTemp = seconds / 60 - hourTemp * 60;
		String minutes = minuteTemp < 10 ? "0" + minuteTemp : String.valueOf(minuteTemp);
		int secondsTemp = seconds - hourTemp * 3600 - minuteTemp * 60;
		String secondString = secondsTemp < 10 ? "0" + secondsTemp : String.valueOf(secondsTemp);

		String result = hourTemp == 0 ?
				String.format(Locale.getDefault(), "%s:%s", minutes, secondString) :
				String.format(Locale.getDefault(), "%d:%s:%s", hourTemp, minutes, secondString);

		mTextViewRemainingTime.setText(result);
	}

	@Override
	public void hideTestRemaining() {
		if (mViewRemaining.getVisibility() == View.GONE) {
			return;
		}
		Logger.log(TAG, "hideTestRemaining() called");
		mViewRemaining.setVisibility(View.GONE);
	}

	@Override
	public void startActivity(UpButtonType type, List<Car> cars) {
		Logger.log(TAG, "startActivity() called with: type = [" + type + "]");
		// SETTINGS is started for result with code 106 and leaves intent null, so it is not
		// started twice; types not in the switch start nothing.
		Intent intent = null;
		switch (type) {
			case HISTORY:
				intent = HistoryActivity.newIntent(this);
				break;
			case CAR_MAP:
				intent = LocationCarActivity.newIntent(this);
				break;
			case MANUAL:
				intent = ManualActivity.newIntent(this);
				break;
			case SETTINGS:
				startActivityForResult(
						SettingsActivity.newIntent(this, cars),
						106);
				break;
			case TRACKING:
				intent = TrackingActivity.newIntent(this);
				break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	public void startDemoActivity(UpButtonType type) {
		Logger.log(TAG, "startDemoActivity() called with: type = [" + type + "]");
		// Same dispatch as startActivity but with the demo intents; the demo settings intent takes
		// no car list.
		Intent intent = null;
		switch (type) {
			case HISTORY:
				intent = HistoryActivity.newIntentDemo(this);
				break;
			case CAR_MAP:
				intent = LocationCarActivity.newIntentDemo(this);
				break;
			case MANUAL:
				intent = ManualActivity.newIntentDemo(this);
				break;
			case SETTINGS:
				startActivityForResult(SettingsActivity.newIntentDemo(this),
						106);
				break;
			case TRACKING:
				intent = TrackingActivity.newIntentDemo(this);
				break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	public void startPhone(String string) {
		Logger.log(TAG, "startPhone() called with: string = [" + string + "]");
		// ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + string));
		startActivity(intent);
	}

	private void setScreenVisibility(boolean isVisible) {
		Logger.log(TAG, "setScreenVisibility() called with: isVisible = [" + isVisible + "]");
		// GONE rather than INVISIBLE, so the hidden toolbar and content take no space under the
		// PIN screen.
		int visibility = isVisible ? View.VISIBLE : View.GONE;
		mToolbarLayout.setVisibility(visibility);
		mViewContainer.setVisibility(visibility);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		Logger.log(TAG, "onPostResume() called");
		// onPostResume runs after the activity's resume is complete, so the presenter resumes with
		// the view fully live.
		mPresenter.onResume();
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		Logger.log(TAG, "onDrawerMenuItemSelected() called with: item = [" + item + "]");
		// Unknown item ids map to null and skip the presenter, but they still close the drawer.
		// TEST_ACTIVATE leaves the drawer open, and returning true marks the item as selected.
		DrawerMenuItem menuItem = DrawerMenuItem.getItem(item.getItemId());
		if (menuItem != null) {
			mPresenter.onDrawerMenuItemSelected(menuItem);
		}
		if (menuItem != DrawerMenuItem.TEST_ACTIVATE) {
			mDrawerLayout.closeDrawer(GravityCompat.START);
		}
		return true;
	}

	@OnClick ({ R.id.navigational_about, R.id.activity_navigational_layout_exit })
	void onAdditionalMenuClick(View v) {
		// The exit row tells the presenter first and then finishes, so onDestroy sees isFinishing
		// true and destroys the presenter.
		switch (v.getId()) {
			case R.id.navigational_about:
				Logger.log(TAG, "onAbout() called");
				mPresenter.onAbout();
				break;
			case R.id.activity_navigational_layout_exit:
				Logger.log(TAG, "onExit() called");
				mPresenter.onExit();
				finish();
				break;
		}
	}

	@Override
	public void startLoading() {
		// While a loading dialog is up, further calls do nothing.
		if (mLoadingDialog != null) return;

		Logger.log(TAG, "startLoading() called");
		FragmentManager fragmentManager = getSupportFragmentManager();
		mLoadingDialog = LoadingDialogFragment.newInstance();
		mLoadingDialog.show(fragmentManager, "DIALOG_LOADING");
	}

	@Override
	public void stopLoading() {
		if (mLoadingDialog == null) return;

		Logger.log(TAG, "stopLoading() called");
		getSupportFragmentManager().beginTransaction()
				.remove(mLoadingDialog)
				.commit();
		mLoadingDialog = null;
	}

	@Override
	public void setPinResult(int pinResult) {
		Logger.log(TAG, "onPinResult() called with: result = [" + pinResult + "]");
		mPresenter.onPinResult(pinResult);
	}

	@Override
	public void showDialog(DialogObject dialog) {
		Logger.log(TAG, "showDialog() called with: object = [" + dialog + "]");
		// A newer dialog replaces a showing one; the instance DialogUtil returns is the one
		// closePinCheck may show again.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		mDialog = mDialogUtil.showDialog(this, dialog);
	}

	@Override
	public void showAlarmDialog(AlarmEvent alarmEvent) {
		Logger.log(TAG, "showAlarmDialog() called with: event = [" + alarmEvent + "]");
		// While an alarm dialog is attached, new events are added to it instead of opening a
		// second dialog.
		if (mAlarmDialog != null && mAlarmDialog.isAdded()) {
			mAlarmDialog.addEvent(alarmEvent);
		} else {
			mAlarmDialog = AlarmDialogFragment.newInstance(alarmEvent);
			mAlarmDialog.show(getSupportFragmentManager(), "ALARM_DIALOG");
		}
	}

	@Override
	public void closeAlarmDialog() {
		Logger.log(TAG, "closeAlarmDialog() called");
		if (mAlarmDialog != null && mAlarmDialog.isAdded()) {
			mAlarmDialog.dismiss();
		}
	}

	@Override
	public void startCarDetailActivity(String imei) {
		Logger.log(TAG, "startCarDetailActivity() called");
		// The result comes back in onActivityResult with request code 103.
		startActivityForResult(
				CarDetailActivity.newIntent(this, null, imei),
				103);
	}

	@Override
	public boolean isPinCheckShowed() {
		Logger.log(TAG, "isPinCheckShowed() called");
		return mIsPinShowed;
	}

	@Override
	public void showServerUnreachableError() {
		// An instance that is no longer added is dropped and replaced; one still added makes this
		// call do nothing.
		if (mServerUnreachableErrorDialogFragment != null) {
			if (mServerUnreachableErrorDialogFragment.isAdded()) {
				return;
			} else {
				mServerUnreachableErrorDialogFragment = null;
			}
		}

		Logger.log(TAG, "showServerUnreachableError() called");
		FragmentManager fragmentManager = getSupportFragmentManager();
		mServerUnreachableErrorDialogFragment = ServerUnreachableErrorDialogFragment.newInstance();
		mServerUnreachableErrorDialogFragment.show(fragmentManager, "DIALOG_SERVER_ERROR");
	}

	@Override
	public void closeServerUnreachableError() {
		if (mServerUnreachableErrorDialogFragment == null) return;

		Logger.log(TAG, "closeServerUnreachableError() called");
		getSupportFragmentManager().beginTransaction()
				.remove(mServerUnreachableErrorDialogFragment)
				.commit();
		mServerUnreachableErrorDialogFragment = null;
	}

	@Override
	public boolean isShowingServerUnreachableError() {
		Logger.log(TAG, "isShowingServerUnreachableError() called");
		// True from show until closeServerUnreachableError clears the field.
		return mServerUnreachableErrorDialogFragment != null;
	}

	@Override
	public boolean startPinCheck() {
		// This no-argument overload does nothing but log and always reports false; the PIN screen
		// is opened by startPinCheck(PinCodeMode).
		Logger.log(TAG, "startPinCheck() called");
		return false;
	}

	@Override
	public boolean closePinCheck() {
		// Like the no-argument startPinCheck, it only logs and returns false; the PIN screen is
		// removed by the overload with arguments.
		Logger.log(TAG, "closePinCheck() called");
		return false;
	}

	@Override
	public void readyFingerprint() {
		// Forwards to the PIN fragment's fingerprint listener; with no PIN fragment or no
		// listener, the call is ignored.
		if (mPinFragment == null) return;

		Logger.log(TAG, "readyFingerprint() called");
		FingerprintReadyListener listener = mPinFragment.getFingerprintReadyListener();
		if (listener == null) return;

		listener.prepareSensor();
	}

	@Override
	public void cancelFingerprint() {
		// Same guards as readyFingerprint, but asks the listener to cancel the sensor.
		if (mPinFragment == null) return;

		Logger.log(TAG, "readyFingerprint() called");
		FingerprintReadyListener listener = mPinFragment.getFingerprintReadyListener();
		if (listener == null) return;

		listener.cancelSensor();
	}

	@Override
	public void startSettingsActivityEditSos(List<Car> cars) {
		Logger.log(TAG, "startSettingsActivityEditSos() called");
		// Uses the same 106 request code as the other settings starts, so onActivityResult handles
		// its result the same way.
		startActivityForResult(
				SettingsActivity.newIntentEditSos(this, cars),
				106);
	}

	@Override
	public void startStartActivity(int error) {
		Logger.log(TAG, "startStartActivity() called with: error = [" + error + "]");
		// Passes the error code on to the start screen's intent.
		startActivity(StartActivity.newIntent(this, error));
	}
}
