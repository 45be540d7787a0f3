/*
 * Supplies two strings for a WebView page: head markup that fits images and text to the screen
 * width, and a script, run after loading, that sends image taps to a Java bridge.
 */
package com.project.base.utils;

/** 网页内容的头部样式与图片点击脚本 */
public class WebViewUtils {
    /** 让图片和文字适应屏幕宽度 */
    public static String getHtmlHeader() {
        return "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} body{word-wrap:break-word;}</style>";
    }

    /** 页面加载完后给每张图片加上点击, 通过 imagelistner 打开大图 */
    public static String getPageFinishedScript() {
        // Each index is captured in its own function scope, so a tap passes that image's position
        // rather than the loop's final value; the call needs a JavaScript interface registered
        // under the name imagelistner.
        return "javascript:(function(){var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){(function(n){imgs[n].onclick=function(){"
                + "window.imagelistner.openImage(n);};})(i);}})()";
    }
}
