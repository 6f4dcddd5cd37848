// Stand-in for Anko's onClick listener helper (org.jetbrains.anko, not served).
package org.jetbrains.anko

import android.view.View

fun View.onClick(handler: (View?) -> Unit) = setOnClickListener { handler(it) }
