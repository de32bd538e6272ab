// Stand-in for SupportMapFragment (AMap 3D map SDK, com.amap.api.maps), which is not served here: only the members
// this project calls.
package com.amap.api.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment showing a map view that holds the AMap. The map counts as loaded once its view is laid out, and its
 * location layer runs while the fragment is resumed. Taps on the view click markers.
 */
public class SupportMapFragment extends Fragment {
    private AMap map;

    public AMap getMap() {
        if (map == null) map = new AMap();
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final AMap amap = getMap();
        MapSurface view = new MapSurface(inflater.getContext(), amap);
        amap.attach(view);
        view.post(new Runnable() {
            @Override
            public void run() {
                amap.onViewReady();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getMap().setActive(true);
    }

    @Override
    public void onPause() {
        getMap().setActive(false);
        super.onPause();
    }

    /** The map's surface: nothing is drawn; taps go to the map. */
    private static final class MapSurface extends View {
        private final AMap map;

        MapSurface(Context context, AMap map) {
            super(context);
            this.map = map;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) map.onTap(event.getX(), event.getY());
            return true;
        }
    }
}
