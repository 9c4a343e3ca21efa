/*
 * Draws a vertical registration-progress image and shows one of three step panels, both chosen
 * from a completed-step count, a step position and a highlight flag. The constructor inflates the
 * layout, builds a lookup table from string keys to drawables, reads the start values from XML
 * attributes and wires the three title views to CheckpointClickListener. setProgressBar later
 * redraws from a UserRegistrationStep object, and the click handlers are plain settable fields
 * that the listener reads when a click happens.
 */
package com.ralvivia.frejaeid.customviews.userRegistrationSteps.verticalProgressBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core2.Checks;
import app.core2.EventParam;
import app.core2.Function0;
import app.core2.ListUtils;
import app.core2.StringBuilderFactory;
import common.Styleables;
import kotlin.Unit;

/**
 * A custom view of user registration steps vertical progress bar with titles.
 */
public final class UserRegistrationStepsVerticalProgressBar extends LinearLayout {

    private final String tag;
    private final View rootView;
    /**
     * Holds eleven entries built in the constructor. updateProgress looks up keys made of the two
     * counts plus an optional suffix, and any key missing from this table falls back to the 0_1
     * drawable.
     */
    private final Map<String, Integer> drawableMap;
    private final ImageView progressImageView;
    private final View basicStepsView;
    private final View extendedStepsView;
    private final View plusStepsView;

    /**
     * Stays null until setProgressBar is called. The values read from XML in the constructor are
     * not stored here.
     */
    private UserRegistrationStep userRegistrationSteps;
    /**
     * Read by CheckpointClickListener index 0 on each click on the set-account title. While it is
     * null, the click is ignored.
     */
    private Function0<Unit> setAccountTitleCheckpointHandler;
    private Function0<Unit> addDocumentTitleCheckpointHandler;
    private Function0<Unit> plusTitleCheckpointHandler;

    public final Function0<Unit> getSetAccountTitleCheckpointHandler() {
        return this.setAccountTitleCheckpointHandler;
    }

    public final void setSetAccountTitleCheckpointHandler(Function0<Unit> handler) {
        this.setAccountTitleCheckpointHandler = handler;
    }

    public final Function0<Unit> getAddDocumentTitleCheckpointHandler() {
        return this.addDocumentTitleCheckpointHandler;
    }

    public final void setAddDocumentTitleCheckpointHandler(Function0<Unit> handler) {
        this.addDocumentTitleCheckpointHandler = handler;
    }

    public final Function0<Unit> getPlusTitleCheckpointHandler() {
        return this.plusTitleCheckpointHandler;
    }

    public final void setPlusTitleCheckpointHandler(Function0<Unit> handler) {
        this.plusTitleCheckpointHandler = handler;
    }

    public final UserRegistrationStep getUserRegistrationSteps() {
        return this.userRegistrationSteps;
    }

    /**
     * Stores the step object and redraws immediately, passing its highlight flag through. This is
     * the only path that can show a highlighted state.
     */
    public final void setProgressBar(UserRegistrationStep userRegistrationSteps) {
        Checks.checkParameterIsNotNull(userRegistrationSteps, NativeBridge.getString(15851));
        this.userRegistrationSteps = userRegistrationSteps;
        this.updateProgress(userRegistrationSteps.getCompletedSteps(), userRegistrationSteps.getStepPosition(), userRegistrationSteps.isHighlighted());
    }

    /**
     * Both the image and the panel visibilities are recomputed on every call, so calls can come in
     * any order and the last call wins.
     */
    private final void updateProgress(int completedSteps, int stepPosition, boolean isHighlighted) {
        // Joins the two numbers as decimal text: completedSteps 2 and stepPosition 1 give "21".
        // Multi-digit values simply run together, so 1 and 12 give the same "112" as 11 and 2.
        String key = "" + completedSteps + stepPosition;
        // With the highlight flag set, the key gets a fixed suffix, so highlighted and plain
        // states can map to different drawables.
        String drawableKey = isHighlighted ? StringBuilderFactory.concat(key, NativeBridge.getString(15850)) : key;
        Integer drawable = this.drawableMap.get(drawableKey);
        // An unknown key, for example from counts outside the table, draws the 0_1 image instead
        // of failing.
        this.progressImageView.setBackgroundResource(drawable == null ? R.drawable.user_registration_steps_vertical_0_1 : drawable.intValue());
        // Highlighting steps the panel back by one when at least one step is complete. Highlighted
        // with 2 completed gives 1, plain with 2 gives 2, and highlighted with 0 stays 0, so the
        // result is never negative.
        int checkpointPosition = isHighlighted && completedSteps > 0 ? completedSteps - 1 : completedSteps;
        // 0 is View.VISIBLE and 8 is View.GONE. At most one of the three panels is visible, and a
        // position above 2 hides all of them.
        this.basicStepsView.setVisibility(checkpointPosition == 0 ? 0 : 8);
        this.extendedStepsView.setVisibility(checkpointPosition == 1 ? 0 : 8);
        this.plusStepsView.setVisibility(checkpointPosition == 2 ? 0 : 8);
    }

