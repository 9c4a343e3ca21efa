/*
 * Click listener that starts one fixed intent from one fixed context on every click.
 */
package app.core2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class IntentLauncher implements View.OnClickListener {
   private final Context context;
   private final Intent intent;

   public IntentLauncher(Context context, Intent intent) {
      this.context = context;
      this.intent = intent;
   }

   @Override
   public final void onClick(View view) {
      try {
         this.context.startActivity(this.intent);
      } catch (ActivityNotFoundException e) {
         return;
      }
   }
}
