/*
 * Builds a LinearLayout with a clickable short view holding a title or custom content, an optional
 * logo and arrow, and an ExpandableLayout below it that opens and closes. The constructor inflates
 * the layout through the overridable createView, reads the styled attributes, and then fills the
 * short view, the expandable content and the background, in that order. A click on the short view
 * goes to toggleExpansion, which animates the arrow and toggles the ExpandableLayout, while
 * updateArrow snaps the arrow to the current state after content changes. Child views are found
 * through getView, which caches lookups by id, and most methods need rootView and componentLayout
 * to be set first.
 */
package com.ralvivia.frejaeid.customviews.expandableComponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.HashMap;

import support.BinaryFunction;
import app.core2.Checks;
import support.Styleables;
import kotlin.Unit;
import app.core2.ViewIds;

public class ExpandableComponent extends LinearLayout
{
    /**
     * Animation length in milliseconds, used when the duration attribute is absent.
     */
    private final int defaultDuration;
    /**
     * Arrow angle in degrees when the layout is expanded; the collapsed angle is 0.
     */
    private final float expandedRotation;
    private final int defaultOrientation;
    private int duration;
    private boolean showArrow;
    private int logoResId;
    private int customShortViewRes;
    private int customExpandableRes;
    private int backgroundRes;
    private String shortViewText;
    private String expandableText;
    private float parallax;
    private int orientation;
    /**
     * Expansion fraction, 1.0 when expanded and 0.0 when collapsed; it is reapplied whenever the
     * expandable content is replaced.
     */
    private float expansion;
    /**
     * -1 marks a resource attribute as unset; the logo, custom view and background ids are
     * compared against it.
     */
    private final int noResId;
    private HashMap viewCache;
    public View rootView;
    public LinearLayout componentLayout;

    /**
     * Configures the ExpandableLayout with the stored duration, orientation and parallax, and
     * snaps it fully open (1.0) or closed (0.0). It then writes the text into the expandableText
     * view if that view exists, syncs the arrow, and returns the layout for further setup.
     */
    public final ExpandableLayout setExpandableText(final String text, final boolean expanded) {
        Checks.parameterNotNull(text, NativeBridge.getString(24700));
        ExpandableLayout expandableLayout = (ExpandableLayout) this.getView(ViewIds.expandable_layout);
        expandableLayout.setDuration(this.duration);
        ExpandableLayout layout = expandableLayout;
        this.expansion = expanded ? 1.0F : 0.0F;
        layout.setExpansion(this.expansion);

        layout.setOrientation(this.orientation);
        layout.setParallax(this.parallax);

        View root = this.rootView;

        if (root != null) {
            TextView textView = root.findViewById(R.id.expandableText);

            if (textView != null) {
                textView.setText((CharSequence)text);
            }

            this.updateArrow();
            return layout;
        }

        // Reached only when rootView is null; if that check ever returns, the throw null after it
        // raises a NullPointerException.
        Checks.throwUninitialized(NativeBridge.getString(24701));
        throw null;
    }

    public final String getDefaultExpandableText() {
        View root = this.rootView;
        if (root != null) {
            TextView textView = root.findViewById(R.id.expandableText);
            // If there is no expandableText view, String.valueOf receives a null CharSequence and
            // returns the string "null", not null.
            return String.valueOf((textView != null) ? textView.getText() : null);
        } else {
            Checks.throwUninitialized(NativeBridge.getString(24702));
            throw null;
        }
    }

    public final LinearLayout getExpandableComponentLayout() {
        LinearLayout layout = this.componentLayout;
        if (layout != null) {
            return layout;
        }

        Checks.throwUninitialized(NativeBridge.getString(24703));
        throw null;
    }

    public final View getExpandableComponentView() {
        View root = this.rootView;
        if (root != null) {
            return root;
        }

        Checks.throwUninitialized(NativeBridge.getString(24704));
        throw null;
    }

    public final String getTitle() {
        RelativeLayout shortViewComponent = (RelativeLayout) this.getView(ViewIds.shortViewComponent);
        Checks.valueNotNull(shortViewComponent, NativeBridge.getString(24705));
        TextView titleRef = (TextView) shortViewComponent.findViewById(ViewIds.title);
        Checks.valueNotNull(titleRef, NativeBridge.getString(24706));
        return titleRef.getText().toString();
    }

    public final void setCustomExpandableContent(final int expandableResId) {
        ((ExpandableLayout)this.getView(ViewIds.expandable_layout)).removeAllViews();
        LayoutInflater.from(this.getContext()).inflate(expandableResId,
                (ExpandableLayout)this.getView(ViewIds.expandable_layout));
        ((ExpandableLayout)this.getView(ViewIds.expandable_layout)).setExpansion(this.expansion);

        updateArrow();
    }

