/*
 * Declares the abstract view model for the pathway information screen. Subclasses supply the
 * LiveData outputs and the Input handlers, and callers reach those handlers through the input
 * property.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.request.CancelContentRequest

/**
 * This is the contract for the pathway information screen. Outputs are read-only LiveData, and
 * every request goes through Input.
 */
abstract class PathwayInformationViewModel : BaseViewModel2() {
    abstract val input: Input
    abstract val publicRequest: LiveData<PublicRequest>

    /**
     * The Unit type carries no data, so each emission is only a signal.
     */
    abstract val cancelRequest: LiveData<Unit>

    abstract val dependency: LiveData<ArrayList<Dependency>>

    abstract val previewEnroll: LiveData<Int>

    interface Input {
        fun fetchPublicRequestDetail(contentRequestId: Int)
        fun fetchDependency(pathwayId: Int)
        // Takes a full CancelContentRequest body plus pathId, while fetchContentRequestCancel
        // below takes only publicRequestId.
        fun learningPathCancelContent(
            pathId: Int,
            contentCancelRequest: CancelContentRequest
        )

        fun fetchLearningPathValidateCox(pathwayId: Int)

        fun fetchContentRequestCancel(publicRequestId: Int)
    }
}
