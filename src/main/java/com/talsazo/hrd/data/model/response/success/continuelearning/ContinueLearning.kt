package com.talsazo.hrd.data.model.response.success.continuelearning

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.ContentLite

/** A content the learner has started. */
data class ContinueLearning(
    var content: ContentLite,
    var progress: BaseProgress,
    var content_type: BaseContentType
)
