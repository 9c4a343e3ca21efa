/*
 * Lists the registration stages with the numbers the progress bar needs: totalSteps levels,
 * completedSteps already done, and a stepPosition within a group of groupSize sub-steps, plus a
 * highlighted flag. Constants with a sixth argument use the constructor that forces highlighted to
 * false when bit 16 is set. All of those constants pass false anyway, so only
 * BASIC_TO_EXTENDED_APPLIED_FOR_EXTENDED and EXTENDED_TO_PLUS_VETTING_CONFIRMED are highlighted.
 */
package com.ralvivia.frejaeid.customviews.userRegistrationSteps;

public enum UserRegistrationStep {
    INSTALL_TO_BASIC_REGISTER_EMAIL(3, 0, 3, 1, false, 16),
    INSTALL_TO_BASIC_CREATE_PIN(3, 0, 3, 2, false, 16),
    /**
     * A group of 1 at position 0 adds no partial progress, so the bar sits exactly on the
     * completed boundary.
     */
    BASIC_COMPLETED(3, 1, 1, 0, false, 16),
    BASIC_TO_EXTENDED_ADD_DOCUMENT(3, 1, 3, 1, false, 16),
    BASIC_TO_EXTENDED_TAKE_SELFIE_PHOTO(3, 1, 3, 2, false, 16),
    BASIC_TO_EXTENDED_APPLIED_FOR_EXTENDED(3, 2, 1, 0, true),
    EXTENDED_COMPLETED(3, 2, 1, 0, false, 16),
    EXTENDED_TO_PLUS_BRING_YOU_ID_DOCUMENT(3, 2, 2, 1, false, 16),
    EXTENDED_TO_PLUS_VETTING_CONFIRMED(3, 3, 1, 0, true);

    private final int totalSteps;
    private final int groupSize;
    private boolean highlighted;
    private final int completedSteps;
    private final int stepPosition;

    public final int getTotalSteps() {
        return this.totalSteps;
    }

    public final int getGroupSize() {
        return this.groupSize;
    }

    public final int getCompletedSteps() {
        return this.completedSteps;
    }

    public final int getStepPosition() {
        return this.stepPosition;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    /**
     * Bit 16 of flags overrides the highlighted argument with false, and other bits are ignored.
     */
    private UserRegistrationStep(int totalSteps, int completedSteps, int groupSize, int stepPosition, boolean highlighted, int flags) {
        this.totalSteps = totalSteps;
        this.completedSteps = completedSteps;
        this.groupSize = groupSize;
        this.stepPosition = stepPosition;
        if ((flags & 16) != 0) {
            highlighted = false;
        }

        this.highlighted = highlighted;
    }

    private UserRegistrationStep(int totalSteps, int completedSteps, int groupSize, int stepPosition, boolean highlighted) {
        this.totalSteps = totalSteps;
        this.completedSteps = completedSteps;
        this.groupSize = groupSize;
        this.stepPosition = stepPosition;
        this.highlighted = highlighted;
    }

}
