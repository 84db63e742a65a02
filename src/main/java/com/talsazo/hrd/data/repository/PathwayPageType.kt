/*
 * Gson type token that keeps the generic BasePagination of LearningPath; PathwayPagingSource uses
 * it to unwrap pages.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BasePagination
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.google.gson.reflect.TypeToken

class PathwayPageType: TypeToken<BasePagination<LearningPath>>()
