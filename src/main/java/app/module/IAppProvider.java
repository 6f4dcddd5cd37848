package app.module;

import android.content.Context;

/**
 * The app provider as implemented by app.provider.AppProvider: AppProvider plus the start-up
 * initialisation of the app's stored state.
 */
public interface IAppProvider extends AppProvider {
    /**
     * Prepares AppUtils (creates the app directory).
     */
    void initAppUtils(Context context);
}
