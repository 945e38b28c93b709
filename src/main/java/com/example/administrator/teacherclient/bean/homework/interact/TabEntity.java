/*
 * Gives a tab layout a title through CustomTabEntity. The title is fixed when the tab is
 * constructed.
 */
package com.example.administrator.teacherclient.bean.homework.interact;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    private String tabTitle;

    public TabEntity(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getTabTitle() {
        return tabTitle;
    }
}
