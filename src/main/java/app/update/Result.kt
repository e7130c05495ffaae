@file:JvmName("Result")

package app.update

/** kotlin.Result.exceptionOrNull for the jobs' Java code, which can't call the mangled member. */
fun exceptionOrNull(outcome: Any?): Throwable? = Result.success(outcome).exceptionOrNull()
