/*
 * Asks which payment options are available. On code 200 it reads the activation, telematics and
 * installment sections of the response data into one PaymentObject. Each section contributes a
 * text description and a state that Type.getType derives from its integer color, and an absent
 * section yields a null description and NOT_VISIBLE. Other codes return the server message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter.PaymentObject;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter.PaymentObject.Type;

public class GetPaymentAvailableSpecification extends AbstractRestSpecification {

    @Override
    public RequestType getRequestType() {
        return RequestType.PAYMENT_GET_AVAILABLE;
    }

    @Override
    public String getJson() {
        // Unlike its siblings, this returns null instead of the base object from getJsonObject, so
        // whatever reads getJson must cope with a null body.
        return null;
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        Pair<Boolean, Object> pair;
        if (restResponse.getCode() == 200) {
            String installmentDescription;
            Type installmentState;
            String telematicsDescription;
            Type activationState;
            String activationDescription;
            Type telematicsState;
            JsonObject jsonObject = restResponse.getData();
            // A section that is present must hold both text and color: if either is missing, get
            // returns null and the getAs call that follows throws.
            if (jsonObject.has("activation")) {
                JsonObject jsonObjectActivation = jsonObject.get("activation").getAsJsonObject();
                activationDescription = jsonObjectActivation.get("text").getAsString();
                activationState = Type.getType(jsonObjectActivation.get("color").getAsInt());
            } else {
                activationDescription = null;
                activationState = Type.NOT_VISIBLE;
            }
            if (jsonObject.has("telematics")) {
                JsonObject jsonObjectTelematics = jsonObject.get("telematics").getAsJsonObject();
                telematicsDescription = jsonObjectTelematics.get("text").getAsString();
                telematicsState = Type.getType(jsonObjectTelematics.get("color").getAsInt());
            } else {
                telematicsDescription = null;
                telematicsState = Type.NOT_VISIBLE;
            }
            if (jsonObject.has("installment")) {
                JsonObject jsonObjectInstallment = jsonObject.get("installment").getAsJsonObject();
                installmentDescription = jsonObjectInstallment.get("text").getAsString();
                installmentState = Type.getType(jsonObjectInstallment.get("color").getAsInt());
            } else {
                installmentDescription = null;
                installmentState = Type.NOT_VISIBLE;
            }
            // The arguments pair each description with its state in the order activation,
            // telematics, installment; the locals above are declared in a different order, so
            // match them by name when editing.
            PaymentObject paymentObject = new PaymentObject(activationDescription, activationState, telematicsDescription, telematicsState, installmentDescription, installmentState);
            pair = new Pair<>(true, paymentObject);
        } else {
            pair = new Pair<>(false, restResponse.getMessage());
        }
        return pair;
    }
}
