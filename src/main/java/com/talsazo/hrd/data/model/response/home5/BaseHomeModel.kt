/*
 * Open base shape for simple named items, and every field has a default, so construction may omit
 * any argument.
 */
package com.talsazo.hrd.data.model.response.home5

open class BaseHomeModel(
    val content_count: Int = 0,
    val count_content: Int = 0,
    val id: Int = 0 ,
    val image: String = "" ,
    val name: String ="",
    val code: String =""
) {

}
