package contract;

import base.BaseView;

/**
 * What ResourceFeedbackPresenter hands to the tip's report page.
 */
public interface ResourceFeedbackView extends BaseView {

    void onFeedbackSubmitted();
}
