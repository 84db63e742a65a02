/*
 * Exposes BaseAttachment to Gson as a reusable TypeToken for parsing responses.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.google.gson.reflect.TypeToken

class CallAudioResumableType : TypeToken<BaseAttachment>()
