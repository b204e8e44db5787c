// Stand-in for Answers' SignUpEvent (com.crashlytics.android.answers.SignUpEvent), not the library
// itself: its attributes are sent nowhere.
package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent<SignUpEvent> {

    public SignUpEvent putMethod(String method) {
        return this;
    }

    public SignUpEvent putSuccess(boolean success) {
        return this;
    }
}
