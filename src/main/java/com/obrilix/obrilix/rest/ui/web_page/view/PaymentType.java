/*
 * Payment kinds, each with a numeric code that the URL query is built from, a toolbar title string
 * resource and an info string resource.
 */
package com.obrilix.obrilix.rest.ui.web_page.view;

import com.obrilix.obrilix.R;

public enum PaymentType {
    NONE(0,0, -1),
    ACTIVATION(1, R.string.payment_activate, R.string.payment_activation_info),
    TELEMATICS(2, R.string.payment_telematics, R.string.payment_telematics_info),
    INSTALLMENT(3, R.string.payment_installment, R.string.payment_installment_info),
    POWER_SUPPORT(4,0, -1),
    WALLET(5,0, -1);

    private int mCode;
    private int mToolbarTitle;
    private int mInfo;

    PaymentType(int code, int title, int info){
        mCode = code;
        mToolbarTitle = title;
        mInfo = info;
    }

    public int getCode() {
        return mCode;
    }

    public int getToolbarTitle() {
        return mToolbarTitle;
    }

    public int getInfo() {
        return mInfo;
    }

    /**
     * Linear search over values(); an unmatched code falls back to NONE instead of null, e.g.
     * getType(2) gives TELEMATICS and getType(9) gives NONE.
     */
    public static PaymentType getType(int code) {
        for (PaymentType type: values()) {
            if (type.getCode() == code) return type;
        }
        return NONE;
    }
}
