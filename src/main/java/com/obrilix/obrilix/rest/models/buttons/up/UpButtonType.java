/*
 * Button kinds keyed by unique numeric ids; getType(int) searches linearly and returns null for an
 * unlisted id, so callers must handle a missing type.
 */
package com.obrilix.obrilix.rest.models.buttons.up;

public enum UpButtonType {
    ARM(19),
    CAR_POSITION(12),
    HEATER(7),
    LOCK(8),
    SERVICE(4),
    SOS(6),
    START_STOP(1),
    STOP(5),
    MICROPHONE(13),
    HISTORY(18),
    MANUAL(17),
    CAR_MAP(3),
    SETTINGS(10),
    TRACKING(2);

    private int mId;

    UpButtonType(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public static UpButtonType getType(int id) {
        for (UpButtonType type : values()) {
            if (id == type.getId()) {
                return type;
            }
        }
        return null;
    }
}
