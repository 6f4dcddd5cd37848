// Stand-in for Anko's view property helpers (org.jetbrains.anko, not served): a view's background,
// an image view's image and a text view's text, set from resource ids (write-only, as in Anko).
package org.jetbrains.anko

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Reading throws UnsupportedOperationException here, while Anko throws its own AnkoException.
 */
var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("write-only")
    set(value) = setBackgroundResource(value)

var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("write-only")
    set(value) = setImageResource(value)

var TextView.textResource: Int
    get() = throw UnsupportedOperationException("write-only")
    set(value) = setText(value)
