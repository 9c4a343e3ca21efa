/*
 * Builds a warning InfoPopup for NFC error codes, choosing texts by the code's enum ordinal and
 * throwing ActivityException for any other code. Ordinals 45 and 47 also log an analytics event.
 * For ordinal 45, unless the caller passes its own action callback, the button calls
 * startEntryScreen, which picks a data-entry screen from the document flow type.
 */
package app.core2;

import android.content.Intent;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.BoldTextBuilder;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

public class ErrorPopup extends InfoPopup {
    private BaseActivity host;
    private DocumentType flowType;
    /**
     * Resolved once per popup from the application singleton and used only by startEntryScreen.
     */
    private IntentFactory navigator = FeidApplication.getInstance().getIntentFactory();

    public ErrorPopup(BaseActivity host, ErrorCode code, DocumentType flowType,
            InfoPopup.ActionCallback actionCallback, InfoPopup.CancelListener cancelListener) {
        CharSequence desc;

        this.host = host;
        this.flowType = flowType;

        InfoPopup.Builder builder;

        // Only the NFC error codes (by ordinal) have a popup here; any other code throws.
        switch (code.ordinal()) {
            case 45:
                FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.NFC_INFO_ERROR_SOMETHING_WENT_WRONG);
                builder = new InfoPopup.Builder(PopupType.WARNING);
                builder.setTitle(host.getString(R.string.nfc_popup_dataMismatch_title));
                builder.setDescription(host.getString(R.string.nfc_popup_dataMismatch_description));
                builder.setButtonText(host.getString(R.string.nfc_popup_connectionInterrupted_btn));
                // This is the only case that sets a default action. A non-null actionCallback
                // passed to the constructor replaces it after the switch.
                builder.setActionCallback(this::startEntryScreen);
                break;
            case 44:
            // Ordinals 44 and 46 share the no-signal texts and set no action of their own.
            case 46:
                builder = new InfoPopup.Builder(PopupType.WARNING);
                builder.setTitle(host.getString(R.string.nfc_popup_noSignal_title));
                desc = host.getString(R.string.nfc_popup_noSignal_description);
                builder.setDescription(desc);
                builder.setButtonText(host.getString(R.string.nfc_popup_connectionInterrupted_btn));
                break;
            case 47:
                FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.NFC_INFO_ERROR_CONNECTION_INTERRUPTED);
                desc = host.getString(R.string.nfc_popup_connectionInterrupted_description);
                // The description is rebuilt through BoldTextBuilder, with a separate bold
                // resource passed to boldFirst.
                desc = new BoldTextBuilder(new BoldTextBuilder.Builder((String) desc)
                        .boldFirst(host.getString(R.string.nfc_popup_connectionInterrupted_description_bold)))
                        .getText();
                builder = new InfoPopup.Builder(PopupType.WARNING);
                builder.setTitle(host.getString(R.string.nfc_popup_connectionInterrupted_title));
                builder.setDescription(desc);
                builder.setButtonText(host.getString(R.string.nfc_popup_connectionInterrupted_btn));
                break;
            default:
                throw new ActivityException(code);
        }

        // Runs for every accepted code, so the popup always carries that code's own getCode value.
        builder.setErrorCode(code.getCode());
        if (actionCallback != null) {
            builder.setActionCallback(actionCallback);
        }

        // Applied last, so the caller's callback, if any, has already overridden the default set
        // in the switch.
        applyBuilder(builder);
    }

    public void startEntryScreen() {
        Intent intent = null;

        // Ordinal 0 opens the Sweden screen and 1 the Norway screen. Any other value, for example
        // 2, opens ENTER_DATA_GENERAL_ACTIVITY.
        switch (flowType.ordinal()) {
            case 0:
                intent = navigator.createIntent(ScreenRoute.ENTER_DATA_SWEDEN_ACTIVITY);
                break;
            case 1:
                intent = navigator.createIntent(ScreenRoute.ENTER_DATA_NORWAY_ACTIVITY);
                break;
            default:
                intent = navigator.createIntent(ScreenRoute.ENTER_DATA_GENERAL_ACTIVITY);
                break;
        }

        // CLEAR_TOP together with SINGLE_TOP returns to an existing entry screen in the task and
        // closes the activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        host.startActivity(intent);
    }
}
