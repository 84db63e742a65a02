package com.talsazo.hrd.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The scroll area of the dialogs' layouts.
 */
class ScrollViewCustom(context: Context, attrs: AttributeSet) : ScrollView(context, attrs)
