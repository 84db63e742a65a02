// Stand-in for the Microsoft Authentication Library (MSAL; a sign-in service that cannot be had here): creating
// the single-account application reports that the service is not available, so no token is ever acquired.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    private final String errorCode;

    public MsalException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
