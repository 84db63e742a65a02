/*
 * Subclassing TypeToken keeps the generic BasePagination<ColorResponse> intact for Gson, which
 * type erasure would otherwise lose.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BasePagination
import com.talsazo.hrd.data.model.response.ugc.ColorResponse
import com.google.gson.reflect.TypeToken

class FetchColorType : TypeToken<BasePagination<ColorResponse>>()
