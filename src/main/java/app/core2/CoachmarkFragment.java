/*
 * Shows a tutorial coachmark as a dialog: a darkened snapshot of the activity's content with a
 * rounded hole over the anchor view, a title and description placed beside the anchor, a pointer
 * icon and an OK button. showDelayed waits the model's delay, captures the snapshot and then shows
 * the dialog. onCreateView fills the views from the model and picks the upper or lower variant
 * from the anchor's screen position. Once the description is laid out it slides in and a
 * transparent click overlay is added over the anchor; every close path records the model's id with
 * the shared FocusHighlighter before dismissing.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.FocusHighlighter;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.frejaeid.services.general.ViewBoundsHelper;
import com.ralvivia.mobile.frejaeid.R;

/**
 * Custom coachmark dialog used for the user tutorial.
 *
 * Clicking the anchor overlay or an OK button dismisses the dialog.
 */
public class CoachmarkFragment extends DialogFragment {
    public static final String TAG = CoachmarkFragment.class.getSimpleName();

    /**
     * Shared by all instances; every anchor position is read through it in screen coordinates.
     */
    private static ViewBoundsHelper positionHelper = FeidApplication.getInstance().getViewBoundsHelper();
    private HeaderLabel model;
    private ImageView blurImage;
    private View anchorView;
    private LinearLayout descriptionLayout;
    private ImageView pointerUpImage;
    private ImageView pointerDownImage;
    private Button okButtonUp;
    private Button okButtonDown;
    /**
     * Snapshot set by showDelayed just before show(), which onCreateView puts into blurImage; it
     * stays null if the dialog is shown some other way.
     */
    private Bitmap blurBitmap;
    private ViewGroup rootLayout;
    private RelativeLayout overlayLayout;
    private AppCompatActivity activity;
    private FocusHighlighter tracker = FeidApplication.getInstance().getFocusHighlighter();
    private ImageProcessor imageUtils = FeidApplication.getInstance().getImageProcessor();

    /**
     * Used instead of the default constructor.
     *
     * @param activity the activity that will host this dialog
     * @param anchorView the target holding the view to highlight and its label
     * @return a newly constructed dialog fragment
     */
    public static CoachmarkFragment newInstance(final AppCompatActivity activity, final CoachmarkTarget anchorView) {
        CoachmarkFragment coachmarkDialogFragment = new CoachmarkFragment();
        coachmarkDialogFragment.activity = activity;
        coachmarkDialogFragment.anchorView = anchorView.getView();
        coachmarkDialogFragment.model = anchorView.getCoachmark();
        // Style 2 is DialogFragment.STYLE_NO_FRAME. An anchor whose top is at screen y 0 gets the
        // DropDownLoadingFragment theme, and any other anchor gets FragmentDarkStrongerOverlay.
        coachmarkDialogFragment.setStyle(2,
                positionHelper.getBoundsOnScreen(anchorView.getView()).top == 0 ?
                    R.style.DropDownLoadingFragment : R.style.FragmentDarkStrongerOverlay);
        return coachmarkDialogFragment;
    }

