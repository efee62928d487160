package com.callatra.qiudashitiyu.match.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the match list: a date header, or one match.
 */
public class NewMatchListSection extends SectionEntity<NewMatch> {

    public NewMatchListSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public NewMatchListSection(NewMatch match) {
        super(match);
    }
}
