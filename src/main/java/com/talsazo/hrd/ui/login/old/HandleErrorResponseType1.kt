/*
 * Wraps the non-generic BaseErrorResponse in a TypeToken for Gson calls that take a Type.
 */
package com.talsazo.hrd.ui.login.old

import com.talsazo.core.model.BaseErrorResponse
import com.google.gson.reflect.TypeToken

class HandleErrorResponseType1 : TypeToken<BaseErrorResponse>()
