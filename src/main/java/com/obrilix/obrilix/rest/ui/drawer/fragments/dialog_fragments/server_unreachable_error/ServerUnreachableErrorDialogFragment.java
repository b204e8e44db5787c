/*
 * Shows a non-cancelable alert dialog built from the server-unreachable layout, then stretches the
 * dialog window and its content view to the full display size on the view's layout passes. A flag
 * stops the resizing once a positive size has been applied. A null or missing-resource failure
 * during resizing is printed, and the next layout pass tries again. Instances come from
 * newInstance, which attaches an empty argument bundle.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.server_unreachable_error;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.obrilix.obrilix.R;

public class ServerUnreachableErrorDialogFragment extends DialogFragment {

    public static ServerUnreachableErrorDialogFragment newInstance() {
        Bundle args = new Bundle();
        ServerUnreachableErrorDialogFragment fragment = new ServerUnreachableErrorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean mIsDialogParamsSet = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_server_unreachable, null);

        // Global layout events fire many times; the flag makes every pass after the first
        // successful resize return at once.
        RxView.globalLayouts(view).subscribe(o -> {
            if (mIsDialogParamsSet) return;
            try {
                @SuppressWarnings("ConstantConditions")
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;

                // The window and the inflated view both take the display's width and height, so
                // the error view covers the whole screen.
                getDialog().getWindow().setLayout(width, height);
                view.setLayoutParams(new FrameLayout.LayoutParams(
                        new ViewGroup.MarginLayoutParams(width, height)));

                // A zero or negative width or height leaves the flag clear, so a later layout pass
                // repeats the resize.
                if (!(width <= 0 || height <= 0))
                    mIsDialogParamsSet = true;

            } catch (Resources.NotFoundException | NullPointerException e) {
                e.printStackTrace();
            }
        });

        // With this off, a back press or a tap outside cannot dismiss the dialog.
        setCancelable(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MainError);

        builder.setView(view);

        return builder.create();
    }
}
