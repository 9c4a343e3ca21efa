package common;

/** The registration service as the email screens know it: the same calls as {@link app.core2.RegistrationService}. */
public interface RegistrationService extends app.core2.RegistrationService {
}
