/*
 * Builds the status filter for a progress group and turns a loosely typed filter selection map
 * into string query values. setFilterStatus picks a fixed set of status options for "to_do",
 * "doing" or "done"; each option carries a position, a code string, a label looked up in
 * Dictionary and a count read from BaseProgressFilter. filterContent reads a fixed set of keys
 * from a HashMap<String, Any>, casts each one to the type it expects, and writes a String form
 * into a new map. The two methods share no state.
 */
package com.talsazo.hrd.util

import dictionary.Dictionary
import com.talsazo.core.model.additional.BaseProgressFilter
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.model.filter.Filter.OptionFilter

object FilterDataUtils {

    /**
     * Returns at most one Filter, keyed "status". If filter is null, the Filter has null
     * itemQuantity, so it has a label but no options. If filter is non-null and currentGroup is
     * none of the three groups, the list comes back empty.
     */
    fun setFilterStatus(currentGroup: String = "to_do", filter: BaseProgressFilter?, dictionary: Dictionary): ArrayList<Filter> {
        val listFilter: ArrayList<Filter> = ArrayList()
        if (filter != null) {
            when (currentGroup) {
                "to_do" -> {
                    // Option values are comma-terminated code strings, and "1,5," puts two codes
                    // under one option. A null count becomes 0.
                    listFilter.add(
                        Filter(
                            label = dictionary.getDict("status"), itemQuantity = listOf(
                                OptionFilter(
                                    1,
                                    "0,",
                                    dictionary.getDict("not_start"),
                                    filter.notStart ?: 0
                                ),
                                OptionFilter(
                                    2,
                                    "2,",
                                    dictionary.getDict("waiting_list"),
                                    filter.waitingList ?: 0
                                ),
                                OptionFilter(
                                    3,
                                    "1,5,",
                                    dictionary.getDict("waiting_approve"),
                                    filter.waitingApprove ?: 0
                                ),
                                OptionFilter(
                                    4,
                                    "3,",
                                    dictionary.getDict("waiting_form"),
                                    filter.waitingForm ?: 0
                                )
                            ), key = "status"
                        )
                    )
                }
                "doing" -> {
                    listFilter.add(
                        Filter(
                            label = dictionary.getDict("status"),
                            itemQuantity = listOf(
                                OptionFilter(
                                    1,
                                    "21,",
                                    dictionary.getDict("in_progress"),
                                    filter.inProgress ?: 0
                                ),
                                OptionFilter(
                                    2,
                                    "22,",
                                    dictionary.getDict("verifying"),
                                    filter.verifying ?: 0
                                )
                            ),
                            key = "status"
                        )
                    )
                }
                "done" -> {
                    // The first OptionFilter argument is the display position 1 to 6, unrelated to
                    // the code values, which here are mostly negative.
                    listFilter.add(
                        Filter(
                            label = dictionary.getDict("status"),
                            itemQuantity = listOf(
                                OptionFilter(
                                    1,
                                    "-4,",
                                    dictionary.getDict("content_canceled"),
                                    filter.contentCanceled ?: 0
                                ),
                                OptionFilter(
                                    2,
                                    "-3,",
                                    dictionary.getDict("rejected"),
                                    filter.rejected ?: 0
                                ),
                                OptionFilter(
                                    3,
                                    "30,",
                                    dictionary.getDict("completed"),
                                    filter.completed ?: 0
                                ),
                                OptionFilter(
                                    4,
                                    "-5,",
                                    dictionary.getDict("failed"),
                                    filter.failed ?: 0
                                ),
                                OptionFilter(
                                    5,
                                    "-2,",
                                    dictionary.getDict("expired"),
                                    filter.expired ?: 0
                                ),
                                OptionFilter(
                                    6,
                                    "-6,",
                                    dictionary.getDict("content_request_expired"),
                                    filter.contentRequestExpired ?: 0
                                )
                            ),
                            key = "status"
                        )
                    )
                }
            }
        } else {
            listFilter.add(
                Filter(
                    label = dictionary.getDict("status"),
                    itemQuantity = null,
                    key = "status"
                )
            )
        }
        return listFilter
    }

    /**
     * Each value is cast unchecked, so a different runtime type throws ClassCastException; for
     * example "category" must be an Int, and a Long fails. Null or absent keys, and keys not
     * listed below, are left out of the result.
     */
    fun filterContent(filterData: HashMap<String, Any>): HashMap<String, Any> {
        var data: HashMap<String, Any> = HashMap()

        if (filterData["content-type"] != null)
            // Items are trimmed and joined with commas and no spaces, so [" a", "b "] gives "a,b".
            data["content-type"] = (filterData["content-type"] as ArrayList<String>).joinToString(",") { it.trim() }

        if (filterData["is_coniclex"] != null) {
            val isConiclexData = filterData["is_coniclex"] as Any
            // A list is used only when it has exactly one element, so [true] gives "true". An
            // empty list or [true, false] adds no key, which leaves this field unfiltered. A
            // non-list value is passed on through toString.
            if(isConiclexData is ArrayList<*>){
                if(isConiclexData.size == 1){
                    data["is_coniclex"] = isConiclexData.joinToString() //[true,false] = not show filter
                }
            }else{
                data["is_coniclex"] = isConiclexData.toString()
            }
        }

        if (filterData["provider"] != null)
            data["provider"] = filterData["provider"] as String

        if (filterData["instructor"] != null)
            data["instructor"] = filterData["instructor"] as String

        if (filterData["category"] != null)
            data["category"] = (filterData["category"] as Int).toString()

        if (filterData["ordering"] != null)
            data["ordering"] = filterData["ordering"] as String

        if (filterData["type"] != null)
            // This uses the default ", " separator and does not trim, unlike content-type and
            // learning_type, so ["a","b"] gives "a, b".
            data["type"] = (filterData["type"] as ArrayList<String>).joinToString()

        if (filterData["learning_type"] != null)
            data["learning_type"] = (filterData["learning_type"] as ArrayList<String>).joinToString(",") { it.trim() }

        if (filterData["created_from"] != null)
            data["created_from"] = filterData["created_from"] as String

        if (filterData["status"] != null)
            data["status"] = filterData["status"] as String

        return data
    }
}
