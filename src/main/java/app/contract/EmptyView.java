/*
 * Marker view contract that declares no members beyond the common base view.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface EmptyView extends IBaseView {
}
