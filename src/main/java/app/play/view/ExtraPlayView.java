/*
 * ReplayView plus one setter that takes an extra window number.
 */
package app.play.view;

public interface ExtraPlayView extends ReplayView {
    void setExtraWindow(int extraWindow);
}