    public final void setCustomShortViewContent(final int shortResId) {
        RelativeLayout shortView = (RelativeLayout)this.getView(ViewIds.shortViewComponent);
        String message = NativeBridge.getString(24707);
        Checks.valueNotNull(shortView, message);
        ((RelativeLayout)shortView.findViewById(ViewIds.customContentContainer)).removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        RelativeLayout shortViewComponent = (RelativeLayout)this.getView(ViewIds.shortViewComponent);
        Checks.valueNotNull(shortViewComponent, message);
        inflater.inflate(shortResId, (RelativeLayout)shortViewComponent.findViewById(ViewIds.customContentContainer));
        updateArrow();
        ((RelativeLayout)this.getView(ViewIds.shortViewComponent)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                ExpandableComponent.toggleExpansion(ExpandableComponent.this);
            }
        });
    }

    public final void setExpandableComponentLayout(LinearLayout componentLayout) {
        Checks.parameterNotNull(componentLayout, NativeBridge.getString(24708));
        this.componentLayout = componentLayout;
    }

    public final void setExpandableComponentView(View view) {
        Checks.parameterNotNull(view, NativeBridge.getString(24709));
        this.rootView = view;
    }

    /**
     * The handler is passed on to the ExpandableLayout, which calls it with the expansion fraction
     * and a layout state.
     */
    public final void setOnExpansionUpdateListener(BinaryFunction<? super Float, ? super ExpandableLayout.State, Unit> handler) {
        Checks.parameterNotNull(handler, NativeBridge.getString(24710));
        View root = this.rootView;
        if (root != null) {
            ((ExpandableLayout)root.findViewById(R.id.expandable_layout)).setOnExpansionUpdateHandler(handler);
        } else {
            Checks.throwUninitialized(NativeBridge.getString(24711));
            throw null;
        }
    }

    public final void setShortViewContent(String shortText) {
        Checks.parameterNotNull(shortText, NativeBridge.getString(24712));

        RelativeLayout shortView = (RelativeLayout)this.getView(ViewIds.shortViewComponent);
        Checks.valueNotNull(shortView, NativeBridge.getString(24713));
        TextView titleRef = (TextView)shortView.findViewById(ViewIds.title);
        Checks.valueNotNull(titleRef, NativeBridge.getString(24714));

        titleRef.setText((CharSequence)shortText);
        ((RelativeLayout)this.getView(ViewIds.shortViewComponent)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                ExpandableComponent.toggleExpansion(ExpandableComponent.this);
            }
        });
    }

    public ExpandableComponent(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    // Rotates the arrow towards its position after the toggle, then toggles the layout
    public static final void toggleExpansion(final ExpandableComponent this_) {
        // With the arrow hidden, only the layout toggles. The target angle is chosen before the
        // toggle: an expanded layout turns the arrow to 0 and a collapsed one turns it to 180,
        // over the component's duration.
        if (this_.showArrow) {
            boolean isExpanded = ((ExpandableLayout)(this_.getView(ViewIds.expandable_layout))).isExpanded();
            final float rotation;

            if (isExpanded) rotation = 0.0F;
            else rotation = this_.expandedRotation;

            ViewPropertyAnimator anim = ((ImageView)this_.getView(ViewIds.arrowView)).animate();
            anim.setDuration(this_.duration);
            anim.rotation(rotation);
        }
        ExpandableLayout.toggleWithDefaults((ExpandableLayout)this_.getView(ViewIds.expandable_layout), false, 1);
    }

    public ExpandableComponent(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Checks.parameterNotNull(context, NativeBridge.getString(24692));

        // One fallback string serves both texts when the attributes leave them out.
        String defaultText = NativeBridge.getString(24693);
        this.defaultDuration = 300;
        this.expandedRotation = 180.0F;
        this.defaultOrientation = 1;
        this.duration = 300;
        this.showArrow = true;
        this.shortViewText = defaultText;
        this.expandableText = defaultText;
        byte none = -1;
        this.noResId = none;
        this.logoResId = none;
        this.customShortViewRes = none;
        this.customExpandableRes = none;
        this.backgroundRes = none;

        // Setup rootView
        View view = this.createView(context);
        // createView is virtual, so a subclass can supply its own layout here, and it runs before
        // that subclass's fields are initialized.
        this.rootView = view;

        String message = NativeBridge.getString(24694);

        if (view != null) {
            view = ((View)view).findViewById(R.id.expandableComponentLayout);
            Checks.valueNotNull(view, NativeBridge.getString(24695));
            LinearLayout layout = (LinearLayout)view;
            this.componentLayout = layout;

            // Without an attribute set, the defaults assigned above stay in place.
            if (attributeSet != null) {
                // The indices are positions in the Styleables.ExpandableComponent array. The
                // TypedArray is recycled only after every value has been copied into a field.
                TypedArray a = this.getContext().obtainStyledAttributes(attributeSet, Styleables.ExpandableComponent);
                this.logoResId = a.getResourceId(7, this.noResId);
                String shortViewText = a.getString(10);
                if (shortViewText == null) shortViewText = defaultText;
                this.shortViewText = shortViewText;

                String expandableText = a.getString(5);
                if (expandableText == null) expandableText = defaultText;
                this.expandableText = expandableText;

                this.showArrow = a.getBoolean(9, true);
                this.duration = a.getInt(1, this.defaultDuration);
                this.expansion = a.getBoolean(6, false) ? 1.0F : 0.0F;
                this.orientation = a.getInt(0, this.defaultOrientation);
                this.parallax = a.getFloat(8, 1.0F);
                this.customShortViewRes = a.getResourceId(4, this.noResId);
                this.customExpandableRes = a.getResourceId(3, this.noResId);
                this.backgroundRes = a.getResourceId(2, this.noResId);
                a.recycle();
            }

            // The logo view is shown only when a logo resource was given.
            if (this.logoResId != this.noResId) {
                Checks.valueNotNull(this.getView(ViewIds.logoView), NativeBridge.getString(24696));
                ((ImageView)this.getView(ViewIds.logoView)).setVisibility(View.VISIBLE);
                ((ImageView)this.getView(ViewIds.logoView)).setImageResource(this.logoResId);
            }

            // Both the title path and the custom short layout path attach the click listener that
            // toggles expansion.
            if (this.customShortViewRes == this.noResId)
                this.setShortViewContent(this.shortViewText);
            else
                this.setCustomShortViewContent(this.customShortViewRes);

            // The text path passes false, which sets expansion to 0.0 so the layout starts
            // collapsed; the custom content path applies the expansion read from the attributes.
            if (this.customExpandableRes == this.noResId)
                this.setExpandableText(this.expandableText, false);
            else
                this.setCustomExpandableContent(this.customExpandableRes);

            // The background resource goes on the inner component layout, not on this view itself.
            if (this.backgroundRes != this.noResId) {
                view = this.rootView;

                if (view != null) {
                    view = ((View)view).findViewById(R.id.expandableComponentLayout);
                    ((LinearLayout)view).setBackgroundResource(this.backgroundRes);
                    return;
                }

                Checks.throwUninitialized(message);
                throw null;
            }

            return;
        }

        Checks.throwUninitialized(message);
        throw null;
    }

    /**
     * Sets the arrow without animation to 180 degrees when the ExpandableLayout is expanded and to
     * 0 otherwise, and makes it GONE when showArrow is false. A layout with no arrowView is left
     * unchanged.
     */
    private final void updateArrow() {
        View root = this.rootView;
        if (root != null) {
            ImageView arrow = root.findViewById(R.id.arrowView);

            if (arrow != null) {
                View currentRoot = this.rootView;

                if (currentRoot != null) {
                    currentRoot = ((View)currentRoot).findViewById(R.id.expandable_layout);
                    arrow.setRotation(((ExpandableLayout)currentRoot).isExpanded() ? this.expandedRotation : 0.0F);
                    arrow.setVisibility(this.showArrow ? View.VISIBLE : View.GONE);
                    return;
                }

                Checks.throwUninitialized(NativeBridge.getString(24697));
                throw null;
            }

            return;
        }

        Checks.throwUninitialized(NativeBridge.getString(24697));
        throw null;
    }

    // Caches child views by id
    public View getView(final int i) {

        // The map is created on first use because the constructor already calls getView.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View v = (View) this.viewCache.get(i);

        // A null result is stored too, but the next get returns null again and repeats the lookup,
        // so in effect only views that were found stay cached.
        if (v == null) {
            v = this.findViewById(i);
            this.viewCache.put(i, v);
        }

        return v;
    }

    public View createView(final Context context) {
        Checks.parameterNotNull(context, NativeBridge.getString(24698));
        // Inflating with this as the root attaches the layout and returns this component, so
        // rootView is the component itself.
        View v = LayoutInflater.from(context).inflate(R.layout.expandable_component, this);
        Checks.valueNotNull(v, NativeBridge.getString(24699));
        return v;
    }
}
