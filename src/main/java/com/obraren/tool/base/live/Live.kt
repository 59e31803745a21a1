package com.obraren.tool.base.live

import androidx.lifecycle.LiveData

/** LiveData helpers. */
object Live {
    /** Runs [block] with each value of [liveData], for as long as the process lives. */
    fun <T> observe(liveData: LiveData<T>, block: (T) -> Unit) {
        // No lifecycle owner is given, so the observer is never removed and block stays reachable
        // as long as liveData is.
        liveData.observeForever { block(it) }
    }
}
