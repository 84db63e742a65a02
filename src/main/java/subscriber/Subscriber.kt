package subscriber

/**
 * What a use case started with execute(request, subscriber) reports to. The use cases here run
 * the work and keep no reference to it; it declares no callbacks because none is called.
 */
interface Subscriber
