/*
 * Fourteen fixed menu entries; ordinal values follow this declaration order, Materials first.
 */
package com.talsazo.hrd.data.model.response.home5

enum class HighlightMenu {
    Materials,
    Courses,
    Classes,
    Pathways,
    Playlists,
    Live,
    Categories,
    ContentProviders,
    TalsazoX,
    PublicLearning,
    LearningRequest,
    BorrowBook,
    TalsazoOne,
    More,
}
