// Stand-in for Answers' PurchaseEvent (com.crashlytics.android.answers.PurchaseEvent), not the library
// itself: its attributes are sent nowhere.
package com.crashlytics.android.answers;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {

    public PurchaseEvent putItemName(String itemName) {
        return this;
    }

    public PurchaseEvent putSuccess(boolean success) {
        return this;
    }
}
