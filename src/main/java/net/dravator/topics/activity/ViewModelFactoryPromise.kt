/*
 * Supplies the activity's default view model factory as a no-argument function, reading it from
 * the activity on each call.
 */
package net.dravator.topics.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryPromise(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
