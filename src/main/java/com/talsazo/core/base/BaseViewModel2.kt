/*
 * Base ViewModel that runs Kotlin Flows and RxJava Single, Observable and Flowable streams,
 * reporting progress through a loading flag and failures through an error LiveData. Each helper
 * sets loading to true before the work starts and back to false when the work ends or fails,
 * always through postValue, so it may run on any thread. Flow helpers run upstream on
 * coroutineContext, which defaults to the IO dispatcher and can be replaced through setDispatcher.
 * Most Rx helpers add their subscription to compositeDisposable, which onCleared disposes. The
 * Response helpers unwrap Retrofit responses and turn a non-2xx response into an HttpException.
 */
package com.talsazo.core.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import retrofit2.Response

abstract class BaseViewModel2 : ViewModel() {
    protected val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    protected val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error
    /**
     * flowOn reads this context each time a Flow helper is called, so setDispatcher only affects
     * flows started afterwards, for example a test dispatcher set before the call.
     */
    var coroutineContext: CoroutineContext = Dispatchers.IO
    val compositeDisposable = CompositeDisposable()

    fun setDispatcher(coroutineContext: CoroutineContext) {
        this.coroutineContext = coroutineContext
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing, rather than clearing, cancels every subscription the helpers added, and any
        // later addTo on this disposed composite disposes the new subscription at once.
        compositeDisposable.dispose()
    }

    /**
     * postValue lets Rx and coroutine threads report progress, but posts made before the main
     * thread runs are merged, so an observer can miss a brief true.
     */
    fun setLoading(isLoading: Boolean) = _loading.postValue(isLoading)

    suspend fun<R> Flow<R>.onSuccess(
            isPriorityError: Boolean = true,
            function: suspend (R) -> Unit
    ) = flowOn(coroutineContext)
            .onStart {
                setLoading(true)
            }.onCompletion {
                // onCompletion runs on success, failure and cancellation, so loading is reset in
                // every case; it sits above catch, so it still runs when there is an error.
                setLoading(false)
            }
            .catch {
                // With isPriorityError false the failure is dropped silently; catch only handles
                // upstream errors, so an exception thrown by function inside collect reaches the
                // caller instead.
                if (isPriorityError)_error.postValue(it)
            }
            .collect {
                function(it)
            }

    /**
     * Non-extension form that always posts failures to error, since isPriorityError keeps its
     * default of true.
     */
    suspend fun <R> onSuccess(flow: Flow<R>, action: suspend (R) -> Unit) = flow.onSuccess(function = action)

    /** The form with a success and an error handler: errors go to onError instead of error. */
    suspend fun<R> Flow<R>.onSuccess(
            onSuccess: suspend (R) -> Unit,
            onError: (Throwable) -> Unit,
    ) = flowOn(coroutineContext)
            .onStart { setLoading(true) }
            .onCompletion { setLoading(false) }
            .catch { onError(it) }
            .collect { onSuccess(it) }

    /**
     * Delegates to the two-handler extension, so failures reach the error callback and the error
     * LiveData is not touched.
     */
    suspend fun<R> onSuccess(
            flow: Flow<R>,
            onNextAction: (R) -> Unit,
            error: (Throwable) -> Unit,
    ) = flow.onSuccess(onNextAction, error)


