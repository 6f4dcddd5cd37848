/*
 * Last screen of the pairing chain when the hub pairs the detector itself.
 */
package com.mm.android.deviceaddphone.p_arc;

import android.app.Activity;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import app.alarm.presenter.CancelPairPresenter;
import app.contract.CancelPairContract;
import app.contract.CancelPairView;

/**
 * The alarm hub has started pairing the detector: "Done" ends the add (RESULT_OK), "Cancel
 * pairing" has the hub cancel it and closes.
 */
public class CancelPairActivity extends BaseMvpActivity<CancelPairContract> implements CancelPairView {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_cancel_pair);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CancelPairPresenter<>(this, this);
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_pair_done).setOnClickListener(v -> {
            // RESULT_OK here makes each earlier pairing screen close in turn through
            // endedByNextStep.
            setResult(Activity.RESULT_OK);
            finish();
        });
        // The screen stays open until the presenter calls onCancelPairFinished.
        findViewById(R.id.btn_pair_cancel).setOnClickListener(v -> mPresenter.cancelPair());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onCancelPairFinished() {
        // Finishes without setting a result, so the caller gets RESULT_CANCELED and stays open.
        finish();
    }
}
