package com.talsazo.hrd.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.ViewHolder.color(color: Any?, default: Int)
 * Function to retrieve color from [color].
 * [color] should be String in HTTP color code format, TextView, Button, etc or
 * should be Int color resources like R.color.color_black
 * If [color] is null or invalid value of color,
 * it will use default value ([default]) which is Color.Yellow
 * */
fun RecyclerView.ViewHolder.color(color: Any?, default:Int = Color.YELLOW): Int {
    return try {
        // An Int is treated as a colour resource id, not an ARGB value. An unknown id throws and
        // falls back to the default.
        if(color is Int){
            ContextCompat.getColor(this.itemView.context, color)
        }else if(color is String){
            // A string that is not a parseable colour, such as "red1", throws and falls back to
            // the default.
            Color.parseColor(color)
        }else{
            // Null and any other type fall back to the default, which is yellow unless overridden.
            default
        }
    }catch (e:Exception){
        default
    }
}

/**
 * RecyclerView.ViewHolder.colorStateList(color: Any?, defaultColor:Int)
 * Function to retrieve color from [color].
 * [color] should be String in HTTP color code format, TextView, Button, etc or
 * should be Int color resources like R.color.color_black
 * If [color] is null or invalid value of color,
 * it will use default value ([defaultColor]) which is Color.Yellow
 * */
fun RecyclerView.ViewHolder.colorStateList(color: Any?, defaultColor:Int = Color.YELLOW): ColorStateList {
    return try {
        // An Int is treated as a colour resource id. An unknown id or an unparseable string falls
        // back to defaultColor.
        if(color is Int){
            ColorStateList.valueOf(ContextCompat.getColor(this.itemView.context, color))
        }else if(color is String){
            ColorStateList.valueOf(Color.parseColor(color))
        }else{
            ColorStateList.valueOf(defaultColor)
        }
    }catch (e:Exception){
        ColorStateList.valueOf(defaultColor)
    }
}


fun RecyclerView.ViewHolder.context(): Context {
   return this.itemView.context
}

/**
 * RecyclerView.ViewHolder.toast(message: String?)
 * Function to show Toast or Message in long duration
 * */
fun RecyclerView.ViewHolder.toast(message: String?) = Toast.makeText(context(), message ?: "", Toast.LENGTH_LONG).show()
