/*
 * Base presenter that holds an optional view, a coroutine scope on the IO dispatcher and an Rx
 * CompositeDisposable. attachView stores the view. detachView drops the view, cancels running
 * coroutines and clears the tracked subscriptions, so code that finishes later should test
 * isViewAttached before using mvpView. checkViewAttached turns a missing view into a
 * RuntimeException.
 */
package com.talsazo.hrd.base.mvp

import com.talsazo.core.base.BaseViewModel2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import org.koin.core.component.KoinComponent

open class BaseContract<V : BaseMvpView> : BaseViewModel2(), BasePresenter<V>, KoinComponent {

    /**
     * detachView cancels only this scope's children, so the scope can still launch work after the
     * next attachView.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    protected val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * The JvmName stops this getter from clashing with getMvpView() on the JVM.
     */
    val mvpView: V?
        @JvmName("mvpView") get() = mMvpView

    /**
     * The same view as mvpView, for the presenters that ask for it in getter form.
     */
    fun getMvpView(): V? = mMvpView

    private var mMvpView: V? = null

    val isViewAttached: Boolean
        get() = mMvpView != null

    /** The same check in the call form most presenters use. */
    @JvmName("viewAttached")
    fun isViewAttached(): Boolean = isViewAttached

    fun checkIsViewAttached(): Boolean = isViewAttached

    fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /** addDisposable in the form chained on a subscription. */
    @JvmName("addDisposableOf")
    fun Disposable.addDisposable() = addDisposable(this)

    fun clearDisposable() {
        mCompositeDisposable.clear()
    }

    override fun attachView(mvpView: V) {
        mMvpView = mvpView
    }

    override fun detachView() {
        mMvpView = null
        scope.coroutineContext.cancelChildren()
        // This uses clear rather than dispose, so the composite still accepts subscriptions added
        // after a later attach.
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.clear()
        }
    }

    fun checkViewAttached() {
        if (!isViewAttached) throw MvpViewNoAttachedException()
    }

    private class MvpViewNoAttachedException :
            RuntimeException("Please call Presenter.attachView(MvpView) before requesting data to the Presenter")

}
