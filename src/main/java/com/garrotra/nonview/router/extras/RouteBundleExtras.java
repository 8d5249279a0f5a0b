package com.garrotra.nonview.router.extras;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrotra.nonview.router.interceptors.RouteInterceptor;
import com.garrotra.nonview.router.tools.CacheStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a route request carries besides its uri: the interceptors added to it and named values.
 * Router.resume(uri, extras) replays a request with them. Its contents are not parcelable, so
 * a parcel holds only their CacheStore ids and is read back in the same process.
 */
public final class RouteBundleExtras implements Parcelable {

    private List<RouteInterceptor> interceptors = new ArrayList<>();
    private Map<String, Object> values = new HashMap<>();

    public RouteBundleExtras() {
    }

    private RouteBundleExtras(Parcel in) {
        List<RouteInterceptor> cachedInterceptors = CacheStore.get().get(in.readInt());
        if (cachedInterceptors != null) {
            interceptors = cachedInterceptors;
        }
        Map<String, Object> cachedValues = CacheStore.get().get(in.readInt());
        if (cachedValues != null) {
            values = cachedValues;
        }
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    public void addInterceptor(RouteInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public List<RouteInterceptor> getInterceptors() {
        return interceptors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CacheStore.get().put(interceptors));
        dest.writeInt(CacheStore.get().put(values));
    }

    public static final Creator<RouteBundleExtras> CREATOR = new Creator<RouteBundleExtras>() {
        @Override
        public RouteBundleExtras createFromParcel(Parcel in) {
            return new RouteBundleExtras(in);
        }

        @Override
        public RouteBundleExtras[] newArray(int size) {
            return new RouteBundleExtras[size];
        }
    };
}
