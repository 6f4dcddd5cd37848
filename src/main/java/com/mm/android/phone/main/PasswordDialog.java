/*
 * Password entry dialog with a new field and a confirm field, each with an eye icon that toggles
 * masking. OK hands both trimmed values to the registered listener and leaves the dialog open.
 * Cancel notifies the listener and dismisses. dismiss resets both fields, so the same instance can
 * be shown again empty and masked.
 */
package com.mm.android.phone.main;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;

public class PasswordDialog extends Dialog {

    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private ImageView newPasswordEye;
    private ImageView confirmPasswordEye;
    private TextView okButton;
    private TextView cancelButton;

    private PasswordDialogListener listener;

    public PasswordDialog(Context context) {
        super(context);
        // Must run before setContentView. The transparent background lets the layout draw its own
        // frame.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.password_dialog_layout);
        initViews();
    }

    private void initViews(){
        TextView title = (TextView) findViewById(androidx.media.R.id.title);
        LinearLayout confirmPwdLayout = (LinearLayout) findViewById(R.id.confirmPwdLayout);
        newPasswordEdit = (EditText) findViewById(R.id.password_new_text);
        confirmPasswordEdit = (EditText) findViewById(R.id.password_confirm_text);
        newPasswordEye = (ImageView) findViewById(R.id.newPasswordEye);
        confirmPasswordEye = (ImageView) findViewById(R.id.confirmPasswordEye);
        okButton = (TextView) findViewById(R.id.okBtn);
        cancelButton = (TextView) findViewById(R.id.cancelBtn);
        newPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The eye's selected state means the text is shown in plain form. The cursor
                // position is saved first because swapping the transformation method can move it,
                // and it is restored afterwards.
                int index = newPasswordEdit.getSelectionStart();
                if(newPasswordEye.isSelected()){
                    newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPasswordEye.setSelected(false);
                }else{
                    newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPasswordEye.setSelected(true);
                }
                Selection.setSelection(newPasswordEdit.getText(),index);
            }
        });
        confirmPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = confirmPasswordEdit.getSelectionStart();
                if(confirmPasswordEye.isSelected()){
                    confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    confirmPasswordEye.setSelected(false);
                }else{
                    confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    confirmPasswordEye.setSelected(true);
                }
                Selection.setSelection(confirmPasswordEdit.getText(),index);
            }
        });
        // The dialog is not dismissed here, so the listener decides whether to close it, for
        // example after checking that both values match. With no listener the click does nothing.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onConfirm(newPasswordEdit.getText().toString().trim(),confirmPasswordEdit.getText().toString().trim());
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always dismisses, even when no listener is set.
                if(listener != null){
                    listener.onCancel();
                }
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Fields are cleared after the window is dismissed. Each eye is reset to masked only if it
        // was showing plain text.
        super.dismiss();
        newPasswordEdit.setText("");
        confirmPasswordEdit.setText("");
        if(newPasswordEye.isSelected()){
            newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            newPasswordEye.setSelected(false);
        }
        if(confirmPasswordEye.isSelected()){
            confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            confirmPasswordEye.setSelected(false);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns OK into a no-op and drops the cancel
     * callback.
     */
    public void setListener(PasswordDialogListener listener) {
        this.listener = listener;
    }

    public interface PasswordDialogListener{
        void onConfirm(String newPassword,String confirmPassword);
        void onCancel();
    }
}
