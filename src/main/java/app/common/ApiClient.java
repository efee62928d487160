package app.common;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import api.ApiService;

import kd.a0_2;
import kd.d0_2;
import kd.g0_2;
import kd.i0_2;
import kd.j0_2;

import we.u_2;

/**
 *
 * Desc: 网络请求客户端，全局单例
 */
public class ApiClient {
    private static volatile ApiClient instance = null;
    private ApiService service;

    private ApiClient() {
        d0_2 okHttpClient = new d0_2.a_2()
                .a(new LoggingInterceptor())
                .c(15, TimeUnit.SECONDS)
                .b();

        service = new u_2.b_2()
                .g(okHttpClient)
                .b(ye.a_2.f())
                .a(xe.h_2.d())
                .c("http://server.example/")
                .e()
                .b(ApiService.class);
    }

    public static ApiClient getInstance() {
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


    private static class LoggingInterceptor implements a0_2 {

        // Adds the stored token header; request and response bodies are read but not used
        @Override
        public i0_2 intercept(a0_2.a_2 chain) throws IOException {
            Logger logger = Logger.getLogger("LoggingInterceptor");
            g0_2 request = chain.T().h()
                    .a("token", SPUtils.getInstance("sp_user_info").getString("head_token"))
                    .b();
            try {
                vd.e_2 buf = new vd.e_2();
                request.a().writeTo(buf);
                Charset charset = Charset.forName("utf-8");
                String str = buf.A(charset);
                buf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            final long startTime = System.nanoTime();

            i0_2 response = chain.e(request);
            long endTime = System.nanoTime();
            j0_2 responseBody = response.U(1024 * 1024);
            String str1 = responseBody.E();
            str1.getBytes();
            responseBody.close();
            return response;
        }
    }
}
