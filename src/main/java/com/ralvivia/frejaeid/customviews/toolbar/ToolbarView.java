package com.ralvivia.frejaeid.customviews.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.ResourceUtils;

/**
 * Toolbar that shows either a title or a logotype, with a replaceable dropdown area below.
 */
public class ToolbarView extends RelativeLayout {
	private ViewGroup dropdownContent;
	public TextView title;
	public ImageView logotype;
	public ImageView infoButton;

	public ToolbarView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View toolbarView = inflater.inflate(R.layout.fragment_dropdown, this, true);
		logotype = toolbarView.findViewById(R.id.toolbar_logotype);
		title = toolbarView.findViewById(R.id.toolbar_title);
		infoButton = toolbarView.findViewById(R.id.toolbar_icon_expanded);
		ImageView pendingIconExpanded = toolbarView.findViewById(R.id.toolbar_pending_icon_expanded);
		ImageView pendingIconCircle = toolbarView.findViewById(R.id.toolbar_pending_icon_circle);
		dropdownContent = toolbarView.findViewById(R.id.dropdown_content_view);
		// Consumes clicks on the dropdown content without acting on them
		dropdownContent.setOnClickListener(v -> {
		});
	}

	/**
	 * Valid only while the first child is a DropDownContentView; any other view here causes a
	 * ClassCastException.
	 */
	public DropDownContentView getDefaultDropdownContent() {
		return (DropDownContentView) dropdownContent.getChildAt(0);
	}

	public void setBtnInfoDrawable(int icon) {
		infoButton.setImageDrawable(ResourceUtils.getDrawable(FeidApplication.getInstance().getAppContext(), icon));
	}

	public void setLogotypeDrawable(int logotypeDrawable) {
		logotype.setImageDrawable(ResourceUtils.getDrawable(FeidApplication.getInstance().getAppContext(), logotypeDrawable));
		logotype.setVisibility(View.VISIBLE);
		title.setVisibility(View.GONE);
	}

	public View getInfoButton() {
		return infoButton;
	}

	public View getLogotypeView() {
		return logotype;
	}

	public TextView getTitleView() {
		return title;
	}

	/**
	 * The same listener is set on the info button, the title and the logotype so any of them opens
	 * the dropdown.
	 */
	public void setBtnInfoClickListener(OnClickListener listener) {
		infoButton.setOnClickListener(listener);
		title.setOnClickListener(listener);
		logotype.setOnClickListener(listener);
	}

	/**
	 * Replaces all content, so only one view ever sits in the dropdown.
	 */
	public void setDropdownContent(View view) {
		dropdownContent.removeAllViews();
		dropdownContent.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Showing the title hides the logotype; setLogotypeDrawable does the reverse.
	 */
	public void setTitleText(String titleText) {
		title.setText(titleText);
		title.setVisibility(View.VISIBLE);
		logotype.setVisibility(View.GONE);
	}
}
