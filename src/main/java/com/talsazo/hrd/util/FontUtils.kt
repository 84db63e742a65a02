/*
 * Loads the bai_jamjuree_regular font resource as a Typeface, and throws if getFont returns null.
 */
package com.talsazo.hrd.util

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.talsazo.hrd.R

object FontUtils {

    fun setTypeface(context: Context): Typeface {

        return ResourcesCompat.getFont(context, R.font.bai_jamjuree_regular)!!
    }

}
