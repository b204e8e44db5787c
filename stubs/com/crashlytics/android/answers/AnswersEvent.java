// Stand-in for Answers' event base class (com.crashlytics.android.answers.AnswersEvent), not the
// library itself: attributes are accepted and kept nowhere; each put returns the event for chaining.
package com.crashlytics.android.answers;

public abstract class AnswersEvent<T extends AnswersEvent> {

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        return (T) this;
    }
}
