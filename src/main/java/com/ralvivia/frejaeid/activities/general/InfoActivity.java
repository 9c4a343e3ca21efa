/*
 * Template for info screens. onCreate sets a shared layout, inflates the subclass's content layout
 * into its content area, and labels the next button, whose clicks go to onNextPressed. Subclasses
 * supply the content layout, the button label and the next action. The getters return null until
 * onCreate has run.
 */
package com.ralvivia.frejaeid.activities.general;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ralvivia.mobile.frejaeid.R;

public abstract class InfoActivity extends ToolbarActivity {
    public Button nextButton;
    public ScrollView scrollView;
    public RelativeLayout contentLayout;

    public abstract int getButtonLabelRes();

    public abstract int getContentLayoutRes();

    public final Button getNextButton() {
        return nextButton;
    }

    public final RelativeLayout getContentLayout() {
        return contentLayout;
    }

    public final ScrollView getScrollView() {
        return scrollView;
    }

    public abstract void onNextPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abstract_info);
        View infoScroll = findViewById(R.id.info_scroll);
        scrollView = (ScrollView) infoScroll;
        View infoContent = findViewById(R.id.infoContent);
        RelativeLayout view = (RelativeLayout) infoContent;
        contentLayout = view;
        // The inflater is given contentLayout as the parent, so the subclass's views are attached
        // directly inside it.
        LayoutInflater.from(this)
                .inflate(getContentLayoutRes(), contentLayout);
        View nextView = findViewById(R.id.info_btn_next);
        Button button = (Button) nextView;
        // The label is a string resource id supplied by the subclass.
        button.setText(getButtonLabelRes());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                InfoActivity.this.onNextPressed();
            }
        });
        this.nextButton = (Button) nextView;
    }
}
