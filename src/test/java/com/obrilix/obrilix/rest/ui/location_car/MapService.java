package com.obrilix.obrilix.rest.ui.location_car;

import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Test stand-in for the map that Google Play services draws (the host has no Play services, so
 * SupportMapFragment never calls onMapReady): a GoogleMap over a map delegate that only records
 * what the screen adds to it (addMarker, addCircle, addPolyline with their options). A test hands
 * it to the screen's onMapReady, as the map fragment does on a device.
 */
public final class MapService {

    /** The options objects the screen added, in order (MarkerOptions, CircleOptions, PolylineOptions). */
    public final List<Object> added = new ArrayList<>();

    public final GoogleMap map;

    public MapService() {
        // The factories the map library initialises from Play services.
        CameraUpdateFactory.zza(recorder(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(recorder(zze.class));
        map = new GoogleMap(recorder(IGoogleMapDelegate.class));
    }

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().startsWith("add") && args != null && args.length == 1) {
                added.add(args[0]);
            }
            Class<?> result = method.getReturnType();
            if (result.isInterface()) return recorder(result);
            if (result == boolean.class) return false;
            if (result == int.class) return 0;
            if (result == float.class) return 0f;
            if (result == double.class) return 0d;
            if (result == String.class) return "";
            return null;
        });
    }

    /** The options of the given type that the screen added to the map. */
    public <T> List<T> added(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Object options : added) {
            if (type.isInstance(options)) list.add(type.cast(options));
        }
        return list;
    }
}
