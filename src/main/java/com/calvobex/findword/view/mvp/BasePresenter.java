package com.calvobex.findword.view.mvp;

/**
 * Base of the screens' presenters: holds the view the presenter reports to. The view is attached
 * through attachView(view) and read back, possibly null, through getView().
 *
 * @param <V> the view this presenter talks to
 */
public abstract class BasePresenter<V extends BasePresenter.View> {

    private V view;

    /**
     * Null until attachView has been called.
     */
    public V getView() {
        return view;
    }

    /**
     * Attaches the view that later results are delivered to.
     */
    @SuppressWarnings("unchecked")
    public void attachView(CustomView view) {
        // Unchecked cast: a CustomView that is not a V is stored anyway and fails with a
        // ClassCastException only where getView()'s result is used as V.
        this.view = (V) view;
    }

    /**
     * Anything a presenter can be attached to.
     */
    public interface CustomView {
    }

    public interface View extends CustomView {
        void showError(String message);
    }
}
