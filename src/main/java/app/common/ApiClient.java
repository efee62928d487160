/*
 * Builds one shared Retrofit service for the app's API and hands it out through getInstance. Every
 * request passes through LoggingInterceptor, which attaches the token stored under head_token in
 * sp_user_info, the value the login presenters write after a successful login. Routes declared
 * with an Object response type receive the body as a plain String via RawBodyConverterFactory,
 * while other types fall through to Gson. RxJava2 call adapters let routes return Observables.
 */
package app.common;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import api.ApiService;

import app.config.AppConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *
 * Desc: 网络请求客户端，全局单例
 */
public class ApiClient {
    /**
     * volatile so that a thread seeing a non-null instance also sees the client fully built by the
     * constructor.
     */
    private static volatile ApiClient instance = null;
    private ApiService service;

    private ApiClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();

        service = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(new RawBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppConfig.baseUrl)
                .build()
                .create(ApiService.class);
    }

    public static ApiClient getInstance() {
        // Double-checked: the outer test skips locking once the client exists, and the inner test
        // stops two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }


    // Routes return Observable<Object>: their callers parse the raw JSON body, so it is handed on as a String
    private static class RawBodyConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null for any other type tells Retrofit to ask the next factory.
            return type == Object.class ? (Converter<ResponseBody, Object>) ResponseBody::string : null;
        }
    }

    private static class LoggingInterceptor implements Interceptor {

        // Adds the stored token header; request and response bodies are read but not used
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Logger logger = Logger.getLogger("LoggingInterceptor");
            Request request = chain.request().newBuilder()
                    .addHeader("token", SPUtils.getInstance("sp_user_info").getString("head_token"))
                    .build();
            try {
                okio.Buffer buf = new okio.Buffer();
                if (request.body() != null) request.body().writeTo(buf);
                Charset charset = Charset.forName("utf-8");
                String str = buf.readString(charset);
                buf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            final long startTime = System.nanoTime();

            Response response = chain.proceed(request);
            long endTime = System.nanoTime();
            // peekBody copies up to 1 MiB without consuming the response, so the returned
            // response's body can still be read by the converter.
            ResponseBody responseBody = response.peekBody(1024 * 1024);
            String str1 = responseBody.string();
            str1.getBytes();
            responseBody.close();
            return response;
        }
    }
}
