// Stand-in for the Leonids particle library (com.plattysoft.leonids.ParticleSystem), not the library
// itself: the particle effect is decoration only, so this accepts the calls and draws nothing.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;

public class ParticleSystem {

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive,
            int parentViewId) {
    }

    public ParticleSystem setSpeedByComponentsRange(float speedMinX, float speedMaxX,
            float speedMinY, float speedMaxY) {
        return this;
    }

    public ParticleSystem setStartTime(long time) {
        return this;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
    }
}
