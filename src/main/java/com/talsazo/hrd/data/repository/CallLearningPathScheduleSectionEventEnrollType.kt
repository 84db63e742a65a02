/*
 * Gson TypeToken subclass holding the Transaction type so responses can be parsed into it.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionEventEnrollType : TypeToken<Transaction>() {
}
