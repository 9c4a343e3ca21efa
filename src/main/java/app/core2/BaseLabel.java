/*
 * Contract for a label that supplies a non-null title and subtitle.
 */
package app.core2;

import javax.annotation.Nonnull;

public abstract class BaseLabel {
    @Nonnull
    public abstract String getSubtitle();

    @Nonnull
    public abstract String getTitle();
}
