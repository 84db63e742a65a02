package rxadapter

import io.reactivex.Scheduler
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Adapts service calls to RxJava 2 types subscribed on the given scheduler. A failed call reaches
 * the subscriber's onError as RxJava2CallAdapterFactory reports it (HttpException for a body
 * method, IOException for a network failure), which is what the presenters test for.
 */
class RxErrorHandlingCallAdapterFactory private constructor(
    private val original: RxJava2CallAdapterFactory
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        original.get(returnType, annotations, retrofit)

    companion object {
        fun createWithScheduler(scheduler: Scheduler): CallAdapter.Factory =
            RxErrorHandlingCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
    }
}
