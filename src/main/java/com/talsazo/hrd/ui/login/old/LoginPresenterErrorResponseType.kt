/*
 * Gson TypeToken capturing BaseErrorResponse for deserialization.
 */
package com.talsazo.hrd.ui.login.old

import com.talsazo.core.model.BaseErrorResponse
import com.google.gson.reflect.TypeToken

class LoginPresenterErrorResponseType : TypeToken<BaseErrorResponse?>() {

}
