/*
 * Feeds the support chat RecyclerView from one mixed list that holds SupportMessage objects and
 * Date objects acting as day headers. Messages are always inserted at index 0. A header is
 * inserted just behind a new message whose day differs from the message currently at index 0, so
 * each header sits at the higher-index end of its day's run. getItemViewType tells the two kinds
 * apart by class, onCreateViewHolder inflates the matching layout and asks the factory for a
 * holder, and onBindViewHolder hands the item to that holder.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders.SupportDateViewHolder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders.SupportItemType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders.SupportMessageViewHolder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders.SupportViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class SupportMessagesAdapter extends RecyclerView.Adapter<SupportViewHolder> {

    private final static String TAG = SupportMessagesAdapter.class.getSimpleName();

    private LayoutInflater mInflater;
    private SupportViewHolderFactory mFactory;
    /**
     * Once the list is non-empty, index 0 always holds a SupportMessage, which the cast in
     * addMessage relies on. Copy-on-write lists copy their array on each change, so readers
     * iterate a snapshot.
     */
    private List<Object> mList;
    /**
     * Holds one Date per distinct day, newest first, taken from the first message added for that
     * day.
     */
    private List<Date> mListDates;

    public SupportMessagesAdapter(LayoutInflater inflater, SupportViewHolderFactory factory) {
        mInflater = inflater;
        mFactory = factory;
        mList = new CopyOnWriteArrayList<>();
        mListDates = new CopyOnWriteArrayList<>();
    }

    public void setMessages(List<SupportMessage> messages) {
        mList.clear();
        mListDates.clear();
        // Both lists were already cleared, so an empty input leaves the adapter empty.
        if (messages.isEmpty()) return;
        for (SupportMessage message: messages) {
            addMessage(message);
        }
    }

    public void addMessage(SupportMessage message) {
        Logger.log(TAG, "addMessage() called with: message = [" + message.getText() + "]");
        // Duplicates are found with the message's equals, so a message already in the list is
        // ignored.
        if (mList.contains(message)) return;
        Logger.log(TAG, "addMessage: not contains");
        if (mList.isEmpty()) {
            Logger.log(TAG, "addMessage: list is empty");
            Date date = message.getDate();
            mListDates.add(0, date);
            mList.add(0, date);
            mList.add(0, message);
        } else {
            // Example: the list [m2, m1, A] has m2 on day A. Adding m3 on day B gives [m3, B, m2,
            // m1, A], and a later m4 on day B gives [m4, m3, B, m2, m1, A].
            Date date = ((SupportMessage)mList.get(0)).getDate();
            if (!compareDate(date, message.getDate())) {
                Logger.log(TAG, "addMessage: new date");
                date = message.getDate();
                mListDates.add(0, date);
                mList.add(0, date);
                mList.add(0, message);
            } else {
                Logger.log(TAG, "addMessage: add");
                mList.add(0, message);
            }
        }
    }

    public boolean compareDate(Date date1, Date date2) {
        // Two dates match when their day, month and year, formatted in the default locale and time
        // zone, are equal, so the time of day is ignored.
        SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        return format.format(date1).equals(format.format(date2));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public SupportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SupportItemType type = SupportItemType.getItem(viewType);
        View v;
        if (type == SupportItemType.DATE) {
            v = mInflater.inflate(R.layout.support_date_item, parent, false);
        } else {
            v = mInflater.inflate(R.layout.support_message, parent, false);
        }
        return mFactory.createViewHolder(type, v);
    }

    @Override
    public void onBindViewHolder(SupportViewHolder holder, int position) {
        // Positions beyond the list are skipped, and a holder whose kind does not match the item
        // is left as it was.
        if (position < mList.size()) {
            Object item = mList.get(position);
            if (item instanceof Date && holder instanceof SupportDateViewHolder) {
                ((SupportDateViewHolder)holder).bind((Date) item);
            } else if (item instanceof SupportMessage && holder instanceof SupportMessageViewHolder) {
                ((SupportMessageViewHolder)holder).bind((SupportMessage)item);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mList.get(position) instanceof Date) {
            return SupportItemType.DATE.getType();
        } else {
            return SupportItemType.MESSAGE.getType();
        }
    }

    public List<Date> getListDates() {
        return mListDates;
    }

    public List<Object> getList() {
        return mList;
    }
}
