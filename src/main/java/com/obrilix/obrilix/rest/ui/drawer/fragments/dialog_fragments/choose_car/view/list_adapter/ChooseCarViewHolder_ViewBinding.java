/*
 * Connects ChooseCarViewHolder's @BindView fields to views in the row layout and wires the model
 * text's click to onItem. The constructor looks up each required id and fails if a view is missing
 * or of the wrong type. unbind nulls every field and removes the click listener, and it may run
 * only once per binding.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class ChooseCarViewHolder_ViewBinding implements Unbinder {
    private ChooseCarViewHolder target;

    private View modelView;

    public ChooseCarViewHolder_ViewBinding(final ChooseCarViewHolder target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.list_item_choose_car_text_view_model, "field 'mTextViewModel' and method 'onItem'");
        target.mTextViewModel = Utils.castView(view, R.id.list_item_choose_car_text_view_model, "field 'mTextViewModel'", TextView.class);
        // Kept so unbind can remove the click listener from this view.
        modelView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables
        // itself, so a rapid double tap reaches onItem once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItem(p0);
            }
        });
        target.mTextViewUsers = Utils.findRequiredViewAsType(source, R.id.list_item_choose_car_text_view_users, "field 'mTextViewUsers'", TextView.class);
        target.mUsersContainer = Utils.findRequiredViewAsType(source, R.id.list_item_choose_car_users_container, "field 'mUsersContainer'", LinearLayout.class);
        target.mLayoutUsers = Utils.findRequiredView(source, R.id.list_item_choose_car_layout_users, "field 'mLayoutUsers'");
        target.mSeparator = Utils.findRequiredView(source, R.id.list_item_choose_car_separator, "field 'mSeparator'");
        target.mView = Utils.findRequiredView(source, R.id.list_item_choose_car_user_head, "field 'mView'");
    }

    @Override
    public void unbind() {
        ChooseCarViewHolder target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewModel = null;
        target.mTextViewUsers = null;
        target.mUsersContainer = null;
        target.mLayoutUsers = null;
        target.mSeparator = null;
        target.mView = null;

        modelView.setOnClickListener(null);
        modelView = null;
    }
}
