/*
 * Keeps BaseAttachment as a Gson runtime type by subclassing TypeToken.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.google.gson.reflect.TypeToken

class CallVideo4ResumableType : TypeToken<BaseAttachment>()
