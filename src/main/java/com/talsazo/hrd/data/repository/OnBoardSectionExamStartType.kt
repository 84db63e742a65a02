/*
 * Subclassing Gson's TypeToken captures ExamStart as a runtime Type for deserialization.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.google.gson.reflect.TypeToken

class OnBoardSectionExamStartType: TypeToken<ExamStart>()
