/*
 * Has no fields, so any JSON body the server sends is ignored when read.
 */
package com.talsazo.storage.model.response

class UploadInputFileResponse
