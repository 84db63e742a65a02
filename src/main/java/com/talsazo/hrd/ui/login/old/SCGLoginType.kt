/*
 * A closed set of two login variants, SCG and LSP.
 */
package com.talsazo.hrd.ui.login.old

enum class SCGLoginType {
    SCG,
    LSP
}
