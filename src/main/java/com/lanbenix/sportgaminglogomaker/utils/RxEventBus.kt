/*
 * A process-wide event bus. post pushes events into a PublishSubject and toObservable filters them
 * by class. Subscribers receive only events posted after they subscribe.
 */
package com.lanbenix.sportgaminglogomaker.utils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object RxEventBus {

    private val bus = PublishSubject.create<Any>()
    fun <T : Any> toObservable(eventType: Class<T>): Observable<T>? {
        return bus.ofType(eventType)
    }
    fun <T : Any> post(event: T) {
        bus.onNext(event)
    }
}
