package com.brisaren.base.presenter;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Pending runnables stay alive through a list hanging off sentinel; the queued message holds them
 * only weakly, so once this object is collected they are dropped instead of run.
 */
public class DelayedHandler {

    private Lock lock = new ReentrantLock();
    @VisibleForTesting
    final TaskNode sentinel = new TaskNode(lock, null);
    private final Handler.Callback callback = null;
    /**
     * Bound to the looper of the thread that constructs this object, so that thread must have a
     * looper.
     */
    private final CallbackHandler handler = new CallbackHandler(this);

    /**
     * Causes the Runnable r to be added to the message queue, to be run
     * after the specified amount of time elapses.
     * The runnable will be run on the thread to which this handler is
     * attached.
     *
     * @param delayMillis The delay (in milliseconds) until the Runnable
     *                    will be executed.
     * @return true if the Runnable was successfully placed in to the
     *         message queue.  Returns false on failure, usually because the
     *         looper processing the message queue is exiting.  Note that a
     *         result of true does not mean the Runnable will be processed -- if
     *         the looper is quit before the delivery time of the message
     *         occurs then the message will be dropped.
     */
    public final boolean postDelayed(Runnable runnable,
                                     long delayMillis) {
        // A null runnable throws NullPointerException before anything is posted.
        return handler.postDelayed(wrapRunnable(runnable), delayMillis);
    }

    private TaskRunnable wrapRunnable(@NonNull Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        final TaskNode taskNode = new TaskNode(lock, runnable);
        // Linking after sentinel holds the runnable strongly until it runs; the newest task always
        // comes first.
        sentinel.insertAfter(taskNode);
        return taskNode.taskRunnable;
    }

    private static class CallbackHandler extends Handler {

        /**
         * This may seem strange -- but if we use a strong connection the classes
         * that call {@code postDelayed} will hold a strong reference to the
         * object, meaning this handle will be kept alive longer than the objects
         * with lifecycles.
         */
        private final WeakReference<DelayedHandler> owner;

        CallbackHandler(DelayedHandler owner) {
            this.owner = new WeakReference<>(owner);
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages that arrive after the owner has been collected are ignored.
            DelayedHandler topHandler = owner.get();
            if (topHandler != null) {
                // Only plain messages reach here; Handler runs posted runnables directly. callback
                // is final and null, so handleLocalMessage gets them.
                if (topHandler.callback != null) {
                    topHandler.callback.handleMessage(msg);
                } else {
                    topHandler.handleLocalMessage(msg);
                }
            }
        }
    }

    /**
     * What the Handler actually queues; it holds the task and its node weakly, so a pending
     * message does not keep them alive.
     */
    private static final class TaskRunnable implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<TaskNode> nodeRef;

        TaskRunnable(WeakReference<Runnable> runnable,
                     WeakReference<TaskNode> nodeWeakReference) {
            runnableRef = runnable;
            nodeRef = nodeWeakReference;
        }

        @Override
        public void run() {
            Runnable runnable = runnableRef.get();
            TaskNode taskNode = nodeRef.get();
            // Unlinks first, so the node is released even if the task throws.
            if (taskNode != null) {
                taskNode.remove();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    private static final class TaskNode {
        @NonNull
        final Runnable runnable;
        @NonNull
        final TaskRunnable taskRunnable;
        @Nullable
        TaskNode next;
        @Nullable
        TaskNode prev;
        @NonNull
        Lock lock;

        public TaskNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            taskRunnable = new TaskRunnable(new WeakReference<>(runnable),
                    new WeakReference<>(this));
        }

        public TaskRunnable remove() {
            // All nodes share the owner's lock, so list edits from any thread are serialized.
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }

                if (next != null) {
                    next.prev = prev;
                }

                // Clearing both links makes a second call change nothing.
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }
            return taskRunnable;
        }

        public void insertAfter(@NonNull TaskNode node) {
            lock.lock();
            try {
                // Order matters: the old successor is relinked before next is overwritten.
                if (next != null) {
                    next.prev = node;
                }
                node.next = next;
                next = node;
                node.prev = this;
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Handles messages when no callback is set.
     */
    public void handleLocalMessage(Message msg) {

    }
}
