/*
 * Compares a text window with a fixed target string, giving 1 when the two are equal and 0
 * otherwise, so that BoldTextBuilder.Builder can add the results up into a match count.
 */
package com.ralvivia.frejaeid.services.general;

import app.core.NativeBridge;

import app.core2.Checks;
import app.core2.RankedItem;
import common.Transform;

public final class ContainsPredicate extends RankedItem implements Transform<CharSequence, Integer> {
    public final String target;

    public ContainsPredicate(String target) {
        super(1);
        this.target = target;
    }

    @Override
    public Integer apply(CharSequence s) {
        Checks.requireNotNull(s, NativeBridge.resolveString(27434));
        return Checks.areEqual(s, target) ? 1 : 0;
    }
}