    public UserRegistrationStepsVerticalProgressBar(Context ctx, AttributeSet attributeSet) {
        super(ctx, attributeSet, 0);
        Checks.checkParameterIsNotNull(ctx, NativeBridge.getString(15829));
        String simpleName = UserRegistrationStepsVerticalProgressBar.class.getSimpleName();
        Checks.checkExpressionValueIsNotNull(simpleName, NativeBridge.getString(15830));
        this.tag = simpleName;
        // Attaches the inflated layout to this view, so the findViewById calls below search the
        // layout's children.
        View inflatedView = LinearLayout.inflate(ctx, R.layout.layout_user_registration_steps_vertical_progress_bar, this);
        Checks.checkExpressionValueIsNotNull(inflatedView, NativeBridge.getString(15831));
        this.rootView = inflatedView;
        // Key and drawable pairs for the lookup table. Two different keys map to 0_1 and two map
        // to 3_0_yellow, so those states share an image.
        EventParam[] drawablePairs = new EventParam[]{new EventParam<>(NativeBridge.getString(15832), R.drawable.user_registration_steps_vertical_0_1), new EventParam<>(NativeBridge.getString(15833), R.drawable.user_registration_steps_vertical_0_1), new EventParam<>(NativeBridge.getString(15834), R.drawable.user_registration_steps_vertical_0_2), new EventParam<>(NativeBridge.getString(15835), R.drawable.user_registration_steps_vertical_1_0), new EventParam<>(NativeBridge.getString(15836), R.drawable.user_registration_steps_vertical_1_1), new EventParam<>(NativeBridge.getString(15837), R.drawable.user_registration_steps_vertical_1_2), new EventParam<>(NativeBridge.getString(15838), R.drawable.user_registration_steps_vertical_2_0_yellow), new EventParam<>(NativeBridge.getString(15839), R.drawable.user_registration_steps_vertical_2_0), new EventParam<>(NativeBridge.getString(15840), R.drawable.user_registration_steps_vertical_2_1), new EventParam<>(NativeBridge.getString(15841), R.drawable.user_registration_steps_vertical_3_0_yellow), new EventParam<>(NativeBridge.getString(15842), R.drawable.user_registration_steps_vertical_3_0_yellow)};
        // Sized from the pair count of eleven, and the pairs are then copied in array order.
        LinkedHashMap<String, Integer> drawables = new LinkedHashMap<>(ListUtils.mapCapacity(11));
        ListUtils.putAll(drawables, drawablePairs);
        this.drawableMap = drawables;
        // Attribute index 0 is completed steps and index 1 is step position. Either one defaults
        // to 0 when it is absent from the XML.
        TypedArray styledAttributes = ctx.obtainStyledAttributes(attributeSet, Styleables.UserRegistrationStepsVerticalProgressBar);
        Checks.checkExpressionValueIsNotNull(styledAttributes, NativeBridge.getString(15844));
        int completedSteps = styledAttributes.getInt(0, 0);
        int stepPosition = styledAttributes.getInt(1, 0);
        // Both values are read before recycle, because a recycled TypedArray must not be read
        // again.
        styledAttributes.recycle();
        View imageView = this.rootView.findViewById(R.id.verticalProgressBarImageView);
        Checks.checkExpressionValueIsNotNull(imageView, NativeBridge.getString(15845));
        this.progressImageView = (ImageView) imageView;
        View setAccountTitle = this.rootView.findViewById(R.id.setAccountTitle);
        // The index given to each listener must match the handler order in
        // CheckpointClickListener's switch, or clicks run the wrong handler.
        setAccountTitle.setOnClickListener(new CheckpointClickListener(0, this));
        String viewNotNullMessage = NativeBridge.getString(15846);
        Checks.checkExpressionValueIsNotNull(setAccountTitle, viewNotNullMessage);
        View addDocumentTitle = this.rootView.findViewById(R.id.addDocumentTitle);
        addDocumentTitle.setOnClickListener(new CheckpointClickListener(1, this));
        Checks.checkExpressionValueIsNotNull(addDocumentTitle, viewNotNullMessage);
        View plusTitle = this.rootView.findViewById(R.id.plusTitle);
        plusTitle.setOnClickListener(new CheckpointClickListener(2, this));
        Checks.checkExpressionValueIsNotNull(plusTitle, viewNotNullMessage);
        View basicSteps = this.rootView.findViewById(R.id.basicRegistrationSteps);
        Checks.checkExpressionValueIsNotNull(basicSteps, NativeBridge.getString(15847));
        this.basicStepsView = basicSteps;
        View extendedSteps = this.rootView.findViewById(R.id.extendedRegistrationSteps);
        Checks.checkExpressionValueIsNotNull(extendedSteps, NativeBridge.getString(15848));
        this.extendedStepsView = extendedSteps;
        View plusSteps = this.rootView.findViewById(R.id.plusRegistrationSteps);
        Checks.checkExpressionValueIsNotNull(plusSteps, NativeBridge.getString(15849));
        this.plusStepsView = plusSteps;
        // Runs last, because updateProgress needs the image view and all three panel views
        // assigned. The start state from XML is never highlighted.
        this.updateProgress(completedSteps, stepPosition, false);
    }
}
