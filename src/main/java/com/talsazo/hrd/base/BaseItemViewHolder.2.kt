package com.talsazo.hrd.base

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates with the ViewGroup's own context, so views get its theme.
 */
fun ViewGroup.inflater(): LayoutInflater = LayoutInflater.from(context)!!
