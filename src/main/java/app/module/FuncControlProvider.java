/*
 * Routed commonModule contract exposing a single boolean enabled check.
 */
package app.module;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface FuncControlProvider extends IBaseProvider {

    boolean isEnabled();
}
