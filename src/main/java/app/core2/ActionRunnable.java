/*
 * Runs one of two navigation actions when a popup action fires, chosen by the integer given at
 * construction; both cases reach the controller through the ActionManager held as user data.
 */
package app.core2;

public final class ActionRunnable implements InfoPopup.ActionCallback {
  public final int switchingField;
  public final Object userDataField;

  @Override
  public final void onAction() {
    switch (switchingField) {
      case 0:
        // For cases 0 and 1 userDataField must be an ActionManager, or the cast throws
        // ClassCastException.
        ActionController documentController =
            ActionManager.getController((ActionManager) userDataField);
        documentController.navigate(ScreenRoute.ADD_DOCUMENT_INFO_ACTIVITY, false);
        break;
      case 1:
        ActionController plusInfoController =
            ActionManager.getController((ActionManager) userDataField);
        plusInfoController.navigate(ScreenRoute.GET_PLUS_INFO1_ACTIVITY);
        break;
      default:
        // Any other value reaches throw null, which raises a NullPointerException.
        throw null;
    }
  }

  public ActionRunnable(int i, Object obj) {
    switchingField = i;
    userDataField = obj;
  }
}
