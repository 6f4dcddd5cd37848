package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * View contract that reads a user name and an input string, clears the input, and shows capture or
 * play controls.
 */
public interface UserInputView extends IBaseView {
    String getInput();

    String getUserName();

    void onClear();

    void showCapture();

    void showPlay();
}
