package com.obrilix.obrilix.rest.models.buttons.down;

/**
 * Variants of types of menu items.
 */

public enum DownButtonType {
    /**
     * The IDs do not follow declaration order, so types must be matched through getId(), never
     * through ordinal().
     */
    BATTERY(201),
    BUILT_IN_BATTERY(202),
    INSIDE_TEMPERATURE(204),
    PAYMENT(209),
    SERVICE(208),
    SIGNAL_GPS(206),
    SIGNAL_GSM(205),
    GASOLINE(207),
    ODOMETER(211),
    FREE_PUSH(210),
    LABEL(212);

    private int mId;

    /**
     * Constructor
     * @param id Down Button ID
     */
    DownButtonType(final int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    /**
     * Determine type of down button by ID
     * @param id Down button ID
     * @return DownButtonType
     */
    public static DownButtonType getType(final int id) {
        // Linear search; an ID with no matching type returns null.
        for (DownButtonType downButtonType : DownButtonType.values()) {
            if (id == downButtonType.getId()) {
                return downButtonType;
            }
        }
        return null;
    }
}
