/*
 * View contract for a list screen: it receives string lists for names, labels, items, options,
 * groups and tags, and integer index, count, size, order and position values, and it toggles
 * content, empty, retry, loading and notice states.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ListContentView extends IBaseView {
    void showNames(List<String> items);

    void showIndex(int index);

    void showEmpty();

    void showCount(int count);

    void showLabels(List<String> labels);

    void clearList();

    void showPosition(int position);

    void showItems(List<String> items);

    void showOptions(List<String> items);

    void showContent();

    void hideContent();

    void showRetry();

    void showLoading();

    void showGroups(List<String> items);

    void showNotice();

    void showSize(int size);

    void showTags(List<String> items);

    void showOrder(int order);
}
