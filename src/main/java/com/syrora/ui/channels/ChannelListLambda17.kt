/*
 * Wraps a no-argument call to channelListScreenLambda17 as a function object, passing along the
 * captured view model, three states and callback on every invoke.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.MutableState

internal class ChannelListLambda17(
    private val viewModel: ChannelListViewModel,
    private val state: MutableState<*>,
    private val secondState: MutableState<*>,
    private val thirdState: MutableState<*>,
    private val callback: (Any?) -> Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return channelListScreenLambda17(viewModel, state, secondState, thirdState, callback)
    }
}
