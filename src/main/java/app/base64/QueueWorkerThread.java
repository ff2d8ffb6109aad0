/*
 * Worker thread that repeatedly takes the next TaskQueue entry under the shared TaskQueue.lock and
 * runs it. It stops once the entry it takes is the current TaskQueue.head.
 */
package app.base64;

import java.util.concurrent.locks.ReentrantLock;

public final class QueueWorkerThread extends Thread {
    public QueueWorkerThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            try {
                TaskQueue task;
                ReentrantLock _lock = TaskQueue.lock;
                _lock.lock();
                try {
                    task = dagger.hilt.android.internal.lifecycle.f_2.h();
                    // Getting the head back clears TaskQueue.head and ends the thread. The clear
                    // happens while the lock is still held, so it is done together with the take.
                    if (task == TaskQueue.head) {
                        TaskQueue.head = null;
                        return;
                    }
                } finally {
                    _lock.unlock();
                }
                // A null result runs nothing and the loop asks again. execute runs after unlock,
                // so a running task never holds TaskQueue.lock.
                if (task != null) {
                    task.execute();
                }
            } catch (InterruptedException e) {
                // keep running after an interrupt
            }
        }
    }
}
