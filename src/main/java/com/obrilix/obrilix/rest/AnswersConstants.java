/*
 * Fixed Russian labels for content sections and error categories, shared as compile-time
 * constants. Java inlines static final String values, so callers compiled against an older value
 * keep it until they are rebuilt.
 */
package com.obrilix.obrilix.rest;

public class AnswersConstants {
    public static final String CONTENT_MENU = "Меню";
    public static final String CONTENT_SETTINGS = "Настройки";
    public static final String CONTENT_TITLE = "Контент";
    public static final String CONTENT_PERIOD = "Периоды";
    public static final String CONTENT_BUTTONS = "Кнопки";
    public static final String CONTENT_CAR = "Автомобили";
    public static final String CONTENT_ELEMENTS = "Элементы";
    public static final String CATCH_EXCEPTIONS = "Исключения";
    public static final String REQUEST_EXCEPTION = "Запросы";
    public static final String COMMANDS_EXCEPTION = "Команды";
    public static final String EXCEPTIONS_TITLE = "Ошибки";
}
