package com.obrilix.obrilix.rest.ui.autostart.presenter;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.autostart.view.AutostartViewContract;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

public class AutostartPresenterImpl extends PresenterBase<AutostartViewContract>
        implements AutostartPresenter {

    private static final String TAG = AutostartPresenterImpl.class.getSimpleName();
    private Configs mConfigs;

    public AutostartPresenterImpl(final ObjectManager objectManager) {
        super(objectManager);
        mConfigs = objectManager.getConfigs();
    }

    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        if (!isViewAttached()) return;
        // Rounded up, so that onProgressChanged gives the same runtime back. For example, a
        // runtime of 45 gives 75, and a runtime of 10 gives 17.
        final int autostartRuntime = mConfigs.getAutostartRuntime();
        // Progress is a percentage of the maximum runtime of 60
        final int progress = (autostartRuntime * 100 + 59) / 60;
        getView().setProgress(progress);
        getView().setTextCount(autostartRuntime);
        getView().setResult(1);
    }

    @Override
    public void onProgressChanged(int progress) {
        // This reverses viewIsReady, truncating: 50 gives 30, and any progress below 2 gives
        // 0, which is raised to 1 below.
        int runtime = progress * 60 / 100;
        if (runtime == 0) runtime = 1;
        // The value is stored before the attach check, so the setting persists even when no view
        // is attached.
        mConfigs.setAutostartRuntime(runtime);
        if (!isViewAttached()) return;
        getView().setTextCount(runtime);
        getView().setResult(0);
    }
}
