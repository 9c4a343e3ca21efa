/*
 * Variant of the expandable component that inflates a dropdown layout instead of the default one
 * and exposes a text button from it. The superclass constructor calls the overridden createView
 * and getView, so inflation and cached lookups happen before this class's field initializers run.
 * The button initializer then finds the button in the view that is already inflated.
 */
package com.ralvivia.frejaeid.customviews.expandableComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.HashMap;

import app.core2.Checks;

public final class DropDownExpandableComponent extends ExpandableComponent {

    private HashMap viewCache6;

    @Override
    public View getView(final int i) {

        // The map is created lazily because getView is first called from the superclass
        // constructor, before this class could initialize any field.
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }

        View v = (View) this.viewCache6.get(i);

        if (v == null) {
            v = this.findViewById(i);
            this.viewCache6.put(i, v);
        }

        return v;
    }

    @Override
    public View createView(final Context context) {
        Checks.parameterNotNull(context, NativeBridge.getString(9248));
        // Inflating with this as the root attaches the dropdown layout to the component and
        // returns the component itself.
        View v = LayoutInflater.from(context).inflate(R.layout.expandable_component_dropdown, this);
        Checks.valueNotNull(v, NativeBridge.getString(9249));
        return v;
    }

    public final TextView getButton() {
        return this.button;
    }

    private TextView button = (TextView)this.getExpandableComponentView().findViewById(R.id.expandableButton);

    public final TextView configureButton(final String buttonText, final View.OnClickListener eventHandler) {
        Checks.parameterNotNull(buttonText, NativeBridge.getString(9250));
        TextView buttonView = this.button;
        // 0 is View.VISIBLE, so configuring the button also shows it.
        buttonView.setVisibility(0);
        Checks.valueNotNull(buttonView, NativeBridge.getString(9251));
        TextView buttonRef = buttonView;
        buttonRef.setText((CharSequence)buttonText);
        buttonRef.setOnClickListener(eventHandler);
        return buttonRef;
    }

    public final void selectLayout() {
        this.getExpandableComponentLayout().setSelected(true);
    }

    public DropDownExpandableComponent(Context context, AttributeSet attr) {
        super(context, attr, 0);
        Checks.parameterNotNull(context, NativeBridge.getString(9247));
    }
}
