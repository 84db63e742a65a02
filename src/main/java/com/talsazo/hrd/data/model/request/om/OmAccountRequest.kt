/*
 * Declares an empty class with no fields, methods or constructor arguments.
 */
package com.talsazo.hrd.data.model.request.om

class OmAccountRequest
