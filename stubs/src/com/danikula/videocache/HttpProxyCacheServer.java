// Stand-in for the video cache library (com.danikula.videocache), which no registry here serves:
// no caching server runs; a media URL is handed back unchanged, so players read it directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
