/*
 * Declares nothing beyond what RestorablePlayPresenter declares.
 */
package app.play.view;

public interface EncodeAwarePlayPresenter extends RestorablePlayPresenter {
}
