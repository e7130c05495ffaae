package com.syrora.ui.home

/** Checks an entered PIN against the parental PIN. */
internal class HomeScreenPinVerifier5(
    private val viewModel: HomeViewModel,
) : Function1<String, Boolean> {
    /**
     * Delegates entirely to the view model. True means the entered PIN matched.
     */
    override fun invoke(pin: String): Boolean = viewModel.verifyParentalPin(pin)
}
