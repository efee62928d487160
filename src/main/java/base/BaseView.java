package base;

/**
 * What every presenter's view offers: a loading indicator and a failed-request report.
 */
public interface BaseView {

    void showLoading(String tip);

    void dismissLoading();

    void onRequestFailed(String error_msg, String error_code);
}
