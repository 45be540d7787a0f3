// Stand-in for OkGo 3.x (not served): called members only; requests are never cached.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
