package com.callatra.qiudashitiyu.match.bean;

import com.callatra.qiudashitiyu.news.bean.NewsDetailsInjuryResult;

/**
 * Data of app/match/matchInjury: one match's injury and suspension report, in the shape the news
 * detail's injury entries have.
 */
public class InjuryResult extends NewsDetailsInjuryResult.ContentInjury {
}
