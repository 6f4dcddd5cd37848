package app.contract;

import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * View contract whose single hook displays a list of RingsInfo entries.
 */
public interface RingsView extends IBaseView {
    void showRings(List<RingsInfo> list);
}
