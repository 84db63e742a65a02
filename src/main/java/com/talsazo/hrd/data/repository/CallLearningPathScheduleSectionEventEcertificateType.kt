/*
 * Gson TypeToken subclass holding the Ecertificate type so responses can be parsed into it.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionEventEcertificateType : TypeToken<Ecertificate>()
