/*
 * Callback receiving a key code and its KeyEvent, returning a boolean.
 */
package app.navigation.input;

import android.view.KeyEvent;

public interface KeyDownListener {
    boolean onKeyDown(int keyCode, KeyEvent ev);
}
