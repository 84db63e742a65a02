/*
 * Gives the four filter widget kinds fixed integer codes, 0 through 3.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.model

enum class Search5FilterViewType(val raw: Int){
    CHECK_BOX(0),
    SORT_BY(1),
    CHIP_GROUP(2),
    SWITCH(3)
}
