// Plain stand-in for the Bluetooth SPP library's demo screen (the library is not served): the
// debug page opens it; it shows the library's name and whether a classic Bluetooth adapter is there.
package app.akexorcist.bluetotohspp.demo;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.widget.TextView;

public class Main extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Bluetooth SPP: " + (BluetoothAdapter.getDefaultAdapter() != null));
        setContentView(text);
    }
}
