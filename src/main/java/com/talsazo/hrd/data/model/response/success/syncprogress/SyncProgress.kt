package com.talsazo.hrd.data.model.response.success.syncprogress

import com.talsazo.core.model.BaseContentType

/** A content whose progress can be synced from another content. */
data class SyncProgress(
    var id: Int = 0,
    var name: String? = null,
    var content_type: BaseContentType? = null,
    var progress_list: ArrayList<Progress>? = null
) {

    data class Progress(
        var id: Int? = null,
        var name: String? = null,
        var percent: Float? = null,
        var status: Int? = null,
        var status_label: String? = null,
        var parent_content: ParentContent? = null
    )

    /** The learning path or onboard section through which the content is taken. */
    data class ParentContent(
        var id: Int? = null,
        var name: String? = null,
        var section_id: Int? = null,
        var content_type: BaseContentType? = null
    )
}
