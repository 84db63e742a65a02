package com.talsazo.hrd.data.model.response.success.dependency

import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.ContentLite
import kotlinx.parcelize.Parcelize

/** A content that must be done first, with the learner's progress in it. */
@Parcelize
data class Dependency(
    var content_type: BaseContentType? = null,
    var content: ContentLite? = null,
    var progress: BaseProgress? = null,
    var content_list: ArrayList<Dependency>? = null
) : Parcelable
