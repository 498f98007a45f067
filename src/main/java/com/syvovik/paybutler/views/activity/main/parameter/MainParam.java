/*
 * Holds the main screen's mutable tab state for MainPresenter: the three tab fragments, the index
 * of the one showing, and when the back key was last pressed.
 */
package com.syvovik.paybutler.views.activity.main.parameter;

import androidx.fragment.app.Fragment;

public class MainParam {
    /**
     * This is zero until the first back press, so that press always falls outside the 2000 ms
     * window.
     */
    private long exitTime;
    private Fragment[] fragments;
    /**
     * Starts at 0 to match the home fragment that addFragment shows first.
     */
    private int currentIndex = 0;

    public long getExitTime() {
        return exitTime;
    }

    public void setExitTime(long exitTime) {
        this.exitTime = exitTime;
    }

    public Fragment[] getFragments() {
        return fragments;
    }

    /**
     * There is no bounds or null check. Calling this before setFragments, or with an index outside
     * the array, throws.
     */
    public Fragment getFragment(int index) {
        return fragments[index];
    }

    public void setFragments(Fragment[] fragments) {
        this.fragments = fragments;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
