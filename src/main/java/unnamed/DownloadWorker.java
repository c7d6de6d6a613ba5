/*
 * Runs DownloadRequests on a fixed pool of maxCount daemon threads, with waiting work taken by
 * priority. add gives each request a rising id, records it in currentRequests and states, and
 * submits a Task. The Task wraps the request's listener, so state is updated on the worker thread
 * and the callbacks are posted to the main thread. start must be called before add, and again
 * after release.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.thin.downloadmanager.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 下载队列：按优先级（同级先到先下）在后台线程执行 DownloadRequest，回调转到主线程
 */
public class DownloadWorker {

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_SUCCESSFUL = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_NOT_FOUND = 5;

    private static final int DEFAULT_MAX_COUNT = 3;

    private int maxCount;
    private ThreadPoolExecutor executor;
    /**
     * incrementAndGet starts from 0, so the first id is 1.
     */
    private AtomicInteger lastId = new AtomicInteger();
    private Map<Integer, DownloadRequest> currentRequests = new ConcurrentHashMap<>();
    /**
     * Final states stay here after the request leaves currentRequests, so query can still report
     * them; entries are never removed.
     */
    private Map<Integer, Integer> states = new ConcurrentHashMap<>();
    /**
     * A Handler on the main looper, so every listener callback runs on the UI thread.
     */
    private Handler delivery = new Handler(Looper.getMainLooper());

    public DownloadWorker() {
        this(DEFAULT_MAX_COUNT);
    }

    public DownloadWorker(int maxCount) {
        this.maxCount = maxCount;
    }

    public void start() {
        release();
        // Core and max size are equal and the queue is unbounded, so at most maxCount downloads
        // run at once. The first maxCount tasks start at once; only tasks that must wait are
        // ordered by priority, which the PriorityBlockingQueue can do because Task is Comparable.
        executor = new ThreadPoolExecutor(maxCount, maxCount, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "DownloadWorker");
                // Daemon threads don't keep the process's JVM from exiting.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public int add(DownloadRequest request) {
        int id = lastId.incrementAndGet();
        request.setDownloadId(id);
        currentRequests.put(id, request);
        states.put(id, STATUS_PENDING);
        // executor is null before start and after release, so add throws a NullPointerException
        // then.
        executor.execute(new Task(request));
        return id;
    }

    /**
     * @return 1 找到并取消，0 没有该下载
     */
    public int cancel(int id) {
        DownloadRequest request = currentRequests.get(id);
        if (request == null) {
            return 0;
        }
        request.cancel();
        // Returns 1 whenever the request is still in currentRequests, even if it was cancelled
        // before.
        return 1;
    }

    public void cancelAll() {
        for (DownloadRequest request : currentRequests.values()) {
            request.cancel();
        }
    }

    public int query(int id) {
        Integer state = states.get(id);
        return state == null ? STATUS_NOT_FOUND : state;
    }

    public void release() {
        if (executor != null) {
            cancelAll();
            // shutdown accepts no new tasks but still runs those already queued, after cancelAll
            // has asked every known request to stop.
            executor.shutdown();
            executor = null;
        }
    }

    private class Task implements Runnable, Comparable<Task> {
        private final DownloadRequest request;

        Task(DownloadRequest request) {
            this.request = request;
        }

        @Override
        public int compareTo(Task other) {
            // Comparing other to this reverses the order, so the priority that compares greater
            // comes first. Ties go to the lower, earlier id: ids 4 and 7 at equal priority give 4
            // - 7 = -3, so 4 runs first.
            int byPriority = other.request.getPriority().compareTo(request.getPriority());
            return byPriority != 0 ? byPriority : request.getDownloadId() - other.request.getDownloadId();
        }

        @Override
        public void run() {
            // Read before the download starts; with a null listener, post drops every callback
            // while states are still updated.
            final DownloadListener target = request.getDownloadListener();
            // Only the running state is set here; the final state comes from the wrapped
            // callbacks.
            states.put(request.getDownloadId(), STATUS_RUNNING);
            request.download(new DownloadListener() {
                @Override
                public void onProgress(final int downloadId, final long downloadBytes, final int progress) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            target.onProgress(downloadId, downloadBytes, progress);
                        }
                    });
                }

                @Override
                public void onDownloadComplete(final int downloadId) {
                    // The state is updated on the worker thread before the UI callback is posted,
                    // so a query made from that callback already sees the final state.
                    finish(downloadId, STATUS_SUCCESSFUL);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            target.onDownloadComplete(downloadId);
                        }
                    });
                }

                @Override
                public void onDownloadFailed(final int downloadId, final int errorCode, final String errorMessage) {
                    finish(downloadId, STATUS_FAILED);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            target.onDownloadFailed(downloadId, errorCode, errorMessage);
                        }
                    });
                }

                private void finish(int downloadId, int state) {
                    currentRequests.remove(downloadId);
                    states.put(downloadId, state);
                }

                private void post(Runnable runnable) {
                    if (target != null) {
                        delivery.post(runnable);
                    }
                }
            });
        }
    }
}
