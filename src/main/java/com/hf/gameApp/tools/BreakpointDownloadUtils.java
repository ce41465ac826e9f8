/*
 * Configures a shared HTTP client for file downloads, and starts, looks up and removes download
 * tasks keyed by URL. initOkGo builds an OkHttpClient with body-level logging, 60-second read,
 * write and connect timeouts, a custom certificate check and a custom hostname check, then
 * registers it through one chained configuration call. setParameter applies the folder and
 * concurrency values held in path and size. A single lazily created instance holds that state, so
 * setFolder and setCorePoolSize take effect only if they run before setParameter.
 */
package com.hf.gameApp.tools;

import android.app.Application;

import com.c.a.e.a.b;
import com.c.a.f.g;
import com.c.a.j.c;
import com.hf.gameApp.constant.AppConstants;
import com.hf.gameApp.download.DownloadListener;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

@Deprecated
public class BreakpointDownloadUtils {

    public static final int INSTALL = 10;
    public static final int START_DOWNLOAD = 11;
    public static final int START_INSTALL = 12;
    private final String TAG = "BreakpointDownloadUtils";
    private static BreakpointDownloadUtils downloadUtils;

    private BreakpointDownloadUtils() {
    }

    public static BreakpointDownloadUtils getInstance() {
        if (downloadUtils == null) {
            downloadUtils = new BreakpointDownloadUtils();
        }
        return downloadUtils;
    }

    /**
     * Read only when setParameter runs, so call setFolder before it.
     */
    private String path = AppConstants.DOWNLOAD_PATH;//存放文件的文件夹
    /**
     * Default of 3 concurrent downloads; read only when setParameter runs, so call setCorePoolSize
     * before it.
     */
    private int size = 3;//允许多少个下载

    /**
     * 设置文件的存放目录和最大下载个数
     */
    public void setParameter() {
        com.c.b.a_2.a().a(path);//设置默认的下载文件夹
        com.c.b.a_2.a().c().a(size);//设置最大的下载并发个数
    }

    /**
     * 初始化Okgo，主要是设置一些Okgo的参数
     */
    public void initOkGo(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        com.c.a.i.a_2 loggingInterceptor = new com.c.a.i.a_2("OKGO");
        //log打印级别
        loggingInterceptor.a(com.c.a.i.a_2.a_3.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.a(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        //全局的读取超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        builder.cookieJar(new com.c.a.e.a_2(new b(application)));
        //使用自定义的证书校验规则
        com.c.a.h.a_2.a_3 sslParams2 = com.c.a.h.a_2.a(new SafeTrustManager());
        builder.sslSocketFactory(sslParams2.a, sslParams2.b);
        // Hostname checking is delegated to the platform default verifier; see
        // SafeHostnameVerifier below.
        builder.hostnameVerifier(new SafeHostnameVerifier());
        //全局统一设置超时重连次数
        com.c.a.a_2.a().a(application).a(builder.build()).a(com.c.a.b.b.NO_CACHE).a(-1L).a(3);
    }

    /**
     * 设置文件的存放目录
     */
    public void setFolder(String path) {
        this.path = path;
    }

    /**
     * 设置最大的下载并发个数
     */
    public void setCorePoolSize(int size) {
        this.size = size;
    }

    /**
     * 下载文件
     */
    public void download(String url, DownloadListener listener) {

        com.c.a.k.a_2<File> request = com.c.a.a_2.a(url);
        // A new Random draws a value from 0 to 99, which is passed as the first setting in the
        // task chain.
        Random random = new Random();
        com.c.b.a_2.a(url, request)
                .a(random.nextInt(100))
                .a(url)
                .a()
                .a(listener)
                .b();
    }

    /**
     * 下载文件
     */
    public void download(String url, String filePath, DownloadListener listener) {

        com.c.a.k.a_2<File> request = com.c.a.a_2.a(url);
        Random random = new Random();
        // Same chain as the two-argument overload, except that filePath rather than url is passed
        // alongside the request; the listener is attached just before the final call.
        com.c.b.a_2.a(filePath, request)
                .a(random.nextInt(100))
                .a(url)
                .a()
                .a(listener)
                .b();
    }

    /**
     * 根据具体数据返回一个下载任务，如果没有找到任务或者任务未持久化，则返回null
     */
    public com.c.b.a.b getDownloadTaskToDb(String url) {
        // A task that is found is wrapped and given a fresh DownloadListener, not the listener
        // that was passed to download.
        c task = g.d().a(url);
        if (task != null)
            return com.c.b.a_2.a(task).a(new DownloadListener());
        return null;
    }


    /**
     * 移除任务
     */
    public void removeTask(String url) {
        // Reuses the lookup above, so a URL with no stored task does nothing.
        com.c.b.a.b task = getDownloadTaskToDb(url);
        if (task != null) {
            task.d();
        }
    }

    /**
     * https证书过滤
     */
    private class SafeTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // Each certificate's validity dates are checked first, and any failure, including a
            // null chain, is rethrown as CertificateException.
            try {
                for (X509Certificate aChain : chain) {
                    aChain.checkValidity();
                }
            } catch (Exception e) {
                throw new CertificateException(e);
            }
            //再交给系统的证书库校验证书链
            if (chain.length > 0) {
                // Chain and trust checking against the device's default trust store runs only
                // after the date checks pass.
                systemTrustManager().checkServerTrusted(chain, authType);
            }
        }

        /**
         * Builds the platform default TrustManagerFactory, initialised with the default key store,
         * and returns its first X509TrustManager; a new factory is created on every server check.
         */
        private X509TrustManager systemTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            // Reached only when the factory offers no X509TrustManager.
            throw new CertificateException("no system X509TrustManager");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * https域名校验过滤
     */
    private class SafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The hostname must match the certificate exactly as HttpsURLConnection would require
            // by default.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