    @SuppressLint("ValidFragment")
    private CoachmarkFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStatel) {
        View v = inflater.inflate(R.layout.coachmark_layout, container, false);
        rootLayout = (ViewGroup) v;

        // layout stable | layout fullscreen
        v.setSystemUiVisibility(1280);

        TextView labelTitle = (TextView) v.findViewById(R.id.coachmark_label_title);
        // -1 marks an absent title or description, and that label is hidden instead of filled.
        if (model.getTitleId() == -1) {
            labelTitle.setVisibility(View.GONE);
        } else {
            labelTitle.setText(model.getTitleId());
        }

        TextView labelDescription = (TextView) v.findViewById(R.id.coachmark_label_description);
        if (model.getDescriptionId() == -1) {
            labelDescription.setVisibility(View.GONE);
        } else {
            labelDescription.setText(model.getDescriptionId());
        }

        // Both pointer and OK button variants get the same icon and listener; only one of each is
        // made visible below.
        pointerUpImage = (ImageView) v.findViewById(R.id.coachmark_image_pointer_up);
        pointerUpImage.setImageResource(model.getIconId());

        pointerDownImage = (ImageView) v.findViewById(R.id.coachmark_image_pointer_down);
        pointerDownImage.setImageResource(model.getIconId());

        okButtonDown = (Button) v.findViewById(R.id.coachmark_ok_button_down);
        okButtonDown.setOnClickListener(view -> closeCoachmark());
        okButtonUp = (Button) v.findViewById(R.id.coachmark_ok_button_up);
        okButtonUp.setOnClickListener(view -> closeCoachmark());

        blurImage = (ImageView) v.findViewById(R.id.coachmark_image_blur_background);
        descriptionLayout = (LinearLayout) v.findViewById(R.id.coachmark_description_layout);


        // For an anchor in the lower half the description sits above it, so the downward pointer
        // and the upper OK button show; otherwise the reverse.
        if (isAnchorInLowerHalf()) {
            okButtonDown.setVisibility(View.GONE);
            okButtonUp.setVisibility(View.VISIBLE);
            pointerUpImage.setVisibility(View.GONE);
            pointerDownImage.setVisibility(View.VISIBLE);
        } else {
            okButtonDown.setVisibility(View.VISIBLE);
            okButtonUp.setVisibility(View.GONE);
            pointerUpImage.setVisibility(View.VISIBLE);
            pointerDownImage.setVisibility(View.GONE);
        }

        blurImage.setImageBitmap(blurBitmap);
        // Waits for a layout pass so descriptionLayout.getHeight() is measured before the
        // animation uses it; the listener removes itself so animation and overlay are set up once.
        descriptionLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                animateDescriptionIn(CoachmarkFragment.this);
                postOverlay(CoachmarkFragment.this);
                descriptionLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        return v;
    }

    /**
     * Slides the description in from off screen over 1000 ms with strong deceleration. For a
     * lower-half anchor at top 1200 and a 300 px description, it starts at y -300 with target 900,
     * just above the anchor. An upper-half anchor starts at the root's height with target
     * pos.bottom.
     */
    public static void animateDescriptionIn(final CoachmarkFragment fragment) {
        Rect pos = positionHelper.getBoundsOnScreen(fragment.anchorView);
        View root = fragment.activity.getWindow().getDecorView().findViewById(android.R.id.content);

        int endY = fragment.isAnchorInLowerHalf() ?
                pos.top - fragment.descriptionLayout.getHeight() : pos.bottom;
        int startY = fragment.isAnchorInLowerHalf() ?
                -fragment.descriptionLayout.getHeight() : root.getHeight();

        fragment.descriptionLayout.setY(startY);

        fragment.descriptionLayout
            .animate()
            .translationY(endY)
            .setInterpolator(new DecelerateInterpolator(3))
            .setDuration(1000)
            .start();
    }

    /**
     * Posts an overlay over the anchor view on the root layout in order to detect clicks on it.
     *
     * @param fragment the coachmark to add the overlay to
     */
    public static void postOverlay(final CoachmarkFragment fragment) {
        // Posted to the anchor's queue so its bounds and size are read after pending layout. The
        // overlay has the anchor's size and screen position and is transparent, so it only catches
        // clicks.
        fragment.anchorView.post(() -> {
            fragment.overlayLayout = new RelativeLayout(fragment.activity);
            Rect pos = positionHelper.getBoundsOnScreen(fragment.anchorView);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    fragment.anchorView.getWidth(),
                    fragment.anchorView.getHeight());

            fragment.overlayLayout.setLayoutParams(params);
            fragment.overlayLayout.setBackgroundColor(fragment.getResources().getColor(R.color.colorTransparent));
            fragment.overlayLayout.setOnClickListener(view -> fragment.closeCoachmark());
            fragment.overlayLayout.setX(pos.left);
            fragment.overlayLayout.setY(pos.top);
            fragment.rootLayout.addView(fragment.overlayLayout);
        });
    }

    private void closeCoachmark() {
        // The label id is added to the tracker before dismiss() runs. This happens on every close path:
        // either OK button or the overlay.
        tracker.addTag(model.getId());
        dismiss();
    }

    /**
     * Pending fragment transactions run before the snapshot, and the snapshot is taken before
     * show() so it doesn't contain the dialog. An IllegalStateException from the fragment manager
     * is caught, and the coachmark then doesn't show.
     */
    public void showDelayed(final Handler handler) {
        handler.postDelayed(() -> activity.runOnUiThread(() -> {
            try {
                activity.getSupportFragmentManager().executePendingTransactions();
                blurBitmap = captureBlurredBackground();
                show(activity.getSupportFragmentManager(), TAG);
            } catch (IllegalStateException e) {
                e.getMessage();
            }
        }), model.getDelayInMillis());

    }

    private boolean isAnchorInLowerHalf() {
        float anchorViewYPosition = positionHelper.getBoundsOnScreen(anchorView).top;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Uses the integer half of the display height: on a 1920 px display the boundary is 960,
        // so a top of 960 or more counts as lower half.
        return anchorViewYPosition >= displayMetrics.heightPixels / 2;
    }

    /**
     * Draws the content view into a bitmap of its size, then darkens it by drawing the bitmap onto
     * itself through a DARKEN filter with the overlay color. Finally it clears a rounded rectangle
     * over the anchor so the anchor shows through undimmed.
     */
    private Bitmap captureBlurredBackground() {
        View v = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int mHeight = v.getHeight();
        int mWidth = v.getWidth();

        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        v.draw(canvas);

        //darken the captured content
        Paint darkenPaint = new Paint();
        darkenPaint.setColorFilter(new PorterDuffColorFilter(
                activity.getResources().getColor(R.color.colorIndigoDarkStrongOverlay),
                PorterDuff.Mode.DARKEN));
        canvas.drawBitmap(bitmap, 0, 0, darkenPaint);

        //cut the anchor's rounded rectangle out of the overlay
        Paint paint = new Paint();
        paint.setColor(activity.getResources().getColor(android.R.color.transparent));
        // CLEAR erases pixels to full transparency whatever the paint color is.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        Rect anchorRect = positionHelper.getBoundsOnScreen(anchorView);
        // The hole is inset 5 px at top and bottom with the model's corner radius; an anchor
        // spanning y 400 to 500 clears y 405 to 495.
        canvas.drawRoundRect(anchorRect.left,
                anchorRect.top + 5,
                anchorRect.right,
                anchorRect.bottom - 5,
                model.getShapeRadius(),
                model.getShapeRadius(), paint);

        return bitmap;
    }

}
