package app.core2;

import android.os.Bundle;

/** The extras of a session, handed out fresh by {@link SessionProvider}. */
public class SessionBundle {
    public final Bundle extras = new Bundle();
}
