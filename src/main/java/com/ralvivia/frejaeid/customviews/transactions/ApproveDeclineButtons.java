/*
 * Compound view pairing an approve and a decline text button inflated from a layout. Their labels
 * come from two styled XML attributes at construction and can be replaced later by string
 * resource. Click listeners go to one button each, and the enabled state goes to both.
 */
package com.ralvivia.frejaeid.customviews.transactions;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.mobile.frejaeid.R;

import shared.Styleables;

public class ApproveDeclineButtons extends LinearLayout {

    private TextView approveButton;
    private TextView declineButton;

    public ApproveDeclineButtons(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayout.inflate(context, R.layout.approve_decline_buttons, this);

        // Index 0 of the styleable holds the approve text and index 1 the decline text. An absent
        // attribute yields null and leaves that button blank. The array is read fully before
        // recycle releases it.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.ApproveDeclineButtons);
        final String approveText = typedArray.getString(0);
        final String declineText = typedArray.getString(1);
        typedArray.recycle();

        approveButton = (TextView) findViewById(R.id.transaction_btn_ok);
        approveButton.setText(approveText);

        declineButton = (TextView) findViewById(R.id.transaction_btn_cancel);
        declineButton.setText(declineText);
    }

    public void setApproveClickListener(OnClickListener listener) {
        approveButton.setOnClickListener(listener);
    }

    public void setApproveText(int resourceId) {
        approveButton.setText(resourceId);
    }

    public void setDeclineClickListener(OnClickListener listener) {
        declineButton.setOnClickListener(listener);
    }

    public void setDeclineText(int resourceId) {
        declineButton.setText(resourceId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        approveButton.setEnabled(enabled);
        declineButton.setEnabled(enabled);
    }
}
