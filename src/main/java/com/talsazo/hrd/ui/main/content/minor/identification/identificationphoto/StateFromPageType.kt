/*
 * Maps a stored integer code back to its page-origin state.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

/**
 *
 * 状态基于页面
 */
enum class StateFromPageType(val value: Int){
    /** 首页立即识别*/
    HomePageIdentification(1),
    ContentEnroll(2);
    companion object{
        /**
         * Scans every entry for a matching value, so a null or unknown code such as 7 yields
         * HomePageIdentification.
         */
        fun getValue(value: Int?):StateFromPageType{
            var stateFromPageType:StateFromPageType? =null
            values().forEach {
                if (it.value == value)
                    stateFromPageType = it
            }
            return stateFromPageType?: HomePageIdentification
        }
    }
}
