package com.brirolin.baselib.flycotablayout.listener;

/**
 * Title and icons of one CommonTabLayout tab; an icon of 0 shows no icon.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
