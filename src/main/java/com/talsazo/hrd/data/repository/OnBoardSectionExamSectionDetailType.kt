/*
 * Subclassing Gson's TypeToken captures Section as a runtime Type for deserialization.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.exam.Section
import com.google.gson.reflect.TypeToken

class OnBoardSectionExamSectionDetailType: TypeToken<Section>()
