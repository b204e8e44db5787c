/*
 * Holds one row that displays a string and pushes that string into a shared RxJava Subject when
 * the row is clicked. The constructor registers the holder as the row's click listener once.
 * Holders are reused across positions, so a click emits whatever text bindView stored last.
 */
package com.obrilix.obrilix.rest.ui.car_detail.view.list_adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;

import io.reactivex.subjects.Subject;

class ModelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Resources mResources;
    private TextView mTextView;
    private String mText;
    private Subject<String> mSubject;

    ModelViewHolder(@NonNull View itemView, Subject<String> subject) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.car_detail_item_text);
        mResources = itemView.getResources();
        mSubject = subject;
        itemView.setOnClickListener(this);
    }

    void bindView(String text) {
        mText = text;
        mTextView.setText(text);
        // The layout params are rebuilt on every bind, filling both axes. The padding_se dimension
        // sets the left and right margins and padding_tb sets the top and bottom margins.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayoutParams.setMargins(mResources.getDimensionPixelOffset(R.dimen.car_detail_item_padding_se), mResources.getDimensionPixelOffset(R.dimen.car_detail_item_padding_tb), mResources.getDimensionPixelOffset(R.dimen.car_detail_item_padding_se), mResources.getDimensionPixelOffset(R.dimen.car_detail_item_padding_tb));
        mTextView.setLayoutParams(linearLayoutParams);
    }

    @Override
    public void onClick(View view) {
        Logger.log("ModelViewHolder", "onClick: " + mText);
        mSubject.onNext(mText);
    }
}
