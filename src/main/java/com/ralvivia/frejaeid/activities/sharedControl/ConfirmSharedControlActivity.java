/*
 * Confirmation screen for a shared-control request. onCreate reads the transaction id from the
 * intent and the helper's data from SharedControlManager, then shows the helper's full name and a
 * circular avatar decoded from Base64. submitInput sends the KeyPair2 and the id to
 * approveSharedControl. Success shows a helper-added popup, one error code shows an
 * expired-transaction popup and the rest go to showError. Declining shows an info popup, back does
 * nothing, and each popup's button opens transactions.
 */
package com.ralvivia.frejaeid.activities.sharedControl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.transactions.AbstractConfirmActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.Base64Codec;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.HashMap;

import app.core2.KeyPair2;
import app.core2.Callback;
import app.core2.Checks;
import app.core2.InfoPopup;
import app.core2.MobileErrorCode;
import app.core2.HelperData;
import app.core2.PopupType;
import app.core2.SharedControlManager;
import app.core2.ViewIds;

public final class ConfirmSharedControlActivity extends AbstractConfirmActivity {

    public static final ConfirmSharedControlActivity EMPTY_INSTANCE = null;

    /**
     * Key under which the launching intent carries the transaction id; the static block builds it
     * once from the simple class name plus a NativeBridge string.
     */
    private static final String EXTRA_KEY;

    static {
        // getSimpleName of a named class is never null, so this check passes before the key is
        // built.
        Checks.checkNotNullWithMessage(
                ConfirmSharedControlActivity.class.getSimpleName(),
                NativeBridge.getString(10992));
        EXTRA_KEY = ConfirmSharedControlActivity.class.getSimpleName() +
                NativeBridge.getString(10993);
    }

    /**
     * Before each of the three service lookups, the singleton is passed to checkNotNullWithMessage
     * with the same message.
     */
    public ConfirmSharedControlActivity() {
        FeidApplication application = FeidApplication.getInstance();
        String message = NativeBridge.getString(10994);
        Checks.checkNotNullWithMessage(application, message);
        this.avatarRepository = application.getBase64Codec();
        FeidApplication application1 = FeidApplication.getInstance();
        Checks.checkNotNullWithMessage(application1, message);
        this.imageProcessor = application1.getImageProcessor();
        FeidApplication application2 = FeidApplication.getInstance();
        Checks.checkNotNullWithMessage(application2, message);
        this.transactionService = application2.getSharedControlManager();
    }

    /**
     * Launchers put the transaction id under this key, and onCreate reads it back with the same
     * key.
     */
    public static final String getExtraKey() {
        return EXTRA_KEY;
    }

    private final Base64Codec avatarRepository;
    private final ImageProcessor imageProcessor;
    private final SharedControlManager transactionService;
    /**
     * person and transactionId stay null until onCreate sets them; onCreate and submitInput check
     * them before use.
     */
    private HelperData person;
    private String transactionId;
    /**
     * Lazily created map from view id to View, filled by findViewCached.
     */
    private HashMap viewCache;

    @Override
    public int getDeclineButtonText() {
        return R.string.confirmTransaction_button_cancel;
    }

    @Override
    public int getApproveButtonText() {
        return R.string.confirmTransaction_button_approve;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.content_confirm_shared_control;
    }

