/*
 * Handles the two buttons of the document photo preview. The id given at construction picks the
 * action, and each action first logs its own analytics event through the application singleton.
 * The owner must be a DocumentPhotoPreviewActivity, or the cast fails.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.view.View;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.Checks;

public final class ActionClickListener
  implements View.OnClickListener
{
  public final int actionId;
  public final Object owner;
  
  public ActionClickListener(int paramInt, Object paramObject)
  {
    super();
    actionId = paramInt;
    owner = paramObject;
  }
  
  public final void onClick(View paramView)
  {
    FeidApplication localFeidApplication;
    String str;
    switch (actionId)
    {
    default: 
      throw null;
    // Retake calls invokeSuperBackPressed instead of onBackPressed, so only the retake event is
    // logged and not the back-button event as well.
    case 0: 
      localFeidApplication = FeidApplication.getInstance();
      str = NativeBridge.___78(17845);
      Checks.checkNotNull(localFeidApplication, str);
      localFeidApplication.getAnalytics().track(AnalyticsEvent.DOCUMENT_PHOTO_PREVIEW_RETAKE_CLICK);
      ((DocumentPhotoPreviewActivity)owner).invokeSuperBackPressed();
      return;
    case 1:
      localFeidApplication = FeidApplication.getInstance();
      str = NativeBridge.___78(17845);
      Checks.checkNotNull(localFeidApplication, str);
      localFeidApplication.getAnalytics().track(AnalyticsEvent.DOCUMENT_PHOTO_PREVIEW_CONTINUE_CLICK);
      DocumentPhotoPreviewActivity.openNextScreen((DocumentPhotoPreviewActivity)owner);
    }
  }
}
