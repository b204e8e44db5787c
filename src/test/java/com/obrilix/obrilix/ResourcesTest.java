package com.obrilix.obrilix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest, the generated R and the resource APK meet under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appResourceLoadsThroughGeneratedR() {
        assertEquals("com.obrilix.obrilix", RuntimeEnvironment.getApplication().getPackageName());
        android.app.Application app = RuntimeEnvironment.getApplication();
        // the manifest's label names @string/app_name: both come from the resource APK by R's id
        assertEquals(app.getString(R.string.app_name),
                app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    }
}
