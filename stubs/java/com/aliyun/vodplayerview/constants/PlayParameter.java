// Stand-in for the Aliyun player view kit (not served): called members only.
package com.aliyun.vodplayerview.constants;

public class PlayParameter {
    public static String PLAY_PARAM_REGION = "cn-shanghai";
}
