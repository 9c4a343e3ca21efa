/*
 * Shows one coachmark overlay at a time over an activity's views and remembers which coachmarks
 * the user has handled. showHighlight walks the content view tree and pairs each tagged view with
 * the HeaderLabel whose id equals the tag. It drops ids already stored in the config's tag string
 * and shows the one with the lowest priority value. The shared HighlightHandler records that
 * label. onTagHandled checks a label against it, clears the handler's queue and appends the id
 * through addTag, so later calls to showHighlight skip that label.
 */
package com.ralvivia.frejaeid.services.general;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import app.core2.ConfigManager;
import app.core2.HeaderLabel;
import app.core2.CoachmarkFragment;
import app.core2.CoachmarkTarget;
import app.core2.UserProfile;

import app.core.___9;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class FocusHighlighter {
    private final BuildChecks backendClient;
    /**
     * There is one handler per instance. It is both the queue given to the overlay's delayed show
     * and the holder of the label currently shown.
     */
    private HighlightHandler handler = new HighlightHandler();
    private final HeaderLabel.CoachmarkCollector headerProvider;
    private final ConfigManager session;

    public static class HighlightHandler extends Handler {
        public HeaderLabel highlighted;
    }

    public FocusHighlighter(ConfigManager session, BuildChecks backendClient, HeaderLabel.CoachmarkCollector headerProvider) {
        this.session = session;
        this.headerProvider = headerProvider;
        this.backendClient = backendClient;
    }

    public boolean dismissAll() {
        BuildChecks buildChecks = this.backendClient;
        if (buildChecks != null) {
            BuildType.current();
            return true;
        }
        throw null;
    }

    public void showHighlight(androidx.appcompat.app.AppCompatActivity activity) {
        // The stored tag string is split on the same separator that addTag inserts, which gives
        // the list of ids to skip.
        List<CoachmarkTarget> matches = collectMatchingViews(activity.getWindow().getDecorView().findViewById(android.R.id.content), Arrays.asList(session.getConfig().getTags().split(___9.___78(24920))));
        // Sorts ascending by priority, so the smallest value comes first. Collections.sort is
        // stable, so equal priorities keep the tree order from collectMatchingViews. For example,
        // with priorities 3, 1, 1 the first view with priority 1 wins.
        Collections.sort(matches, new Comparator<CoachmarkTarget>() {
            @Override
            public int compare(CoachmarkTarget a, CoachmarkTarget b) {
                return a.getCoachmark().getPriority() - b.getCoachmark().getPriority();
            }
        });
        // With no candidate there is nothing to show, and the handler keeps its previous label.
        CoachmarkTarget match = matches.size() > 0 ? matches.get(0) : null;
        if (match == null) {
            return;
        }
        CoachmarkFragment highlightOverlay = CoachmarkFragment.newInstance(activity, match);
        handler.highlighted = match.getCoachmark();
        highlightOverlay.showDelayed(handler);
    }

    /**
     * Searches depth-first, parent before children. Each view gets at most one label: the first in
     * getCoachmarks() whose id equals the view's tag string.
     */
    private List<CoachmarkTarget> collectMatchingViews(View view, List<String> ignoredTags) {
        HeaderLabel matchingLabel;
        ArrayList<CoachmarkTarget> result = new ArrayList<>();
        if (view.getTag() != null) {
            String viewTag = view.getTag().toString();
            matchingLabel = null;
            Iterator<HeaderLabel> iterator = headerProvider.getCoachmarks().iterator();
            while (iterator.hasNext()) {
                HeaderLabel candidate = iterator.next();
                if (candidate.getId().equals(viewTag)) {
                    matchingLabel = candidate;
                    break;
                }
            }
        } else {
            matchingLabel = null;
        }
        // A matched label whose id is in the ignored list is dropped, but the view's children are
        // still searched.
        if (matchingLabel != null && !ignoredTags.contains(matchingLabel.getId())) {
            result.add(new CoachmarkTarget(view, matchingLabel));
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                result.addAll(collectMatchingViews(viewGroup.getChildAt(i), ignoredTags));
            }
        }
        return result;
    }

    public void addTag(String tag) {
        UserProfile userProfile = session.getConfig();
        // Appends the separator and then the id, matching the split in showHighlight. Duplicate
        // ids are not checked.
        userProfile.setTags(userProfile.getTags() + ___9.___78(24919) + tag);
        session.saveConfig(userProfile);
    }

    public void onTagHandled(HeaderLabel headerLabel) {
        HighlightHandler highlightHandler = this.handler;
        // This is an identity comparison: only the exact label object last handed to the overlay
        // counts, and any other label is ignored.
        if (highlightHandler.highlighted != null && highlightHandler.highlighted == headerLabel) {
            highlightHandler.removeCallbacksAndMessages(null);
            addTag(headerLabel.getId());
        }
    }
}
