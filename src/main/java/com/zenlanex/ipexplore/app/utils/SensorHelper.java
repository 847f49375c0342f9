/*
 * Keeps the latest readings of the light, pressure and proximity sensors in one shared TextBundle,
 * stored as strings in note, title and body. getInstance builds a single instance registered for
 * all three sensors at normal rate. getSensorData returns that same bundle, which the listener
 * overwrites in place. release unregisters and clears the singleton, so the next getInstance
 * registers again.
 */
package com.zenlanex.ipexplore.app.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.zenlanex.ipexplore.app.model.TextBundle;

public class SensorHelper {
    Context context ;
    private static SensorHelper instance;

    private SensorManager sensorManager;
    private Sensor lightSensor; // 光线传感器
    private Sensor pressureSensor;// 压力传感器
    private Sensor proximitySensor; //接近传感器

    public SensorHelper(Context context) {
        this.context = context;
        if (sensorData == null) {
            sensorData = new TextBundle();
        }

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // 初始化检测压力，接近，光线传感器
        pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // 检测传感器是否存在
        if (!sensorManager.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)) {
            sensorData.note = "不支持";
        }
        if (!sensorManager.registerListener(sensorListener, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL)) {
            sensorData.title = "不支持";
        }
        if (!sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)) {
            sensorData.body = "n/a";
        }
    }

    /**
     * The context is used only on first creation; later calls return the existing instance
     * whatever context they pass.
     */
    public static synchronized SensorHelper getInstance(Context context) {

        if (instance == null) {
            instance = new SensorHelper(context);
        }

        return instance;
    }

    public void release() {
        sensorManager.unregisterListener(sensorListener);
        instance = null;
    }

    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float currentValue = event.values[0];
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                sensorData.note = String.valueOf(currentValue);
            } else if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                sensorData.title = String.valueOf(currentValue);
            } else if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                // A proximity value of 0 means something is near and is reported as "yes"; any
                // positive distance is "no".
                sensorData.body = currentValue > 0.0 ? "no" : "yes";
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private TextBundle sensorData;

    public TextBundle getSensorData() {
        return sensorData;
    }
}
