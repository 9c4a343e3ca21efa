/*
 * Decides whether a Camera2 device of the requested facing exists and reports a hardware level
 * other than LEGACY. isCameraUsable gets the CameraManager, lists the camera ids, records the
 * first front and first back camera by LENS_FACING, picks one per the selector, then reads
 * INFO_SUPPORTED_HARDWARE_LEVEL for it. Failures up to the choice are logged and turn into false,
 * but an exception from that final lookup leaves the method. createRecognizer returns the shared
 * LicenseChecker instance when native protection is enabled and RightsManager.c(Right.PING_USED)
 * is true, otherwise a new NoOpScanListener.
 */
package app.core2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;

import com.microblink.recognition.Right;
import com.microblink.recognition.RightsManager;
import com.microblink.settings.NativeLibraryInfo;

import app.core.NativeBridge;

public final class CameraSelector2 {
	public static final String CAMERA_SERVICE_NAME = null;
	public static final String CAMERA_LIST_FAILURE_KEY = null;
	public static final String CAMERA_LIST_FORMAT_KEY = null;
	public static final String CAMERA_LIST_NPE_KEY = null;
	public static final String CAMERA_LIST_ERROR_KEY = null;
	public static final String CAMERA_CHARACTERISTICS_ERROR_KEY = null;
	public static final String CAMERA_CHARACTERISTICS_NPE_KEY = null;
	public static final String CAMERA_CHARACTERISTICS_FORMAT_KEY = null;
	public static final String CAMERA_CHARACTERISTICS_FAILURE_KEY = null;
	public static final String NO_MANAGER_KEY = null;
	public static final String NO_CAMERA_KEY = null;
	public static final String NO_LENS_FACING_KEY = null;
	public static final String CAMERA_ID_PREFIX = null;
	public static final String CAMERA_ID_SUFFIX = null;

