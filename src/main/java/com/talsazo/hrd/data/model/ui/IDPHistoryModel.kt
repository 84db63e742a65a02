/*
 * One history entry where only date and progressStatus may be null, and every other text field is
 * required.
 */
package com.talsazo.hrd.data.model.ui

import java.util.Date

class IDPHistoryModel(val date: Date?,
                      val statusPlan: String,
                      val imageUrl: String,
                      val progressStatus: String?,
                      val desc: String,
                      val keyHighlight: String)
