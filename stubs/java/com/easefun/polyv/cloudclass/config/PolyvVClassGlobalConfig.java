// Stand-in for the Polyv live SDK (not served): called members only.
package com.easefun.polyv.cloudclass.config;

public class PolyvVClassGlobalConfig {
    public static boolean IS_VCLASS = false;
}
