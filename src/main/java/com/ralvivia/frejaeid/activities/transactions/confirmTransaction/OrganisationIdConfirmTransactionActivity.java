/*
 * Shows the confirmation screen for an organisation ID transaction, using the transaction, level
 * check, scroll view, buttons and signing controller inherited from ConfirmTransactionActivity.
 * When the level is sufficient, onCreate builds a relying-party card through the transaction
 * manager factory, draws it at half size and fills in the title and a description with bold parts.
 * Otherwise it binds a locked title and hides the card and the second description. Once the card
 * holder has been laid out, applyCardMargin pulls the text upward and links the approve/decline
 * buttons to whether the content already fits on screen. Declining first asks for confirmation in
 * a popup.
 */
package com.ralvivia.frejaeid.activities.transactions.confirmTransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.customviews.idCards.IdCardView;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.managers.TransactionManagerFactory;
import com.ralvivia.frejaeid.services.general.BoldTextBuilder;
import com.ralvivia.frejaeid.services.general.TransactionViewHelper;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.EventParam;
import app.core2.ExpiringFlag;
import app.core2.InfoPopup;
import app.core2.RelyingPartyInfo2;
import app.core2.PopupType;
import app.core2.ScreenName;

public class OrganisationIdConfirmTransactionActivity extends ConfirmTransactionActivity {

    /**
     * Taken from the application singleton when the activity is constructed, and used here only to
     * build the relying-party overview card.
     */
    private final TransactionManagerFactory identityCardManager = FeidApplication.getInstance().getTransactionManagerFactory();
    private final TransactionViewHelper transactionViewHelper = FeidApplication.getInstance().getTransactionViewHelper();
    private TextView titleView;
    private TextView descriptionView;
    private TextView description2View;
    private LinearLayout cardHolder;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_organisation_id_confirm;
    }

    @Override
    public int getApproveButtonText() {
        return R.string.confirmTransaction_button_approve;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = (TextView) findViewById(R.id.organisationId_confirm_title);
        descriptionView = (TextView) findViewById(R.id.organisationId_confirm_description);
        description2View = (TextView) findViewById(R.id.organisationId_confirm_description2);
        cardHolder = (LinearLayout) findViewById(R.id.organisationId_confirm_card_holder);

        // The card, title and highlighted description are set up only on this branch; the other
        // branch shows a locked title and hides the views that would hold the card.
        if (levelSufficient) {
            String relyingPartyId = transaction.getRelyingPartyId();
            String relyingPartyName = transaction.getRelyingPartyName();
            ExpiringFlag expiringFlag = new ExpiringFlag(false, 0L);
            RelyingPartyInfo2 overviewRequest = new RelyingPartyInfo2(
                    relyingPartyId,
                    relyingPartyName,
                    NativeBridge.decodeString(15257),
                    NativeBridge.decodeString(15258),
                    expiringFlag
            );
            // The factory returns an object that wraps the card, and only its card view is put
            // into the holder.
            IdCardView rpView = identityCardManager.createOverview(this, overviewRequest).getCardView();
            cardHolder.addView(rpView);
            // Scaling changes how the holder is drawn but not its layout size, so the holder keeps
            // its full height in the layout; applyCardMargin makes up for this.
            float smallScale = 0.5f;
            cardHolder.setScaleX(smallScale);
            cardHolder.setScaleY(smallScale);
            // Posted so that it runs after the holder has been laid out; run directly in onCreate,
            // getHeight would still return 0.
            cardHolder.post(this::applyCardMargin);

            titleView.setText(transaction.getTitle());
            BoldTextBuilder.Builder descriptionBuilder = new BoldTextBuilder.Builder(transaction.getDescription());
            // Any part of the description that matches this string is shown in bold before the
            // text is set on the view.
            descriptionBuilder.boldMatch(NativeBridge.decodeString(15259), false);
            descriptionView.setText(new BoldTextBuilder(descriptionBuilder).getText());
        } else {
            bindLockedTitle(titleView, descriptionView);
            description2View.setVisibility(View.GONE);
            cardHolder.setVisibility(View.GONE);
        }
    }

    /**
     * With the default centre pivot, drawing at half size leaves a quarter of the holder's height
     * blank above and below the card. A negative offset of one sixth of the height closes part of
     * that gap; for example, a 600 px holder gives a margin of -100 for both description views.
     */
    public void applyCardMargin() {
        // negative offset derived from the height of the half-scaled card holder
        int margin = -(cardHolder.getHeight() / 6);
        transactionViewHelper.setTextOffset(descriptionView, margin);
        transactionViewHelper.setTopMargin(description2View, margin);
        // Runs once, at the next layout: the buttons are enabled only if the content fits without
        // scrolling, and are disabled otherwise.
        scrollView.setInitiallyEndReachedAction(reached -> approveDeclineButtons.setEnabled(reached));
    }

    @Override
    public void bindTitleAndText(TextView title, TextView text) {
        // title and description are set in onCreate
    }

    @Override
    public void onDeclineClicked() {
        // Declining needs a second step. The popup cannot be cancelled, only its OK action calls
        // decline on the signing controller, and dismissing it just closes the dialog.
        InfoPopup.Builder declinePopup = new InfoPopup.Builder(PopupType.ERROR);
        declinePopup.setTitle(R.string.confirmTransaction_popup_confirm_decline_title);
        declinePopup.setDescription(R.string.confirmTransaction_popup_confirm_decline_description);
        declinePopup.setOkButtonText(R.string.confirmTransaction_popup_confirm_decline_ok_button);
        declinePopup.setLinkText(R.string.confirmTransaction_popup_confirm_decline_link);
        declinePopup.setCancelable(false);
        declinePopup.setOnOkAction(() -> signingController.decline());
        declinePopup.setOnDismissAction(this::dismissDialog);
        showPopup(declinePopup.build());
    }

    @Override
    public void logSignScreenOpened() {
        // Logs that the screen was opened, with the relying party id from the transaction as the
        // event parameter.
        FeidApplication.getInstance()
                .getAnalytics()
                .logEvent(AnalyticsEvent.TRANSACTIONS_ORGANISATION_ID_OPENED,
                        new EventParam<>(
                                ScreenName.RELYING_PARTY_ID,
                                transaction.getRelyingPartyId())
                );
    }
}
