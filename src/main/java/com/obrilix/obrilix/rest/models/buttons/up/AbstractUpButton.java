/*
 * Holds the state shared by the top-row buttons and turns status changes into colour and
 * background resource ids. It keeps the enabled, PIN and long-press flags from settings and the
 * current status from server state. Subclasses supply the type, images, padding and command
 * strings. When the status leaves INTERMEDIATE, setStatus publishes a CommandResult on the subject
 * given to the constructor. State updates fed through setUpButtonGetState therefore decide whether
 * a pending command completed or failed.
 */
package com.obrilix.obrilix.rest.models.buttons.up;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.ButtonColor;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResultType;
import com.obrilix.obrilix.rest.repositories.device_repository.UpButtonGetSettings;
import com.obrilix.obrilix.rest.repositories.device_repository.UpButtonGetState;

import io.reactivex.subjects.Subject;

public abstract class  AbstractUpButton implements UpButton {
    private UpButtonStatus mStatus;
    private UpButtonStatus mOldStatus;
    private boolean mEnable;
    private boolean mLongPress;
    private boolean mNeedPin;

    /**
     * Receives one CommandResult each time the status moves from INTERMEDIATE to another status;
     * it is supplied by the creator and its subscribers see every emission.
     */
    private Subject<CommandResult> mSubject;

    /**
     * Text attached to the next NOT_COMPLETED result, then reset to null after any result is
     * published; volatile, so a write from another thread is visible to setStatus.
     */
    private volatile String mReason;

    protected AbstractUpButton(Subject<CommandResult> subject) {
        mSubject = subject;
    }

    @Override
    public boolean isEnable() {
        return mEnable;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnable = enabled;
    }

    @Override
    public boolean isNeedPin() {
        return mNeedPin;
    }

    @Override
    public boolean isLongPress() {
        return mLongPress;
    }

    @Override
    public UpButtonStatus getStatus() {
        return mStatus;
    }

    protected UpButtonStatus getOldStatus() {
        return mOldStatus;
    }

    @Override
    public int getColor() {
        if (!isEnable()) {
            return ButtonColor.GRAY.getColor();
        }

        final UpButtonStatus status = getStatus();
        // Before any state has been applied the status is null, and it is drawn like OFF.
        if (status == null) {
            return ButtonColor.GREEN.getColor();
        }

        switch (getStatus()) {
            case ON:
                return ButtonColor.RED.getColor();
            case INTERMEDIATE:
                return ButtonColor.ORANGE.getColor();
            case IN_WORK:
                // IN_WORK is red only for ARM and STOP; every other type shows it green like OFF.
                if (getType() == UpButtonType.ARM || getType() == UpButtonType.STOP) {
                    return ButtonColor.RED.getColor();
                }
                return ButtonColor.GREEN.getColor();
            case OFF:
                return ButtonColor.GREEN.getColor();
        }

        // Not reached for the four status constants; it only gives the method the return the
        // compiler requires.
        return 0;
    }

    @Override
    public int getCommandImageRes() {
        return getImageRes();
    }

    @Override
    public int getCommandText() {
        return R.string.up_button_command_default;
    }

    @Override
    public void setUpButtonGetSettings(UpButtonGetSettings settings) {
        // Settings refresh the three flags but leave the status untouched; state updates also
        // overwrite the enabled flag, so whichever arrives last decides it.
        mEnable = settings.isEnable();
        mNeedPin = settings.isNeedPin();
        mLongPress = settings.isLongPress();
    }

    @Override
    public void setUpButtonGetState(UpButtonGetState state) {
        mEnable = state.isEnable();
        // Unknown state ids become OFF. Routing through setStatus means a server state update is
        // what settles a pending command.
        setStatus(UpButtonStatus.getStatus(state.getStateId()));
    }

    @Override
    public void setStatus(UpButtonStatus status) {
        // Entering INTERMEDIATE remembers the prior status so the outcome can be judged later;
        // repeated INTERMEDIATE updates skip this branch and keep the first saved value.
        if (status == UpButtonStatus.INTERMEDIATE
                && mStatus != UpButtonStatus.INTERMEDIATE) {
            mOldStatus = mStatus;
            mStatus = status;
            return;
        }

        // Leaving INTERMEDIATE settles the command, and returning to the saved status means
        // nothing changed. Example: OFF, INTERMEDIATE, ON publishes COMPLETED, while OFF,
        // INTERMEDIATE, OFF publishes NOT_COMPLETED with the stored reason. If the status was null
        // when INTERMEDIATE arrived, any later status counts as COMPLETED.
        if (mStatus == UpButtonStatus.INTERMEDIATE
                && status != UpButtonStatus.INTERMEDIATE) {
            if (mOldStatus == status) {
                final CommandResult result
                        = new CommandResult(CommandResultType.NOT_COMPLETED, this, getReason());
                mSubject.onNext(result);
                // Cleared after publishing, so a reason is used for one result only.
                setReason(null);
            } else {
                final CommandResult result
                        = new CommandResult(CommandResultType.COMPLETED, this, null);
                mSubject.onNext(result);
                setReason(null);
            }
        }

        // The saved old status is not cleared here, so getOldStatus keeps returning it after the
        // command settles.
        mStatus = status;
    }

    @Override
    public void setOldStatus() {
        // Reverts to the status saved on entering INTERMEDIATE without publishing any result.
        mStatus = mOldStatus;
    }

    @Override
    public int getBackgroundRes(UpButtonSize upButtonSize) {
        // Sort sizes use one background whatever the enabled flag or status.
        switch (upButtonSize) {
            case SORT:
            case SORT_BIG:
            case SORT_SMALL:
                return R.drawable.sort_labels_button_background;
        }

        if (isEnable()) {
            switch (upButtonSize) {
                case BIG:
                    final UpButtonStatus status = getStatus();
                    if (status == null) {
                        return R.drawable.up_button_hexagon_big_green;
                    }

                    switch (status) {
                        case INTERMEDIATE:
                            return R.drawable.up_button_hexagon_big_orange;
                        case ON:
                            return R.drawable.up_button_hexagon_big_red;
                        case OFF:
                            return R.drawable.up_button_hexagon_big_green;
                    }
                    // other statuses fall through to the small hexagon
                case SMALL:
                    return R.drawable.up_button_hexagon_small;
            }
        } else {
            switch (upButtonSize) {
                case BIG:
                    return R.drawable.up_button_hexagon_big_gray;
                case SMALL:
                    return R.drawable.up_button_hexagon_small;
            }
        }

        // Reached for sizes other than the five handled above, such as COMMAND_RESULT.
        return 0;
    }

    @Override
    public String getCommand() { return null; }

    @Override
    public void setReason(String reason) {
        mReason = reason;
    }

    private String getReason() {
        return mReason;
    }
}
