package cc.solrevel.android.netlib.request;

import com.google.gson.JsonParseException;

import java.io.IOException;

import cc.solrevel.android.netlib.dto.ErrorData;
import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 请求订阅者：把异常转成ErrorData，401/403交给onLogin，其余交给onError
 */
public abstract class MySubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == 401 || code == 403) {
                onLogin(new ErrorData("Token失效", code));
            } else {
                onError(new ErrorData("服务器异常(" + code + ")", code));
            }
        } else if (e instanceof JsonParseException) {
            onError(new ErrorData("数据解析异常！", -3));
        } else if (e instanceof IOException) {
            onError(new ErrorData("当前网络不给力!", -2));
        } else {
            onError(new ErrorData(e == null || e.getMessage() == null ? "未知异常" : e.getMessage(), -1));
        }
    }

    protected abstract void onError(ErrorData errorData);

    protected abstract void onLogin(ErrorData errorData);
}
