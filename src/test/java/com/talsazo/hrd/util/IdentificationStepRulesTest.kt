/*
 * Feeds Checkpoint records to IdentificationPhotoPresenter.analyzeCurrentStepOfIdentification and
 * checks which step it returns. The presenter keeps state between calls: once suggestions are
 * enabled, disableSuggestion changes what the same checkpoint returns, so the calls must run in
 * this order.
 */
package com.talsazo.hrd.util

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.CurrentStepType
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoPresenter
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The order in which a content's identity check asks for its photos, and when it is done. */
@RunWith(RobolectricTestRunner::class)
class IdentificationStepRulesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSelfieComesFirstThenTheIdCardThenBothAndAPassedOrVerifyingPhotoIsDone() {
        // The DataManager comes from the Koin global context, which must already be started when
        // the test body runs.
        val presenter = IdentificationPhotoPresenter(GlobalContext.get().get<DataManager>())
        // All three photos are asked for, and none has a status yet.
        val all = Checkpoint(is_selfie = true, is_id_card = true, is_selfie_with_id_card = true)
        assertEquals(CurrentStepType.StepSelfies, presenter.analyzeCurrentStepOfIdentification(all))
        // Selfie status 30 moves on to the ID card, ID card status 22 then moves on to the
        // combined photo, and status 30 on that photo ends the check.
        assertEquals(CurrentStepType.StepIdCard, presenter.analyzeCurrentStepOfIdentification(all.copy(selfie_status_type = 30)))
        assertEquals(CurrentStepType.StepSelfiesAndIdCard,
            presenter.analyzeCurrentStepOfIdentification(all.copy(selfie_status_type = 30, id_card_status_type = 22)))
        assertEquals(CurrentStepType.StepSuccess,
            presenter.analyzeCurrentStepOfIdentification(all.copy(selfie_status_type = 30, id_card_status_type = 22, selfie_with_id_card_status_type = 30)))
        // A failed photo is asked for again; a photo the check does not ask for is never asked.
        assertEquals(CurrentStepType.StepSelfies, presenter.analyzeCurrentStepOfIdentification(all.copy(selfie_status_type = -5)))
        assertEquals(CurrentStepType.StepSuccess, presenter.analyzeCurrentStepOfIdentification(Checkpoint(is_selfie = false)))
        // With suggestions on, each step shows its suggestion once before the camera.
        presenter.isSuggestionEnable = true
        // The selfie's suggestion screen comes before the selfie step itself.
        assertEquals(CurrentStepType.StepSuggestionSelfies, presenter.analyzeCurrentStepOfIdentification(all))
        presenter.disableSuggestion(CurrentStepType.StepSuggestionSelfies)
        assertEquals(CurrentStepType.StepSelfies, presenter.analyzeCurrentStepOfIdentification(all))
    }
}
