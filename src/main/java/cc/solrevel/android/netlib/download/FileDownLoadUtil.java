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
 * 文件下载：a()取实例，a(listener)设置监听，a(url, dir, name)开始下载，c()取消。
 * 回调在主线程。
 */
public class FileDownLoadUtil {
    private static FileDownLoadUtil instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDownLoadListener listener;
    private Call call;

    public static synchronized FileDownLoadUtil a() {
        if (instance == null) {
            instance = new FileDownLoadUtil();
        }
        return instance;
    }

    public FileDownLoadUtil a(OnDownLoadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 下载url到dir/fileName
     */
    public void a(String url, String dir, String fileName) {
        final OnDownLoadListener l = listener;
        final File file = new File(dir, fileName);
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.a();
            }
        });
        final Call c;
        try {
            c = client.newCall(new Request.Builder().url(url).build());
        } catch (final IllegalArgumentException e) {
            fail(l, e);
            return;
        }
        call = c;
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    fail(l, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                final int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (l != null) l.a(progress);
                                        }
                                    });
                                }
                            }
                        }
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (l != null) l.a(file);
                        }
                    });
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        fail(l, e);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * 取消下载
     */
    public void c() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    private void fail(final OnDownLoadListener l, final Exception e) {
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.a(e);
            }
        });
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    public interface OnDownLoadListener {
        /** 开始 */
        void a();

        /** 进度 0-100 */
        void a(int progress);

        /** 失败 */
        void a(Exception e);

        /** 完成 */
        void a(File file);
    }
}
