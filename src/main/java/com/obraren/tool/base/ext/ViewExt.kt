package com.obraren.tool.base.ext

import android.view.View

/** Runs [block] on each click of this view. */
fun View.onClick(block: (View) -> Unit) {
    // A view keeps one click listener, so this replaces any listener set before.
    setOnClickListener { block(it) }
}
