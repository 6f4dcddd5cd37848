/*
 * Shows a dialog for renaming a blue card and sends the new name through the presenter. The card
 * comes from the fragment arguments. The confirm button stays disabled while the trimmed input is
 * empty. On confirm, the trimmed text goes to BlueCardNamePresenter.renameBlueCard, and the
 * presenter reports back through showRenameResult. That callback shows a toast, posts an EventBus
 * event on success, and closes the dialog whether the rename worked or not.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mm.android.devicemodule.R
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.mvp.BaseMvpDialogFragment
import com.mm.android.mobilecommon.utils.NameLengthFilter
import com.mm.android.mobilecommon.utils.WordInputFilter
import com.mm.android.mobilecommon.widget.ClearPasswordEditText

import org.greenrobot.eventbus.EventBus

class BlueCardModifyNameDialogFragment<T : BlueCardNamePresenter> : BaseMvpDialogFragment<T>(), View.OnClickListener, BlueCardNameView, TextWatcher {
    lateinit var mEditText: ClearPasswordEditText

    lateinit var mConfirm: TextView

    private var blueCardInfo: BlueCardInfo? = null

    override fun initData() {
        arguments.apply {
            // The card is read from the "BlueCardInfo" argument, and onClick dereferences it with
            // !!. The dialog must therefore be created with that argument set.
            blueCardInfo = requireArguments().getParcelable("BlueCardInfo")
        }
    }

    override fun initPresenter() {
        mPresenter = BlueCardModifyNamePresenter<BlueCardNameView>(this) as T
    }

    override fun initView(view: View) {
        view.findViewById<View>(R.id.modify_name_cancel).setOnClickListener(this)
        mConfirm = view.findViewById(R.id.modify_name_confirm)
        mConfirm.setOnClickListener(this)
        // Confirm starts disabled and at half alpha, the same state afterTextChanged sets for
        // empty text.
        mConfirm.isEnabled = false
        mConfirm.alpha = 0.5f
        mEditText = view.findViewById(R.id.modify_name_edittext)
        mEditText.filters = arrayOf<InputFilter>(WordInputFilter("[^a-zA-Z0-9\\-\\u4e00-\\u9fa5\\_\\@]"), NameLengthFilter(32))
        mEditText.addTextChangedListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ColorDrawable(0) is fully transparent, so the window shows only the inflated layout.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        return inflater.inflate(R.layout.device_module_modify_blue_card_name_layout, container, false)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The name is trimmed of spaces and control characters (anything <= ' ') in the same
            // way afterTextChanged checks it.
            R.id.modify_name_confirm -> {
                (mPresenter as BlueCardNamePresenter).renameBlueCard(blueCardInfo!!, mEditText.text.toString().trim { it <= ' ' })
            }
            R.id.modify_name_cancel -> {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showRenameResult(result: Boolean, msg: String?) {
        toast(if (result) R.string.device_module_blue_card_rename_success else R.string.device_module_blue_card_rename_fail)
        if (result) {
            // Only a successful rename posts BLUETOOTH_CARD_MODIFY_RESULT. A failure shows the
            // fail toast and dismisses.
            EventBus.getDefault().post(DMSSCommonEvent(DMSSCommonEvent.BLUETOOTH_CARD_MODIFY_RESULT))
        }
        dismiss()
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Whitespace-only input such as "   " trims to empty and keeps confirm disabled.
        if (editable.toString().trim { it <= ' ' }.isEmpty()) {
            mConfirm.isEnabled = false
            mConfirm.alpha = 0.5f
        } else {
            mConfirm.isEnabled = true
            mConfirm.alpha = 1f
        }
    }
}
