/*
 * Declares a request type with no properties, so each instance holds no data.
 */
package com.talsazo.hrd.data.model.request

class SearchFilterRequest (
)
