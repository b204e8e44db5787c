// Stand-in for Answers' CustomEvent (com.crashlytics.android.answers.CustomEvent), not the library
// itself: a named event whose attributes are sent nowhere.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    public CustomEvent(String eventName) {
    }
}
