/*
 * Each constant binds a wire event name to the class of its request payload and the class of its
 * response payload, so one value can route a call and type both directions. fromEventName turns an
 * incoming name back into its constant, and the three getters expose the stored triple. Many
 * events share a request class, for example OrganisationsRequest, so the request class alone never
 * identifies an event; only the name does.
 */
package app.core2;

public enum ApiEvent {
    /**
     * Constant order is the declaration order that values() returns and that fromEventName scans
     * in; names are matched exactly and case-sensitively.
     */
    SET_PROTOCOL_VERSION("setProtocolVersion", ProtocolVersionRequest.class, ServerTime.class),
    ESTABLISH_SECURE_CHANNEL("establishSecureChannel", DiffieHellmanParams.class, SecureChannelResponse.class),
    GET_TOKEN_PARAM("getTokenParam", RegistrationInfo2.class, TokenRecord.class),
    /**
     * The wire name is not derived from the constant name: GET_SIGNING_KEY maps to
     * generateSigningKey, so Enum.valueOf and fromEventName are not interchangeable.
     */
    GET_SIGNING_KEY("generateSigningKey", SigningKeyRequest.class, TextEvent.class),
    VERIFY_UUID("verifyUuid", VerifyUuidRequest.class, SharedInstance.class),
    VERIFY_OTP("verifyOtp", OtpVerificationRequest.class, Identified.class),
    APPLY_FOR_EXTENDED("applyForExtended", DocumentDataEditor.class, SharedInstance.class),
    GET_USER_INFO("getUserInfo", OrganisationsRequest.class, RegistrationHolder.class),
    /**
     * The request type is null here, so any code calling getRequestType must handle null before
     * using the result as a class to parse or build a payload.
     */
    NOTIFY_MOBILE_FOR_EVENT_UPDATE("notifyMobileForEventUpdate", null, EventUpdateNotification.class),
    REGISTER_ACCOUNT("registerAccount", UserInfoRecord.class, RegistrationToken.class),
    RESTORE_ACCOUNT("restoreAccount", UserInfoRecord.class, RegistrationToken.class),
    RESEND_REGISTER_ACCOUNT("resendRegisterAccount", RegistrationInfo.class, SharedInstance.class),
    RESEND_RESTORE_ACCOUNT("resendRestoreAccount", RegistrationInfo.class, SharedInstance.class),
    GET_AFFILIATES_GEOLOCATION("getAffiliatesGeolocation", GeolocationQuery.class, AffiliatesResponse.class),
    GET_TRANSACTIONS("getTransactions", OrganisationsRequest.class, TransactionListEvent.class),
    APPROVE_LOGIN_TRANSACTION("approveLoginTransaction", ApproveLoginRequest.class, SharedInstance.class),
    APPROVE_SIGN_TRANSACTION("approveSignTransaction", ApproveSignRequest.class, SharedInstance.class),
    GET_DATA_TO_SIGN_FOR_REFERENCE("getDataToSignForReference", ReferenceDataRequest.class, EncodedDataEvent.class),
    CANCEL_TRANSACTION("cancelTransaction", CancelRequest.class, SharedInstance.class),
    UPDATE_TOKEN_DETAILS("updateTokenDetails", DeviceRegistration.class, ActionEvent.class),
    VERIFY_PIN("verifyPin", VerifyPinRequest.class, SharedInstance.class),
    VERIFY_PIN_TO_OPEN_TRANSACTION("verifyPinToOpenTransaction", VerifyPinRequest.class, SharedInstance.class),
    BIND_USER_TO_TRANSACTION("bindUserToTransaction", BindUserRequest.class, SharedInstance.class),
    GET_DATA_TO_SIGN_FOR_ADD_NEW_DEVICE("getDataToSignForAddNewDevice", NewDeviceDataRequest.class, CachedKeyEvent.class),
    INITIATE_ADD_NEW_DEVICE("initiateAddNewDevice", OrganisationsRequest.class, InitiateAddNewDeviceResponse.class),
    APPROVE_NEW_DEVICE("approveNewDevice", ApproveDeviceRequest.class, SharedInstance.class),
    GET_NEW_DEVICE_TOKEN_PARAMS("getNewDeviceTokenParams", OrganisationsRequest.class, DefaultAdapterBridge.class),
    VERIFY_NEW_DEVICE_OTP("verifyNewDeviceOtp", ExtendedHolder.class, Identified.class),
    DISCONNECT_REQUIRED("disconnectRequired", OrganisationsRequest.class, SharedInstance.class),
    IS_MAX_NUMBER_OF_DEVICES_REGISTERED("isMaxNumberOfDevicesRegistered", OrganisationsRequest.class, SharedInstance.class),
    GET_AVATAR("getAvatar", OrganisationsRequest.class, UserProfile3.class),
    GET_PERSON_DATA("getPersonData", OrganisationsRequest.class, ApplicantInfo.class),
    DELETE_ACCOUNT("deleteAccount", OrganisationsRequest.class, SharedInstance.class),
    MOBILE_ERROR("mobileError", ErrorReport.class, SharedInstance.class),
    HANDLE_SECURITY_EVENT("handleSecurityEvent", SecurityEventRequest.class, common.ResponseData.class),
    GENERATE_MY_ID_CODE("generateMyIdCode", Response.class, DeviceIdentity.class),
    EXTEND_MY_ID_CODE_TTL("extendMyIdCodeTtl", OrganisationsRequest.class, SharedInstance.class),
    APPROVE_ORGANISATION_ID_TRANSACTION("approveOrganisationIdTransaction", ReferenceSignature.class, SharedInstance.class),
    GET_ORGANISATIONS("getOrganisations", OrganisationsRequest.class, AuthData.class),
    GET_ORGANISATION_ID_IDENTIFIER("getOrganisationIdIdentifier", IdentifierRequest.class, OrganisationInfo.class),
    VERIFY_TEMPORARY_DEVICE_OTP("verifyTemporaryDeviceOtp", ExtendedHolder.class, Identified.class),
    GET_DATA_TO_SIGN_FOR_TEMPORARY_DEVICE("getDataToSignForTemporaryDevice", TemporaryDeviceDataRequest.class, CachedKeyEvent.class),
    APPROVE_TEMPORARY_DEVICE("approveTemporaryDevice", ApproveDeviceRequest.class, SharedInstance.class),
    REMOVE_TEMPORARY_DEVICE("removeTemporaryDevice", RemoveTemporaryDeviceRequest.class, SharedInstance.class),
    GET_ADD_DEVICE_TYPE("getAddDeviceType", OrganisationsRequest.class, AddDeviceTypeResponse.class),
    INIT_SHARED_CONTROL("initSharedControl", InitRequest.class, ControlCodeHolder.class),
    SHARED_CONTROL_ACTIVATED("sharedControlActivated", OrganisationsRequest.class, SharedInstance.class),
    /**
     * This constant answers to getHelperData, a name that carries no shared-control prefix.
     */
    SHARED_CONTROL_GET_HELPER_DATA("getHelperData", SharedControlCode.class, HelperData.class),
    APPROVE_SHARED_CONTROL("approveSharedControl", ApproveRequest.class, SharedInstance.class),
    EXTEND_SHARED_CONTROL_CODE_TTL("extendSharedControlCodeTtl", ExtendTtlRequest.class, SharedInstance.class),
    /**
     * Like NOTIFY_MOBILE_FOR_EVENT_UPDATE, this event has no request type.
     */
    SHARED_CONTROL_TRANSACTION_COMPLETED("sharedControlTransactionCompleted", null, InitData.class),
    /**
     * The wire name insertAnalyticData reverses the word order of the constant name.
     */
    ANALYTIC_INSERT_DATA("insertAnalyticData", PropertyStore.class, SharedInstance.class),
    MY_ID_OPENED("myIdOpened", OrganisationsRequest.class, SharedInstance.class);
    
