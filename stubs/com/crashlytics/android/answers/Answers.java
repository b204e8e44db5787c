// Stand-in for Answers (com.crashlytics.android.answers.Answers), not the library itself: the analytics
// service is not available here, so events are accepted and sent nowhere.
package com.crashlytics.android.answers;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
    }

    public void logContentView(ContentViewEvent event) {
    }

    public void logSignUp(SignUpEvent event) {
    }

    public void logLogin(LoginEvent event) {
    }

    public void logPurchase(PurchaseEvent event) {
    }
}
