/*
 * Shows the document photo held in the registration session so the user can retake it or continue.
 * onCreate finds the session the same way the scanner does, from the request client or else from
 * the saved state, and wires the retake and continue buttons to ActionClickListener. onStart
 * decodes the stored photo bytes and shows them with rounded corners. Continuing asks
 * DocumentChooserHelper for the next route and finishes this screen.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.DocumentChooserHelper;
import com.ralvivia.frejaeid.services.general.ExifReader;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.io.Serializable;
import java.util.HashMap;

import app.core2.AnalyticsEvent;
import app.core2.Checks;
import app.core2.DocumentDataEditor;
import app.core2.EnterDataSession;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;
import app.core2.ViewIds;

public final class DocumentPhotoPreviewActivity
  extends BaseActivity
{
  /**
   * Key used to save and restore the session in the instance state bundle.
   */
  private final String extraKey;
  /**
   * Decides which screen follows this one.
   */
  private final DocumentChooserHelper activityTypeProvider;
  private final IntentFactory navigator;
  private final ExifReader imageDecoder;
  private final SecureRequestClient activityArgs;
  private EnterDataSession documentData;
  /**
   * Set in onCreate and read in onStart, which Android always calls after onCreate.
   */
  private ImageView photoView;
  private HashMap viewCache;
  
  public DocumentPhotoPreviewActivity()
  {
    String str = DocumentPhotoPreviewActivity.class.getSimpleName();
    Checks.checkNotNull(str, NativeBridge.___78(485));
    extraKey = NativeBridge.___78(486);
    FeidApplication application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(487));
    activityTypeProvider = application.getDocumentChooserHelper();
    application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(487));
    navigator = application.getIntentFactory();
    application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(487));
    imageDecoder = application.getExifReader();
    application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(487));
    activityArgs = application.getSecureRequestClient();
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_document_photo_preview);
    View findViewById = findViewById(R.id.documentPhoto);
    Checks.checkNotNull(findViewById, NativeBridge.___78(490));
    photoView = (ImageView)findViewById;
    Checks.checkNotNull(activityArgs, NativeBridge.___78(491));
    // A session saved in onSaveInstanceState is used only when the request client has none; with
    // neither, onCreate throws.
    Object localObject1 = activityArgs.getEnterDataSession();
    Object localObject2 = null;
    if (localObject1 == null)
    {
      if (savedInstanceState != null) {
        localObject2 = savedInstanceState.getSerializable(extraKey);
      }
      if (localObject2 == null) {
        throw new NullPointerException(NativeBridge.___78(493));
      }
      localObject1 = localObject2;
    }
    documentData = ((EnterDataSession)localObject1);
    TextView instructionTextView = (TextView)findCachedView(ViewIds.instructionTextView);
    Checks.checkNotNull(instructionTextView, NativeBridge.___78(492));
    // The description is built from two string resources, the second shown in bold.
    CharSequence instructionText = MediaSessionCompat.getStringWithBoldStringRes(R.string.ocr_scan_label_description, R.string.ocr_scan_label_description_bold);
    instructionTextView.setText(instructionText);
    // ActionClickListener id 0 is retake and id 1 is continue.
    TextView retakeButton = (TextView)findCachedView(ViewIds.retakeButton);
    (retakeButton).setOnClickListener(new ActionClickListener(0, this));
    TextView continueButton = (TextView)findCachedView(ViewIds.continueButton);
    (continueButton).setOnClickListener(new ActionClickListener(1, this));
  }
  
  /**
   * Saves the session only while its editor has no document id, the same rule as the scanner
   * screen.
   */
  public void onSaveInstanceState(Bundle outState)
  {
    Checks.checkParameterNotNull(outState, NativeBridge.___78(494));
    EnterDataSession current = documentData;
    if (current == null)
    {
      
      Checks.throwUninitialized(NativeBridge.___78(495));
    }
    if (current.getApplyForExtendedEventBean().getDocumentId() == null)
    {
      String key = extraKey;
      EnterDataSession data = documentData;
      if (data == null)
      {
        
        Checks.throwUninitialized(NativeBridge.___78(495));
      }
      outState.putSerializable(key, (Serializable)data);
    }
  }
  
  /**
   * Logs an event only for a real back press; the retake button bypasses this through
   * invokeSuperBackPressed.
   */
  public void onBackPressed()
  {
    FeidApplication application = FeidApplication.getInstance();
    Checks.checkNotNull(application, NativeBridge.___78(489));
    application.getAnalytics().track(AnalyticsEvent.SELFIE_BACK_BUTTON_CLICK);
    super.onBackPressed();
  }
  
  /**
   * Runs the base back handling without this class's logging, so a retake click records only its
   * own event.
   */
  void invokeSuperBackPressed()
  {
    super.onBackPressed();
  }
  
  /**
   * Decoding here rather than in onCreate shows the current photo again each time the screen
   * becomes visible.
   */
  public void onStart()
  {
    super.onStart();
    EnterDataSession localDocumentData = documentData;
    if (localDocumentData == null)
    {
      
      Checks.throwUninitialized(NativeBridge.___78(497));
      
    }
    DocumentDataEditor editorDocumentDate = localDocumentData.getApplyForExtendedEventBean();
    ExifReader localImageDecoder = imageDecoder;
    byte[] capturedImage = editorDocumentDate.getDocumentPhoto();
    if (localImageDecoder == null) {
      throw new NullPointerException();
    }
    // The corner radius is the grid_half dimension in pixels.
    float radius = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_half);
    ImageProcessor imageProcessor = FeidApplication.getInstance().getImageProcessor();
    android.graphics.Bitmap imageBitmap = imageProcessor.decodeBitmap(capturedImage);
    Drawable drawable = imageProcessor.createRoundedDrawable(imageBitmap, radius);
    ImageView localPhotoView = photoView;
    if (localPhotoView == null)
    {
      
      Checks.throwUninitialized(NativeBridge.___78(496));
      
    }
    localPhotoView.setImageDrawable(drawable);
  }
  
  /**
   * Same lazy id-to-view cache as the scanner screen; null lookups are retried on later calls.
   */
  public View findCachedView(int id){
   if (viewCache == null) {
        viewCache = new HashMap();
   }
   View view = (View) viewCache.get(Integer.valueOf(id));
   if (view == null) {
        view = findViewById(id);
        viewCache.put(Integer.valueOf(id), view);
   }
   return view;
  }
  /**
   * Opens the route chosen by the chooser helper and finishes, so this preview leaves the back
   * stack.
   */
  public static final void openNextScreen(DocumentPhotoPreviewActivity activity)
  {
    DocumentChooserHelper localActivityTypeProvider = activity.activityTypeProvider;
    Checks.checkNotNull(localActivityTypeProvider, NativeBridge.___78(488));
    ScreenRoute nextScreen = localActivityTypeProvider.getNextScreen();
    Intent intent = activity.navigator.createIntent(nextScreen);
    activity.startActivity(intent);
    activity.finish();
  }
}
