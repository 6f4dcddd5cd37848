/*
 * Stand-in for Anko's toast helpers (org.jetbrains.anko), which the registry does not serve: a short
 * toast with the given text.
 */
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

fun Context.toast(message: Int): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
