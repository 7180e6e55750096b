/*
 * Callback run when an operation finishes, with an empty nested Tag type.
 */
package app.listener;

/**
 * 完成回调Listener
 */

public interface CompletionListener {
    public interface Tag {
    }

    void onComplete();
}
