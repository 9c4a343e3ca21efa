/*
 * Builds an error popup saying that a requested service is unavailable, with wording chosen by
 * account status. Both arguments are checked first. The body joins the base description, a space,
 * the service name, a separator string and one of two extra texts, and the finished Builder goes
 * to applyBuilder. Any status other than the two handled ordinals throws an ActivityException with
 * INTERNAL_ERROR, so no popup is built.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

public final class ServiceUnavailablePopup extends InfoPopup {

    public ServiceUnavailablePopup(String requestedService, AccountStatus accountStatus) {
        Checks.checkParameterNotNull(requestedService, NativeBridge.getString(15822));
        Checks.checkParameterNotNull(accountStatus, NativeBridge.getString(15823));

        int titleResourceId;
        int descriptionResourceId;
        int buttonTextResourceId;
        // The separator is fetched once because both branches put it between the service name and
        // the extra text.
        String separator = NativeBridge.getString(15824);

        // The switch works on ordinals, so reordering AccountStatus constants changes which
        // statuses reach each branch. Ordinal 5 gets the "plus" text and ordinal 3 gets the
        // "extended" text.
        switch (accountStatus.ordinal()) {
            case 5:
                titleResourceId = R.string.popup_serviceNotAvailable_title;
                descriptionResourceId = R.string.popup_serviceNotAvailable_description;
                buttonTextResourceId = R.string.btn_ok;

                Builder plusDescriptionBuilder = new Builder(PopupType.ERROR);
                plusDescriptionBuilder.setTitle(titleResourceId);
                // Example: for service S, the body is the description text, a space, S, the
                // separator, then the plus description.
                plusDescriptionBuilder.setBody(MediaSessionCompat.getString(descriptionResourceId) + " " + requestedService + separator + MediaSessionCompat.getString(R.string.popup_serviceNotAvailable_description_plus));
                plusDescriptionBuilder.setPositiveButton(buttonTextResourceId);

                applyBuilder(plusDescriptionBuilder);
                break;
            case 3:
                titleResourceId = R.string.popup_serviceNotAvailable_title;
                descriptionResourceId = R.string.popup_serviceNotAvailable_description;
                buttonTextResourceId = R.string.btn_ok;

                Builder extendedDescriptionBuilder = new Builder(PopupType.ERROR);
                extendedDescriptionBuilder.setTitle(titleResourceId);
                // Same layout as the ordinal-5 branch, except that the extended description comes
                // last.
                extendedDescriptionBuilder.setBody(MediaSessionCompat.getString(descriptionResourceId) + " " + requestedService + separator + MediaSessionCompat.getString(R.string.popup_serviceNotAvailable_description_extended));
                extendedDescriptionBuilder.setPositiveButton(buttonTextResourceId);

                applyBuilder(extendedDescriptionBuilder);
                break;
            default:
                // Any ordinal other than 3 or 5 ends construction here.
                throw new ActivityException(ErrorCode.INTERNAL_ERROR);
        }
    }

}
