/*
 * Converts a Retrofit response body into T by streaming it as JSON through a Gson TypeAdapter. The
 * body is decoded with the charset from its content type, or UTF-8 when none is given. All readers
 * and the body are closed whether reading succeeds or throws.
 */
package cc.solrevel.android.netlib.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.squareup.okhttp.internal.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 *
 *  自定义响应接收转换器
 */

public class MyResponseConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Used only to create the JsonReader, so that reader takes this Gson instance's reader
     * settings.
     */
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Reader reader = null;
        InputStream inputStream=null;
        JsonReader jsonReader =null;

            try {
                MediaType contentType = value.contentType();
                // For example, "application/json" with no charset decodes as UTF-8, and
                // "text/html; charset=ISO-8859-1" decodes as ISO-8859-1.
                Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
                inputStream =value.byteStream();
                reader = new InputStreamReader(inputStream, charset != null ? charset : Util.UTF_8);
                jsonReader=gson.newJsonReader(reader);
                return adapter.read(jsonReader);
            }finally {
                if (inputStream!=null){
                    inputStream.close();
                }
                if (reader!=null){
                    reader.close();
                }
                if(jsonReader!=null)
                {
                    jsonReader.close();
                }
                value.close();
            }

    }
}
