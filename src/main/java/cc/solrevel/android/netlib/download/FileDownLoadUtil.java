/*
 * Streams an HTTP download into a file with an asynchronous OkHttp call and reports start,
 * progress, error and completion through a main-looper handler. The listener is captured when
 * download is called, so replacing it later does not redirect a running download. The call field
 * holds the latest call for cancel, and both failure paths stay silent once the call is cancelled.
 */
package cc.solrevel.android.netlib.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：getInstance()取实例，setOnDownLoadListener(listener)设置监听，download(url, dir, name)开始下载，cancel()取消。
 * 回调在主线程。
 */
public class FileDownLoadUtil {
    /**
     * Created lazily; the synchronized getInstance keeps concurrent first calls from making two
     * instances.
     */
    private static FileDownLoadUtil instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDownLoadListener listener;
    private Call call;

    public static synchronized FileDownLoadUtil getInstance() {
        if (instance == null) {
            instance = new FileDownLoadUtil();
        }
        return instance;
    }

    public FileDownLoadUtil setOnDownLoadListener(OnDownLoadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 下载url到dir/fileName
     */
    public void download(String url, String dir, String fileName) {
        final OnDownLoadListener l = listener;
        // The file is opened for writing only after a successful response, and any existing file
        // at that path is overwritten.
        final File file = new File(dir, fileName);
        // onStart is queued before the request is built, so it comes before onError even for a
        // malformed URL.
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onStart();
            }
        });
        final Call c;
        try {
            // Request.Builder.url throws IllegalArgumentException for an unparseable URL; it is
            // reported through onError instead of being thrown to the caller.
            c = client.newCall(new Request.Builder().url(url).build());
        } catch (final IllegalArgumentException e) {
            fail(l, e);
            return;
        }
        // Holds the most recent call so that cancel can reach it.
        call = c;
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp reports a cancel as an IOException, and this check keeps a cancel by the
                // user from showing up as an error.
                if (!call.isCanceled()) {
                    fail(l, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    // A non-2xx status or a missing body takes the same error path as an I/O
                    // failure; a 404, for example, reports "HTTP 404".
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File parent = file.getParentFile();
                    // If the directories cannot be created, opening the stream below throws and
                    // the error path reports it.
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    // This is -1 when the length is unknown; progress is then never posted, only
                    // completion.
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buf = new byte[8192];
                    // try-with-resources closes both streams even when a read or write fails.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // Integer percent of the bytes so far, computed in long
                                // arithmetic: 2,500 of 10,000 bytes gives 25. Only a change in
                                // this value is posted, so repeats are not queued.
                                final int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (l != null) l.onProgress(progress);
                                        }
                                    });
                                }
                            }
                        }
                    }
                    // Posted after both streams close, so the file is fully written by the time
                    // onComplete sees it.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (l != null) l.onComplete(file);
                        }
                    });
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        fail(l, e);
                    }
                } finally {
                    // Closing the response releases the connection on success and on every error
                    // path.
                    response.close();
                }
            }
        });
    }

    /**
     * 取消下载
     */
    public void cancel() {
        if (call != null) {
            // Cancelling makes the call fail with isCanceled true, so the callbacks above stay
            // silent; progress already posted may still arrive.
            call.cancel();
            call = null;
        }
    }

    /**
     * Posts the error to the main thread; with a null listener the error is dropped.
     */
    private void fail(final OnDownLoadListener l, final Exception e) {
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onError(e);
            }
        });
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    public interface OnDownLoadListener {
        /** 开始 */
        void onStart();

        /** 进度 0-100 */
        void onProgress(int progress);

        /** 失败 */
        void onError(Exception e);

        /** 完成 */
        void onComplete(File file);
    }
}
