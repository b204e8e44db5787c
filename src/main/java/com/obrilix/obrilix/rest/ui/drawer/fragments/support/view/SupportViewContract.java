/*
 * Declares what the support screen's view must offer beyond the shared ViewContract and Shower
 * behaviour: scheduling and cancelling a background job, showing progress and errors, filling or
 * appending to the message list, setting the input text and badge count, and enabling or disabling
 * input.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.view;

import android.app.job.JobInfo;
import android.content.ComponentName;

import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

import java.util.List;

public interface SupportViewContract extends ViewContract, Shower {

    void scheduleJob(JobInfo myJobInfo);
    void cancelJob();
    void startLoadingMessages();
    void stopLoadingMessages();
    void startActionDial();
    void setEditText(String message);
    void notifyAdapter();
    void setMessages(List<SupportMessage> mMessages);
    void addMessage(SupportMessage message);
    void showRecyclerView();
    void showError();
    void hideError();
    void setBadgeCount(int count);
    void setEnabledInputMethod(boolean enabled);
    ComponentName getJobComponentName();
}
