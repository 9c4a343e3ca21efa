/*
 * Routes a click on one of the three checkpoint title views of
 * UserRegistrationStepsVerticalProgressBar to the handler that the bar holds for that title,
 * chosen by a fixed index. The handler is read from the bar at click time, so a handler set after
 * the listener was attached still runs, and a null handler makes the click do nothing.
 */
package com.ralvivia.frejaeid.customviews.userRegistrationSteps.verticalProgressBar;

import android.view.View;

import app.core2.Function0;
import kotlin.Unit;

/**
 * Forwards a click on one of the progress bar titles to the matching checkpoint handler.
 */
public final class CheckpointClickListener implements View.OnClickListener {
   /**
    * Selects the handler: 0 is set-account, 1 is add-document, 2 is plus. The constructor of the
    * progress bar passes these values in the same order.
    */
   public final int index;
   /**
    * Held as Object and cast on every click, so anything other than a
    * UserRegistrationStepsVerticalProgressBar fails with ClassCastException when clicked.
    */
   public final Object target;

   @Override
   public final void onClick(View it) {
      Function0<Unit> handler;
      switch(this.index) {
      case 0:
         handler = ((UserRegistrationStepsVerticalProgressBar)this.target).getSetAccountTitleCheckpointHandler();
         if (handler != null) {
            handler.invoke();
         }
         break;
      case 1:
         handler = ((UserRegistrationStepsVerticalProgressBar)this.target).getAddDocumentTitleCheckpointHandler();
         if (handler != null) {
            handler.invoke();
         }
         break;
      case 2:
         handler = ((UserRegistrationStepsVerticalProgressBar)this.target).getPlusTitleCheckpointHandler();
         if (handler != null) {
            handler.invoke();
         }
         break;
      default:
         // Any index outside 0 to 2 raises a NullPointerException, because throwing null does so.
         throw null;
      }

   }

   public CheckpointClickListener(int index, Object target) {
      this.index = index;
      this.target = target;
   }
}
