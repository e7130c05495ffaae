package com.syrora.ui.vod

import com.syrora.ui.UiTestRig

/** [UiTestRig.await] with four times its patience, for screens whose data comes through several flows on a busy machine. */
fun UiTestRig.awaitLonger(what: String, done: () -> Boolean) {
    repeat(4) { attempt ->
        try {
            return await(what, done)
        } catch (e: AssertionError) {
            if (attempt == 3) throw e
        }
    }
}
