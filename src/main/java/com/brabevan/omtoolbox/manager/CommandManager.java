/*
 * Provides one shared instance that returns fixed command byte arrays, building a new array on
 * each call.
 */
package com.brabevan.omtoolbox.manager;

import android.content.Context;

public class CommandManager {
    private static final String TAG = "CommandManager";
    private static CommandManager instance;
    private static Context mContext;

    private CommandManager(Context c){
        // Stores the application context rather than the caller's context.
        mContext = c.getApplicationContext();
    }
    /**
     * Synchronized so that concurrent first calls create only one instance; later calls ignore
     * their Context argument.
     */
    public static synchronized CommandManager getInstance(Context c){
        if(instance == null){
            instance = new CommandManager(c);
        }
        return instance;
    }
    public byte[] getChipInfo(){
        byte[] getCmdInfo = {
                0x10,0x02,
                0x10,0x10,0x07,0x01,
                0x00,0x00,0x00,0x00,0x00,0x00,
                0x10,0x03,
                0x16
        };
        return getCmdInfo;
    }
    public byte[] getIspMac(){
        // Only the first byte is set; Java leaves the other three zero.
        byte[] result = new byte[4];
        result[0] = 0x63;
        return result;
    }
    public byte[] enterOta(){
        byte[] result = new byte[4];
        result[0] = 0x64;
        return result;
    }
    private void broadcastData(byte[] data){
    }
}
