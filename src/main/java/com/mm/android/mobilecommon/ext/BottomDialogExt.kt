/*
 * Shows a bottom sheet that lists the given strings. Tapping a row closes the sheet and reports
 * the row's index and text to the optional listener, while the cancel text only closes the sheet.
 */
package com.mm.android.mobilecommon.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.mobilecommon.R

fun Context.showBottomDialog(itemList: List<String>, itemClickListener: BottomDialogItemClickListener?) {
    val contentView = LayoutInflater.from(this).inflate(R.layout.common_bottom_list, null, false)
    val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
    bottomSheetDialog.setDismissWithAnimation(true)
    bottomSheetDialog.setContentView(contentView)
    val adapter = BottomDialogItemAdapter()
    adapter.refreshDatas(itemList)
    // i is used as an index into the same itemList passed to refreshDatas, and the sheet is
    // dismissed before the listener runs.
    adapter.setOnItemClickListener { _: View, i: Int ->
        bottomSheetDialog.dismiss()
        itemClickListener?.itemClick(i, itemList[i])
    }
    val rvBottom = contentView.findViewById<RecyclerView>(R.id.rv_bottom)
    rvBottom.layoutManager = LinearLayoutManager(this)
    rvBottom.adapter = adapter
    contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
        bottomSheetDialog.dismiss()
    }
    bottomSheetDialog.show()
}
