package com.callatra.qiudashitiyu.match.bean;

/**
 * Request of the match list (app/match/getNewMatchList): one page of one sport's tab, with the
 * league, index and content filters the match page keeps.
 */
public class NewMatchListRequestBean {
    /** 1 football, 2 basketball */
    private int match_type;
    /** 1 result, 2 immediate, 3 schedule, 4 follow */
    private int tab_type;
    /** League picker tab: 1 all, 2 hot, 3 jingcai, 4 beidan */
    private int league_type;
    private int has_information;
    private int has_cases;
    private int page;
    /** Rows per page */
    private int page_num;
    /** 0 none, 1 handicap (yazhi), 3 goal line (size) */
    private int index_type;
    /** Comma list of the chosen pans */
    private String indexs;
    /** Comma list of league numbers */
    private String league_num;

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public void setTab_type(int tab_type) {
        this.tab_type = tab_type;
    }

    public void setLeague_type(int league_type) {
        this.league_type = league_type;
    }

    public void setHas_information(int has_information) {
        this.has_information = has_information;
    }

    public void setHas_cases(int has_cases) {
        this.has_cases = has_cases;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setIndex_type(int index_type) {
        this.index_type = index_type;
    }

    public void setIndexs(String indexs) {
        this.indexs = indexs;
    }

    public void setLeague_num(String league_num) {
        this.league_num = league_num;
    }
}
