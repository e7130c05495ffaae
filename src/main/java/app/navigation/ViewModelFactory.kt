/*
 * Wraps a lambda as a ViewModelProvider.Factory; create ignores the requested class and casts
 * whatever creator returns, so the caller must supply a matching type.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrora.SyroRaApp

internal class ViewModelFactory<T : ViewModel>(app: SyroRaApp, private val creator: () -> T) :
    ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(cls: Class<VM>): VM {
        @Suppress("UNCHECKED_CAST")
        return creator() as VM
    }
}
