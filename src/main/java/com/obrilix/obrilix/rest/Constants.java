/*
 * App-wide keys and limits: intent extra names, activity request codes, dialog tags, kit names,
 * field lengths, alarm action strings, vibration and paging values, and result codes. Nothing here
 * is computed except the EXTRA_ keys, which are built once when the class is initialised.
 */
package com.obrilix.obrilix.rest;

public class Constants {
    public final static String PERM_PRIVATE = "com.obrilix.obrilix.beta.PRIVATE";
    /**
     * Each EXTRA_ key is this class's fully qualified name plus a suffix, so renaming or moving
     * the class changes every key; the sender and the receiver must both read the key from here.
     */
    public static final String EXTRA_PIN_CODE_MODE = Constants.class.getName() + ".EXTRA_PIN_CODE_MODE";
    public static final String EXTRA_START_ERROR = Constants.class.getName() + ".EXTRA_START_ERROR";
    public static final String EXTRA_USER_ID = Constants.class.getName() + "EXTRA_USER_ID";
    public static final String EXTRA_SHOULD_EDIT_SOS = Constants.class.getName() + ".EXTRA_SHOULD_EDIT_SOS";

    public static final String EXTRA_FROM_PUSH = Constants.class.getName() + ".EXTRA_FROM_PUSH";
    public static final String EXTRA_MESSAGE_TEXT = Constants.class.getName() + ".EXTRA_MESSAGE_TEXT";

    /** Коды запросов **/
    public static final int REQUEST_AUTOSTART = 104;
    /**
     * Request codes 103 to 107 are all distinct, so a result callback can tell which screen
     * answered; a new code must not reuse one of them.
     */
    public static final int REQUEST_CAR_DETAIL = 103;
    public static final int REQUEST_DELEGATE = 105;
    public static final int REQUEST_SETTINGS = 106;
    public static final int REQUEST_WEB_PAGE = 107;

    /** Диалоги **/
    public static final String DIALOG_LOADING = "DIALOG_LOADING";
    public static final String DIALOG_CHOOSE_CAR = "DIALOG_CHOOSE_CAR";
    public static final String DIALOG_EXPLANATION = "DIALOG_EXPLANATION";
    public static final String DIALOG_SERVER_ERROR = "DIALOG_SERVER_ERROR";

    /** Комплекты */
    public static final String COMPLECT_OBRILIX_S = "Obrilix S";
    public static final String COMPLECT_OBRILIX_T = "Obrilix T";
    public static final String COMPLECT_OBRILIX_A = "Obrilix A";
    public static final String COMPLECT_OBRILIX_STAT = "СПРИНГ-СТАТИЧЕСКИЙ";
    public static final String COMPLECT_OBRILIX_DYN = "СПРИНГ-ДИНАМИЧЕСКИЙ";
    public static final String COMPLECT_OBRILIX_A_PLUS = "Obrilix A+";
    public static final String COMPLECT_OBRILIX_S_PLUS = "Obrilix S+";

    /** Длина полей **/
    public static final int IMEI_LENGTH = 15;
    public static final int MASTER_ID_LENGTH = 8;
    public static final int MANAGER_LENGTH = 6;
    public static final int GOSNOMER_LENGTH = 5;
    public static final int MAX_PRICE_LENGTH = 6;
    public static final int SERIAL_NUMBER_LENGTH = 12;

    /** Actions, permission, Extras **/
    public final static int JOB_ID = 42;
    public final static int MAX_COUNTDOWN = 300;
    public final static String APP_VERSION = "1.2.3.180604";
    /**
     * Action strings are fixed literals rather than being derived from the class name, so they
     * stay the same if this class moves.
     */
    public final static String ACTION_ALARM = "com.obrilix.obrilix.beta.ALARM";
    public final static String EXTRA_ALARM_EVENT = Constants.class.getName() + ".EXTRA_ALARM_EVENT";
    public final static String EXTRA_ALARM_PHONE = Constants.class.getName() + ".EXTRA_ALARM_PHONE";
    public final static String EXTRA_ALARM_NOTIFICATION_ID = Constants.class.getName() + ".EXTRA_ALARM_NOTIFICATION_ID";
    public final static String ACTION_SHOW_NOTIFICATION = "com.obrilix.obrilix.beta.SHOW_NOTIFICATION";

    /** Вибро **/
    public final static int PIN_VIBRATION = 500;
    public final static int BUTTON_VIBRATION = 150;

    /** Количество страниц и кнопок на странице **/
    public static final int COUNT_PAGES = 2;
    /**
     * Together these give 2 × 6 = 12 button slots across the pages.
     */
    public static final int COUNT_BUTTONS_ON_PAGE = 6;

    /** Result **/
    public static final int RESULT_OK = 0;
    /**
     * RESULT_OK is 0 here, not the platform's Activity.RESULT_OK of -1, so these codes must not be
     * mixed with Android's result codes.
     */
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_CANCEL = 2;

}
