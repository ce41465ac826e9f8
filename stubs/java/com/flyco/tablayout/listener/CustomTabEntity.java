// Stand-in for FlycoTabLayout's CustomTabEntity: one tab of a CommonTabLayout (only its title is shown here).
package com.flyco.tablayout.listener;

/**
 * Only the title is declared here; FlycoTabLayout's interface also asks for selected and
 * unselected icon ids.
 */
public interface CustomTabEntity {
    String getTabTitle();
}