	public static boolean isCameraUsable(Context context,
															com.microblink.hardware.camera.d cameraSelector) throws CameraAccessException {

		CameraManager cameraManager = (CameraManager) context
				.getApplicationContext().getSystemService(
						CameraSelector2.CAMERA_SERVICE_NAME);
		// Without a CameraManager there is nothing to query, so the check fails at once.
		if (cameraManager == null) {
			com.microblink.util.e.b(CameraController2.class,
					CameraSelector2.NO_MANAGER_KEY);
			return false;
		}
		String[] cameraIdList = null;
		// Any failure while listing, including AssertionError and other Throwables, leaves
		// cameraIdList null, which later ends in the usableCameraId == null branch and returns
		// false.
		try {
			cameraIdList = cameraManager.getCameraIdList();
		} catch (AssertionError e) {
			com.microblink.util.e.f(CameraController2.class,
					CameraSelector2.CAMERA_LIST_ERROR_KEY);
			cameraIdList = null;
		} catch (NullPointerException e) {
			com.microblink.util.e.f(CameraController2.class,
					CameraSelector2.CAMERA_LIST_NPE_KEY);
			cameraIdList = null;
		} catch (NumberFormatException e) {
			com.microblink.util.e.f(CameraController2.class,
					CameraSelector2.CAMERA_LIST_FORMAT_KEY);
			cameraIdList = null;
		} catch (Throwable t) {
			com.microblink.util.e.g(CameraController2.class, t,
							CameraSelector2.CAMERA_LIST_FAILURE_KEY);
			cameraIdList = null;
		}

		String usableCameraId = null;
		if (cameraIdList != null) {
			String backCameraId = null;
			String frontCameraId = null;

			// any failure while scanning the cameras leaves no usable camera
			search: {
				for (String camId : cameraIdList) {
					// A CameraAccessException for one id is logged and skips only that id; every
					// other error, and a camera without LENS_FACING, breaks out of search, so no
					// camera is chosen even if one was already found.
					try {
						CameraCharacteristics chars = cameraManager
								.getCameraCharacteristics(camId);
						Integer lensFacing = chars
								.get(CameraCharacteristics.LENS_FACING);
						if (lensFacing == null) {
							com.microblink.util.e.f(CameraController2.class,
									CameraSelector2.NO_LENS_FACING_KEY);
							break search;
						}

						// Only the first camera of each facing is kept, and other facings are
						// ignored; e.g. ids 0 back, 1 front, 2 back give back 0 and front 1.
						if (lensFacing == CameraMetadata.LENS_FACING_FRONT) {
							if (frontCameraId == null) {
								frontCameraId = camId;
							}
						} else if (lensFacing == CameraMetadata.LENS_FACING_BACK) {
							if (backCameraId == null) {
								backCameraId = camId;
							}
						}
					} catch (CameraAccessException e) {
						com.microblink.util.e.c(CameraController2.class, e,
								new StringBuilder(CameraSelector2.CAMERA_ID_PREFIX)
										.append(camId)
										.append(CameraSelector2.CAMERA_ID_SUFFIX).toString());
						// pass to next camera
						continue;
					} catch (AssertionError e) {
						com.microblink.util.e.f(CameraController2.class,
								CameraSelector2.CAMERA_CHARACTERISTICS_ERROR_KEY);
						break search;
					} catch (NullPointerException e) {
						com.microblink.util.e.f(CameraController2.class,
								CameraSelector2.CAMERA_CHARACTERISTICS_NPE_KEY);
						break search;
					} catch (NumberFormatException e) {
						com.microblink.util.e.f(CameraController2.class,
								CameraSelector2.CAMERA_CHARACTERISTICS_FORMAT_KEY);
						break search;
					} catch (Throwable t) {
						com.microblink.util.e.g(CameraController2.class, t,
								CameraSelector2.CAMERA_CHARACTERISTICS_FAILURE_KEY);
						break search;
					}
				}

				// CAMERA_DEFAULT prefers the back camera and falls back to the front; BACKFACE and
				// FRONTFACE accept only their own facing, and any other selector value leaves
				// usableCameraId null.
				if (cameraSelector == com.microblink.hardware.camera.d.CAMERA_DEFAULT) {
					if (backCameraId != null) {
						usableCameraId = backCameraId;
					} else {
						usableCameraId = frontCameraId;
					}
				} else if (cameraSelector == com.microblink.hardware.camera.d.CAMERA_BACKFACE) {
					usableCameraId = backCameraId;
				} else if (cameraSelector == com.microblink.hardware.camera.d.CAMERA_FRONTFACE) {
					usableCameraId = frontCameraId;
				}
			}
		}

		if (usableCameraId == null) {
			com.microblink.util.e.b(CameraController2.class,
					CameraSelector2.NO_CAMERA_KEY, cameraSelector);
			return false;
		}

		// Unlike the scan above, this lookup is not guarded, so a failure here propagates to the
		// caller.
		CameraCharacteristics chars = cameraManager
				.getCameraCharacteristics(usableCameraId);
		Integer hwLevel = chars.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
		// Only a missing level or LEGACY gives false; FULL, LIMITED and any other reported level
		// fall through to true.
		if (hwLevel == null) {
			return false;
		} else if (hwLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) {
		} else if (hwLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED) {
		} else if (hwLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
			return false;
		}

		return true;
	}

	/**
	 * Both conditions must hold to get the shared instance; in every other case each call builds a
	 * new NoOpScanListener.
	 */
	public static LicenseCallback createRecognizer() {
		if (NativeLibraryInfo.isProtectionEnabled()) {
			if (RightsManager.c(Right.PING_USED)) {
				return LicenseChecker.InstanceHolder.INSTANCE;
			}
		}
		return new NoOpScanListener();
	}

	static  {
		// Runs once when the class is first initialized, before either static method executes.
		NativeBridge.initClass(CameraSelector2.class, 50);
	}
}
