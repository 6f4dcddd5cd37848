package app.play.view;

import app.play.core.module.mvp.contract.IPlayRecordView;

/**
 * The date and record type picker, the same view as IPlayRecordView.
 */
public interface PlayRecordView extends IPlayRecordView {
}
