package v4;

/**
 * The buttons of the read-aloud panel.
 */
public interface OperationListener {
    void onStartOrPause();

    void onClose();

    void onNext();

    void onPrevious();
}
