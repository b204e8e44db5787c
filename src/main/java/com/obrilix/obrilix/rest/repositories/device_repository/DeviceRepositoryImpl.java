/*
 * Turns raw REST responses for settings, state, car position and support messages into app models,
 * each exposed as an RxJava Observable mapped from a RestRepository call. Settings responses
 * become up and down buttons through the two button factories. State responses push per-button
 * state into those factories, read the down buttons back, and store test and service status in
 * Configs. The up-button list and the full up-button catalogue reach Configs only when
 * getUpButtons maps a settings response.
 */
package com.obrilix.obrilix.rest.repositories.device_repository;

import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.factories.DownButtonFactory;
import com.obrilix.obrilix.rest.factories.UpButtonFactory;
import com.obrilix.obrilix.rest.models.buttons.down.DownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.location.CarPosition;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessageDeserializer;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.configs.TestStatus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DeviceRepositoryImpl implements DeviceRepository {

    /**
     * Source of raw responses; every method maps one or more of its Observables.
     */
    private RestRepository mRepository;
    /**
     * Builds up buttons from settings entries or types, and takes the per-button state that
     * getState writes.
     */
    private UpButtonFactory mUpButtonFactory;
    /**
     * Builds down buttons and takes per-button state; getState writes state in and then fetches
     * buttons back by type.
     */
    private DownButtonFactory mDownButtonFactory;
    /**
     * Shared config that getUpButtons and getState write into.
     */
    private Configs mConfigs;

    public DeviceRepositoryImpl(RestRepository repository, UpButtonFactory upButtonFactory,
                                DownButtonFactory downButtonFactory, Configs configs) {
        mRepository = repository;
        mUpButtonFactory = upButtonFactory;
        mDownButtonFactory = downButtonFactory;
        mConfigs = configs;
    }

    @Override
    public Observable<List<DownButton>> getDownButtons() {
        // Maps the buttons.bottom list of the settings response to DownButtons through the
        // factory, in server order.
        return mRepository.getSettings()
                .map(restResponse -> {
                    List<DownButton> downButtons = new ArrayList<>();
                    // A -1 code yields an empty list without parsing; any other code is parsed as
                    // if data.buttons exists.
                    if (restResponse.getCode() == -1) return downButtons;

                    JsonObject jsonObjectData = restResponse.getData();
                    JsonObject jsonObjectButtons = jsonObjectData.get("buttons").getAsJsonObject();

                    // Gson takes only the "bottom" key from the buttons object and ignores the
                    // others.
                    List<DownButtonGetSettings> downButtonsButtonsGetSettings = new Gson()
                            .fromJson(jsonObjectButtons, BottomButtonsGetSettings.class)
                            .getDownButtonsGetSettings();

                    for (DownButtonGetSettings downButtonGetSettings : downButtonsButtonsGetSettings) {
                        downButtons.add(mDownButtonFactory.getDownButton(downButtonGetSettings));
                    }

                    return downButtons;
                });
    }

    @Override
    public Observable<List<UpButton>> getUpButtons() {
        // Same settings call, read for buttons.main; it also stores the mapped list and every
        // button under data.all_buttons in Configs.
        return mRepository.getSettings()
                    .map(restResponse -> {
                        List<UpButton> upButtons = new ArrayList<>();
                        // A -1 code returns an empty list and leaves Configs untouched.
                        if (restResponse.getCode() == -1) return upButtons;

                        JsonObject jsonObjectData = restResponse.getData();
                        JsonObject jsonObjectButtons = jsonObjectData.get("buttons").getAsJsonObject();

                        List<UpButtonGetSettings> upButtonsGetSettings = new Gson()
                                .fromJson(jsonObjectButtons, MainButtonsGetSettings.class)
                                .getButtonsGetSettings();

                        for (UpButtonGetSettings upButtonGetSettings : upButtonsGetSettings) {
                            upButtons.add(mUpButtonFactory.getUpButton(upButtonGetSettings));
                        }

                        // Stored before all_buttons is read, so a failure while parsing
                        // all_buttons still leaves this list in Configs.
                        mConfigs.setUpButtons(upButtons);

                        //Fetching all up buttons from api
                        List<UpButton> allUpButtons = new ArrayList<>();
                        JsonArray allUpButtonsJsonArray = restResponse.getData()
                                .get("all_buttons").getAsJsonArray();
                        for (int i = 0; i < allUpButtonsJsonArray.size(); i++) {
                            // Only each entry's id is used, and the factory builds the button from
                            // its type; for example, entry {"id":3} becomes
                            // getUpButton(UpButtonType.getType(3)).
                            int id = allUpButtonsJsonArray.get(i).getAsJsonObject().get("id").getAsInt();
                            UpButtonType type = UpButtonType.getType(id);
                            allUpButtons.add(mUpButtonFactory.getUpButton(type));
                        }
                        mConfigs.setAllButtons(allUpButtons);

                        return upButtons;
                    });
    }

    /**
     *
     * @return: Pair<code, List<DownButton> buttons>
     */
    @Override
    public Observable<Pair<Integer, List<DownButton>>> getState() {
        // Maps the state response by code: 200 parses buttons and statuses, 204 gives (204, null),
        // and any other code gives (-1, null).
        return mRepository.getState()
                .map(restResponse -> {
                    Log.d("TESSSSSSS", "getState " + restResponse.getCode());
                    switch (restResponse.getCode()) {
                        case 200:
                            JsonObject jsonObjectData = restResponse.getData();
                            JsonObject jsonObjectButtons = jsonObjectData.get("buttons").getAsJsonObject();

                            Gson gson = new Gson();
                            List<UpButtonGetState> upButtonsGetState = gson
                                    .fromJson(jsonObjectButtons, MainButtonsGetState.class)
                                    .getButtonsGetState();

                            // Up-button state only goes into the factory; no up buttons are
                            // returned from this call.
                            for (UpButtonGetState upButtonGetState : upButtonsGetState) {
                                mUpButtonFactory.setUpButton(upButtonGetState);
                            }

                            // The same buttons object is decoded a second time, this time for its
                            // "bottom" key.
                            List<DownButtonGetState> downButtonsGetState = gson
                                    .fromJson(jsonObjectButtons, BottomButtonsGetState.class)
                                    .getDownButtonsGetState();

                            List<DownButton> downButtons = new ArrayList<>();
                            for (DownButtonGetState downButtonGetState : downButtonsGetState) {
                                // State goes into the factory before the lookup by type, and the
                                // list holds whatever the factory returns for that type
                                // afterwards.
                                mDownButtonFactory.setDownButton(downButtonGetState);
                                DownButton downButton = mDownButtonFactory
                                        .getDownButton(DownButtonType.getType(downButtonGetState.getId()));
                                downButtons.add(downButton);
                            }

                            // test_status arrives either as an object, which is decoded into
                            // TestStatus, or as a bare number, which is stored via setStat on a
                            // new TestStatus; for example, 2 gives a TestStatus whose stat is 2.
                            JsonElement jsonElement = restResponse.getData().get("test_status");
                            TestStatus testStatus;
                            if (jsonElement.isJsonObject()) {
                                testStatus = gson.fromJson(jsonElement, TestStatus.class);
                            } else {
                                testStatus = new TestStatus();
                                testStatus.setStat(jsonElement.getAsInt());
                            }

                            mConfigs.setTestStatus(testStatus);

                            // Only the "service" flag of all_statuses is kept.
                            JsonObject allStatuses = restResponse.getData().get("all_statuses")
                                    .getAsJsonObject();
                            mConfigs.setServiceStatus(allStatuses.get("service").getAsBoolean());

                            return new Pair<>(200, downButtons);
                        case 204:
                            // The code is reset to 0 on the response object itself, while the
                            // emitted Pair still carries 204.
                            restResponse.setCode(0);
                            return new Pair<>(204, null);
                        default:
                            // Every other code, including -1, ends as -1 with no buttons.
                            return new Pair<>(-1, null);
                    }
                });
    }

    @Override
    public Observable<Pair<Boolean, ?>> getCarPosition() {
        // On 200 the data object becomes a CarPosition; -1 gives (false, null); any other code
        // gives (false, server message), so the type of the second element depends on the outcome.
        return mRepository.getCarPosition()
                .map(restResponse -> {
                    if (restResponse.getCode() == 200) {
                        CarPosition carPosition = new Gson().fromJson(restResponse.getData(), CarPosition.class);
                        return new Pair<>(true, carPosition);
                    } else if (restResponse.getCode() == -1) {
                        return new Pair<>(false, null);
                    } else {
                        return new Pair<>(false, restResponse.getMessage());
                    }
                });
    }

    @Override
    public Observable<Pair<Boolean, List<SupportMessage>>> getSupportMessages() {
        // Merges two sources into one stream and emits each pair as either source produces it:
        // messages from a separate state call, and whatever the new-messages call emits.
        return Observable.merge(
                //Fetch messages from GET_STATE response
                mRepository.getState()
                        .map(restResponse -> {
                            // -1 and any code other than 200 both emit (false, null); only 200
                            // carries messages, read from data.messages.
                            if (restResponse.getCode() == -1)
                                return new Pair<>(false, null);

                            if (restResponse.getCode() == 200) {
                                // Registering the deserializer makes each array element decode
                                // through SupportMessageDeserializer.
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapter(SupportMessage.class,
                                                new SupportMessageDeserializer())
                                        .create();


                                JsonObject jsonObject = restResponse.getData();
                                JsonArray jsonArray = jsonObject.get("messages").getAsJsonArray();
                                List<SupportMessage> messages = new ArrayList<>();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    messages.add(gson.fromJson(jsonArray.get(i), SupportMessage.class));
                                }

                                return new Pair<>(true, messages);
                            }

                            return new Pair<>(false, null);
                        }),

                //Fetch message from NEW MESSAGES service
                mRepository.getNewMessages()
        );
    }

}
