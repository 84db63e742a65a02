/*
 * Pairs an article id with update fields that default to null.
 */
package com.talsazo.hrd.data.model.request.ugc

class ArticleRequest(
    val articleIid:Int,
    val articleUpdateRequest: ArticleUpdateRequest? = null
)
