package app.play.core.module.mvp.contract;

import app.play.view.PlayRecordContract;

/**
 * The date and record type picker's presenter, the same contract as PlayRecordContract.
 */
public interface IPlayRecordPresenter extends PlayRecordContract {
}
