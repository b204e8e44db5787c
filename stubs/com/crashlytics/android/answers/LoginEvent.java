// Stand-in for Answers' LoginEvent (com.crashlytics.android.answers.LoginEvent), not the library
// itself: its attributes are sent nowhere.
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {

    public LoginEvent putMethod(String method) {
        return this;
    }

    public LoginEvent putSuccess(boolean success) {
        return this;
    }
}
