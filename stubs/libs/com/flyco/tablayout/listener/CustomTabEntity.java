// Stand-in for FlycoTabLayout (not served by any registry here): one tab of a CommonTabLayout.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
