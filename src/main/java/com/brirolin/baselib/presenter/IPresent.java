package com.brirolin.baselib.presenter;

/**
 * Marker of every presenter; BaseFragment.newP() returns one.
 */
public interface IPresent {
}
