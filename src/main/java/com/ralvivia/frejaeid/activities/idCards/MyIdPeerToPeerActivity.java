/*
 * Shows the user's MyId card for identifying to another person. The card has a circular avatar,
 * full name, age, a verified document title, and a QR code image requested over the network for a
 * link built from a token. While the screen is resumed, a timer asks the token provider to refresh
 * every five seconds; it is created in onResume and cancelled in onPause. Taps on the avatar or QR
 * code move a shared zoom state between normal and one enlarged image, and share sends a link
 * built from the same token. The window is set to full brightness and each interaction is logged
 * to analytics.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.lottie.BaseLottieAnimationView;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.AgeCalculator;
import com.ralvivia.frejaeid.services.general.AvatarStorage;
import com.ralvivia.frejaeid.services.general.DocumentTitleProvider;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.frejaeid.services.general.TimerHelper;
import com.ralvivia.frejaeid.services.general.WindowBrightness;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;
import app.core2.AccountStatus;
import app.core2.ActivityException;
import app.core2.AddressRepository;
import app.core2.AddressType;
import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.ErrorCode;
import core2.ImageZoomAnimator;
import core2.LinkSource;
import core2.LivenessAnimator;
import core2.QrTokenProvider;
import app.core2.StringBuilderFactory;
import app.core2.TlsRequestFactory;
import app.core2.UserProfile;
import core2.ZoomState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Timer;

public class MyIdPeerToPeerActivity extends ToolbarActivity {

   /**
    * Class simple name, exposed through getLogTag.
    */
   private static final String TAG4 = MyIdPeerToPeerActivity.class.getSimpleName();
   /**
    * These fields are set from the application singleton as the instance is created, in
    * declaration order, before onCreate runs.
    */
   private final ConfigManager userSession = FeidApplication.getInstance().getConfigManager();
   private final AvatarStorage avatarProvider = FeidApplication.getInstance().getAvatarStorage();
   private final ImageProcessor avatarProcessor = FeidApplication.getInstance().getImageProcessor();
   private final DocumentTitleProvider sessionLabels = FeidApplication.getInstance().getDocumentTitleProvider();
   private final AddressRepository urlBuilder = FeidApplication.getInstance().getAddressRepository();
   private final TimerHelper refreshScheduler = FeidApplication.getInstance().getTimerHelper();
   private final TlsRequestFactory eventTracker = FeidApplication.getInstance().getTlsRequestFactory();
   private final WindowBrightness windowBrightness = FeidApplication.getInstance().getWindowBrightness();
   private final AgeCalculator dateFormatter = FeidApplication.getInstance().getAgeCalculator();
   private final ImageZoomAnimator avatarZoom = FeidApplication.getInstance().getImageZoomAnimator();
   private final LivenessAnimator livenessAnimator = FeidApplication.getInstance().getLivenessAnimator();
   private final QrTokenProvider qrRefresher = FeidApplication.getInstance().getQrTokenProvider();
   /**
    * Relies on urlBuilder being declared above; field initializers run top to bottom, so moving
    * this line before urlBuilder would read a null field.
    */
   private final String qrUrlFormat = urlBuilder.getQrCodeBaseUrl() + NativeBridge.decode(28293);
   private BaseLottieAnimationView livenessView;
   private FrameLayout livenessFrame;
   private ImageView qrCodeImage;
   private ImageView avatarImage;
   private Timer refreshTimer;
   private TextView titleLabel;
   private String qrContent;
   /**
    * Which image is currently enlarged; the click handlers switch on its ordinal and write the new
    * state back.
    */
   private ZoomState avatarState = ZoomState.NORMAL;

   @Override
   @SuppressLint("ClickableViewAccessibility")
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_my_id_peer_to_peer);
      this.avatarState = ZoomState.NORMAL;
      // qrContent is assigned only here, so the QR link and the share link both use the token read
      // when the screen was created.
      this.qrContent = this.qrRefresher.getToken();
      RelativeLayout qrCodeLayout = this.findViewById(R.id.myId_qrCode_layout);
      this.qrCodeImage = this.findViewById(R.id.myId_image_qrCode);
      // The scanner-facing link carries the OTHER_QR_SCANNER source and is inserted into
      // qrUrlFormat to form the request address.
      String qrUrl = String.format(this.qrUrlFormat, new Object[]{this.buildQrUrl(this.qrContent, LinkSource.OTHER_QR_SCANNER)});
      // The callback is given the same address that is requested; getQrCodeImage and
      // getAvatarProcessor below expose this activity's QR view and image processor as static
      // accessors.
      this.eventTracker.fetchRequest(new MyIdPeerToPeerQrCallback(this, qrUrl), qrUrl, 1500, 4);
      this.titleLabel = this.findViewById(R.id.myId_label_title);
      RelativeLayout avatarLayout = this.findViewById(R.id.myId_avatarPhoto_layout);
      this.avatarImage = this.findViewById(R.id.myId_image_avatarPhoto);
      Bitmap avatarBitmap = this.avatarProvider.getAvatar();
      // The stored avatar bitmap is cropped to a circle before it is shown.
      Bitmap circularAvatar = this.avatarProcessor.cropToCircle(avatarBitmap);
      this.avatarImage.setImageBitmap(circularAvatar);
      // Custom lottie animation for the liveness check
      this.livenessFrame = findViewById(R.id.liveness_lottie_frame_layout);
      // The animation view returned here is kept so that onLivenessTouch can hand it back to
      // playAt.
      this.livenessView = livenessAnimator.createAnimation(livenessFrame);

      this.livenessFrame.setOnTouchListener(this::onLivenessTouch);
      ImageView digLogo = this.findViewById(R.id.myId_image_digLogo_layout);
      // 0 is View.VISIBLE and 8 is View.GONE: only PLUS accounts show this logo.
      int visibility = this.userSession.getUserProfile().getAccountStatus() == AccountStatus.PLUS ? 0 : 8;
      digLogo.setVisibility(visibility);
      TextView fullNameLabel = this.findViewById(R.id.myId_label_nameAndSurname);
      TextView ageLabel = this.findViewById(R.id.myId_label_age);
      TextView documentTypeLabel = this.findViewById(R.id.myId_label_documentType);
      // The format gets two arguments: the localized verified word and the document title from the
      // title provider.
      Object[] typeParams = new Object[]{this.getString(R.string.myId_openScreen_verified), this.sessionLabels.getTitle()};
      String verifiedName = String.format(NativeBridge.decode(28301), typeParams);
      documentTypeLabel.setText(verifiedName);
      fullNameLabel.setText(this.userSession.getUserProfile().getFullName());
      UserProfile permissions = this.userSession.getUserProfile();
      String ageTemplate = this.getResources().getString(R.string.myId_user_age_android);
      StringBuilder ageBuilder = StringBuilderFactory.startBuilder(NativeBridge.decode(28302));
      String birthDate = permissions.getBirthDate();
      // The age is calculated from the profile birth date and appended to a builder that starts
      // with a decoded prefix; the resulting text fills the age template.
      String userAgeLabel = String.format(ageTemplate, new Object[]{ageBuilder.append(this.dateFormatter.calculateAge(NativeBridge.decode(28303), birthDate)).toString()});
      ageLabel.setText(userAgeLabel);
      ImageView backgroundAvatar = this.findViewById(R.id.my_id_oval_avatar_background);
      this.avatarZoom.setupAvatarBackground(backgroundAvatar);
      avatarLayout.setOnClickListener(this::onAvatarClick);
      qrCodeLayout.setOnClickListener(this::onQrCodeClick);
      this.findViewById(R.id.myId_btn_share).setOnClickListener(this::onShareClick);
      // 1.0 is full window brightness, applied for as long as this window is shown.
      this.windowBrightness.setBrightness(this.getWindow(), 1.0F);
      FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.MY_ID_P2P_OPENED);
      // Only DEMO address types show the test-mode watermark; 0 is View.VISIBLE.
      if(this.userSession.getUserProfile().getAddressType() == AddressType.DEMO) {
         this.findViewById(R.id.myId_image_testMode_watermark).setVisibility(0);
      }

   }

   public boolean onLivenessTouch(View v, MotionEvent event) {
      FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.MY_ID_P2P_LIVENESS_TRIGGERED);

      PointF eventPosition = new PointF(event.getX(), event.getY());
      // playAt returns the view to use next time, and it is stored back so the next touch works on
      // the current view.
      livenessView = livenessAnimator.playAt(eventPosition, livenessFrame, livenessView);

      // Returning false leaves the touch unconsumed, so other handling of the event on the frame
      // still runs.
      return false;
   }

   @Override
   public void onPause() {
      // Cancelled before super.onPause so no token refresh runs while the screen is paused.
      this.refreshScheduler.cancelTimer(this.refreshTimer);
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      // A new Timer is made on every resume instead of reusing the one passed to cancelTimer in
      // onPause. The first refresh runs 5000 ms after resume, then every 5000 ms.
      this.refreshTimer = new Timer();
      this.refreshScheduler.scheduleRepeating(this.refreshTimer, 5000L, 5000L, () -> this.qrRefresher.refresh());
   }

   public void onAvatarClick(View view) {
      FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.MY_ID_P2P_AVATAR_TAPPED);
      // Ordinal 1 resets the zoom to NORMAL; ordinals 0 and 2 both enlarge the avatar, so from an
      // enlarged QR code a tap on the avatar switches straight to the avatar.
      switch(this.avatarState.ordinal()) {
      case 1:
         this.avatarZoom.resetZoom(this);
         this.avatarState = ZoomState.NORMAL;
         break;
      case 2:
         this.avatarZoom.enlargeAvatar(this);
         this.avatarState = ZoomState.AVATAR_IMAGE_LARGER;
         break;
      case 0:
         this.avatarZoom.enlargeAvatar(this);
         this.avatarState = ZoomState.AVATAR_IMAGE_LARGER;
         break;
      default:
         break;
      }

   }

   public void onQrCodeClick(View view) {
      FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.MY_ID_P2P_QR_CODE_TAPPED);
      // Ordinals 0 and 1 enlarge the QR code; ordinal 2 resets the zoom to NORMAL.
      switch(this.avatarState.ordinal()) {
      case 0:
      case 1:
         this.avatarZoom.enlargeQrCode(this);
         this.avatarState = ZoomState.QR_CODE_IMAGE_LARGER;
         break;
      case 2:
         this.avatarZoom.resetZoom(this);
         this.avatarState = ZoomState.NORMAL;
         break;
      default:
         break;
      }

   }

   public void onShareClick(View view) {
      FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.MY_ID_P2P_SHARED);
      // The shared link uses the SHARED_LINK source, so it carries a different source value than
      // the link behind the displayed QR code.
      String scanUrl = this.buildQrUrl(this.qrContent, LinkSource.SHARED_LINK);
      UserProfile userData = this.userSession.getUserProfile();
      String firstName = userData.getFirstName();
      String separator = NativeBridge.decode(28296);
      // The same decoded separator joins first and last name and then joins the full name to the
      // subject text.
      String fullName = firstName + separator + userData.getLastName();
      Intent shareIntent = new Intent(NativeBridge.decode(28297));
      shareIntent.setType(NativeBridge.decode(28298));
      String subjectLine = StringBuilderFactory.concatBuilder(fullName, separator).append(this.getString(R.string.myId_email_subjectLine)).toString();
      shareIntent.putExtra(NativeBridge.decode(28299), subjectLine);
      shareIntent.putExtra(NativeBridge.decode(28300), scanUrl);
      // The chooser lets the user pick the receiving app and is titled with the share button text.
      Intent chosenIntent = Intent.createChooser(shareIntent, this.getString(R.string.myId_button_share));
      this.startActivity(chosenIntent);
   }

   public static ImageProcessor getAvatarProcessor(MyIdPeerToPeerActivity fragment) {
      return fragment.avatarProcessor;
   }

   public static ImageView getQrCodeImage(MyIdPeerToPeerActivity fragment) {
      return fragment.qrCodeImage;
   }

   /**
    * Concatenates the base URL, a decoded part, the UTF-8 URL-encoded token, another decoded part
    * and the source value. Every Java platform supports UTF-8, so the catch that wraps the
    * exception as INTERNAL_ERROR is not expected to run.
    */
   private String buildQrUrl(String qrContent, LinkSource reason) {
      String encoded;
      try {
         encoded = this.urlBuilder.getBaseUrl() + NativeBridge.decode(28294) + URLEncoder.encode(qrContent, StandardCharsets.UTF_8.displayName()) + NativeBridge.decode(28295) + reason.getValue();
      } catch (UnsupportedEncodingException e) {
         throw new ActivityException(ErrorCode.INTERNAL_ERROR, e);
      }

      return encoded;
   }

   public static String getLogTag() {
      return TAG4;
   }

   @Override
   public void onSessionEnded() {
      // When the session ends, the screen goes to transactions in the same way as back on the MyId
      // menu.
      this.openTransactions();
   }

   @Override
   public void applyToolbarMargin(ViewGroup rootLayout) {
      // Push the title below the toolbar
      int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
      ViewGroup.MarginLayoutParams labelParams = (ViewGroup.MarginLayoutParams) titleLabel.getLayoutParams();
      // The toolbar height is added to the existing margin rather than replacing it: a 16 px
      // margin with a 56 px toolbar becomes 72 px, and each further call adds another 56 px.
      labelParams.topMargin += toolbarHeight;
   }

   @Override
   public ToolbarDropdownFragment createToolbar() {
      ToolbarDropdownFragment.Builder toolbarBuilder = new ToolbarDropdownFragment.Builder(this);
      toolbarBuilder.setLogotype(this.userSession.getUserProfile().getAccountStatus());
      toolbarBuilder.setCloseOnBack();
      // The header lines, contact-support entry and hidden dividers are set only on this screen's
      // toolbar, not on the info or menu toolbars.
      toolbarBuilder.setHeaderLines(this.getString(R.string.header_label_title_myID_other), this.getString(R.string.header_label_description_myID_other));
      toolbarBuilder.setContactSupport();
      toolbarBuilder.hideDividers();
      // Stores the built toolbar in the inherited field and returns it in one expression.
      return this.toolbar = toolbarBuilder.build();
   }
}
