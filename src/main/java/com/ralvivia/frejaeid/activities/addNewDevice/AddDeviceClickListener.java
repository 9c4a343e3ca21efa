/*
 * Handles a tap that picks a temporary device. It counts the active temporary devices in the given
 * list and compares the count with the device's maximum. At or above the maximum it shows a
 * warning popup and waits for the user to continue. Below it, it goes on at once. Both paths build
 * the confirm intent through the activity's add-device controller from the selected device type
 * and this device, start that intent and finish the chooser.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import android.view.View;

import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;
import app.core2.Checks;
import app.core2.InfoPopup;
import app.core2.PopupType;
import common.TemporaryDeviceInfo;

import java.util.List;

public final class AddDeviceClickListener
  implements View.OnClickListener
{
  public final TemporaryDeviceInfo device;
  public final ChooseDeviceTypeActivity activity;
  /**
   * Untyped list. A null list counts as zero, and entries that are not TemporaryDevice instances
   * are skipped.
   */
  public final List list;

  public AddDeviceClickListener(TemporaryDeviceInfo device, ChooseDeviceTypeActivity activity, List list) {
    this.device = device;
    this.activity = activity;
    this.list = list;
  }

  /** How many of the account's temporary devices are active now. */
  private int countActiveDevices() {
    int count = 0;
    if (list != null) {
      for (Object item : list) {
        // Only devices whose status reports active add to the count. Inactive devices are ignored.
        if (item instanceof common.TemporaryDevice && ((common.TemporaryDevice) item).getStatus().isActive()) {
          count++;
        }
      }
    }
    return count;
  }

  @Override
  public final void onClick(View it) {
    // When the active device count has reached the device's max, a warning is shown first and
    // continuing is optional. Otherwise the flow starts at once.
    if (countActiveDevices() >= this.device.getLimits().getMaxDevices()) {

      // Example: with a maximum of 2 and two active entries, 2 >= 2 selects this warning. Cancel
      // only dismisses it, while continue runs the same start-and-finish steps as the else branch.
      InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.WARNING);

      builder.setTitle(R.string.temporaryDevice_alreadyActiveError_title);
      builder.setDescription(R.string.temporaryDevice_alreadyActiveError_description);
      builder.setPositiveButton(R.string.btn_continue);
      builder.setPositiveListener(() -> {
            TemporaryDeviceInfo selectedDevice = device;
            Checks.checkExpressionValueIsNotNull(selectedDevice, NativeBridge.getString(4349));
            activity.startActivity(ChooseDeviceTypeActivity.getAddDeviceController(activity).createTemporaryDeviceIntent(ChooseDeviceTypeActivity.getSelectedDeviceType(activity), selectedDevice));

            // Finishing right after startActivity means back from the confirm screen does not
            // return to the chooser.
            activity.finish();
          });
      builder.setNegativeButton(R.string.btn_cancel);
      this.activity.showPopup(builder.build());
    } else {
      TemporaryDeviceInfo selectedDevice = this.device;
      Checks.checkExpressionValueIsNotNull(selectedDevice, NativeBridge.getString(31581));
      this.activity.startActivity(ChooseDeviceTypeActivity.getAddDeviceController(this.activity).createTemporaryDeviceIntent(ChooseDeviceTypeActivity.getSelectedDeviceType(this.activity), selectedDevice));

      this.activity.finish();
    }
  }
}
