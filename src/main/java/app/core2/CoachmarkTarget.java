/*
 * Pairs a View with a HeaderLabel that are set once in the constructor and read through getters,
 * and defines equality, hashing and a text form over that pair.
 */
package app.core2;

import android.view.View;

import app.core.NativeBridge;

import java.util.Objects;

public class CoachmarkTarget {

    private View view;
    private HeaderLabel coachmark;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof CoachmarkTarget)) return false;

        CoachmarkTarget that = (CoachmarkTarget) o;

        // The view is compared null-safely with Objects.equals, but the label must be the very
        // same instance, so two distinct label objects that look alike still make the targets
        // unequal.
        return Objects.equals(view, that.view) && coachmark == that.coachmark;
    }

    @Override
    public int hashCode() {
        return Objects.hash(view, coachmark);
    }

    public CoachmarkTarget(View view, HeaderLabel coachmark) {
        this.view = view;
        this.coachmark = coachmark;
    }

    public HeaderLabel getCoachmark() {
        return coachmark;
    }

    public View getView() {
        return view;
    }

    @Override
    public String toString() {
        return new StringBuilder(NativeBridge.getString(21720)).append(view).append(NativeBridge.getString(21721)).append(coachmark).append('}').toString();
    }
}
