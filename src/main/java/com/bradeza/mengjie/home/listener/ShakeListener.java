package com.bradeza.mengjie.home.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detects a shake of the phone from the accelerometer. Readings are compared at most every
 * CHECK_INTERVAL ms of their sensor timestamps; when the change of acceleration between two readings, divided by the time
 * between them, reaches SPEED_THRESHOLD, the listener's onShake is called.
 */
public class ShakeListener implements SensorEventListener {

    /** Minimum time between two compared readings, in ms. */
    private static final long CHECK_INTERVAL = 70;
    /** Acceleration change (m/s²) per 10 s that counts as a shake: about 21 m/s² within 70 ms. */
    private static final double SPEED_THRESHOLD = 3000;

    private final Context context;
    private SensorManager sensorManager;
    private OnShakeListener onShakeListener;

    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastTime;
    private boolean hasLast;

    public ShakeListener(Context context) {
        this.context = context;
    }

    public void start() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            hasLast = false;
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = event.timestamp / 1000000;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (!hasLast) {
            hasLast = true;
            lastX = x;
            lastY = y;
            lastZ = z;
            lastTime = now;
            return;
        }
        long interval = now - lastTime;
        if (interval < CHECK_INTERVAL) {
            return;
        }
        float dx = x - lastX;
        float dy = y - lastY;
        float dz = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        lastTime = now;
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
        if (speed >= SPEED_THRESHOLD && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
