/*
 * Listens for battery-changed broadcasts on behalf of an Activity and keeps the latest battery
 * temperature, in degrees Celsius, in a field. StartBroadCast registers the receiver on that
 * Activity, and each later broadcast overwrites the stored value.
 */
package syvitor.util.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

public class BatteryChangeReceiverUtil
{
    private  static  final String TAG = "BatteryChangeReceiverUtil";

    private Activity mActivity;

    /**
     * Stays 0 until the first broadcast arrives.
     */
    private float temperature; //温度

    public BroadcastReceiver mBroadcastReceiver=new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent==null)
            {
                return;
            }
            String action=intent.getAction();  //广播意图

            if (Intent.ACTION_BATTERY_CHANGED.equals(action))//电池状态、电量、温度
            {
                // The extra is in tenths of a degree, so 325 becomes 32.5. A missing extra gives
                // -1, which becomes -0.1.
                int temperatureTenths=intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,-1);
                temperature= (float) (temperatureTenths/10.0);
                Log.d("00000000000wendu",temperature+"");
            }
        }
    };

    public BatteryChangeReceiverUtil(Activity mActivity)
    {
        this.mActivity = mActivity;
    }

    public void StartBroadCast() //开始广播
    {
        IntentFilter mFilter=new IntentFilter();
        mFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // The battery-changed broadcast is sticky, so registering delivers the current state to
        // onReceive right away, without waiting for a change.
        mActivity.registerReceiver(mBroadcastReceiver, mFilter);
    }
}
