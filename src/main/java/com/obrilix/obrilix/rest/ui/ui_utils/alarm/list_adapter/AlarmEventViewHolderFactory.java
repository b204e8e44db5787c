/*
 * Creates each AlarmEventViewHolder with the click subject from the injected AlarmSubject and the
 * shared Configs, so the adapter needs only a view to build a holder.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter;

import android.view.View;

import com.obrilix.obrilix.rest.ui.ui_utils.alarm.AlarmSubject;
import com.obrilix.obrilix.rest.utils.configs.Configs;

import javax.inject.Inject;

public class AlarmEventViewHolderFactory {

    private AlarmSubject mSubjectPhone;

    private Configs mConfigs;

    @Inject
    AlarmEventViewHolderFactory(AlarmSubject subjectPhone, Configs configs) {
        mSubjectPhone = subjectPhone;
        mConfigs = configs;
    }

    public AlarmEventViewHolder createViewHolder(View itemView) {
        // getSubject is called again for each holder created.
        return new AlarmEventViewHolder(itemView, mSubjectPhone.getSubject(), mConfigs);
    }

}