    /**
     * Since super is not called, back does nothing; the user leaves through the approve or decline
     * popups.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDeclineClicked() {
        // Declining only shows a popup; nothing is sent to SharedControlManager from here.
        final InfoPopup.Builder popupBuilder = new InfoPopup.Builder(PopupType.INFO);
        popupBuilder.setTitle(R.string.sharedControl_popup_helperDeclinedConnection_title);
        popupBuilder.setDescription(R.string.sharedControl_popup_helperDeclinedConnection_description);
        popupBuilder.setButtonText(R.string.btn_ok);
        popupBuilder.setActionCallback(new InfoPopup.ActionCallback() {
            @Override
            public final void onAction() {
                openTransactions();
            }
        });
        this.showPopup(popupBuilder.build());
    }

    /**
     * Receives the KeyPair2 used to approve; it must not be null, and onCreate must already have
     * set transactionId.
     */
    @Override
    public void submitInput(KeyPair2 secret) {
        final String paramName = NativeBridge.getString(10995);
        Checks.checkParameterNotNull(secret, paramName);
        SharedControlManager manager = this.transactionService;
        String id = this.transactionId;
        // throwUninitialized reports the unset id, and the throw null after it ends this path even
        // if that call returns.
        if (id == null) {
            Checks.throwUninitialized(NativeBridge.getString(10996));
            throw null;
        }
        // The anonymous callback keeps a reference to this activity, which is why its popups go
        // through ConfirmSharedControlActivity.this.
        manager.approveSharedControl(secret, id, (Callback) (new Callback() {
            @Override
            public void onSuccess(String response) {
                // The response is only checked for null; its content is never shown.
                final String paramName = NativeBridge.getString(38);
                Checks.checkParameterNotNull(response, paramName);
                final InfoPopup.Builder popupBuilder = new InfoPopup.Builder(PopupType.SUCCESS);
                popupBuilder.setTitle(R.string.sharedControl_popup_helperAdded_title);
                popupBuilder.setDescription(R.string.sharedControl_popup_helperAdded_description);
                popupBuilder.setButtonText(R.string.btn_ok);
                popupBuilder.setActionCallback(new InfoPopup.ActionCallback() {
                    @Override
                    public final void onAction() {
                        openTransactions();
                    }
                });
                ConfirmSharedControlActivity.this.showPopup(popupBuilder.build());
            }

            @Override
            public void onFailure(MobileErrorCode error) {
                final String paramName = NativeBridge.getString(37);
                Checks.checkParameterNotNull(error, paramName);
                // The error at position 27 gets the expired-transaction popup
                if (error.ordinal() != 27) {
                    ConfirmSharedControlActivity.this.showError(error);
                } else {
                    final InfoPopup.Builder popupBuilder = new InfoPopup.Builder(PopupType.WARNING);
                    popupBuilder.setTitle(R.string.popup_transactionExpiredError_title);
                    popupBuilder.setDescription(R.string.popup_transactionExpiredError_description);
                    popupBuilder.setButtonText(R.string.btn_ok);
                    popupBuilder.setActionCallback(new InfoPopup.ActionCallback() {
                        @Override
                        public final void onAction() {
                            openTransactions();
                        }
                    });
                    ConfirmSharedControlActivity.this.showPopup(popupBuilder.build());
                }

            }
        }));
    }

    /**
     * Calls findViewById only on the first lookup of an id. For example, the first call for the
     * name label finds it and stores it, and a second call returns the stored view. A null result
     * is stored too, but get then returns null, so a missing id is looked up again on every call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper data comes from the manager, not from the intent, and must be present by now
        // or the checks below fail.
        this.person = this.transactionService.getHelperData();
        String extra = this.getIntent().getStringExtra(EXTRA_KEY);
        Checks.checkNotNull(extra);
        this.transactionId = extra;
        StringBuilder builder = new StringBuilder();
        HelperData currentPerson = this.person;
        // person is checked again before each of its three uses, and each check ends in the
        // uninitialized error if it is null.
        if (currentPerson == null) {
            Checks.throwUninitialized(NativeBridge.getString(10997));
            throw null;
        }

        // Name and surname are joined with a single space, so name A and surname B give "A B".
        builder = builder.append(currentPerson.getName()).append(' ');
        currentPerson = this.person;
        if (currentPerson == null) {
            Checks.throwUninitialized(NativeBridge.getString(10997));
            throw null;
        }

        String name = builder.append(currentPerson.getSurname()).toString();
        TextView nameView = (TextView) this.findViewCached(ViewIds.confirmSharedControl_label_name);
        String message = NativeBridge.getString(10998);
        Checks.checkNotNullWithMessage(nameView, message);
        nameView.setText((CharSequence) name);
        Base64Codec codec = this.avatarRepository;
        currentPerson = this.person;
        if (currentPerson == null) {
            Checks.throwUninitialized(NativeBridge.getString(10997));
            throw null;
        }

        // The value from getYValues is Base64-decoded, turned into a Bitmap and cut to a circle
        // before it fills the avatar ImageView.
        byte[] avatarBytes = codec.decode(currentPerson.getYValues());
        ImageProcessor processor = this.imageProcessor;
        Bitmap avatar = processor.toCircle(processor.decodeBitmap(avatarBytes));
        ((ImageView) this
                .findViewCached(ViewIds.confirmSharedControl_image_avatarPhoto))
                .setImageBitmap(avatar);
    }

    /**
     * The toolbar has only the shared-control title, with no close-on-back, and is stored in the
     * inherited toolbar field before it is returned.
     */
    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(MediaSessionCompat.getString(R.string.header_label_status_sharedControl));
        ToolbarDropdownFragment fragment = builder.build();
        this.toolbar = fragment;

        Checks.checkNotNullWithMessage(fragment,
                NativeBridge.getString(10999));

        return fragment;
    }
}
