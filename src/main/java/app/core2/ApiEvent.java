package app.core2;

public enum ApiEvent {
    SET_PROTOCOL_VERSION("setProtocolVersion", SetProtocolVersionRequest.class, ServerTime.class),
    ESTABLISH_SECURE_CHANNEL("establishSecureChannel", EstablishSecureChannelRequest.class, EstablishSecureChannelResponse.class),
    GET_TOKEN_PARAM("getTokenParam", TokenParamRequest.class, TokenParamResponse.class),
    GET_SIGNING_KEY("generateSigningKey", SigningKeyRequest.class, SigningKeyResponse.class),
    VERIFY_UUID("verifyUuid", VerifyUuidRequest.class, BasicResponse.class),
    VERIFY_OTP("verifyOtp", VerifyOtpRequest.class, VerifyOtpResponse.class),
    APPLY_FOR_EXTENDED("applyForExtended", ApplyForExtendedRequest.class, BasicResponse.class),
    GET_USER_INFO("getUserInfo", BasicRequest.class, UserInfoResponse.class),
    NOTIFY_MOBILE_FOR_EVENT_UPDATE("notifyMobileForEventUpdate", null, EventUpdateNotification.class),
    REGISTER_ACCOUNT("registerAccount", RegisterAccountRequest.class, RegisterAccountResponse.class),
    RESTORE_ACCOUNT("restoreAccount", RestoreAccountRequest.class, RestoreAccountResponse.class),
    RESEND_REGISTER_ACCOUNT("resendRegisterAccount", ResendRegisterAccountRequest.class, BasicResponse.class),
    RESEND_RESTORE_ACCOUNT("resendRestoreAccount", ResendRestoreAccountRequest.class, BasicResponse.class),
    GET_AFFILIATES_GEOLOCATION("getAffiliatesGeolocation", AffiliatesGeolocationRequest.class, AffiliatesGeolocationResponse.class),
    GET_TRANSACTIONS("getTransactions", BasicRequest.class, TransactionsResponse.class),
    APPROVE_LOGIN_TRANSACTION("approveLoginTransaction", ApproveLoginTransactionRequest.class, BasicResponse.class),
    APPROVE_SIGN_TRANSACTION("approveSignTransaction", ApproveSignTransactionRequest.class, BasicResponse.class),
    GET_DATA_TO_SIGN_FOR_REFERENCE("getDataToSignForReference", DataToSignForReferenceRequest.class, DataToSignForReferenceResponse.class),
    CANCEL_TRANSACTION("cancelTransaction", CancelTransactionRequest.class, BasicResponse.class),
    UPDATE_TOKEN_DETAILS("updateTokenDetails", UpdateTokenDetailsRequest.class, UpdateTokenDetailsResponse.class),
    VERIFY_PIN("verifyPin", VerifyPinRequest.class, BasicResponse.class),
    VERIFY_PIN_TO_OPEN_TRANSACTION("verifyPinToOpenTransaction", VerifyPinToOpenTransactionRequest.class, BasicResponse.class),
    BIND_USER_TO_TRANSACTION("bindUserToTransaction", BindUserToTransactionRequest.class, BasicResponse.class),
    GET_DATA_TO_SIGN_FOR_ADD_NEW_DEVICE("getDataToSignForAddNewDevice", DataToSignForAddNewDeviceRequest.class, DataToSignForDeviceResponse.class),
    INITIATE_ADD_NEW_DEVICE("initiateAddNewDevice", BasicRequest.class, InitiateAddNewDeviceResponse.class),
    APPROVE_NEW_DEVICE("approveNewDevice", ApproveDeviceRequest.class, BasicResponse.class),
    GET_NEW_DEVICE_TOKEN_PARAMS("getNewDeviceTokenParams", BasicRequest.class, NewDeviceTokenParamsResponse.class),
    VERIFY_NEW_DEVICE_OTP("verifyNewDeviceOtp", VerifyDeviceOtpRequest.class, VerifyDeviceOtpResponse.class),
    DISCONNECT_REQUIRED("disconnectRequired", BasicRequest.class, BasicResponse.class),
    IS_MAX_NUMBER_OF_DEVICES_REGISTERED("isMaxNumberOfDevicesRegistered", BasicRequest.class, BasicResponse.class),
    GET_AVATAR("getAvatar", BasicRequest.class, AvatarResponse.class),
    GET_PERSON_DATA("getPersonData", BasicRequest.class, PersonDataResponse.class),
    DELETE_ACCOUNT("deleteAccount", BasicRequest.class, BasicResponse.class),
    MOBILE_ERROR("mobileError", MobileErrorRequest.class, BasicResponse.class),
    HANDLE_SECURITY_EVENT("handleSecurityEvent", SecurityEventRequest.class, SecurityEventResponse.class),
    GENERATE_MY_ID_CODE("generateMyIdCode", GenerateMyIdCodeRequest.class, GenerateMyIdCodeResponse.class),
    EXTEND_MY_ID_CODE_TTL("extendMyIdCodeTtl", BasicRequest.class, BasicResponse.class),
    APPROVE_ORGANISATION_ID_TRANSACTION("approveOrganisationIdTransaction", ReferenceSignature.class, BasicResponse.class),
    GET_ORGANISATIONS("getOrganisations", BasicRequest.class, OrganisationsResponse.class),
    GET_ORGANISATION_ID_IDENTIFIER("getOrganisationIdIdentifier", OrganisationIdIdentifierRequest.class, OrganisationIdIdentifierResponse.class),
    VERIFY_TEMPORARY_DEVICE_OTP("verifyTemporaryDeviceOtp", VerifyDeviceOtpRequest.class, VerifyDeviceOtpResponse.class),
    GET_DATA_TO_SIGN_FOR_TEMPORARY_DEVICE("getDataToSignForTemporaryDevice", DataToSignForTemporaryDeviceRequest.class, DataToSignForDeviceResponse.class),
    APPROVE_TEMPORARY_DEVICE("approveTemporaryDevice", ApproveDeviceRequest.class, BasicResponse.class),
    REMOVE_TEMPORARY_DEVICE("removeTemporaryDevice", RemoveTemporaryDeviceRequest.class, BasicResponse.class),
    GET_ADD_DEVICE_TYPE("getAddDeviceType", BasicRequest.class, AddDeviceTypeResponse.class),
    INIT_SHARED_CONTROL("initSharedControl", InitSharedControlRequest.class, InitSharedControlResponse.class),
    SHARED_CONTROL_ACTIVATED("sharedControlActivated", BasicRequest.class, BasicResponse.class),
    SHARED_CONTROL_GET_HELPER_DATA("getHelperData", HelperDataRequest.class, HelperDataResponse.class),
    APPROVE_SHARED_CONTROL("approveSharedControl", ApproveSharedControlRequest.class, BasicResponse.class),
    EXTEND_SHARED_CONTROL_CODE_TTL("extendSharedControlCodeTtl", ExtendSharedControlCodeTtlRequest.class, BasicResponse.class),
    SHARED_CONTROL_TRANSACTION_COMPLETED("sharedControlTransactionCompleted", null, SharedControlTransactionCompletedResponse.class),
    ANALYTIC_INSERT_DATA("insertAnalyticData", AnalyticDataRequest.class, BasicResponse.class),
    MY_ID_OPENED("myIdOpened", BasicRequest.class, BasicResponse.class);
    
    private final String eventName;
    private final Class requestType;
    private final Class responseType;

    public static ApiEvent fromEventName(String str) {
        for (ApiEvent apiEvent : values()) {
            if (apiEvent.eventName.equals(str)) {
                return apiEvent;
            }
        }
        throw new IllegalArgumentException(StringBuilderFactory.concatenate("Invalid argument for event name: ", str));
    }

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
