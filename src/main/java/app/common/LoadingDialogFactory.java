package app.common;

import android.content.Context;

import com.callatra.qiudashitiyu.weight.progress.KProgressView;

/**
 * Makes the loading indicator that screens show while a request runs.
 */
public class LoadingDialogFactory {

    private static final LoadingDialogFactory INSTANCE = new LoadingDialogFactory();

    public static LoadingDialogFactory getInstance() {
        return INSTANCE;
    }

    public KProgressView create(Context context) {
        return new KProgressView(context);
    }

    public KProgressView createDialog(Context context) {
        return create(context);
    }
}
