/*
 * Defines the closed set of row types for a profile menu list: headers, menu entries, a profile
 * summary, nested Card adapters and plain Line and Space separators. Data classes compare field by
 * field, which the list diffing relies on.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import androidx.recyclerview.widget.ConcatAdapter

sealed class Profile5Model {

    data class Header(
        val title: String,
        val detail: String? = null,
        val icon: Int? = null,
        val isSeeAll: Boolean = false,
        val rank: String? = null,
        val isUp: Boolean? = null,
        val isMyTeam: Boolean = false,
    ) : Profile5Model()

    data class SubMenu(val title: String, val desc: String, val icon: Int, val space: Int? = null) : Profile5Model()

    data class Card(val adapters: ConcatAdapter) : Profile5Model()

    data class Menu(val title: String, val icon: Int) : Profile5Model()

    data class Profile(
        val id: Int,
        val firstName: String,
        val lastName: String,
        val position: String,
        val department: String,
        val image: String?,
        val imageUrl: String?
    ) : Profile5Model()

    /**
     * Singleton with no fields, so every Line equals every other Line.
     */
    object Line : Profile5Model()

    object Space : Profile5Model()
}
