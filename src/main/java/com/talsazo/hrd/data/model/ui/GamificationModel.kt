/*
 * Pairs a progress flag with a Criteria that may be null.
 */
package com.talsazo.hrd.data.model.ui

import com.talsazo.hrd.data.model.response.success.criteria.Criteria

data class GamificationModel(val isProgress: Boolean,
                             val criteria: Criteria?)
