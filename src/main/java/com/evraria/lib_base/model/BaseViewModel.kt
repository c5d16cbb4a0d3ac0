package com.evraria.lib_base.model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A ViewModel that is a CoroutineScope: launch {} runs off the main thread, as Room needs.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.IO

    override fun onCleared() = cancel()
}
