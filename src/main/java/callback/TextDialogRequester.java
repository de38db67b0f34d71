package callback;

/**
 * Asked by the picture_edit canvas when the user taps a text item: the host opens the text dialog
 * again.
 */
public interface TextDialogRequester {
    void onTextEditRequested();
}
