/*
 * Switches a torch on or off from ambient light readings, but only when the saved front-light
 * preference is AUTO. start stores the callback and registers for the default light sensor only in
 * AUTO mode and only if the device has one. onSensorChanged then drives the callback, and stop
 * unregisters and clears both the callback and the sensor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.zpp.zxinglibrary.camera.FrontLightMode;

public class TorchSensorController
    implements SensorEventListener {

  private final Context context;
  private Sensor lightSensor;
  private TorchCallback torchCallback;

  public TorchSensorController(Context context) {
    this.context = context;
  }

  public void start(TorchCallback torchCallback) {
    this.torchCallback = torchCallback;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    FrontLightMode mode = FrontLightMode.readPref(prefs);
    if (FrontLightMode.AUTO == mode) {
      SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      lightSensor = manager.getDefaultSensor(Sensor.TYPE_LIGHT);
      if (lightSensor != null) {
        manager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
      }
    }
  }

  public void stop() {
    // If no sensor was registered, stop changes nothing and the callback stays stored.
    if (lightSensor != null) {
      SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      manager.unregisterListener(this);
      torchCallback = null;
      lightSensor = null;
    }
  }

  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {

    float ambientLightLux = sensorEvent.values[0];
    if (torchCallback != null) {
      // Readings strictly between 45 and 450 lux leave the torch as it was, so it does not flicker
      // near one threshold; e.g. 30 lux turns it on, and a later 200 lux keeps it on until a
      // reading of 450 or more.
      if (ambientLightLux <= 45.0f) {
        torchCallback.setTorch(true);
      } else if (ambientLightLux >= 450.0f) {
        torchCallback.setTorch(false);
      }
    }

  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
