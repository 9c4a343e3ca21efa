package app.core2;

/** Request of VERIFY_OTP; carries the same device fields as the other verification requests. */
public class OtpVerificationRequest extends DeviceInfo {
}
