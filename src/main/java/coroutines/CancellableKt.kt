@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes this continuation with [exception] and then rethrows it.
 */
internal fun Continuation<*>.resumeWithException(exception: Throwable) {
    resumeWith(Result.failure(exception))
    // After the failure is delivered to this continuation, the same exception still propagates to
    // whoever called this function.
    throw exception
}

/**
 * Runs [block] and reports any exception it throws to this continuation.
 */
internal inline fun Continuation<*>.runCancellable(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        // Any Throwable from block, errors included, is first resumed into this continuation and
        // then rethrown, so the caller still sees it.
        resumeWithException(e)
    }
}


/**
 * Starts this coroutine in a cancellable way; failures are reported to [completion].
 */
@InternalCoroutinesApi
public fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    completion.runCancellable {
        // The coroutine is created without an interceptor, and intercepted() wraps it with the
        // context's dispatcher before it is started with Unit.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }

/**
 * Starts this coroutine with [receiver] in a cancellable way; failures are reported to [completion].
 */
public fun <R, T> (suspend (R) -> T).startCoroutineCancellableWithReceiver(
    receiver: R,
    completion: Continuation<T>
) =
    completion.runCancellable {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }

/**
 * Resumes this continuation in a cancellable way; failures are reported to [caller].
 */
internal fun Continuation<Unit>.resumeCancellable(caller: Continuation<*>) = caller.runCancellable {
    intercepted().resumeCancellableWith(Result.success(Unit))
}
