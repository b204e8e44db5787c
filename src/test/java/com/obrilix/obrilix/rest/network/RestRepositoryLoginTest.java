package com.obrilix.obrilix.rest.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.specifications.UserGetConfigSpecification;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs in through the app's own RestRepositoryImpl, wired as DaggerAppComponent wires it, with
 * the app's Preferences keeping the phone and session encrypted through the key store stand-in,
 * against the replacement server at the base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public class RestRepositoryLoginTest {

    static {
        AndroidKeyStoreStandIn.install();
    }

    private Context mContext;
    private String mPhone;
    private Preferences mPreferences;
    private RestRepository mRepository;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        mPreferences = new Preferences(mContext);
        mRepository = SignedIn.repository(mContext, mPreferences);
        mPhone = SignedIn.newPhone();
    }

    @Test
    public void loginAndConfirmGiveTheSession() throws Exception {
        String sessionId = SignedIn.signIn(mContext, mRepository, mPreferences, mPhone);
        assertFalse(sessionId.isEmpty());
        // The repository stored it, encrypted, and the phone reads back.
        assertEquals(sessionId, mPreferences.getSessionId());
        assertEquals(mPhone, mPreferences.getPhone());

        Pair<Boolean, Object> config = mRepository.query(new UserGetConfigSpecification()).blockingFirst();
        assertTrue("user/get/config: " + config.second, config.first);
    }

    @Test
    public void staleSessionLogsInAgain() throws Exception {
        String sessionId = SignedIn.signIn(mContext, mRepository, mPreferences, mPhone);
        Request expire = new Request.Builder()
                .url(mContext.getString(R.string.base_url) + "_test/expire_sessions?phone=7" + mPhone)
                .build();
        try (Response response = new OkHttpClient().newCall(expire).execute()) {
            assertEquals(200, response.code());
        }

        // 203 -> user/set with the stored phone, user/get/config, device/set, then the request
        // again with the new session, which is stored.
        Pair<Boolean, Object> config = mRepository.query(new UserGetConfigSpecification()).blockingFirst();
        assertTrue("user/get/config: " + config.second, config.first);
        assertNotEquals(sessionId, mPreferences.getSessionId());
    }
}
