// Stand-in for the Azure AD Authentication Library (ADAL; a sign-in service that cannot be had here): the
// context starts no sign-in, so no result ever comes back to it.
package com.microsoft.aad.adal;

import android.content.Context;
import android.content.Intent;

public final class AuthenticationContext {
    public AuthenticationContext(Context context, String authority, boolean validateAuthority) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
