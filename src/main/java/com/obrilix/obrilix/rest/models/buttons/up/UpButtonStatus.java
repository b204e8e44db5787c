/*
 * Maps numeric state ids from the device to button statuses; getStatus(int) searches linearly and
 * returns OFF for any unlisted id, for example 3.
 */
package com.obrilix.obrilix.rest.models.buttons.up;

public enum UpButtonStatus {
    OFF(0),
    INTERMEDIATE(1),
    ON(2),
    IN_WORK(5);

    private int mStatus;

    UpButtonStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    public static UpButtonStatus getStatus(int status) {
        for (UpButtonStatus upButtonStatus : values()) {
            if (upButtonStatus.getStatus() == status) {
                return upButtonStatus;
            }
        }
        return OFF;
    }
}
