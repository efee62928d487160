package views;

import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeResult;

import base.BaseView;

public interface MatchAnalyseView extends BaseView {

    /**
     * null when the server answered without analysis data.
     */
    void onAnalyzeResult(MatchAnalyzeResult matchAnalyzeResult);

    /**
     * teamType and position are those handed to followMatch.
     */
    void onFollowResult(int teamType, int position);
}
