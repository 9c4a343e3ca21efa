package com.ralvivia.frejaeid.customviews.toolbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.LoaderStateService;
import com.ralvivia.frejaeid.services.general.LoadingAnimations;
import com.ralvivia.mobile.frejaeid.R;

import core.AnimationHelper;
import app.core2.FadeAnimation;
import app.core2.FadeAnimationFactory;

/**
 * Loader bar that slides in from above and slides back out before the fragment is dismissed.
 */
public class LoadingFragment  extends androidx.fragment.app.DialogFragment {

    private static final String TAG = LoadingFragment.class.getSimpleName();

    private ImageView connectionBar;
    private TextView statusText;
    private boolean fitsSystemWindow;

    private LoadingAnimations loaderResources = FeidApplication.getInstance().getLoadingAnimations();
    private LoaderStateService loaderState = FeidApplication.getInstance().getLoaderStateService();

    public LoadingFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loading_loader, container, false);
        // Layout stable and layout fullscreen flags
        view.setSystemUiVisibility(1280);
        connectionBar = (ImageView) view.findViewById(R.id.fragment_connection_bar);
        statusText = (TextView) view.findViewById(R.id.loadingbar_status);

        connectionBar.setBackground(loaderResources.createBackground(getActivity()));

        // The bar and status text take the toolbar height so they cover it exactly; the taller
        // value is used when fitting system windows.
        float height = getActivity().getResources().getDimension(fitsSystemWindow ? R.dimen.toolbar_height_fits_system_window : R.dimen.toolbar_height);

        ViewGroup.LayoutParams params = connectionBar.getLayoutParams();
        params.height = (int)height;
        connectionBar.setLayoutParams(params);
        params = statusText.getLayoutParams();
        params.height = (int)height;
        statusText.setLayoutParams(params);

        // The shared-interpolator set runs the loader animation together with an 800 ms slide from
        // 400 px above.
        AnimationSet showSet = new AnimationSet(true);
        showSet.addAnimation(loaderResources.createAnimation());
        TranslateAnimation slideIn = new TranslateAnimation(0.0F, 0.0F, -400.0F, 0.0F);
        slideIn.setDuration(800L);
        showSet.addAnimation(slideIn);
        connectionBar.startAnimation(showSet);
        // Text fades in over 600 ms after a 600 ms delay.
        statusText.startAnimation(new FadeAnimation(600L, 600L).create());

        return view;
    }

    /**
     * The flag is stored as fitsSystemWindow and picks the bar height.
     */
    public static LoadingFragment newInstance(boolean clientListSearchAdded) {
        LoadingFragment fragment = new LoadingFragment();
        fragment.setStyle(2, R.style.DropDownLoadingFragment);
        fragment.setRetainInstance(true);
        fragment.setCancelable(false);
        fragment.fitsSystemWindow = clientListSearchAdded;
        return fragment;
    }

    public void hideLoader() {
        // Does nothing if the view was never created.
        if (statusText != null && connectionBar != null) {
            statusText.startAnimation(new FadeAnimationFactory(300l, 0.f, 1.f, 0l).create());
            AnimationHelper.ListenerAdapter listener = new AnimationHelper.ListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Dismisses only if the fragment is still attached when the 300 ms slide-out
                    // ends.
                    if (LoadingFragment.this.isAdded()) {
                        LoadingFragment.this.dismiss();
                    }
                }
            };
            TranslateAnimation slideOut = new TranslateAnimation(0.0F, 0.0F, 0.0F, -400.0F);
            slideOut.setDuration(300L);
            slideOut.setAnimationListener(listener);
            connectionBar.startAnimation(slideOut);
        }
    }

}
