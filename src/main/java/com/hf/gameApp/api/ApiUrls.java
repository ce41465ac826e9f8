/*
 * Holds the base URLs that the API clients resolve their relative paths against. The defaults
 * point at fixed hosts and ports. A system property, read once when the class loads, can move
 * every URL to another host while keeping the ports.
 */
package com.hf.gameApp.api;

public final class ApiUrls {
    public static String baseUrl = "http://gameservice.example:4012/";
//域名
    public static String gameBaseUrl = "http://gameservice.example:4009/";

//应用商店V2
    public static String appBaseUrl = "http://storefront.example:4005/";

//关于我们H5页面 --- 域名后面要加上"#/about"
    public static String aboutUrl = "http://gameservice.example:4009/#/about";

//关于我们和侧拉菜单中的H5页面
    public static String aboutPageUrl = "http://gameservice.example:4009/#/about";

//gameApp.host: the host of the servers, e.g. 127.0.0.1 for the replacement in stubs/server
    static {
        String host = System.getProperty("gameApp.host");
        if (host != null) {
            baseUrl = "http://" + host + ":4012/";
            gameBaseUrl = "http://" + host + ":4009/";
            appBaseUrl = "http://" + host + ":4005/";
            // Derived from the reassigned gameBaseUrl, so this step must come after it;
            // aboutPageUrl copies aboutUrl, so it must come after this one.
            aboutUrl = gameBaseUrl + "#/about";
            aboutPageUrl = aboutUrl;
        }
    }
}
