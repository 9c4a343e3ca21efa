/*
 * Restyles the shared transaction row for a plus card. It hides the subtitle and sets a dedicated
 * background, white label text and a fixed bundled logo, then shows a remove icon. Tapping that
 * icon opens an info popup whose action closes the card through the host and whose cancel button
 * only closes the popup. The popup is shown through the activity field, which attachActivity can
 * replace after construction.
 */
package com.ralvivia.frejaeid.customviews.transactions;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.managers.GetPlusManager;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.InfoPopup;
import app.core2.PopupType;

/**
 * Transaction view for the GetPlus feature. Provides a removal button to handle the removal
 * of the Get+ card.
 */
public class GetPlusTransactionView extends TransactionView {

    private BaseActivity activity;

    public GetPlusTransactionView(BaseActivity activity, TransactionInfo transaction, TransactionHost transactionHost) {
        super(activity, transaction);
        this.activity = activity;

        subtitleLabel.setVisibility(GONE);

        // Set background of specific layout element in view
        View firstChild = this.getChildAt(0);
        // The background goes on the first child, not on this container itself.
        firstChild.setBackgroundResource(R.drawable.background_transaction_get_plus);

        // Text styling
        headerLabel.setTextAppearance(activity, R.style.TextStyle_Body_IndigoBlue_Bold);
        headerLabel.setMaxLines(2);

        titleLabel.setTextAppearance(activity, R.style.TextStyle_Label_IndigoBlue);

        // Text color styling
        ColorStateList whiteTextColor = getResources().getColorStateList(R.color.colorWhite);
        headerLabel.setTextColor(whiteTextColor);
        titleLabel.setTextColor(whiteTextColor);
        subtitleLabel.setTextColor(whiteTextColor);

        // Setup logo image
        logoImage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Both logo dimensions wrap the bundled drawable.
        logoImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Setup removal button
        removeImage.setVisibility(VISIBLE);
        removeImage.setAlpha(0.6f);
        removeImage.setOnClickListener(v -> {
            InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
            builder.setTitle(R.string.getPlus_removeAction_popup_title);
            builder.setDescription(R.string.getPlus_removeAction_popup_description);
            builder.setActionButton(R.string.getPlus_removeAction_popup_btn);
            // The host must be a GetPlusManager, or the cast throws ClassCastException when the
            // action runs.
            builder.setOnAction(() -> ((GetPlusManager) transactionHost).closePlusCard());
            builder.setCancelButton(R.string.btn_cancel);
            // The field is read at click time, so an activity set later through attachActivity is
            // the one that shows the popup.
            this.activity.showPopup(builder.build());
        });
    }

    @Override
    public void attachActivity(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getStaticLogoResourceId() {
        // A non-zero id makes the superclass constructor use this drawable instead of passing the
        // relying party id to the image loader.
        return R.drawable.get_plus_flag_and_svenska_logo;
    }
}
