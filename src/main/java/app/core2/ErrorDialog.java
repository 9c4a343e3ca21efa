/*
 * Builds an InfoPopup for a MobileErrorCode by picking the popup type, title, description, button
 * and optional action from the code's enum ordinal, then applies the builder. Several codes share
 * one layout. Codes without a case throw ActivityException, so the constructor either fully
 * configures the popup or fails.
 */
package app.core2;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.mobile.frejaeid.R;

public class ErrorDialog extends InfoPopup {

    private BaseActivity activity;

    /**
     * Keeps the built-in action for the code, since both optional arguments are null.
     */
    public ErrorDialog(final BaseActivity activity, MobileErrorCode errorCode) {
        this(activity, errorCode, null, null);
    }

    public ErrorDialog(final BaseActivity activity, MobileErrorCode errorCode, ActionCallback action, CancelListener cancelListener) {
        this.activity = activity;
        Builder builder;
        // Matching on ordinal ties each case to the enum's declaration order; inserting or
        // reordering constants changes which popup a code gets. For example, ordinals 9 and 12
        // both give the authentication-failed warning.
        switch (errorCode.ordinal()) {
            case 9:
            case 12:
                builder = new Builder(PopupType.WARNING);
                builder.setTitle(R.string.popup_authenticationFailedError_title);
                builder.setDescription(R.string.popup_authenticationFailedError_description);
                builder.setButton(R.string.btn_ok);
                // -1 is Activity.RESULT_OK, so this action reports success to the activity's
                // caller.
                builder.setAction(() -> activity.setResult(-1));
                break;
            case 11:
                builder = new Builder(PopupType.ERROR);
                builder.setTitle(R.string.popup_tockenLockedError_title);
                builder.setDescription(R.string.popup_tockenLockedError_description);
                builder.setButton(R.string.btn_ok);
                builder.setAction(() -> activity.setResult(-1));
                break;
            case 10:
                builder = new Builder(PopupType.WARNING);
                builder.setTitle(R.string.popup_transactionExpiredError_title);
                builder.setDescription(R.string.popup_transactionExpiredError_description);
                builder.setButton(R.string.btn_ok);
                break;
            case 13:
                builder = new Builder(PopupType.WARNING);
                builder.setTitle(R.string.popup_transactionIsAlreadyBound_title);
                builder.setDescription(R.string.popup_transactionIsAlreadyBound_description);
                builder.setButton(R.string.btn_ok);
                break;
            case 14:
                builder = new Builder(PopupType.WARNING);
                builder.setTitle(R.string.popup_transactionIsRejected_title);
                builder.setDescription(R.string.popup_transactionIsRejected_description);
                builder.setButton(R.string.btn_ok);
                break;
            case 15:
                builder = new Builder(PopupType.WARNING);
                builder.setTitle(R.string.popup_customIdentifierNotSet_title);
                builder.setDescription(R.string.popup_customIdentifierNotSet_description);
                builder.setButton(R.string.btn_ok);
                break;
            case 17:
                builder = new Builder(PopupType.WARNING);
                builder.setTitle(R.string.popup_organisationEidNotSet_title);
                builder.setDescription(R.string.popup_organisationEidNotSet_description);
                builder.setButton(R.string.btn_ok);
                break;
            case 18:
            case 19:
            case 20:
                builder = new Builder(PopupType.ERROR);
                builder.setTitle(R.string.temporaryDevice_scanError_title);
                builder.setDescription(R.string.temporaryDevice_scanError_description);
                builder.setButton(R.string.btn_ok);
                break;
            case 16:
                builder = new Builder(PopupType.ERROR);
                builder.setTitle(R.string.popup_deviceRemoveInProgressError_title);
                builder.setDescription(R.string.popup_deviceRemoveInProgressError_description);
                builder.setButton(R.string.btn_ok);
                break;
            case 21:
                builder = new Builder(PopupType.WARNING);
                builder.setTitle(R.string.popup_iaRelyingPartyNotEnabled_title);
                builder.setDescription(R.string.popup_iaRelyingPartyNotEnabled_description);
                builder.setButton(R.string.popup_iaRelyingPartyNotEnabled_btn);
                builder.setLink(R.string.popup_iaRelyingPartyNotEnabled_link);
                // The only case with a link. Its action opens the activity's default URL instead
                // of setting a result.
                builder.setAction(() -> activity.openDefaultUrl());
                break;
            default:
                // Unlisted codes, such as ordinals 0 to 8, stop construction here instead of
                // showing a generic popup.
                throw new ActivityException(errorCode);
        }

        // The code shown comes from getCode, not from the ordinal used above.
        builder.setErrorCode(errorCode.getCode());
        // A caller-supplied action is set after the switch, so it replaces any built-in action
        // such as the setResult lambdas.
        if (action != null) {
            builder.setAction(action);
        }

        applyBuilder(builder);
    }
}
