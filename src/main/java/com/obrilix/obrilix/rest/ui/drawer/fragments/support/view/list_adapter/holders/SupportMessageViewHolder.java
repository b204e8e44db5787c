/*
 * Draws one chat bubble from the message's types and delivery state: it places the bubble
 * horizontally, picks its background, fills the text and time, and anchors both texts to one side.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.models.support_messages.room.SupportMessageType;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SupportMessageViewHolder extends SupportViewHolder<SupportMessage> {

    @BindView(R.id.message_layout)
    ConstraintLayout mMessageLayout;

    @BindView(R.id.message_text)
    TextView mTextViewMessage;

    @BindView(R.id.message_time)
    TextView mTextViewTime;

    @BindView(R.id.support_message)
    ConstraintLayout mLayout;

    private Resources mResources;
    /**
     * Sets the upper bound on the message text width, fixed per holder by the factory.
     */
    private int mMaxWidth;

    public SupportMessageViewHolder(View itemView, Resources resources, int maxWidth) {
        super(itemView);
        mResources = resources;
        mMaxWidth = maxWidth;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SupportMessage message) {
        // The horizontal bias of the bubble inside the outer layout comes from the message type,
        // so the type decides where along the row the bubble sits.
        ConstraintSet set = new ConstraintSet();
        set.clone(mLayout);
        set.setHorizontalBias(R.id.message_layout, message.getMessageType().getBias());
        set.applyTo(mLayout);
        int background;
        // System messages take their background from getType; all others take it from
        // getMessageType.
        if (message.getType() == SupportMessageType.SYSTEM) {
            background = message.getType().getBackground();
        } else {
            background = message.getMessageType().getBackground();
        }
        mMessageLayout.setBackgroundResource(background);

        mTextViewMessage.setMaxWidth(mMaxWidth);
        // The numeric HTML entity for an apostrophe is turned back into the character before
        // display.
        mTextViewMessage.setText(message.getText().replace("&#039;", "'"));

        // Both branches set the colour and the time text, so a recycled holder never keeps the
        // state of the message it showed before.
        if (!message.isDelivered()) {
            mTextViewMessage.setTextColor(mResources.getColor(R.color.autostart_text_edge));
            mTextViewTime.setText("...");
        } else {
            mTextViewMessage.setTextColor(mResources.getColor(R.color.dialog_text));
            SimpleDateFormat format2 = new SimpleDateFormat("HH:mm", Locale.getDefault());
            mTextViewTime.setText(format2.format(message.getDate()));
        }

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mMessageLayout);
        // Both horizontal anchors are cleared first because a recycled holder may still carry the
        // anchor from the other side. Then the message text is tied to the parent on the chosen
        // side, and the time to the same side of the text.
        constraintSet.clear(mTextViewMessage.getId(), ConstraintSet.RIGHT);
        constraintSet.clear(mTextViewMessage.getId(), ConstraintSet.LEFT);
        constraintSet.clear(mTextViewTime.getId(), ConstraintSet.RIGHT);
        constraintSet.clear(mTextViewTime.getId(), ConstraintSet.LEFT);
        int side = message.getMessageType().getSide();
        constraintSet.connect(mTextViewMessage.getId(), side, ConstraintSet.PARENT_ID, side);
        constraintSet.connect(mTextViewTime.getId(), side, mTextViewMessage.getId(), side);
        constraintSet.applyTo(mMessageLayout);

    }
}
