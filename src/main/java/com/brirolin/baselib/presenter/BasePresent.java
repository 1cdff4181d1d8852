package com.brirolin.baselib.presenter;

/**
 * Base presenter: keeps the view it reports to.
 */
public class BasePresent<V extends IView> implements IPresent {

    private V view;

    public BasePresent(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
