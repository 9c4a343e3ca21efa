/*
 * Generic row view for one transaction of type U. The constructor inflates the shared layout,
 * fills header, title and subtitle from the transaction, and picks a logo either from a subclass
 * drawable or by passing the relying party id to the image loader. setTransactionEnabledState
 * updates, in this order, the activated flag, every descendant's enabled flag, the subclass
 * details hook and the accessibility description. Clicks call the registered listener.
 */
package com.ralvivia.frejaeid.customviews.transactions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ImageLoader;
import com.ralvivia.mobile.frejaeid.R;

import app.core.___9;

public abstract class TransactionView<U extends TransactionInfo> extends AbstractTransactionView {

    public U transaction;
    private TransactionClickListener transactionListener;
    public ImageView removeImage;
    public ImageView logoImage;
    public TextView headerLabel;
    public TextView titleLabel;
    public TextView subtitleLabel;
    private ImageView pendingImage;
    public ImageLoader imageLoader = FeidApplication.getInstance().getImageLoader();

    public TransactionView(Context context, U transaction) {
        super(context);

        // inflate with a root returns that root, so the click listener is set on this row itself.
        // With no listener registered, a click does nothing.
        LinearLayout.inflate(context, R.layout.layout_transaction_view, this).setOnClickListener(v -> {
            if (transactionListener != null) {
                transactionListener.launch();
            }
        });
        this.transaction = transaction;

        headerLabel = (TextView) findViewById(R.id.waitingTransaction_label_transactionType);
        headerLabel.setText(transaction.headerText);

        titleLabel = (TextView) findViewById(R.id.waitingTransaction_label_transactionTitle);
        titleLabel.setText(transaction.title);

        subtitleLabel = (TextView) findViewById(R.id.waitingTransaction_label_transactionText);
        subtitleLabel.setText(transaction.subtitle);

        removeImage = (ImageView) findViewById(R.id.waitingTransaction_imageView_remove);

        pendingImage = (ImageView) findViewById(R.id.transactionView_img_pending);

        logoImage = (ImageView) findViewById(R.id.transactionView_img_logo);
        // Called from the constructor, so an override runs before the subclass's own fields are
        // assigned; zero means no static logo.
        final int logoResourceId = getStaticLogoResourceId();
        if (logoResourceId == 0) {
            imageLoader.loadServerImage(logoImage, transaction.relyingPartyId);
        } else {
            logoImage.setImageResource(logoResourceId);
        }

        RelativeLayout mTransactionViewContent = (RelativeLayout) findViewById(R.id.transactionView_content);
        // Rows start activated. The description is built only after the views are found, because
        // it reads the pending icon's visibility.
        setActivated(true);
        updateContentDescription();
    }

    /**
     * Walks the tree depth first, setting every descendant but never the starting view itself.
     */
    private void setChildrenEnabled(View view, boolean enabled) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
                View child = viewGroup.getChildAt(idx);
                child.setEnabled(enabled);
                setChildrenEnabled(child, enabled);
            }
        }
    }

    public void updateDetails(boolean state) {
    }

    private void updateContentDescription() {
        // The prefix comes from entry 874 only when this view is disabled and the pending icon is
        // not visible, and from entry 875 otherwise; the transaction description follows.
        StringBuilder builder = new StringBuilder((!isEnabled() && pendingImage.getVisibility() != View.VISIBLE) ?
                ___9.___78(874) : ___9.___78(875));

        builder.append(transaction.description);
        this.setContentDescription(builder.toString());
    }

    public String getHeaderLabelText() {
        return headerLabel.getText().toString();
    }

    public ImageView getLogoImage() {
        return logoImage;
    }

    public String getRelyingPartyId() {
        return transaction.relyingPartyId;
    }

    /**
     * Subclasses return a drawable id here to skip loading the logo through the image loader.
     */
    public int getStaticLogoResourceId() {
        return 0;
    }

    public String getSubtitleLabelText() {
        return subtitleLabel.getText().toString();
    }

    public String getTitleLabelText() {
        return titleLabel.getText().toString();
    }

    @Override
    public void setOnTransactionClickedListener(TransactionClickListener listener) {
        transactionListener = listener;
    }

    public void setPendingImgVisible(boolean visible) {
        pendingImage.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setTransactionEnabledState(boolean enabled) {
        setActivated(enabled);
        setChildrenEnabled(this, enabled);
        updateDetails(enabled);
        updateContentDescription();
    }

    public interface TransactionClickListener {
        void launch();
    }

    public interface TransactionHost {
    }
}
