/*
 * Fetches a ChatPayloadFactory view model through Koin's getViewModel on the wrapped component,
 * passing the qualifier, owner function and parameters through unchanged.
 */
package com.talsazo.hrd.ui.commo.chat

import android.content.ComponentCallbacks
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatPayloadFactory
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves the [ChatPayloadFactory] view model for the `viewModel()` lazy. */
private class ChatPayloadFactoryProvider(
    private val viewModel: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> ChatPayloadFactory {
    /**
     * The owner function itself goes to Koin, which calls it to pick the ViewModelStore, so
     * repeated calls against the same store get the same retained instance.
     */
    override fun invoke(): ChatPayloadFactory =
        viewModel.getViewModel(
            qualifier = qualifier,
            owner = owner,
            clazz = ChatPayloadFactory::class,
            parameters = parameters,
        )
}
