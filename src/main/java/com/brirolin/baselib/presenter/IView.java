package com.brirolin.baselib.presenter;

/**
 * Marker of every view contract that a presenter reports to.
 */
public interface IView {
}
