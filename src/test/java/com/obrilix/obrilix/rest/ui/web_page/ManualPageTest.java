package com.obrilix.obrilix.rest.ui.web_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.Pair;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.repositories.specifications.UserEditOneButtonSpecification;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view.ManualActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manual: the main screen's manual button (sorted onto the main screen) opens ManualActivity and the drawer's menu item
 * shows the manual in the drawer; both load the manual page at the address the code names (the host's WebView fetches nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class ManualPageTest {

    static {
        AndroidKeyStoreStandIn.install();
    }

    @Rule
    public final UserFlow mFlow = new UserFlow();

    @Test
    public void manualButtonAndMenuItemLoadTheManualPage() throws Exception {
        // Earlier the user sorted the manual button onto the last place of the second page.
        mFlow.newUser();
        Context context = RuntimeEnvironment.getApplication();
        Pair<Boolean, Object> sorted = SignedIn.repository(context, new Preferences(context))
                .query(new UserEditOneButtonSpecification(11, UpButtonType.MANUAL.getId())).blockingFirst();
        assertTrue("user/edit/one_button: " + sorted.second, sorted.first);

        DrawerActivity drawer = mFlow.openDrawer();
        String manual = "https://docs-server.example:8443/docs/manual_u_mayak.html";
        ViewPager pager = drawer.findViewById(R.id.main_view_pager);
        UserFlow.waitFor("manual button on the second page", () -> pager.getChildCount() > 1
                && UserFlow.imageOf(pager.getChildAt(1).findViewById(R.id.page_button_6), R.drawable.up_button_manual) != null);
        pager.setCurrentItem(1);
        UserFlow.idle();
        // When the buttons come before the car's state, their first binding fails and the main
        // screen binds them again a second later: the tap is repeated until the manual opens.
        UserFlow.waitFor("manual opened", () -> {
            pager.getChildAt(1).findViewById(R.id.page_button_6).performClick();
            UserFlow.idle();
            return shadowOf(drawer).peekNextStartedActivity() != null;
        });
        ManualActivity activity = mFlow.follow(drawer, ManualActivity.class);
        WebView page = activity.findViewById(R.id.web_view);
        assertEquals(manual, shadowOf(page).getLastLoadedUrl());

        activity.onBackPressed();
        UserFlow.waitFor("manual closed", activity::isFinishing);
        mFlow.returnTo(drawer);
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_menu_manual, 0);
        UserFlow.waitFor("manual in the drawer", () -> UserFlow.shown(drawer, R.id.web_view));
        assertEquals(manual, shadowOf((WebView) drawer.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
