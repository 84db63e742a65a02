package com.talsazo.core.base

/** [FlowRequestHandler] under the name the app's use cases use. */
typealias BaseUseCase<Request, Result> = FlowRequestHandler<Request, Result>
