/*
 * A bodiless class: it declares no properties, so instances carry nothing.
 */
package com.talsazo.hrd.data.model.response.base

class BaseMyProfile
