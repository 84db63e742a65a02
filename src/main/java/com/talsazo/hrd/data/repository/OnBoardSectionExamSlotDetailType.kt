/*
 * Subclassing Gson's TypeToken captures ExamSlot as a runtime Type for deserialization.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.google.gson.reflect.TypeToken

class OnBoardSectionExamSlotDetailType: TypeToken<ExamSlot>()
