// Stand-in for Answers' ContentViewEvent (com.crashlytics.android.answers.ContentViewEvent), not the
// library itself: its attributes are sent nowhere.
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
}
