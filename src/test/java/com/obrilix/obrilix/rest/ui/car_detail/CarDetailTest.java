/*
 * Runs the car screens from a signed-in drawer against the server at base_url. These are the car
 * detail screen, the choose-car dialog and the test-activation dialog. Each detail screen is
 * started from the intent the drawer fired and kept in mDetail. returnTo later passes its result
 * back to the drawer and destroys it, so every start is followed by one returnTo. Frames are
 * paused while a dialog that keeps requesting layout is shown. tearDown unpauses them even when a
 * test stops early. Server state is checked through the app's repository with whichever session
 * Preferences holds.
 */
package com.obrilix.obrilix.rest.ui.car_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceAddConfirmSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceAddSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.UserGetConfigSpecification;
import com.obrilix.obrilix.rest.ui.car_detail.presenter.AddObject;
import com.obrilix.obrilix.rest.ui.car_detail.view.CarDetailActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Random;

/**
 * Job 10: car detail from my cars (add with the confirmation code, master add, edit, delete),
 * kicking a user from the choose-car dialog, and test activation from the drawer menu; all
 * against the server from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class CarDetailTest {

    static {
        // Runs once when the class loads, before any Preferences here reads or writes the
        // encrypted phone and session.
        AndroidKeyStoreStandIn.install();
    }

    /**
     * The Robolectric application, shared by every Preferences and repository the tests build.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();
    private final UserFlow mFlow = new UserFlow();
    /**
     * The controller of the detail screen that is currently open. start sets it and returnTo tears
     * it down.
     */
    private ActivityController<CarDetailActivity> mDetail;

    @Test
    public void addsACarWithTheSmsCode() throws Exception {
        DrawerActivity drawer = mFlow.openDrawer();
        CarList.myCars(drawer, 1);
        CarDetailActivity detail = openAdd(drawer);

        // Refused before any request: no brand.
        click(detail, R.id.car_detail_button_add);
        assertEquals(mContext.getString(R.string.car_detail_add_incorrect_brand), UserFlow.dialogMessage());
        UserFlow.messageDialog().dismiss();

        type(detail, R.id.car_detail_edit_text_brand, "BMW");
        type(detail, R.id.car_detail_edit_text_model, "118");
        type(detail, R.id.car_detail_edit_text_gosnumber, "B123BB77");
        // "99" followed by 13 random digits gives a new 15-character IMEI on each run.
        type(detail, R.id.car_detail_edit_text_imei, "99" + digits(13));
        // Paused before the click that opens the code dialog, so the looper idle inside click can
        // finish.
        pauseFrames();
        click(detail, R.id.car_detail_button_add);
        UserFlow.waitStepping("code dialog", () -> enterCodeDialog() != null);
        Dialog codeDialog = enterCodeDialog();

        // A wrong code shows the server's reason.
        ((EditText) codeDialog.findViewById(R.id.enter_code_edit_text)).setText("0000");
        codeDialog.findViewById(R.id.enter_code_button_ok).performClick();
        UserFlow.waitStepping("server's reason", () -> "Wrong confirmation code".equals(UserFlow.dialogMessage()));
        UserFlow.messageDialog().dismiss();

        ((EditText) codeDialog.findViewById(R.id.enter_code_edit_text))
                .setText(String.valueOf(SignedIn.smsCode(mContext, "7" + phone())));
        codeDialog.findViewById(R.id.enter_code_button_ok).performClick();
        returnTo(drawer, detail);
        // Two cars now: the signed-up user's own car and the new BMW at position 1.
        RecyclerView list = CarList.carList(drawer, 2);
        assertEquals("BMW 118", ((TextView) list.getChildAt(1)
                .findViewById(R.id.my_cars_item_text_view_model)).getText().toString());
    }

    @Test
    public void masterAddChecksTheMasterIdThenAddsTheKit() throws Exception {
        DrawerActivity drawer = mFlow.openDrawer();
        CarList.myCars(drawer, 1);
        CarDetailActivity detail = openAdd(drawer);
        // The brand word turns the model field into the master id and the IMEI into the serial.
        type(detail, R.id.car_detail_edit_text_brand, "Mastermode");
        type(detail, R.id.car_detail_edit_text_model, "ABCDEFG");
        type(detail, R.id.car_detail_edit_text_gosnumber, "C123CC77");
        type(detail, R.id.car_detail_edit_text_imei, "AB" + digits(10));
        type(detail, R.id.car_detail_edit_text_complect, "Obrilix A");
        click(detail, R.id.car_detail_button_add);
        assertEquals(mContext.getString(R.string.car_detail_add_incorrect_master_id), UserFlow.dialogMessage());
        UserFlow.messageDialog().dismiss();

        type(detail, R.id.car_detail_edit_text_model, "ABCDEFGH");
        click(detail, R.id.car_detail_button_add);
        returnTo(drawer, detail);
        // The kit from the master add shows as the second car.
        CarList.carList(drawer, 2);
    }

    @Test
    public void editsThenDeletesTheCar() throws Exception {
        DrawerActivity drawer = mFlow.openDrawer();
        RecyclerView list = CarList.myCars(drawer, 1);
        // The first row is the car that came with the new user.
        CarDetailActivity detail = openCar(drawer, list);
        // The brand stays as the server gave it, which the app's brand list knows.
        type(detail, R.id.car_detail_edit_text_model, "XRAY");
        click(detail, R.id.car_detail_button_save);
        UserFlow.waitStepping("saved", () -> mContext.getString(R.string.car_detail_save_success)
                .equals(UserFlow.dialogMessage()));
        UserFlow.messageDialog().dismiss();
        // Leaving after the save finishes the screen, which returnTo waits for.
        detail.onBackPressed();
        returnTo(drawer, detail);
        // "LADA XRAY" pairs the server's brand with the edited model.
        UserFlow.waitStepping("edited car in the list", () -> "LADA XRAY".equals(((TextView) ((RecyclerView)
                drawer.findViewById(R.id.my_cars_recycler_view)).getChildAt(0)
                .findViewById(R.id.my_cars_item_text_view_model)).getText().toString()));

        // The list is read again because the adapter has been refreshed since the edit.
        list = CarList.carList(drawer, 1);
        detail = openCar(drawer, list);
        click(detail, R.id.car_detail_button_delete);
        // Delete asks for confirmation first; the positive button confirms it.
        assertEquals(mContext.getString(R.string.car_detail_delete_dialog), UserFlow.dialogMessage());
        ((AlertDialog) UserFlow.messageDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returnTo(drawer, detail);
        // Zero cars remain after the delete.
        CarList.carList(drawer, 0);
    }

    @Test
    public void kicksAnotherUserOffASharedCar() throws Exception {
        // User B with a car; user A adds B's car (device/add, add_confirm), so it has both users.
        String phoneB = SignedIn.newUser(mContext);
        // cars() reads with the session currently stored. Called here, it lists B's cars; after
        // mFlow.newUser below, the repository built over the same Preferences acts as A.
        Car carB = cars().get(0);
        String phoneA = mFlow.newUser();
        RestRepository repository = SignedIn.repository(mContext, new Preferences(mContext));
        Pair<Boolean, Object> add = repository.query(new DeviceAddSpecification("BMW", "118", "E123EE77",
                carB.getImei())).blockingFirst();
        assertTrue(String.valueOf(add.second), add.first);
        Pair<Boolean, Object> confirm = repository.query(new DeviceAddConfirmSpecification(
                ((AddObject) add.second).getDeviceId(), String.valueOf(SignedIn.smsCode(mContext, "7" + phoneA))))
                .blockingFirst();
        assertTrue(String.valueOf(confirm.second), confirm.first);

        DrawerActivity drawer = mFlow.openDrawer();
        // The toolbar title opens the choose-car dialog with each car's users.
        UserFlow.waitStepping("toolbar title", () -> shadowOf((android.view.View) drawer.findViewById(R.id.toolbar)).getOnClickListener() != null);
        drawer.findViewById(R.id.toolbar).performClick();
        // userRow matches on the last four digits of B's phone.
        UserFlow.waitStepping("B's row", () -> userRow(drawer, phoneB) != null);
        userRow(drawer, phoneB).findViewById(R.id.list_item_choose_car_user_delete).performClick();
        UserFlow.waitStepping("kick question", () -> UserFlow.dialogMessage() != null);
        ((AlertDialog) UserFlow.messageDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserFlow.waitStepping("B's row removed", () -> userRow(drawer, phoneB) == null);
        Car shared = null;
        // Finds the car by B's IMEI in A's list. After the kick only one connected user remains,
        // which is A.
        for (Car car : cars()) if (car.getImei().equals(carB.getImei())) shared = car;
        assertEquals(1, shared.getConnectedUsers().size());
    }

    @Test
    public void testActivationChecksThePhoneThenStartsTheCountdown() throws Exception {
        DrawerActivity drawer = mFlow.openDrawer();
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        // The test item becomes visible only after the drawer has loaded.
        UserFlow.waitStepping("test item", () -> nav.getMenu().findItem(R.id.nav_menu_test_item).isVisible());
        // Paused before the test-activation dialog opens, for the same reason as the code dialog.
        pauseFrames();
        nav.getMenu().performIdentifierAction(R.id.nav_menu_test_item, 0);
        // Idles the main looper so that the dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.test_activate_button).performClick();
        // With no phone typed, the phone is refused before any request.
        assertEquals(mContext.getString(R.string.test_incorrect_phone), UserFlow.dialogMessage());
        UserFlow.messageDialog().dismiss();

        ((EditText) dialog.findViewById(R.id.test_activate_edit_phone)).setText("9001234567");
        ((EditText) dialog.findViewById(R.id.test_activate_edit_password)).setText("secret");
        dialog.findViewById(R.id.test_activate_button).performClick();
        UserFlow.waitStepping("countdown, dialog closed", () -> !dialog.isShowing()
                && drawer.findViewById(R.id.navigational_test_remaining).getVisibility() == android.view.View.VISIBLE);
        // The one hour of test access counts down from 1:00:00 once a second.
        TextView time = drawer.findViewById(R.id.navigational_test_remaining_time);
        // Accepts 1:00:00 or 59:xx, so the check passes whether or not a tick has already
        // happened.
        UserFlow.waitStepping("remaining time", () -> time.getText().toString().matches("(1:00:00|59:\\d\\d)"));
    }

    @After
    public void tearDown() {
        // Unpauses even when a test failed while frames were paused, so later tests run frames
        // normally.
        ShadowChoreographer.setPaused(false);
    }

    private CarDetailActivity openAdd(DrawerActivity drawer) throws InterruptedException {
        drawer.findViewById(R.id.my_cars_button_add).performClick();
        // UserFlow.next supplies the intent that the add button's click fired.
        return start(UserFlow.next(drawer));
    }

    private CarDetailActivity openCar(DrawerActivity drawer, RecyclerView list) throws InterruptedException {
        list.getChildAt(0).performClick();
        return start(UserFlow.next(drawer));
    }

    private CarDetailActivity start(Intent intent) {
        // Fails early if the drawer started some other screen.
        assertEquals(CarDetailActivity.class.getName(), intent.getComponent().getClassName());
        // setup brings the screen to resumed. The controller is kept so returnTo can tear it down.
        mDetail = Robolectric.buildActivity(CarDetailActivity.class, intent).setup();
        return mDetail.get();
    }

    /**
     * Waits for the detail screen to finish, hands its result back to the drawer and lets it go
     * (its code dialog is dismissed then), so that frames can run again.
     */
    private void returnTo(DrawerActivity drawer, Activity detail) throws InterruptedException {
        UserFlow.waitStepping("car detail finished", detail::isFinishing);
        // 0 is the result code these flows expect from the detail screen when it finishes.
        assertEquals(0, shadowOf(detail).getResultCode());
        shadowOf(drawer).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        mDetail.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
    }

    /**
     * The code and test-activation dialogs size their view on every global layout, which asks
     * for the next layout: frames never stop while they show. With the choreographer paused,
     * frames run only when the test advances the clock, so idling the looper ends.
     */
    private static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private static Dialog enterCodeDialog() {
        // Searches every shown dialog, not just the latest, because message dialogs such as the
        // server's refusal appear on top of the code dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.enter_code_edit_text) != null) return dialog;
        }
        return null;
    }

    private static android.view.View userRow(DrawerActivity drawer, String phone) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        android.view.View root = dialog.getWindow().getDecorView();
        // Only the last four digits are compared. For example, a phone ending in 4567 matches any
        // row whose digits end in 4567.
        return find(root, phone.substring(phone.length() - 4));
    }

    /** The user row (with its delete button) whose phone text ends with the given digits. */
    private static android.view.View find(android.view.View view, String end) {
        // Non-digits are stripped from the shown phone, so spaces, plus signs or dashes in its
        // formatting don't affect the match.
        if (view.getId() == R.id.list_item_choose_car_user_phone
                && ((TextView) view).getText().toString().replaceAll("\\D", "").endsWith(end)) {
            android.view.View row = view;
            // Climbs the parent views until one contains the delete button; that view is taken to
            // be the whole row.
            while (row.findViewById(R.id.list_item_choose_car_user_delete) == null) {
                row = (android.view.View) row.getParent();
            }
            return row;
        }
        // Depth-first search through the children; the first match found is returned.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), end);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<Car> cars() {
        Pair<Boolean, Object> config = SignedIn.repository(mContext, new Preferences(mContext))
                .query(new UserGetConfigSpecification()).blockingFirst();
        // Fails with the server's answer if the query did not succeed; only a successful answer
        // carries the car list.
        assertTrue(String.valueOf(config.second), config.first);
        return (List<Car>) config.second;
    }

    private String phone() throws Exception {
        return new Preferences(mContext).getPhone();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idles the main looper so work posted by text listeners has run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String digits(int n) {
        StringBuilder s = new StringBuilder();
        // Unseeded, so every call gives different digits.
        Random random = new Random();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }
}
