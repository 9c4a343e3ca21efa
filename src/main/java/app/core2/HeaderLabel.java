/*
 * Defines a fixed set of coachmark entries, each holding an id, a name, icon, title and
 * description resource ids, a shape radius, a priority, a delay in milliseconds and a test-only
 * flag. The nested CoachmarkCollector walks values() in declaration order and keeps each entry
 * whose flag is false, so test entries never reach its list.
 */
package app.core2;

import com.ralvivia.mobile.frejaeid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Coachmarks with their icon, title, description, shape radius, priority and delay.
 * Test-only entries are left out by {@link CoachmarkCollector}.
 */
public enum HeaderLabel {
    /**
     * -1 is not a valid Android resource id; it fills titleId here and descriptionId on the next
     * entry, and getTitleId or getDescriptionId hands that -1 back to callers unchanged.
     */
    ACCEPT_CONSENT_HEADER("1000", "ACCEPT_CONSENT_HEADER", R.drawable.group, -1, R.string.progressBarCoachmark, 0.0f, 0, 1000, false),
    TRANSACTION_LIST_MY_ID("1001", "TRANSACTION_LIST_MY_ID", R.drawable.group, R.string.coachmark_transactionList_myId_description, -1, 30.0f, 0, 1000, false),
    /**
     * Both test entries carry negative priorities (-10 and -20), a delay of 0 and testOnly true,
     * so CoachmarkCollector leaves them out.
     */
    TEST_COACHMARK_PRIORITY_MINUS_10("50000", "TEST_COACHMARK_PRIORITY_MINUS_10", R.drawable.group, R.string.coachmark_transaction_list_header_title, R.string.coachmark_transaction_list_header_description, 0.0f, -10, 0, true),
    TEST_COACHMARK_PRIORITY_MINUS_20("50001", "TEST_COACHMARK_PRIORITY_MINUS_20", R.drawable.group, R.string.coachmark_transaction_list_header_title, R.string.coachmark_transaction_list_header_description, 0.0f, -20, 0, true);

    private int delayInMillis;
    private int descriptionId;
    private int iconId;
    private String id;
    private String name;
    private int priority;
    private float shapeRadius;
    private int titleId;
    private boolean testOnly;

    HeaderLabel(String id, String name, int iconId, int titleId, int descriptionId, float shapeRadius, int priority, int delayInMillis, boolean testOnly) {
        this.id = id;
        this.name = name;
        this.iconId = iconId;
        this.titleId = titleId;
        this.descriptionId = descriptionId;
        this.shapeRadius = shapeRadius;
        this.priority = priority;
        this.delayInMillis = delayInMillis;
        this.testOnly = testOnly;
    }

    /**
     * Static accessor that reads the flag straight from the given constant; a null header throws
     * NullPointerException on the field access.
     */
    public static boolean isTestOnly(HeaderLabel header) {
        return header.testOnly;
    }

    public int getDelayInMillis() {
        return this.delayInMillis;
    }

    public int getDescriptionId() {
        return this.descriptionId;
    }

    public int getIconId() {
        return this.iconId;
    }

    public String getId() {
        return this.id;
    }

    public int getPriority() {
        return this.priority;
    }

    public float getShapeRadius() {
        return this.shapeRadius;
    }

    public int getTitleId() {
        return this.titleId;
    }

    public static class CoachmarkCollector {
        private List<HeaderLabel> coachmarks = new ArrayList<>();

        /**
         * Returns the collector's own list, so changes made by a caller alter what later callers
         * of this collector see.
         */
        public List<HeaderLabel> getCoachmarks() {
            return this.coachmarks;
        }

        /**
         * Fills the list once, at construction; with the constants above it ends up holding
         * ACCEPT_CONSENT_HEADER then TRANSACTION_LIST_MY_ID.
         */
        public CoachmarkCollector() {
            for (HeaderLabel headerLabel : HeaderLabel.values()) {
                if (!HeaderLabel.isTestOnly(headerLabel)) {
                    this.coachmarks.add(headerLabel);
                }
            }
        }
    }
}
