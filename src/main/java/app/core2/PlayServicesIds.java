/*
 * Holds one resource ID, set to zero in the static block rather than in its declaration, so
 * reading it starts class initialization and the NativeBridge registration.
 */
package app.core2;

import app.core.NativeBridge;

public final class PlayServicesIds {
    public static final int common_google_play_services_unknown_issue;

    static
    {
        common_google_play_services_unknown_issue = 0;
        NativeBridge.register(PlayServicesIds.class, 477);
    }
}
