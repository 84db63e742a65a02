/*
 * Declares every callback a learning-result form can raise, as open methods with empty bodies, so
 * a listener subclass overrides only the events it handles and the rest do nothing.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.interfaces

import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.success.publiclearning.CertificateDetail
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter.ActionFileType

/**
 * Open rather than abstract, so an instance of this class itself is a listener that ignores every
 * event.
 */
open class LearningResultEvent {
    open fun onInstructorChanged(instructor : String){}
    open fun onStatusChanged(status : Int){}
    open fun onCommentChanged(comment : String){}
    open fun onCertificateNameChanged(certName : String){}
    open fun onHandleAttachment(attachment : BaseAttachment, action : ActionFileType){}
    open fun onHandleCertificate(certificate : CertificateDetail, action : ActionFileType){}
    open fun onUploadAttachmentClicked(){}
    open fun onUploadCertificateClicked(){}
    open fun onSubmitClicked(){}
    open fun onClearAllClicked(){}
}
