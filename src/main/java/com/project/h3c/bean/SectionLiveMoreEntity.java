/*
 * Wraps either a day header or one live, so both kinds can sit in a single list that a section
 * adapter draws.
 */
package com.project.h3c.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the recent-lives list: a day header (MM-dd) or one live of that day.
 */
public class SectionLiveMoreEntity extends SectionEntity<LiveingBean.ValueBean> {
    /** Whether the header's day has more lives than shown. */
    public boolean isMore;

    public SectionLiveMoreEntity(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * A live row: it has no header text, and isMore keeps its default false.
     */
    public SectionLiveMoreEntity(LiveingBean.ValueBean bean) {
        super(bean);
    }
}
