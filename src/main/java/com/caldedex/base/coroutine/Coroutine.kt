/*
 * Runs one coroutine that does the block on IO and the result handling on Main, with the callbacks
 * registered after construction through chained setters. The job is launched in the constructor,
 * so the setters only write fields that the coroutine reads once the block has finished. A
 * callback that is set after that point is never called.
 */
package com.caldedex.base.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Runs block on an IO thread in scope and hands the outcome to the callbacks on the main thread.
 * The work starts on the next main-loop turn, so callbacks set right after creation take part.
 * An HttpException first goes to onHttpError; when that returns true the error counts as handled
 * and onError is skipped. onResult/onFailure are the owner's own steps (page state), run before the
 * callbacks.
 */
class Coroutine<T> internal constructor(
    scope: CoroutineScope,
    private val onResult: ((T?) -> Unit)? = null,
    private val onFailure: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> T
) {
    private var success: (suspend CoroutineScope.(T?) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null
    private var httpError: ((Throwable) -> Boolean)? = null

    /**
     * Visible inside the module; cancelling it stops the block and skips every callback.
     */
    internal val job: Job = scope.launch(Dispatchers.Main) {
        val value = try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation from reaching onFailure or onError, so the scope's own
            // cancellation ends the job quietly.
            throw e
        } catch (e: Throwable) {
            onFailure?.invoke(e)
            // onFailure has already run here even when the HTTP handler claims the error. A
            // handler returning false, or no handler at all, falls through to onError, and so does
            // any error that is not an HttpException.
            if (e is HttpException && httpError?.invoke(e) == true) {
                return@launch
            }
            error?.invoke(this, e)
            return@launch
        }
        onResult?.invoke(value)
        success?.invoke(this, value)
    }

    fun onSuccess(block: suspend CoroutineScope.(T?) -> Unit): Coroutine<T> {
        success = block
        return this
    }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> {
        error = block
        return this
    }

    fun onHttpError(block: (Throwable) -> Boolean): Coroutine<T> {
        httpError = block
        return this
    }
}
