/*
 * On a tap, starts the add-new-device confirm flow for the selected device type, then finishes the
 * chooser so it does not stay below the new screen.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import android.view.View;

public final class ChooseDeviceTypeClickListener
  implements View.OnClickListener {
  public final ChooseDeviceTypeActivity activity;

  public ChooseDeviceTypeClickListener(ChooseDeviceTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    this.activity.startActivity(ChooseDeviceTypeActivity.getAddDeviceController(this.activity).createAddNewDeviceIntent(ChooseDeviceTypeActivity.getSelectedDeviceType(this.activity)));
    this.activity.finish();
  }
}
