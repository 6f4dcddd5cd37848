// Stand-in for Anko's onClick and onItemClick listener helpers (org.jetbrains.anko, not served).
package org.jetbrains.anko

import android.view.View
import android.widget.AdapterView

fun View.onClick(handler: (View?) -> Unit) = setOnClickListener { handler(it) }

fun AdapterView<*>.onItemClick(handler: (AdapterView<*>?, View?, Int, Long) -> Unit) =
    setOnItemClickListener { parent, view, position, id -> handler(parent, view, position, id) }
