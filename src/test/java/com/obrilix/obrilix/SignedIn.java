package com.obrilix.obrilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import com.obrilix.obrilix.di.AppModule;
import com.obrilix.obrilix.di.AppModule_ProvideHttpClientFactory;
import com.obrilix.obrilix.di.AppModule_ProvideLoggingInterceptorFactory;
import com.obrilix.obrilix.di.AppModule_ProvideRestApiFactory;
import com.obrilix.obrilix.network.rest.RestApi;
import com.obrilix.obrilix.rest.network.RestApiHelper;
import com.obrilix.obrilix.rest.network.RestModule;
import com.obrilix.obrilix.rest.network.RestModule_ProvidesRequestsRepositoryFactory;
import com.obrilix.obrilix.rest.network.RestModule_ProvidesRestApiHelperFactory;
import com.obrilix.obrilix.rest.network.RestModule_ProvidesRestRepositoryFactory;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.utils.UtilsModule;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesEncryptionFactory;
import com.obrilix.obrilix.rest.utils.encryption.EncryptionUtil;
import com.obrilix.obrilix.rest.repositories.specifications.UserConfirmSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.UserLoginSpecification;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Test set-up: a new user of the replacement server, signed in through the app's own REST layer
 * the way the start and verification screens do it, with the session and the PIN stored in the
 * app's Preferences (encrypted through the key store stand-in), so that the app starts behind the
 * PIN screen as for a returning user.
 */
public final class SignedIn {

    public static final String PIN = "1234";

    private SignedIn() {
    }

    /** A new ten-digit phone number (without the leading 7), so each call makes a new user. */
    public static String newPhone() {
        return "9" + String.format("%09d", new Random().nextInt(1000000000));
    }

    /** The code the server "sent" by SMS to the phone (with the leading 7). */
    public static int smsCode(Context context, String phoneNum) throws Exception {
        Request request = new Request.Builder()
                .url(context.getString(R.string.base_url) + "sms?phone=" + phoneNum)
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            return Integer.parseInt(response.body().string().trim());
        }
    }

    /**
     * user/login then user/confirm through the given repository, keeping the phone as the start
     * screen does; returns the session id the server gave.
     */
    public static String signIn(Context context, RestRepository repository, Preferences preferences,
                                String phone) throws Exception {
        Pair<Boolean, Object> login = repository.query(new UserLoginSpecification(phone)).blockingFirst();
        assertTrue("user/login: " + login.second, login.first);
        preferences.setPhone(phone);
        Pair<Boolean, Object> confirm = repository
                .query(new UserConfirmSpecification((Integer) login.second, smsCode(context, "7" + phone)))
                .blockingFirst();
        assertTrue("user/confirm: " + confirm.second, confirm.first);
        return (String) confirm.second;
    }

    /** The app's REST repository, wired from the same modules and factories as DaggerAppComponent. */
    public static RestRepository repository(Context context, Preferences preferences) {
        EncryptionUtil.init(context);
        AppModule appModule = new AppModule();
        RestModule restModule = new RestModule();
        EncryptionUtil encryption = UtilsModule_ProvidesEncryptionFactory.proxyProvidesEncryption(new UtilsModule());
        OkHttpClient client = AppModule_ProvideHttpClientFactory.proxyProvideHttpClient(appModule,
                AppModule_ProvideLoggingInterceptorFactory.proxyProvideLoggingInterceptor(appModule));
        RestApi api = AppModule_ProvideRestApiFactory.proxyProvideRestApi(appModule, encryption, client);
        RestApiHelper helper = RestModule_ProvidesRestApiHelperFactory.proxyProvidesRestApiHelper(restModule,
                api, encryption, preferences,
                RestModule_ProvidesRequestsRepositoryFactory.proxyProvidesRequestsRepository(restModule));
        return RestModule_ProvidesRestRepositoryFactory.proxyProvidesRestRepository(restModule,
                helper, preferences, new BackgroundUpdateListener(context));
    }

    /** A new signed-in user with its PIN stored; returns the phone. */
    public static String newUser(Context context) throws Exception {
        AndroidKeyStoreStandIn.install();
        Preferences preferences = new Preferences(context);
        String phone = newPhone();
        String session = signIn(context, repository(context, preferences), preferences, phone);
        preferences.setSessionId(session);
        preferences.setPin(PIN);
        return phone;
    }
}
