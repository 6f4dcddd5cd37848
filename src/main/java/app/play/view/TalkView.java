/*
 * Adds nothing to TalkPresenter, so a TalkView implements the whole talk presenter contract.
 */
package app.play.view;

public interface TalkView extends TalkPresenter {
}
