// Stand-in for the Microsoft Authentication Library (MSAL; a sign-in service that cannot be had here): creating
// the single-account application reports that the service is not available, so no token is ever acquired.
package com.microsoft.identity.client;

public enum Prompt {
    SELECT_ACCOUNT,
    LOGIN
}
