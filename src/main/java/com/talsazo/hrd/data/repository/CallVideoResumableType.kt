/*
 * TypeToken subclass handing BaseAttachment to Gson as its runtime parse target.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.google.gson.reflect.TypeToken

class CallVideoResumableType : TypeToken<BaseAttachment>()
