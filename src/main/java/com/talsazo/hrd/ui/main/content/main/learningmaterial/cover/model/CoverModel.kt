/*
 * Holds a content id together with an optional image-selection request, which defaults to null
 * when only the id is given.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.model

import com.talsazo.hrd.data.model.request.UploadUgcImageSelectRequest

class CoverModel (val id : Int, val uploadUgcImageSelectRequest: UploadUgcImageSelectRequest? = null)