    private final String eventName;
    /**
     * These are raw Class fields, so callers cast instances themselves; two of the constants store
     * null here.
     */
    private final Class requestType;
    private final Class responseType;

    /**
     * Linear search over all constants that compares each stored name with equals, so the first
     * match wins. Every stored name is a non-null literal, so a null argument matches nothing and
     * ends in the exception, like any unknown name. Example: "verifyPin" returns VERIFY_PIN, while
     * "VERIFY_PIN" throws.
     */
    public static ApiEvent fromEventName(String str) {
        for (ApiEvent apiEvent : values()) {
            if (apiEvent.eventName.equals(str)) {
                return apiEvent;
            }
        }
        // The offending name goes into the message, and the lookup never returns null.
        throw new IllegalArgumentException(StringBuilderFactory.concatenate("Invalid argument for event name: ", str));
    }

    /**
     * Enum constructors are implicitly private; the three values are stored as given with no null
     * check, which is how the two null request types get in.
     */
    private ApiEvent(String str, Class cls, Class cls2) {
        this.eventName = str;
        this.requestType = cls;
        this.responseType = cls2;
    }

    public String getEventName() {
        return this.eventName;
    }

    public Class getRequestType() {
        return this.requestType;
    }

    public Class getResponseType() {
        return this.responseType;
    }
}
