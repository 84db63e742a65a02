/*
 * Maps each transaction status to an integer code: negative for cancelled, expired or rejected
 * states, zero for success, positive for the rest.
 */
package com.talsazo.hrd.data.model.response.success.transaction

enum class TransactionStatus(val code:Int) {
    CANCEL(-1),
    EXPIRED(-2),
    REJECTED(-3),
    REQUEST_EXPIRED(-6),
    SUCCESS(0),
    WAITING_APPROVE(1),
    IN_WAITING_LIST(2),
    FORM_SUBMIT(3),
    FORM_PROCESS(4),
    WAITING_CONTENT_REQUEST(5),
    COMPLETED(30),
    UNKNOWED(999);
}
