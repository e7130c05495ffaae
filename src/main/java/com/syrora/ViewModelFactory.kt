package com.syrora

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val app: SyroRaApp,
    private val creator: () -> ViewModel
) : ViewModelProvider.Factory {
    // Use unchecked cast because Kotlin generics erase at runtime.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so a mismatched creator fails at the caller, not here.
        return creator() as T
    }
}
