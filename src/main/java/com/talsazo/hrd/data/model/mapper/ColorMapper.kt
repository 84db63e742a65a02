/*
 * Maps a color response to a color model, prepending "#" to its code.
 */
package com.talsazo.hrd.data.model.mapper

import com.talsazo.hrd.data.model.response.ugc.ColorResponse
import com.talsazo.hrd.data.model.ui.ColorModel

fun ColorResponse.mapToDomain(): ColorModel {
    return ColorModel(
        clCode = "#$clCode"
    )
}
