package com.obrilix.obrilix.rest.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.di.AppModule;
import com.obrilix.obrilix.di.AppModule_ProvideHttpClientFactory;
import com.obrilix.obrilix.di.AppModule_ProvideLoggingInterceptorFactory;
import com.obrilix.obrilix.di.AppModule_ProvideRestApiFactory;
import com.obrilix.obrilix.network.rest.RestApi;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.specifications.UserConfirmSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.UserGetConfigSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.UserLoginSpecification;
import com.obrilix.obrilix.rest.utils.UtilsModule;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesEncryptionFactory;
import com.obrilix.obrilix.rest.utils.encryption.EncryptionUtil;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs in through the app's own RestRepositoryImpl, wired as DaggerAppComponent wires it (the same
 * modules and generated factories), against the replacement server at the base_url setting, which
 * must be running (stubs/server).
 */
@RunWith(RobolectricTestRunner.class)
public class RestRepositoryLoginTest {

    private Context mContext;
    private String mPhone;
    private PlainPreferences mPreferences;
    private CountingUpdateListener mUpdateListener;
    private RequestsRepository mRequests;
    private RestApiHelper mApiHelper;
    private RestRepository mRepository;

    /**
     * Robolectric has no AndroidKeyStore, so the app's Preferences cannot encrypt the phone
     * (CryptoNullException). This one keeps it as given, as the app does below API 23.
     */
    static class PlainPreferences extends Preferences {
        private String mPhone;

        PlainPreferences(Context context) {
            super(context);
        }

        @Override
        public void setPhone(String phone) {
            mPhone = phone;
        }

        @Override
        public String getPhone() {
            return mPhone;
        }
    }

    /**
     * Counts the restarts of the background update instead of starting its polling thread.
     */
    static class CountingUpdateListener extends BackgroundUpdateListener {
        int startUpdates;

        CountingUpdateListener(Context context) {
            super(context);
        }

        @Override
        public void startUpdate() {
            startUpdates++;
        }
    }

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        EncryptionUtil.init(mContext);
        // A new ten-digit number each run, so the server makes a new user.
        mPhone = "9" + String.format("%09d", new Random().nextInt(1000000000));

        UtilsModule utilsModule = new UtilsModule();
        AppModule appModule = new AppModule();
        RestModule restModule = new RestModule();
        EncryptionUtil encryption = UtilsModule_ProvidesEncryptionFactory.proxyProvidesEncryption(utilsModule);
        OkHttpClient client = AppModule_ProvideHttpClientFactory.proxyProvideHttpClient(appModule,
                AppModule_ProvideLoggingInterceptorFactory.proxyProvideLoggingInterceptor(appModule));
        RestApi api = AppModule_ProvideRestApiFactory.proxyProvideRestApi(appModule, encryption, client);
        mPreferences = new PlainPreferences(mContext);
        mUpdateListener = new CountingUpdateListener(mContext);
        mRequests = RestModule_ProvidesRequestsRepositoryFactory.proxyProvidesRequestsRepository(restModule);
        mApiHelper = RestModule_ProvidesRestApiHelperFactory.proxyProvidesRestApiHelper(restModule,
                api, encryption, mPreferences, mRequests);
        mRepository = RestModule_ProvidesRestRepositoryFactory.proxyProvidesRestRepository(restModule,
                mApiHelper, mPreferences, mUpdateListener);
    }

    /**
     * The code the server sent to the phone by SMS.
     */
    private int readSmsCode(String phoneNum) throws Exception {
        Request request = new Request.Builder()
                .url(mContext.getString(R.string.base_url) + "sms?phone=" + phoneNum)
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            return Integer.parseInt(response.body().string().trim());
        }
    }

    /**
     * user/login then user/confirm, as StartPresenterImpl and VerificationPresenterImpl send them;
     * returns the session id.
     */
    private String signIn() throws Exception {
        Pair<Boolean, Object> login = mRepository.query(new UserLoginSpecification(mPhone)).blockingFirst();
        assertTrue("user/login: " + login.second, login.first);
        mPreferences.setPhone(mPhone);

        int smsCode = readSmsCode("7" + mPhone);
        Pair<Boolean, Object> confirm = mRepository
                .query(new UserConfirmSpecification((Integer) login.second, smsCode))
                .blockingFirst();
        assertTrue("user/confirm: " + confirm.second, confirm.first);
        return (String) confirm.second;
    }

    @Test
    public void loginAndConfirmGiveTheSession() throws Exception {
        String sessionId = signIn();
        assertNotNull(sessionId);
        assertFalse(sessionId.isEmpty());

        // The repository keeps the session: a call that needs it is answered.
        Pair<Boolean, Object> config = mRepository.query(new UserGetConfigSpecification()).blockingFirst();
        assertTrue("user/get/config: " + config.second, config.first);
        assertEquals(0, mUpdateListener.startUpdates);
    }

    @Test
    public void staleSessionLogsInAgain() throws Exception {
        String sessionId = signIn();
        mApiHelper.setSessionId("stale-" + sessionId);

        // 203 -> user/set, user/get/config, device/set, then the request again with the new session.
        Pair<Boolean, Object> config = mRepository.query(new UserGetConfigSpecification()).blockingFirst();
        assertTrue("user/get/config: " + config.second, config.first);
        assertEquals(1, mUpdateListener.startUpdates);

        StringBuilder sent = new StringBuilder();
        List<SupportMessage> requests = mRequests.getMessages().blockingFirst();
        for (SupportMessage request : requests) {
            sent.append(request.getText()).append('\n');
        }
        String log = sent.toString();
        assertTrue(log, log.contains("code=203"));
        assertTrue(log, log.contains("user/set"));
        assertTrue(log, log.contains("device/set"));
        assertNotEquals(-1, log.lastIndexOf("user/get/config"));
        assertTrue(log, log.lastIndexOf("user/get/config") > log.lastIndexOf("device/set"));
    }
}
