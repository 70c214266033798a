/*
 * Wraps RxJava Observable, Single and Completable sources so their subscription runs on the io
 * scheduler and their signals arrive on the Android main thread. subscribeIo and ioToMain are
 * aliases that call applySchedulers. wrap and ofScheduler only move delivery to the main thread.
 */
package app.context

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Scheduler helpers: work on the io scheduler, results on the main thread.
 */
object ObservableFactory {
    /**
     * subscribeOn picks the thread where the upstream work starts. observeOn then hands every
     * item, error and completion to the main looper, so subscribers can touch views.
     */
    @JvmStatic
    fun <T : Any> applySchedulers(source: Observable<T>): Observable<T> =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun <T : Any> applySchedulers(source: Single<T>): Single<T> =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun applySchedulers(source: Completable): Completable =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun <T : Any> subscribeIo(source: Single<T>): Single<T> = applySchedulers(source)

    fun <T : Any> ioToMain(source: Observable<T>): Observable<T> = applySchedulers(source)

    /**
     * No subscribeOn here, so upstream work runs on whichever thread subscribes.
     */
    fun <T : Any> wrap(source: Observable<T>): Observable<T> =
        source.observeOn(AndroidSchedulers.mainThread())

    fun <T : Any> ofScheduler(source: Observable<T>): Observable<T> = wrap(source)
}
