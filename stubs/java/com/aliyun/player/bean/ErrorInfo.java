// Stand-in for the Aliyun player SDK (not served): the player error bean, no members are read.
package com.aliyun.player.bean;

public class ErrorInfo {
}