    fun <R> Single<R>.onSubscribe(action: (value: R) -> Unit): Disposable {
        setLoading(true)
        // Work runs on the IO scheduler and results are delivered on the main thread, so action
        // may touch UI state; loading still goes through postValue.
        return subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { value ->
                            setLoading(false)
                            action(value)
                        },
                        {
                            setLoading(false)
                            _error.postValue(it)
                        }
                ).addTo(compositeDisposable)
    }

    fun <R> Single<R>.onSubscribe(action: (value: R) -> Unit, error: (Throwable) -> Unit): Disposable {
        setLoading(true)
        return subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            setLoading(false)
                            action(it)
                        },
                        {
                            setLoading(false)
                            error(it)
                        }
                ).addTo(compositeDisposable)
    }

    fun<R> Observable<R>.onSubscribe(action: (value: R) -> Unit): Disposable {
        setLoading(true)
        // Unlike the Single forms, no schedulers are applied, so the work and action run on
        // whatever threads the caller's Observable uses. doOnTerminate fires on onComplete or
        // onError, before the subscriber sees that event.
        return doOnTerminate {
                    setLoading(false)
                }
                .subscribe(
                        {
                            action(it)
                        },
                        {
                            _error.postValue(it)
                        }
                ).addTo(compositeDisposable)
    }

    fun<R> Observable<R>.onSubscribe(action: (value: R) -> Unit, error: (Throwable) -> Unit): Disposable {
        setLoading(true)
        // action and error run as side effects inside the chain, and the subscriber lambdas are
        // empty; the empty error consumer keeps RxJava from routing the failure to its global
        // error handler.
        return doOnNext { action(it) }
                .doOnError { error(it) }
                .doOnTerminate {
                    setLoading(false)
                }.subscribe({ }, { })
                .addTo(compositeDisposable)
    }

    /**
     * Same flow as the Observable form, applied to a Flowable; this subscribe overload requests an
     * unbounded number of items.
     */
    fun<R> Flowable<R>.onSubscribe(action: (value: R) -> Unit): Disposable {
        setLoading(true)
        return doOnTerminate {
                    setLoading(false)
                }.subscribe(
                        {
                            action(it)
                        },
                        {
                            _error.postValue(it)
                        }
                ).addTo(compositeDisposable)
    }

    fun<R> Flowable<R>.onSubscribe(action: (value: R) -> Unit, error: (Throwable) -> Unit): Disposable {
        setLoading(true)
        return doOnNext { action(it) }
                .doOnError { error(it) }
                .doOnTerminate {
                    setLoading(false)
                }.subscribe({ }, { })
                .addTo(compositeDisposable)
    }

    /**
     * A 2xx response passes its body to action, and a null body is skipped with no callback. Any
     * other code, such as 404, is rewrapped with its code and error body as an HttpException and
     * posted to error. The Disposable is returned without addTo, so the caller owns disposing it.
     */
    fun<T, R : Response<T>> Observable<R>.onSubscribeResponse(action: (value: T) -> Unit): Disposable {
        setLoading(true)
        return subscribe(
                {
                    setLoading(false)
                    if (it.isSuccessful) {
                        it.body()?.let(action)
                    } else {
                        _error.postValue(HttpException(Response.error<T>(
                                it.code(),
                                it.errorBody()
                        )))
                    }
                },
                {
                    setLoading(false)
                    _error.postValue(it)
                }
        )
    }

    /**
     * Single counterpart of the Observable version: it applies no schedulers and likewise leaves
     * disposal to the caller.
     */
    fun<T, R : Response<T>> Single<R>.onSubscribeResponse(action: (value: T) -> Unit): Disposable {

        setLoading(true)
        return subscribe(
                { response ->
                    setLoading(false)
                    if (response.isSuccessful) {
                        response.body()?.let(action)
                    } else {
                        _error.postValue(HttpException(Response.error<T>(
                                response.code(),
                                response.errorBody()
                        )))
                    }
                },
                {
                    setLoading(false)
                    _error.postValue(it)
                }
        )
    }

    /**
     * Without JvmName, this member would compile to the same JVM signature as the Single extension
     * overload, which also takes its receiver as the first parameter.
     */
    @JvmName("onSubscribeSingle")
    fun <R> onSubscribe(single: Single<R>, action: (value: R) -> Unit) = single.onSubscribe(action)

    @JvmName("onSubscribeSingleWithError")
    fun <R> onSubscribe(single: Single<R>, action: (value: R) -> Unit, error: (Throwable) -> Unit) = single.onSubscribe(action, error)

    @JvmName("onSubscribeObservable")
    fun <R> onSubscribe(observable: Observable<R>, action: (value: R) -> Unit) = observable.onSubscribe(action)

    /**
     * The explicit type arguments pin R to Response<T>, so the extension binds T to the type that
     * onSuccess receives.
     */
    @JvmName("onSubscribeResponseObservable")
    fun <T> onSubscribeResponse(observable: Observable<Response<T>>, onSuccess: (value: T) -> Unit) =
            observable.onSubscribeResponse<T, Response<T>>(onSuccess)

    @JvmName("onSubscribeResponseSingle")
    fun <T> onSubscribeResponse(single: Single<Response<T>>, onSuccess: (value: T) -> Unit) =
            single.onSubscribeResponse<T, Response<T>>(onSuccess)
}
